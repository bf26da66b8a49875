// Stand-in for the permission explanation dialog of the app's private PictureSelector fork (not in
// any served build): a plain AlertDialog that reports the user's choice to the listener.
package com.luck.picture.lib.media.widget;

import android.app.AlertDialog;
import android.content.Context;

public class PermissionDialog {

    public static void show(Context context, OnPermissionClickListener listener) {
        new AlertDialog.Builder(context)
                .setMessage("该功能需要授予相关权限，是否继续？")
                .setPositiveButton("确定", (d, w) -> listener.onOk())
                .setNegativeButton("取消", (d, w) -> listener.onCancle())
                .setCancelable(false)
                .show();
    }

    public abstract static class OnPermissionClickListener {
        public abstract void onOk();

        public abstract void onCancle();
    }
}
