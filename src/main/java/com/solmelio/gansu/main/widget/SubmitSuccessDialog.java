/*
 * Shows a centered, non-cancelable confirmation dialog with a setting button wired to the caller's
 * listener and a cancel button that dismisses the dialog.
 */
package com.solmelio.gansu.main.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.solmelio.gansu.common.util.DensityUtils2;
import com.solmelio.gansu.main.R;

public class SubmitSuccessDialog extends Dialog {
    private Context context;
    private View.OnClickListener settingClickListener;

    public SubmitSuccessDialog(@NonNull Context context, View.OnClickListener listener) {
        super(context);
        this.context = context;
        this.settingClickListener = listener;
        initView();
    }


    private void initView() {
        // The context is cast to Activity to get its inflater, so the dialog must be built with an
        // Activity context.
        LayoutInflater inflater = ((Activity) context).getLayoutInflater();
        View view = inflater.inflate(R.layout.layout_dialog_local_submit_success, null, false);
        setContentView(view);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        getWindow().setGravity(Gravity.CENTER);
        // The width is the screen width minus 100dp. For example, a 1080px screen at 3x density
        // gives 1080 - 300 = 780px, and the height wraps the content.
        getWindow().setLayout(DensityUtils2.getScreenWidth() - DensityUtils2.dp2px(100.0F), ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The setting listener is attached as given and does not dismiss the dialog by itself.
        // With back and outside touches disabled, the cancel button is the dialog's own way to
        // close.
        view.findViewById(R.id.setting).setOnClickListener(settingClickListener);
        view.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }
}
