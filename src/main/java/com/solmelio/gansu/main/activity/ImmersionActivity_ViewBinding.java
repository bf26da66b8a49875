/*
 * Binds and releases the three header and container views of an ImmersionActivity: construction
 * looks up each one by id and assigns it to the activity's field, and unbind nulls them again.
 */
package com.solmelio.gansu.main.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solmelio.gansu.main.R;

public class ImmersionActivity_ViewBinding implements Unbinder {
  private ImmersionActivity target;

  @UiThread
  public ImmersionActivity_ViewBinding(ImmersionActivity target) {
    // With no root given, lookups search the whole window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ImmersionActivity_ViewBinding(ImmersionActivity target, View source) {
    this.target = target;

    target.flContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'flContent'", FrameLayout.class);
    target.left_btn = Utils.findRequiredViewAsType(source, R.id.left_btn, "field 'left_btn'", ImageButton.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImmersionActivity target = this.target;
    // A second unbind fails instead of clearing the fields twice, and the target reference is
    // dropped before the fields are nulled.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.flContent = null;
    target.left_btn = null;
    target.titleTv = null;
  }
}
