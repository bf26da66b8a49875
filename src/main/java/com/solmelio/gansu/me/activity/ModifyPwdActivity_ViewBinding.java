/*
 * Connects ModifyPwdActivity's view fields and its onViewClicked handler to the views of a given
 * tree. The two-argument constructor looks up each required view, casts it into the matching
 * target field, and gives each of the five clickable views a DebouncingOnClickListener that
 * forwards to onViewClicked. The view references kept here exist so that unbind can detach those
 * listeners. unbind may run once only; afterwards the activity's view fields are null.
 */
package com.solmelio.gansu.me.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solmelio.gansu.common.widget.ClearableEditText;
import com.solmelio.gansu.me.R;

public class ModifyPwdActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; null means the bindings have already been
     * cleared.
     */
    private ModifyPwdActivity target;

    /**
     * These five references are kept only so that unbind can remove the click listeners.
     */
    private View rightBtnView;
    private View btnRegisterView;
    private View oldPassControlView;
    private View passControlView;
    private View passControlAgainView;

    @UiThread
    public ModifyPwdActivity_ViewBinding(ModifyPwdActivity target) {
        // Binds against the window's decor view, so the activity's content view must already be
        // set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ModifyPwdActivity_ViewBinding(final ModifyPwdActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is absent from the tree; the description string
        // names the field and method in that error.
        view = Utils.findRequiredView(source, R.id.right_btn, "field 'rightBtn' and method 'onViewClicked'");
        target.rightBtn = Utils.castView(view, R.id.right_btn, "field 'rightBtn'", ImageButton.class);
        rightBtnView = view;
        // The debouncing listener drops a click that follows another too quickly, so a fast double
        // tap does not run onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // These three fields get no click listener here; the activity attaches its TextWatcher to
        // them in initTextWatchers.
        target.etUserPwd = Utils.findRequiredViewAsType(source, R.id.et_user_pwd, "field 'etUserPwd'", ClearableEditText.class);
        target.newPwd = Utils.findRequiredViewAsType(source, R.id.new_pwd, "field 'newPwd'", ClearableEditText.class);
        target.confirmNewPwd = Utils.findRequiredViewAsType(source, R.id.confirm_new_pwd, "field 'confirmNewPwd'", ClearableEditText.class);
        view = Utils.findRequiredView(source, R.id.btn_regist, "field 'btnRegister' and method 'onViewClicked'");
        target.btnRegister = Utils.castView(view, R.id.btn_regist, "field 'btnRegister'", Button.class);
        btnRegisterView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_old_pass_control, "field 'iv_old_pass_control' and method 'onViewClicked'");
        target.iv_old_pass_control = Utils.castView(view, R.id.iv_old_pass_control, "field 'iv_old_pass_control'", ImageView.class);
        oldPassControlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_pass_control, "field 'iv_pass_control' and method 'onViewClicked'");
        target.iv_pass_control = Utils.castView(view, R.id.iv_pass_control, "field 'iv_pass_control'", ImageView.class);
        passControlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_pass_control_again, "field 'iv_pass_control_again' and method 'onViewClicked'");
        target.iv_pass_control_again = Utils.castView(view, R.id.iv_pass_control_again, "field 'iv_pass_control_again'", ImageView.class);
        passControlAgainView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Display-only: the title gets no click listener and so no stored view reference.
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ModifyPwdActivity target = this.target;
        // A second call fails fast instead of touching fields that are already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before anything else so that the guard above catches any later call.
        this.target = null;

        target.rightBtn = null;
        target.etUserPwd = null;
        target.newPwd = null;
        target.confirmNewPwd = null;
        target.btnRegister = null;
        target.iv_old_pass_control = null;
        target.iv_pass_control = null;
        target.iv_pass_control_again = null;
        target.tv_title = null;

        // Each listener is removed before its reference is dropped, so the views stop calling back
        // into the activity.
        rightBtnView.setOnClickListener(null);
        rightBtnView = null;
        btnRegisterView.setOnClickListener(null);
        btnRegisterView = null;
        oldPassControlView.setOnClickListener(null);
        oldPassControlView = null;
        passControlView.setOnClickListener(null);
        passControlView = null;
        passControlAgainView.setOnClickListener(null);
        passControlAgainView = null;
    }
}
