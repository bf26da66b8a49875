/*
 * Copies the style card screen's back button and title text from its view tree into the activity's
 * fields. unbind sets both fields back to null. A second unbind throws IllegalStateException, and
 * a lookup throws the same exception if the layout lacks the id or has another view type.
 */
package com.solmelio.gansu.main.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solmelio.gansu.main.R;

public class StyleCardMoreActivity_ViewBinding implements Unbinder {
  private StyleCardMoreActivity target;

  /**
   * Searches the window's decor view, so it works only after the layout has been set.
   */
  @UiThread
  public StyleCardMoreActivity_ViewBinding(StyleCardMoreActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StyleCardMoreActivity_ViewBinding(StyleCardMoreActivity target, View source) {
    this.target = target;

    target.leftBtn = Utils.findRequiredViewAsType(source, R.id.left_btn, "field 'leftBtn'", ImageButton.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StyleCardMoreActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared before the fields are nulled, marking the binding as spent.
    this.target = null;

    target.leftBtn = null;
    target.titleTv = null;
  }
}
