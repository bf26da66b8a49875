/*
 * Copies the refresh layout, recycler view and empty layout of VerticalShortVideoFragment from the
 * inflated view into its fields by id, failing if any is missing or of the wrong type. unbind
 * nulls them again.
 */
package com.solmelio.gansu.main.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solmelio.gansu.common.widget.EmptyLayout;
import com.solmelio.gansu.main.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class VerticalShortVideoFragment_ViewBinding implements Unbinder {
  private VerticalShortVideoFragment target;

  @UiThread
  public VerticalShortVideoFragment_ViewBinding(VerticalShortVideoFragment target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", EmptyLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VerticalShortVideoFragment target = this.target;
    // A second unbind throws, because the target reference is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;
    target.emptyView = null;
  }
}
