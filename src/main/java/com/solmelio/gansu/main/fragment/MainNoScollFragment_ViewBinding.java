/*
 * Binds MainNoScollFragment's title bar, pager, empty layout and link image into its fields and
 * nulls them on unbind, in the same way as the main fragment's binding except that the pager is
 * looked up as a NoScrollViewPager.
 */
package com.solmelio.gansu.main.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solmelio.gansu.common.widget.EmptyLayout;
import com.solmelio.gansu.common.widget.NoScrollViewPager;
import com.solmelio.gansu.main.R;
import com.solmelio.gansu.main.widget.CustomTitleBar;

public class MainNoScollFragment_ViewBinding implements Unbinder {
  private MainNoScollFragment target;

  @UiThread
  public MainNoScollFragment_ViewBinding(MainNoScollFragment target, View source) {
    this.target = target;

    target.customTitleBar = Utils.findRequiredViewAsType(source, R.id.custom_title_bar, "field 'customTitleBar'", CustomTitleBar.class);
    // The cast checks for NoScrollViewPager, so the layout's view_pager must be that widget or
    // binding throws.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", NoScrollViewPager.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyLayout'", EmptyLayout.class);
    target.ivLink = Utils.findRequiredViewAsType(source, R.id.iv_link, "field 'ivLink'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainNoScollFragment target = this.target;
    // Unbinding twice throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.customTitleBar = null;
    target.viewPager = null;
    target.emptyLayout = null;
    target.ivLink = null;
  }
}
