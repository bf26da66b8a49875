// Stand-in for ProgressDialog of Aliyun's short-video UI kit (not served): a plain dialog.
package com.aliyun.svideo.base.widget;

import android.app.Dialog;
import android.content.Context;

public class ProgressDialog extends Dialog {

    public ProgressDialog(Context context) {
        super(context);
    }
}
