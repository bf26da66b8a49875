/*
 * Binds the views of the vertical video screen onto fields of the activity and sends taps on the
 * two back-style buttons and the video button to its onViewClicked method. The one-argument
 * constructor searches the window's decor view, and the two-argument one searches any given root.
 * Both must run on the UI thread after the layout is set, because every lookup is required and
 * fails on a missing or mistyped view. unbind reverses the work: it clears the activity's view
 * fields and detaches the three listeners, and it may run only once per binding.
 */
package com.solmelio.gansu.subscribe.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.solmelio.gansu.common.widget.EmptyLayout;
import com.solmelio.gansu.core.widget.media.PdmiVerticalPlayer;
import com.solmelio.gansu.subscribe.R;

public class MediaVerticalVideoActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind and null afterwards, which is how a second unbind call is detected.
   */
  private MediaVerticalVideoActivity target;

  /**
   * Views kept only so unbind can remove their click listeners after the activity's fields are
   * cleared.
   */
  private View viewLeftBtn;

  private View viewLeftBtnNormal;

  private View viewVideoBtn;

  @UiThread
  public MediaVerticalVideoActivity_ViewBinding(MediaVerticalVideoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MediaVerticalVideoActivity_ViewBinding(final MediaVerticalVideoActivity target,
      View source) {
    this.target = target;

    View view;
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appbar_layout, "field 'appBarLayout'", AppBarLayout.class);
    view = Utils.findRequiredView(source, R.id.left_btn, "field 'backBtn' and method 'onViewClicked'");
    target.backBtn = Utils.castView(view, R.id.left_btn, "field 'backBtn'", ImageButton.class);
    viewLeftBtn = view;
    // The debouncing listener suppresses a rapid second tap, so onViewClicked runs once per burst;
    // the clicked view is passed on so the activity can branch by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.left_btn_normal, "field 'left_btn_normal' and method 'onViewClicked'");
    target.left_btn_normal = Utils.castView(view, R.id.left_btn_normal, "field 'left_btn_normal'", ImageButton.class);
    viewLeftBtnNormal = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.videoPlayer = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'videoPlayer'", PdmiVerticalPlayer.class);
    view = Utils.findRequiredView(source, R.id.videoBtn, "field 'videoBtn' and method 'onViewClicked'");
    target.videoBtn = Utils.castView(view, R.id.videoBtn, "field 'videoBtn'", ImageView.class);
    viewVideoBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.empty_view = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'empty_view'", EmptyLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MediaVerticalVideoActivity target = this.target;
    // Reading and clearing the field first makes a repeated call fail fast instead of nulling the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appBarLayout = null;
    target.backBtn = null;
    target.left_btn_normal = null;
    target.videoPlayer = null;
    target.videoBtn = null;
    target.empty_view = null;

    viewLeftBtn.setOnClickListener(null);
    viewLeftBtn = null;
    viewLeftBtnNormal.setOnClickListener(null);
    viewLeftBtnNormal = null;
    viewVideoBtn.setOnClickListener(null);
    viewVideoBtn = null;
  }
}
