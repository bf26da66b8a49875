// Stand-in for EditorActivity of Aliyun's short-video UI kit (not served): video editing is not rebuilt, so
// it only says so.
package com.aliyun.svideo.editor.editor;

import android.content.Context;

import com.aliyun.svideo.editor.bean.AlivcEditInputParam;
import com.aliyun.svideo.editor.util.FixedToastUtils;

public class EditorActivity {

    public static void startEdit(Context context, AlivcEditInputParam param) {
        FixedToastUtils.show(context, "视频编辑暂不可用");
    }
}
