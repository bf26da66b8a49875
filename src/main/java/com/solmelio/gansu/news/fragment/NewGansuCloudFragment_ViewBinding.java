/*
 * Connects NewGansuCloudFragment's annotated fields and its click method to the views of a layout,
 * and later disconnects them. The constructor looks up each view by id and fails if one is missing
 * or has the wrong type. It sends clicks on the search and back icons to target.click through
 * DebouncingOnClickListener. unbind nulls the fields and removes the listeners, and it may run
 * only once.
 */
package com.solmelio.gansu.news.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solmelio.gansu.common.widget.EmptyLayout;
import com.solmelio.gansu.news.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class NewGansuCloudFragment_ViewBinding implements Unbinder {
  private NewGansuCloudFragment target;

  /**
   * Kept so unbind can remove the listener after the target field has been nulled.
   */
  private View searchView;

  private View navTopBackView;

  @UiThread
  public NewGansuCloudFragment_ViewBinding(final NewGansuCloudFragment target, View source) {
    this.target = target;

    View view;
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator_content, "field 'magicIndicator'", MagicIndicator.class);
    target.media_viewpager = Utils.findRequiredViewAsType(source, R.id.media_viewpager, "field 'media_viewpager'", ViewPager.class);
    target.ll_top = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'll_top'", LinearLayout.class);
    target.top_space = Utils.findRequiredView(source, R.id.top_space, "field 'top_space'");
    // The description string appears in the error message when the view is missing, and it names
    // both the field and the click method.
    view = Utils.findRequiredView(source, R.id.iv_search, "field 'iv_search' and method 'click'");
    target.iv_search = Utils.castView(view, R.id.iv_search, "field 'iv_search'", ImageView.class);
    searchView = view;
    // Both icons call the same click method, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_nav_top_back, "field 'ivNavTopBack' and method 'click'");
    target.ivNavTopBack = Utils.castView(view, R.id.iv_nav_top_back, "field 'ivNavTopBack'", ImageView.class);
    navTopBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    target.empty_view = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'empty_view'", EmptyLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewGansuCloudFragment target = this.target;
    // target is cleared first, so a second unbind throws instead of running the cleanup again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.magicIndicator = null;
    target.media_viewpager = null;
    target.ll_top = null;
    target.top_space = null;
    target.iv_search = null;
    target.ivNavTopBack = null;
    target.empty_view = null;

    // Removing the listeners stops the views from holding a path back to the fragment through
    // target.click.
    searchView.setOnClickListener(null);
    searchView = null;
    navTopBackView.setOnClickListener(null);
    navTopBackView = null;
  }
}
