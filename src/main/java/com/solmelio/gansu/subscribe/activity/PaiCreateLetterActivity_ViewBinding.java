/*
 * Finds PaiCreateLetterActivity's eight view fields by id in a source view and sends clicks on the
 * back button and the confirm text to onViewClicked. Both click listeners are ButterKnife
 * DebouncingOnClickListeners, which ignore further clicks that arrive in quick succession, so a
 * fast double tap reaches onViewClicked once. unbind nulls the fields, removes both listeners and
 * can run only once.
 */
package com.solmelio.gansu.subscribe.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solmelio.gansu.subscribe.R;

public class PaiCreateLetterActivity_ViewBinding implements Unbinder {
    private PaiCreateLetterActivity target;

    /**
     * The clickable views are kept here so unbind can still remove their listeners after the
     * target's fields are nulled.
     */
    private View leftBtnView;
    private View rightBtnView;

    @UiThread
    public PaiCreateLetterActivity_ViewBinding(PaiCreateLetterActivity target) {
        // With no explicit source, the window's decor view is searched.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PaiCreateLetterActivity_ViewBinding(final PaiCreateLetterActivity target, View source) {
        this.target = target;

        View view;
        // Found first as a plain View and then cast, because the same view is needed both for the
        // field and for attaching the listener; the description text appears in the error thrown
        // if the view is missing.
        view = Utils.findRequiredView(source, R.id.left_btn, "field 'leftBtn' and method 'onViewClicked'");
        target.leftBtn = Utils.castView(view, R.id.left_btn, "field 'leftBtn'", ImageButton.class);
        leftBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Passes the clicked view through, so onViewClicked can tell the two buttons apart
                // by id.
                target.onViewClicked(p0);
            }
        });
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'rightTv' and method 'onViewClicked'");
        target.rightTv = Utils.castView(view, R.id.tv_confirm, "field 'rightTv'", TextView.class);
        rightBtnView = view;
        // The confirm text gets the same debouncing, which adds to the button disabling done in
        // onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
        target.tv_fee_type = Utils.findRequiredViewAsType(source, R.id.tv_fee_type, "field 'tv_fee_type'", TextView.class);
        target.qaContent = Utils.findRequiredViewAsType(source, R.id.et_qa_content, "field 'qaContent'", EditText.class);
        target.qaLength = Utils.findRequiredViewAsType(source, R.id.tv_qa_length, "field 'qaLength'", TextView.class);
        target.bottomContent = Utils.findRequiredViewAsType(source, R.id.ll_bottom_content, "field 'bottomContent'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PaiCreateLetterActivity target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.leftBtn = null;
        target.titleTv = null;
        target.rightTv = null;
        target.tvCancel = null;
        target.tv_fee_type = null;
        target.qaContent = null;
        target.qaLength = null;
        target.bottomContent = null;

        // Removing the listeners drops their references to the activity, which they captured as
        // the final target.
        leftBtnView.setOnClickListener(null);
        leftBtnView = null;
        rightBtnView.setOnClickListener(null);
        rightBtnView = null;
    }
}
