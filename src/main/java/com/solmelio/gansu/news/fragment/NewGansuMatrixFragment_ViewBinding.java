/*
 * Connects NewGansuMatrixFragment's four annotated view fields to a layout by id, and fails if a
 * view is missing or has the wrong type. It binds no click handlers. unbind nulls the fields and
 * may run only once; a second call throws IllegalStateException.
 */
package com.solmelio.gansu.news.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solmelio.gansu.common.widget.NoScrollViewPager;
import com.solmelio.gansu.news.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class NewGansuMatrixFragment_ViewBinding implements Unbinder {
  private NewGansuMatrixFragment target;

  @UiThread
  public NewGansuMatrixFragment_ViewBinding(NewGansuMatrixFragment target, View source) {
    this.target = target;

    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.matrix_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.matrix_viewPager, "field 'viewPager'", NoScrollViewPager.class);
    target.iv_top_bg = Utils.findRequiredViewAsType(source, R.id.iv_top_bg, "field 'iv_top_bg'", ImageView.class);
    target.iv_search = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'iv_search'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewGansuMatrixFragment target = this.target;
    // target is cleared before the fields, so a repeated unbind is caught here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.magicIndicator = null;
    target.viewPager = null;
    target.iv_top_bg = null;
    target.iv_search = null;
  }
}
