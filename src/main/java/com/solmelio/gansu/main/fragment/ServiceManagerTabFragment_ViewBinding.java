/*
 * Finds the service list RecyclerView in the inflated layout, stores it in the fragment's field,
 * and clears that field on unbind.
 */
package com.solmelio.gansu.main.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solmelio.gansu.main.R;

public class ServiceManagerTabFragment_ViewBinding implements Unbinder {
  private ServiceManagerTabFragment target;

  @UiThread
  public ServiceManagerTabFragment_ViewBinding(ServiceManagerTabFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.service_manager_list, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceManagerTabFragment target = this.target;
    // Nulling the target first means a second unbind call throws, so bindings can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
