// Stand-in for EditorMediaActivity of Aliyun's short-video UI kit (not served): importing more media into
// an edit is not rebuilt, so it only says so.
package com.aliyun.svideo.editor;

import android.content.Context;

import com.aliyun.svideo.editor.bean.AlivcEditInputParam;
import com.aliyun.svideo.editor.util.FixedToastUtils;

public class EditorMediaActivity {

    public static void startImport(Context context, AlivcEditInputParam param) {
        FixedToastUtils.show(context, "视频导入暂不可用");
    }
}
