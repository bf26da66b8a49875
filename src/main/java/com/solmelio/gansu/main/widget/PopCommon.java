/*
 * Builds a centred popup with a title, a scrollable message and cancel and ok buttons. The
 * constructor finds the views and wires both buttons to the caller's PopClickListener. Three hooks
 * then let subclasses customise the message and the buttons. showDimmed dims the given activity's
 * window while the popup is up, and dismiss restores it.
 */
package com.solmelio.gansu.main.widget;

import android.app.Activity;
import android.content.Context;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.widget.AppCompatTextView;

import com.solmelio.gansu.main.R;

import razerdp.basepopup.BasePopupWindow;

public class PopCommon extends BasePopupWindow {

    private AppCompatTextView okButton;
    private AppCompatTextView cancelButton;
    private AppCompatTextView titleView;
    private AppCompatTextView contentView;
    PopClickListener listener;
    private Activity activity;

    public interface PopClickListener {
        void onleftClick();

        void onRightClick();
    }

    public PopCommon(Context context, PopClickListener listener, int w, int h) {
        super(context, w, h);
        setContentView(R.layout.pop_common_dialog);
        this.listener = listener;
        setPopupGravity(Gravity.CENTER);
        setOutSideDismiss(false);
        setPopupAnimationStyle(R.style.dialogWindowAnim);
        okButton = findViewById(R.id.tv_ok);
        cancelButton = findViewById(R.id.tv_cancel);
        titleView = findViewById(R.id.tv_title);
        contentView = findViewById(R.id.tv_content);
        contentView.setMovementMethod(ScrollingMovementMethod.getInstance());
        // The hooks run inside this constructor, so an override runs before the subclass's own
        // field initializers and constructor body. It can rely only on the views passed in and on
        // state already set at this point.
        bindView();
        configureContent(contentView);
        configureCancel(cancelButton);
        configureOk(okButton);
    }

    protected void configureContent(AppCompatTextView contentView) {

    }

    protected void configureCancel(AppCompatTextView cancelButton) {

    }

    protected void configureOk(AppCompatTextView okButton) {

    }

    /**
     * Both buttons dismiss before notifying the listener. With no listener, a tap returns early,
     * so the popup stays open.
     */
    private void bindView() {
        setViewClickListener(v -> {
            if (listener == null) {
                return;
            }
            int id = v.getId();
            if (id == R.id.tv_cancel) {
                dismiss();
                listener.onleftClick();
            } else if (id == R.id.tv_ok) {
                dismiss();
                listener.onRightClick();
            }
        }, cancelButton, okButton);
    }

    /**
     * Alpha is restored only when showDimmed supplied an activity; a popup shown any other way
     * leaves the window alone.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        if (activity != null) {
            //弹窗消失后，恢复成原来的透明度
            WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
            lp.alpha = 1f;
            activity.getWindow().setAttributes(lp);
        }
    }

    public void showDimmed(Activity activity) {
        super.showPopupWindow();
        this.activity = activity;
        //弹出后，把背景变得半透明
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = 0.6f;
        activity.getWindow().setAttributes(lp);
    }

    @Override
    public boolean onBackPressed() {
        return true;
    }
}
