/*
 * Connects ServiceListFragmentTStyle's view fields to the views of an inflated layout and releases
 * them again. The constructor looks up each id in source, failing with a message that names the
 * field when a view is missing or of the wrong type, and routes clicks on the empty view to
 * target.onClick through a debouncing listener. unbind nulls every field it set and detaches that
 * listener; calling it a second time throws.
 */
package com.solmelio.gansu.main.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.solmelio.gansu.common.widget.CustomScrollView;
import com.solmelio.gansu.common.widget.EmptyLayout;
import com.solmelio.gansu.main.R;
import com.solmelio.gansu.main.widget.MyRectangleIndicator;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.GBanner;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ServiceListFragmentTStyle_ViewBinding implements Unbinder {
  private ServiceListFragmentTStyle target;

  /**
   * Kept so unbind can remove the click listener it set.
   */
  private View emptyView;

  @UiThread
  public ServiceListFragmentTStyle_ViewBinding(final ServiceListFragmentTStyle target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view is not of the given class.
    target.magicIndicatorNormal = Utils.findRequiredViewAsType(source, R.id.service_magic_indicator_normal, "field 'magicIndicatorNormal'", MagicIndicator.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.service_magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    // Looked up once as a plain View because the same view is both the emptyLayout field and the
    // click source.
    view = Utils.findRequiredView(source, R.id.empty_view, "field 'emptyLayout' and method 'onClick'");
    target.emptyLayout = Utils.castView(view, R.id.empty_view, "field 'emptyLayout'", EmptyLayout.class);
    emptyView = view;
    // The debouncing listener ignores further clicks until its posted re-enable runs, so a quick
    // double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view_content, "field 'scrollView'", CustomScrollView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.headerView = Utils.findRequiredViewAsType(source, R.id.item_service_header, "field 'headerView'", ConstraintLayout.class);
    target.serviceEdit = Utils.findRequiredViewAsType(source, R.id.item_service_header_edit, "field 'serviceEdit'", AppCompatCheckBox.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.item_service_header_list, "field 'recyclerView'", LRecyclerView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", GBanner.class);
    target.bannerIndicator = Utils.findRequiredViewAsType(source, R.id.banner_indicator, "field 'bannerIndicator'", MyRectangleIndicator.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceListFragmentTStyle target = this.target;
    // A second unbind finds target null and throws instead of touching cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.magicIndicatorNormal = null;
    target.magicIndicator = null;
    target.emptyLayout = null;
    target.scrollView = null;
    target.container = null;
    target.refreshLayout = null;
    target.headerView = null;
    target.serviceEdit = null;
    target.recyclerView = null;
    target.banner = null;
    target.bannerIndicator = null;

    // Detaching the listener drops its reference to the fragment held by the view.
    emptyView.setOnClickListener(null);
    emptyView = null;
  }
}
