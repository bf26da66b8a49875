/*
 * Binds IntegralRankActivity's fields to views found by id under a root view, and routes the back
 * button and the earn-points button to target.click; unbind clears the fields and detaches both
 * listeners.
 */
package com.solmelio.gansu.me.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solmelio.gansu.common.widget.EmptyLayout;
import com.solmelio.gansu.me.R;

public class IntegralRankActivity_ViewBinding implements Unbinder {
  private IntegralRankActivity target;

  private View leftBtnView;

  private View earnIntegralView;

  @UiThread
  public IntegralRankActivity_ViewBinding(IntegralRankActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IntegralRankActivity_ViewBinding(final IntegralRankActivity target, View source) {
    this.target = target;

    View view;
    // left_btn is both a field and a click source, so the same View is stored in the field and in
    // leftBtnView for unbind.
    view = Utils.findRequiredView(source, R.id.left_btn, "field 'left_btn' and method 'click'");
    target.left_btn = view;
    leftBtnView = view;
    // The debouncing listener ignores taps that arrive while a previous tap is still being
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
    target.tv_rank = Utils.findRequiredViewAsType(source, R.id.tv_rank, "field 'tv_rank'", TextView.class);
    target.tv_user_name = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tv_user_name'", TextView.class);
    target.tv_integral = Utils.findRequiredViewAsType(source, R.id.tv_integral, "field 'tv_integral'", TextView.class);
    target.empty_view = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'empty_view'", EmptyLayout.class);
    target.integralRecycler = Utils.findRequiredViewAsType(source, R.id.integral_recycler, "field 'integralRecycler'", RecyclerView.class);
    target.iv_user_logo = Utils.findRequiredViewAsType(source, R.id.iv_user_logo, "field 'iv_user_logo'", ImageView.class);
    // The earn-points button has no field on the activity. earnIntegralView is its only reference
    // here, kept so unbind can remove the listener.
    view = Utils.findRequiredView(source, R.id.tv_earn_integral, "method 'click'");
    earnIntegralView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    IntegralRankActivity target = this.target;
    // Calling unbind twice throws, since target was nulled by the first call.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.left_btn = null;
    target.title_tv = null;
    target.tv_rank = null;
    target.tv_user_name = null;
    target.tv_integral = null;
    target.empty_view = null;
    target.integralRecycler = null;
    target.iv_user_logo = null;

    // Removing both listeners releases the anonymous listeners' references to the activity.
    leftBtnView.setOnClickListener(null);
    leftBtnView = null;
    earnIntegralView.setOnClickListener(null);
    earnIntegralView = null;
  }
}
