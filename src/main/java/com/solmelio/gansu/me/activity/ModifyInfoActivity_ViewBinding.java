/*
 * Connects ModifyInfoActivity's view fields and click handler to its layout as a ButterKnife
 * Unbinder. The constructor looks up each id under a root view, assigns the ten view fields, and
 * attaches a debouncing listener to seven views that forwards every click to onViewClicked. Views
 * that only take clicks are still kept in fields, so unbind can detach every listener. unbind
 * clears the fields and listeners and works only once.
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

import com.solmelio.gansu.me.R;

public class ModifyInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which uses that null as its sign that bindings were already cleared.
   */
  private ModifyInfoActivity target;

  /**
   * Clickable views are kept here only so unbind can remove their listeners.
   */
  private View leftBtnView;

  private View logoutView;

  private View headView;

  private View nickView;

  private View sexView;

  private View bindView;

  private View modifyPwdView;

  @UiThread
  public ModifyInfoActivity_ViewBinding(ModifyInfoActivity target) {
    // Uses the window's decor view as the search root, so every id must be found in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyInfoActivity_ViewBinding(final ModifyInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing, and the description string names the field
    // and method for that error message.
    view = Utils.findRequiredView(source, R.id.left_btn, "field 'leftBtn' and method 'onViewClicked'");
    target.leftBtn = Utils.castView(view, R.id.left_btn, "field 'leftBtn'", ImageButton.class);
    leftBtnView = view;
    // The debouncing listener ignores a second tap that comes before the first is handled, so
    // onViewClicked does not run twice for a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handling are looked up and cast in one step and are not stored here.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.my_head = Utils.findRequiredViewAsType(source, R.id.my_head, "field 'my_head'", ImageView.class);
    target.userNick = Utils.findRequiredViewAsType(source, R.id.tv_nick, "field 'userNick'", TextView.class);
    target.tv_sex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tv_sex'", TextView.class);
    target.tv_bind = Utils.findRequiredViewAsType(source, R.id.tv_bind, "field 'tv_bind'", TextView.class);
    target.modify_pwd = Utils.findRequiredViewAsType(source, R.id.tv_modify_pwd, "field 'modify_pwd'", TextView.class);
    target.tvModifyPwdTitle = Utils.findRequiredViewAsType(source, R.id.tv_modify_pwd_title, "field 'tvModifyPwdTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_logout, "field 'btn_logout' and method 'onViewClicked'");
    target.btn_logout = Utils.castView(view, R.id.btn_logout, "field 'btn_logout'", Button.class);
    logoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvWarning = Utils.findRequiredViewAsType(source, R.id.tv_warning, "field 'tvWarning'", TextView.class);
    // rl_head, rl_nick, rl_sex, rl_bind and rl_modify_pwd have no field in the activity; they only
    // forward clicks.
    view = Utils.findRequiredView(source, R.id.rl_head, "method 'onViewClicked'");
    headView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_nick, "method 'onViewClicked'");
    nickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_sex, "method 'onViewClicked'");
    sexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_bind, "method 'onViewClicked'");
    bindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_modify_pwd, "method 'onViewClicked'");
    modifyPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ModifyInfoActivity target = this.target;
    // A second unbind call throws here instead of failing on the already-null view fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftBtn = null;
    target.titleTv = null;
    target.my_head = null;
    target.userNick = null;
    target.tv_sex = null;
    target.tv_bind = null;
    target.modify_pwd = null;
    target.tvModifyPwdTitle = null;
    target.btn_logout = null;
    target.tvWarning = null;

    // Removing the listeners keeps these views from calling back into the activity after
    // unbinding.
    leftBtnView.setOnClickListener(null);
    leftBtnView = null;
    logoutView.setOnClickListener(null);
    logoutView = null;
    headView.setOnClickListener(null);
    headView = null;
    nickView.setOnClickListener(null);
    nickView = null;
    sexView.setOnClickListener(null);
    sexView = null;
    bindView.setOnClickListener(null);
    bindView = null;
    modifyPwdView.setOnClickListener(null);
    modifyPwdView = null;
  }
}
