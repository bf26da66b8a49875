// Stand-in for SingleClipEditorActivity of Aliyun's short-video UI kit (not served): trimming one clip is
// not rebuilt, so it only says so and returns no result.
package com.aliyun.svideo.editor.editor;

import android.app.Activity;

import com.aliyun.svideo.editor.bean.AlivcEditInputParam;
import com.aliyun.svideo.editor.util.FixedToastUtils;

public class SingleClipEditorActivity {

    public static void startSingleEditForMultiEnter(Activity activity, AlivcEditInputParam param, int requestCode,
                                                    boolean isOnlyOne) {
        FixedToastUtils.show(activity, "片段裁剪暂不可用");
    }
}
