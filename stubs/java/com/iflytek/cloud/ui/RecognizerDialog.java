// Stand-in for iFlytek MSC's RecognizerDialog (not served here): voice input is not rebuilt, so show()
// reports "not available" to the listener's onError instead of opening the dialog.
package com.iflytek.cloud.ui;

import android.content.Context;

import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.SpeechError;

public class RecognizerDialog {
    private RecognizerDialogListener listener;

    public RecognizerDialog(Context context, InitListener initListener) {
    }

    public void setParameter(String key, String value) {
    }

    public void setListener(RecognizerDialogListener listener) {
        this.listener = listener;
    }

    public void show() {
        if (listener != null) {
            listener.onError(new SpeechError(SpeechError.ERROR_NOT_AVAILABLE));
        }
    }
}
