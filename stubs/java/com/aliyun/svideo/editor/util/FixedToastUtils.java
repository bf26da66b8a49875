// Stand-in for FixedToastUtils of Aliyun's short-video UI kit (not served): a short toast.
package com.aliyun.svideo.editor.util;

import android.content.Context;
import android.widget.Toast;

public class FixedToastUtils {

    public static void show(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
