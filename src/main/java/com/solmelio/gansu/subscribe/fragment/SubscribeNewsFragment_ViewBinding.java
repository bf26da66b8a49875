/*
 * Binds the fragment's scrollView to the sl_view view in the given layout and clears it on unbind.
 * The lookup fails if the view is missing or of another type, and a second unbind throws
 * IllegalStateException.
 */
package com.solmelio.gansu.subscribe.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solmelio.gansu.subscribe.R;

public class SubscribeNewsFragment_ViewBinding implements Unbinder {
  private SubscribeNewsFragment target;

  @UiThread
  public SubscribeNewsFragment_ViewBinding(SubscribeNewsFragment target, View source) {
    this.target = target;

    target.scrollView = Utils.findRequiredViewAsType(source, R.id.sl_view, "field 'scrollView'", NestedScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubscribeNewsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes a repeat unbind fail the check above.
    this.target = null;

    target.scrollView = null;
  }
}
