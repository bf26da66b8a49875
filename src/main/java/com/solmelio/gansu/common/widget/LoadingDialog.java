/*
 * Keeps at most one loading dialog referenced in a static field. Every show variant funnels into
 * the four-argument show, which dismisses the held dialog, builds and shows a fresh one, then
 * stores it. Every dismiss variant clears the field and closes that dialog if it is still showing.
 */
package com.solmelio.gansu.common.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.widget.TextView;

import com.solmelio.gansu.common.R;
import com.solmelio.gansu.common.util.DensityUtils2;

/**
 * One app-wide loading dialog for any Activity context, with the look of {@link LoadingDialog2}
 * (same layout and style). Showing a new one closes the previous one.
 */
public class LoadingDialog {

    private static Dialog dialog;

    public static void show(Context context) {
        show(context, null);
    }

    public static void show(Context context, String message) {
        show(context, message, false, null);
    }

    public static void show(Context context, String message, boolean cancelable,
                            DialogInterface.OnDismissListener dismissListener) {
        // The previous dialog is closed before the new one is built, so two never stack.
        dismiss();
        Dialog loading = new Dialog(context, R.style.LoadingView);
        loading.setContentView(R.layout.item_loading_view);
        TextView messageView = loading.findViewById(R.id.tv_message);
        // A null or empty message shows the default text.
        messageView.setText(TextUtils.isEmpty(message) ? "加载中" : message);
        loading.setCancelable(cancelable);
        // Outside taps never close it; back closes it only when cancelable is true.
        loading.setCanceledOnTouchOutside(false);
        loading.setOnDismissListener(dismissListener);
        // The dialog is a square a third of the screen width, e.g. 1080 px wide gives 360 by 360
        // px, and it is sized before show.
        int side = DensityUtils2.getScreenWidth(context) / 3;
        loading.getWindow().setLayout(side, side);
        loading.show();
        dialog = loading;
    }

    public static void showLoading(Context context, String message) {
        show(context, message);
    }

    public static void showCancelableLoading(Context context, String message, boolean cancelable,
                                             DialogInterface.OnDismissListener dismissListener) {
        show(context, message, cancelable, dismissListener);
    }

    /** Safe from any thread: Dialog.dismiss posts to the dialog's own thread. */
    public static void dismiss() {
        // The field is cleared before closing, so a dismissed or already closed dialog stays
        // unreferenced.
        Dialog loading = dialog;
        dialog = null;
        if (loading != null && loading.isShowing()) {
            loading.dismiss();
        }
    }

    public static void dismissLoading() {
        dismiss();
    }

    public static void hideLoading() {
        dismiss();
    }
}
