/*
 * Binds four views of a SettingUserInfoActivity into its fields and sends their clicks to its
 * onViewClicked method, then undoes both in unbind. The two-argument constructor handles each view
 * the same way: it looks the view up by id, casts it to the declared widget type, stores it on the
 * target, keeps the view for later listener removal and installs a debouncing click listener. The
 * one-argument form only chooses the window's decor view as the lookup root. unbind can succeed
 * once; a second call throws because target is already null.
 */
package com.solmelio.gansu.me.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solmelio.gansu.me.R;

public class SettingUserInfoActivity_ViewBinding implements Unbinder {
  private SettingUserInfoActivity target;

  /**
   * These four fields hold the bound views themselves, not listener objects, so that unbind can
   * clear each view's click listener.
   */
  private View rightBtnClickListener;

  private View avatarClickListener;

  private View nicknameClickListener;

  private View finishClickListener;

  @UiThread
  public SettingUserInfoActivity_ViewBinding(SettingUserInfoActivity target) {
    // The decor view is the root of the whole window, so every id below is searched across the
    // activity's full layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingUserInfoActivity_ViewBinding(final SettingUserInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is absent; the description string names the field and
    // method so the error says which binding broke.
    view = Utils.findRequiredView(source, R.id.right_btn, "field 'rightBtn' and method 'onViewClicked'");
    target.rightBtn = Utils.castView(view, R.id.right_btn, "field 'rightBtn'", ImageButton.class);
    rightBtnClickListener = view;
    // ButterKnife's DebouncingOnClickListener calls doClick in place of onClick; all four views
    // pass the clicked view to the same handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_avatar, "field 'avatarIv' and method 'onViewClicked'");
    target.avatarIv = Utils.castView(view, R.id.iv_avatar, "field 'avatarIv'", ImageView.class);
    avatarClickListener = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The nickname EditText is wired like the buttons, so a tap on the field also reaches
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.et_nickname, "field 'nicknameEt' and method 'onViewClicked'");
    target.nicknameEt = Utils.castView(view, R.id.et_nickname, "field 'nicknameEt'", EditText.class);
    nicknameClickListener = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_finish, "field 'finishBtn' and method 'onViewClicked'");
    target.finishBtn = Utils.castView(view, R.id.btn_finish, "field 'finishBtn'", Button.class);
    finishClickListener = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingUserInfoActivity target = this.target;
    // Reading target into a local and nulling the field before clearing anything makes a repeated
    // unbind fail at once instead of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rightBtn = null;
    target.avatarIv = null;
    target.nicknameEt = null;
    target.finishBtn = null;

    // Removing the listeners drops the anonymous classes, each of which captures target.
    rightBtnClickListener.setOnClickListener(null);
    rightBtnClickListener = null;
    avatarClickListener.setOnClickListener(null);
    avatarClickListener = null;
    nicknameClickListener.setOnClickListener(null);
    nicknameClickListener = null;
    finishClickListener.setOnClickListener(null);
    finishClickListener = null;
  }
}
