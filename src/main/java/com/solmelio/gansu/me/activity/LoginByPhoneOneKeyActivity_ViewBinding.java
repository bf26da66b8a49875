/*
 * Binds the one-key phone login screen: it finds each widget by id under a root view, assigns it
 * to the activity's field and sends clicks on seven of them to the activity's onViewClicked.
 * Lookups run in the constructor in a fixed order and throw on the first id that is absent or
 * whose widget is not of the expected type. unbind, callable once, nulls the activity's eleven
 * widget fields and detaches the seven listeners. The class is final, so its unbind cannot be
 * overridden.
 */
package com.solmelio.gansu.me.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solmelio.gansu.me.R;

public final class LoginByPhoneOneKeyActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; it doubles as the already-unbound marker.
   */
  private LoginByPhoneOneKeyActivity target;

  /**
   * Each view with a listener is tracked here as well, so unbind reaches it without going through
   * the activity fields it has just cleared.
   */
  private View rightBtnView;

  private View oneKeyBtnLoginView;

  private View oneKeyCbContractView;

  private View oneKeyTvExchangeView;

  private View ivLoginWechatView;

  private View ivLoginQqView;

  private View ivLoginWeiboView;

  @UiThread
  public LoginByPhoneOneKeyActivity_ViewBinding(LoginByPhoneOneKeyActivity target) {
    // The decor view is the lookup root, so the activity's layout must already be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginByPhoneOneKeyActivity_ViewBinding(final LoginByPhoneOneKeyActivity target, View source) {
    this.target = target;

    View view;
    // The description string is used only in the exception message when the id is not found.
    view = Utils.findRequiredView(source, R.id.right_btn, "field 'rightBtn' and method 'onViewClicked'");
    target.rightBtn = Utils.castView(view, R.id.right_btn, "field 'rightBtn'", ImageButton.class);
    rightBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.one_key_btn_login, "field 'oneKeyBtnLogin' and method 'onViewClicked'");
    target.oneKeyBtnLogin = Utils.castView(view, R.id.one_key_btn_login, "field 'oneKeyBtnLogin'", Button.class);
    oneKeyBtnLoginView = view;
    // The debouncing wrapper drops a second tap that arrives before it has re-enabled itself, so a
    // double tap on the login button reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The contract text has no handler; only the checkbox beside it does.
    target.oneKeyTvContract = Utils.findRequiredViewAsType(source, R.id.one_key_tv_contract, "field 'oneKeyTvContract'", TextView.class);
    // A checkbox toggles itself inside performClick before calling its listener, so onViewClicked
    // already sees the new checked state; a click dropped by debouncing still toggles the box.
    view = Utils.findRequiredView(source, R.id.one_key_cb_contract, "field 'mCbContract' and method 'onViewClicked'");
    target.mCbContract = Utils.castView(view, R.id.one_key_cb_contract, "field 'mCbContract'", AppCompatCheckBox.class);
    oneKeyCbContractView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.one_key_tv_exchange, "field 'oneKeyTvExchange' and method 'onViewClicked'");
    target.oneKeyTvExchange = Utils.castView(view, R.id.one_key_tv_exchange, "field 'oneKeyTvExchange'", TextView.class);
    oneKeyTvExchangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.oneKeyTvPhone = Utils.findRequiredViewAsType(source, R.id.one_key_tv_phone, "field 'oneKeyTvPhone'", TextView.class);
    // castView accepts an AppCompatImageView or any subclass; another widget type at this id
    // throws here.
    target.oneKeyIvLogo = Utils.findRequiredViewAsType(source, R.id.one_key_iv_logo, "field 'oneKeyIvLogo'", AppCompatImageView.class);
    target.oneKeyTvLogo = Utils.findRequiredViewAsType(source, R.id.one_key_tv_logo, "field 'oneKeyTvLogo'", AppCompatTextView.class);
    // Unlike the password screen's binding, the social-login icons are also stored on the
    // activity, so it can change them directly.
    view = Utils.findRequiredView(source, R.id.iv_login_wechat, "field 'ivLoginWechat' and method 'onViewClicked'");
    target.ivLoginWechat = Utils.castView(view, R.id.iv_login_wechat, "field 'ivLoginWechat'", ImageView.class);
    ivLoginWechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_login_qq, "field 'ivLoginByQQ' and method 'onViewClicked'");
    target.ivLoginByQQ = Utils.castView(view, R.id.iv_login_qq, "field 'ivLoginByQQ'", ImageView.class);
    ivLoginQqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_login_weibo, "field 'ivLoginByWeibo' and method 'onViewClicked'");
    target.ivLoginByWeibo = Utils.castView(view, R.id.iv_login_weibo, "field 'ivLoginByWeibo'", ImageView.class);
    ivLoginWeiboView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Clears the activity's widget fields, then removes every listener set in the constructor.
   */
  @Override
  public void unbind() {
    LoginByPhoneOneKeyActivity target = this.target;
    // Throws on a repeat call rather than ignoring it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rightBtn = null;
    target.oneKeyBtnLogin = null;
    target.oneKeyTvContract = null;
    target.mCbContract = null;
    target.oneKeyTvExchange = null;
    target.oneKeyTvPhone = null;
    target.oneKeyIvLogo = null;
    target.oneKeyTvLogo = null;
    target.ivLoginWechat = null;
    target.ivLoginByQQ = null;
    target.ivLoginByWeibo = null;

    // Removing the listeners drops the anonymous objects that capture target, so the views stop
    // keeping the activity reachable through them.
    rightBtnView.setOnClickListener(null);
    rightBtnView = null;
    oneKeyBtnLoginView.setOnClickListener(null);
    oneKeyBtnLoginView = null;
    oneKeyCbContractView.setOnClickListener(null);
    oneKeyCbContractView = null;
    oneKeyTvExchangeView.setOnClickListener(null);
    oneKeyTvExchangeView = null;
    ivLoginWechatView.setOnClickListener(null);
    ivLoginWechatView = null;
    ivLoginQqView.setOnClickListener(null);
    ivLoginQqView = null;
    ivLoginWeiboView.setOnClickListener(null);
    ivLoginWeiboView = null;
  }
}
