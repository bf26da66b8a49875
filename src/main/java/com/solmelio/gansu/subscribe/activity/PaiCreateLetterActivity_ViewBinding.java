package com.solmelio.gansu.subscribe.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.i_2;
import androidx.annotation.w0;

import butterknife.Unbinder;
import butterknife.c.c_2;
import butterknife.c.g_2;

import com.solmelio.gansu.subscribe.R;

/**
 * Butter Knife binder. Besides filling the fields, it routes taps on left_btn and tv_confirm to
 * onViewClicked.
 */
public class PaiCreateLetterActivity_ViewBinding implements Unbinder {
    private PaiCreateLetterActivity target;

    /**
     * The clicked views are kept so their listeners can be detached on unbind.
     */
    private View leftBtnView;
    private View rightBtnView;

    @w0
    public PaiCreateLetterActivity_ViewBinding(PaiCreateLetterActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @w0
    public PaiCreateLetterActivity_ViewBinding(final PaiCreateLetterActivity target, View source) {
        this.target = target;

        View view;
        view = g_2.e(source, R.id.left_btn, "field 'leftBtn' and method 'onViewClicked'");
        target.leftBtn = g_2.c(view, R.id.left_btn, "field 'leftBtn'", ImageButton.class);
        leftBtnView = view;
        // Both click listeners forward the tapped view, and onViewClicked distinguishes them by
        // id.
        view.setOnClickListener(new c_2() {
            @Override
            public void a(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.titleTv = g_2.f(source, R.id.tv_title, "field 'titleTv'", TextView.class);
        view = g_2.e(source, R.id.tv_confirm, "field 'rightTv' and method 'onViewClicked'");
        target.rightTv = g_2.c(view, R.id.tv_confirm, "field 'rightTv'", TextView.class);
        rightBtnView = view;
        view.setOnClickListener(new c_2() {
            @Override
            public void a(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvCancel = g_2.f(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
        target.tv_fee_type = g_2.f(source, R.id.tv_fee_type, "field 'tv_fee_type'", TextView.class);
        target.qaContent = g_2.f(source, R.id.et_qa_content, "field 'qaContent'", EditText.class);
        target.qaLength = g_2.f(source, R.id.tv_qa_length, "field 'qaLength'", TextView.class);
        target.bottomContent = g_2.f(source, R.id.ll_bottom_content, "field 'bottomContent'", LinearLayout.class);
    }

    @Override
    @i_2
    public void a() {
        PaiCreateLetterActivity target = this.target;
        // A second unbind throws, because target is cleared on the first call.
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

        // Clearing the listeners drops the references to target held by the anonymous click
        // handlers.
        leftBtnView.setOnClickListener(null);
        leftBtnView = null;
        rightBtnView.setOnClickListener(null);
        rightBtnView = null;
    }
}
