/*
 * Finds each bound view by id in the inflated root, assigns it to the matching field of
 * RftChannelFragment, and sends clicks on the clear icon to the fragment's onClick; unbind clears
 * those fields and the listener again.
 */
package com.solmelio.gansu.rft.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solmelio.gansu.rft.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * The fragment's unbinder field holds one of these once initView has bound its views.
 */
public class RftChannelFragment_ViewBinding implements Unbinder {
  private RftChannelFragment target;

  private View ivClearView;

  /**
   * Each required lookup throws if its id is missing or has the wrong type; the string argument
   * names the field in that error.
   */
  @UiThread
  public RftChannelFragment_ViewBinding(RftChannelFragment target, View source) {
    this.target = target;

    View view;
    target.llRFTChannel = Utils.findRequiredViewAsType(source, R.id.ll_rft_channel, "field 'llRFTChannel'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.llSmartRefresh = Utils.findRequiredViewAsType(source, R.id.ll_smart_refresh, "field 'llSmartRefresh'", LinearLayout.class);
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_clear, "field 'ivClear' and method 'onClick'");
    target.ivClear = Utils.castView(view, R.id.iv_clear, "field 'ivClear'", ImageView.class);
    // The clear icon's view is kept so unbind can detach its listener. DebouncingOnClickListener
    // ignores repeat clicks until the current one has been handled.
    ivClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyLayout'", LinearLayout.class);
    target.llArea = Utils.findRequiredViewAsType(source, R.id.ll_area, "field 'llArea'", LinearLayout.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
  }

  /**
   * A second call throws, because target is cleared on the first call.
   */
  @Override
  @CallSuper
  public void unbind() {
    RftChannelFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llRFTChannel = null;
    target.recyclerView = null;
    target.llSmartRefresh = null;
    target.llSearch = null;
    target.etSearch = null;
    target.ivClear = null;
    target.emptyLayout = null;
    target.llArea = null;
    target.magicIndicator = null;

    ivClearView.setOnClickListener(null);
    ivClearView = null;
  }
}
