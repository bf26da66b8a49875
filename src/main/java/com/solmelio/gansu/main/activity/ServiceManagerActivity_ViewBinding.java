/*
 * Looks up the seven views of the service management screen in its view tree: back button, title,
 * frequent-service grid, grid header, pager, tab indicator and empty view. Each view is assigned
 * to the activity field with the matching name. unbind sets the same seven fields to null and can
 * run only once. Each lookup throws IllegalStateException naming the field when the id is missing
 * or the view has another type.
 */
package com.solmelio.gansu.main.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solmelio.gansu.main.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ServiceManagerActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind. After that it is null, which is how a repeated unbind is
   * detected.
   */
  private ServiceManagerActivity target;

  @UiThread
  public ServiceManagerActivity_ViewBinding(ServiceManagerActivity target) {
    // The window's decor view is the search root, so the activity's content view must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ServiceManagerActivity_ViewBinding(ServiceManagerActivity target, View source) {
    this.target = target;

    // The string argument only labels the field in the exception message when a lookup fails.
    target.leftBtn = Utils.findRequiredViewAsType(source, R.id.left_btn, "field 'leftBtn'", ImageButton.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.item_service_header_list, "field 'mRecyclerView'", RecyclerView.class);
    target.itemServiceTitle = Utils.findRequiredViewAsType(source, R.id.item_service_header_title, "field 'itemServiceTitle'", TextView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.service_viewpager, "field 'mViewPager'", ViewPager.class);
    target.magicIndicatorNormal = Utils.findRequiredViewAsType(source, R.id.service_magic_indicator_normal, "field 'magicIndicatorNormal'", MagicIndicator.class);
    target.itemServiceEmpty = Utils.findRequiredViewAsType(source, R.id.item_service_empty, "field 'itemServiceEmpty'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Read into a local first so the field can be nulled and the activity's view fields still
    // cleared.
    ServiceManagerActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.leftBtn = null;
    target.titleTv = null;
    target.mRecyclerView = null;
    target.itemServiceTitle = null;
    target.mViewPager = null;
    target.magicIndicatorNormal = null;
    target.itemServiceEmpty = null;
  }
}
