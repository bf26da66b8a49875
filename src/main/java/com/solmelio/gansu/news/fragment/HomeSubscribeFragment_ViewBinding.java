/*
 * Binds the views of HomeSubscribeFragment to its fields and routes clicks on the title, follow
 * and exchange views to onViewClicked. The constructor looks each view up in the inflated layout,
 * and unbind reverses this by clearing the fragment fields and the three click listeners. The
 * views that carry listeners are kept in fields so unbind can reach them.
 */
package com.solmelio.gansu.news.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solmelio.gansu.common.widget.FlexibleButton;
import com.solmelio.gansu.common.widget.NewsSmartRefreshLayout;
import com.solmelio.gansu.common.widget.StandardBlockTitle;
import com.solmelio.gansu.news.R;

public class HomeSubscribeFragment_ViewBinding implements Unbinder {
  private HomeSubscribeFragment target;

  private View mySubscribeTitleView;

  private View mySubscribeFollowView;

  private View mySubscribeExchangeView;

  /**
   * Each lookup throws if its id is missing from source or the view has another type, naming the
   * field in the message. Clicks pass through Butter Knife's DebouncingOnClickListener, which
   * ignores a second click that arrives before the main thread has processed the first.
   */
  @UiThread
  public HomeSubscribeFragment_ViewBinding(final HomeSubscribeFragment target, View source) {
    this.target = target;

    View view;
    target.mySubscribeEntryList = Utils.findRequiredViewAsType(source, R.id.my_subscribe_entry_list, "field 'mySubscribeEntryList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.my_subscribe_title, "field 'mySubscribeTitle' and method 'onViewClicked'");
    target.mySubscribeTitle = Utils.castView(view, R.id.my_subscribe_title, "field 'mySubscribeTitle'", StandardBlockTitle.class);
    mySubscribeTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mySubscribeMediaList = Utils.findRequiredViewAsType(source, R.id.my_subscribe_media_list, "field 'mySubscribeMediaList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.my_subscribe_follow, "field 'mySubscribeFollow' and method 'onViewClicked'");
    target.mySubscribeFollow = Utils.castView(view, R.id.my_subscribe_follow, "field 'mySubscribeFollow'", FlexibleButton.class);
    mySubscribeFollowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_subscribe_exchange, "field 'mySubscribeExchange' and method 'onViewClicked'");
    target.mySubscribeExchange = Utils.castView(view, R.id.my_subscribe_exchange, "field 'mySubscribeExchange'", AppCompatTextView.class);
    mySubscribeExchangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mySubscribeRefresh = Utils.findRequiredViewAsType(source, R.id.my_subscribe_refresh, "field 'mySubscribeRefresh'", NewsSmartRefreshLayout.class);
  }

  /**
   * Call this at most once: a second call finds target null and throws IllegalStateException.
   * Clearing the listeners removes the views' links back to the fragment.
   */
  @Override
  @CallSuper
  public void unbind() {
    HomeSubscribeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mySubscribeEntryList = null;
    target.mySubscribeTitle = null;
    target.mySubscribeMediaList = null;
    target.mySubscribeFollow = null;
    target.mySubscribeExchange = null;
    target.mySubscribeRefresh = null;

    mySubscribeTitleView.setOnClickListener(null);
    mySubscribeTitleView = null;
    mySubscribeFollowView.setOnClickListener(null);
    mySubscribeFollowView = null;
    mySubscribeExchangeView.setOnClickListener(null);
    mySubscribeExchangeView = null;
  }
}
