/*
 * Looks up the login screen's widgets by resource id under a root view, stores them in the
 * activity's fields and routes their clicks to the activity's single onViewClicked handler. The
 * constructor does every lookup at once and fails on the first id that is missing or whose widget
 * has the wrong type. Clickable views are also kept in this object's own fields, so unbind can
 * detach their listeners even where the activity has no field for them, as with the three
 * social-login icons. Binding must run on the UI thread after the layout is set, and unbind may
 * run only once.
 */
package com.solmelio.gansu.me.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solmelio.gansu.common.widget.ClearableEditText;
import com.solmelio.gansu.me.R;

public class LoginByPhoneActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which is how a second unbind is detected.
   */
  private LoginByPhoneActivity target;

  /**
   * Clickable views are held here apart from the activity's fields, so unbind can still remove
   * their listeners after it has cleared those fields.
   */
  private View rightBtnView;

  private View btnLoginView;

  private View tvRegisterView;

  private View tvTermsView;

  private View tvPrivacyView;

  private View tvSelectedView;

  private View tvFindPwdView;

  private View ivLoginWechatView;

  private View ivLoginQqView;

  private View ivLoginWeiboView;

  @UiThread
  public LoginByPhoneActivity_ViewBinding(LoginByPhoneActivity target) {
    // Uses the window's decor view as the lookup root, so ids are searched across the whole
    // window; the content view must already be set or every lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginByPhoneActivity_ViewBinding(final LoginByPhoneActivity target, View source) {
    this.target = target;

    View view;
    // The description string only feeds the exception message thrown when the id is absent, naming
    // the field and method that needed it.
    view = Utils.findRequiredView(source, R.id.right_btn, "field 'rightBtn' and method 'onViewClicked'");
    // Throws if the found view is not an ImageButton (or a subclass), so a layout change to
    // another widget type fails here at bind time rather than at first use.
    target.rightBtn = Utils.castView(view, R.id.right_btn, "field 'rightBtn'", ImageButton.class);
    rightBtnView = view;
    // Every listener here forwards to the same onViewClicked, which has to tell clicks apart by
    // the view passed in; the debouncing wrapper drops a repeat click that arrives before it has
    // re-enabled itself.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views with no click handler are found and cast in one step and are not tracked in this
    // class.
    target.etUserPhone = Utils.findRequiredViewAsType(source, R.id.et_user_phone, "field 'etUserPhone'", ClearableEditText.class);
    target.etUserPwd = Utils.findRequiredViewAsType(source, R.id.et_user_pwd, "field 'etUserPwd'", ClearableEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
    btnLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register, "field 'tv_register' and method 'onViewClicked'");
    target.tv_register = Utils.castView(view, R.id.tv_register, "field 'tv_register'", TextView.class);
    tvRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_user_terms, "field 'mTvTerm' and method 'onViewClicked'");
    target.mTvTerm = Utils.castView(view, R.id.tv_user_terms, "field 'mTvTerm'", TextView.class);
    tvTermsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_privacy_agreement, "field 'mTvPrivacy' and method 'onViewClicked'");
    target.mTvPrivacy = Utils.castView(view, R.id.tv_privacy_agreement, "field 'mTvPrivacy'", TextView.class);
    tvPrivacyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_selected, "field 'mTvSelected' and method 'onViewClicked'");
    target.mTvSelected = Utils.castView(view, R.id.tv_selected, "field 'mTvSelected'", TextView.class);
    tvSelectedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.find_pwd, "field 'tvFindPwd' and method 'onViewClicked'");
    target.tvFindPwd = Utils.castView(view, R.id.find_pwd, "field 'tvFindPwd'", TextView.class);
    tvFindPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Bound as a plain View, so no cast is done and any widget type with this id is accepted.
    target.v_register_divider = Utils.findRequiredView(source, R.id.v_register_divider, "field 'v_register_divider'");
    // The social-login icons are bound only for clicks; the activity gets no field for them, so
    // the tracking fields are the only references unbind uses for them.
    view = Utils.findRequiredView(source, R.id.iv_login_wechat, "method 'onViewClicked'");
    ivLoginWechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_login_qq, "method 'onViewClicked'");
    ivLoginQqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_login_weibo, "method 'onViewClicked'");
    ivLoginWeiboView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Callers overriding this must call it too; it clears the activity's widget fields and then
   * detaches every listener set in the constructor.
   */
  @Override
  @CallSuper
  public void unbind() {
    LoginByPhoneActivity target = this.target;
    // A second call fails fast instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields lets the widgets be released while the activity object lives
    // on; later use of them gets a null reference.
    target.rightBtn = null;
    target.etUserPhone = null;
    target.etUserPwd = null;
    target.btnLogin = null;
    target.tv_register = null;
    target.mTvTerm = null;
    target.mTvPrivacy = null;
    target.mTvSelected = null;
    target.tvFindPwd = null;
    target.tvTitle = null;
    target.v_register_divider = null;

    // Removing each listener drops the anonymous object that captures target, so the views no
    // longer reach the activity through it.
    rightBtnView.setOnClickListener(null);
    rightBtnView = null;
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    tvRegisterView.setOnClickListener(null);
    tvRegisterView = null;
    tvTermsView.setOnClickListener(null);
    tvTermsView = null;
    tvPrivacyView.setOnClickListener(null);
    tvPrivacyView = null;
    tvSelectedView.setOnClickListener(null);
    tvSelectedView = null;
    tvFindPwdView.setOnClickListener(null);
    tvFindPwdView = null;
    ivLoginWechatView.setOnClickListener(null);
    ivLoginWechatView = null;
    ivLoginQqView.setOnClickListener(null);
    ivLoginQqView = null;
    ivLoginWeiboView.setOnClickListener(null);
    ivLoginWeiboView = null;
  }
}
