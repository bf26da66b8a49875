/*
 * Wraps a CommonDialogFragment that is shown as a loading view, a third of the screen width on
 * each side. It is cancelable but not by touching outside. The view lookups run inside the builder
 * callback, so messageView and progressBar stay null until the fragment builds its view.
 * setMessage stores text in pendingMessage, so a message set earlier is applied when the callback
 * runs.
 */
package com.solmelio.gansu.common.widget;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;

import com.solmelio.gansu.common.R;
import com.solmelio.gansu.common.util.DensityUtils2;

public class LoadingDialog2 {

    private CommonDialogFragment dialogFragment;

    private TextView messageView;
    private ProgressBar progressBar;
    /**
     * Keeps the last message so it survives until the view exists and is reapplied whenever the
     * callback runs.
     */
    private String pendingMessage;


    public LoadingDialog2(@NonNull Context context) {
        dialogFragment = new CommonDialogFragment.Builder()
                .setStyle(R.style.LoadingView)
                .setLayoutId(R.layout.item_loading_view)
                .setHeight(DensityUtils2.getScreenWidth(context) / 3)
                .setWidth(DensityUtils2.getScreenWidth(context) / 3)
                .setCancelable(true)
                .setCanceledOnTouchOutside(false)
                .build(view -> {
                    messageView = view.findViewById(R.id.tv_message);
                    progressBar = view.findViewById(R.id.progress_bar);
                    if (pendingMessage != null) {
                        messageView.setText(pendingMessage);
                    }
                });
    }

    public void setMessage(String message) {
        // Null or empty text falls back to the default loading label.
        pendingMessage = TextUtils.isEmpty(message) ? "加载中" : message;
        // Before the view is built, only pendingMessage is kept, and the build callback applies it
        // later.
        if (messageView == null) {
            return;
        }
        messageView.setText(pendingMessage);
    }

    public void show(FragmentManager fm) {
        if (dialogFragment != null) {
            dialogFragment.show(fm);
        }
    }

    /**
     * Builds the same dialog as the other constructor plus a progress bar tint: true selects
     * color_037bff and false selects color_e34d4d.
     */
    public LoadingDialog2(@NonNull Context context, boolean isGreen) {
        dialogFragment = new CommonDialogFragment.Builder()
                .setStyle(R.style.LoadingView)
                .setLayoutId(R.layout.item_loading_view)
                .setHeight(DensityUtils2.getScreenWidth(context) / 3)
                .setWidth(DensityUtils2.getScreenWidth(context) / 3)
                .setCancelable(true)
                .setCanceledOnTouchOutside(false)
                .build(view -> {
                    messageView = view.findViewById(R.id.tv_message);
                    progressBar = view.findViewById(R.id.progress_bar);
                    if (pendingMessage != null) {
                        messageView.setText(pendingMessage);
                    }
                    // setIndeterminateTintList exists only from Lollipop on, so older devices keep
                    // the default tint.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        if (isGreen) {
                            progressBar.setIndeterminateTintList(progressBar.getContext().getResources().getColorStateList(R.color.color_037bff));
                        } else {
                            progressBar.setIndeterminateTintList(progressBar.getContext().getResources().getColorStateList(R.color.color_e34d4d));
                        }
                    }
                });
    }

}
