/*
 * Connects SearchActivity's view fields to the views in its layout, and sends clicks on the input,
 * the clear icon, the history-clear icon and the search button to onViewClicked. The constructor
 * looks up each view by id under the given root and casts it to the field's type. unbind then
 * clears the fields and removes the four click listeners, and it may run only once.
 */
package com.solmelio.gansu.main.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solmelio.gansu.common.widget.EmptyLayout;
import com.solmelio.gansu.main.R;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  private View view7165;

  private View view6447;

  private View view6485;

  private View view7603;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    // With no root given, lookups search the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with the quoted description when the id is missing from the layout.
    // The view is also kept in its own field so that unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.searchkey, "field 'etSearchkey' and method 'onViewClicked'");
    target.etSearchkey = Utils.castView(view, R.id.searchkey, "field 'etSearchkey'", EditText.class);
    view7165 = view;
    // The debouncing listener ignores a click that arrives while an earlier one is still being
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_clear, "field 'ivClear' and method 'onViewClicked'");
    target.ivClear = Utils.castView(view, R.id.iv_clear, "field 'ivClear'", ImageView.class);
    view6447 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_history_clear, "field 'clearHistory' and method 'onViewClicked'");
    target.clearHistory = Utils.castView(view, R.id.iv_history_clear, "field 'clearHistory'", ImageView.class);
    view6485 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    view7603 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.flBodySearch = Utils.findRequiredViewAsType(source, R.id.fl_body_search, "field 'flBodySearch'", FrameLayout.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", EmptyLayout.class);
    target.rlSearchHistory = Utils.findRequiredViewAsType(source, R.id.rl_serarch_history, "field 'rlSearchHistory'", RelativeLayout.class);
    target.rvHotSearch = Utils.findRequiredViewAsType(source, R.id.rv_hot_search, "field 'rvHotSearch'", RecyclerView.class);
    target.llHotSearch = Utils.findRequiredViewAsType(source, R.id.ll_hot_search, "field 'llHotSearch'", LinearLayout.class);
    // v_line is bound as a plain View, so no cast is needed.
    target.v_line = Utils.findRequiredView(source, R.id.v_line, "field 'v_line'");
    target.rl_container = Utils.findRequiredViewAsType(source, R.id.rl_container, "field 'rl_container'", RelativeLayout.class);
    target.ll_search_container = Utils.findRequiredViewAsType(source, R.id.ll_search_container, "field 'll_search_container'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearchkey = null;
    target.ivClear = null;
    target.clearHistory = null;
    target.tvSearch = null;
    target.recyclerview = null;
    target.flBodySearch = null;
    target.emptyView = null;
    target.rlSearchHistory = null;
    target.rvHotSearch = null;
    target.llHotSearch = null;
    target.v_line = null;
    target.rl_container = null;
    target.ll_search_container = null;

    // Clearing the listeners means the held views no longer reference the activity through the
    // anonymous listener classes.
    view7165.setOnClickListener(null);
    view7165 = null;
    view6447.setOnClickListener(null);
    view6447 = null;
    view6485.setOnClickListener(null);
    view6485 = null;
    view7603.setOnClickListener(null);
    view7603 = null;
  }
}
