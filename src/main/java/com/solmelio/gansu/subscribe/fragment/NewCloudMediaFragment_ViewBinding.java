/*
 * Assigns the fragment's view fields from the inflated layout by id and sends clicks on three of
 * those views to onViewClicked. unbind clears all of this again. ButterKnife's findRequired
 * helpers fail if an id is missing or the view has the wrong type, so the layout must contain
 * every listed view. The clickable views are kept in their own fields so unbind can remove their
 * listeners.
 */
package com.solmelio.gansu.subscribe.fragment;

import android.view.View;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.solmelio.gansu.subscribe.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class NewCloudMediaFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as cleared.
   */
  private NewCloudMediaFragment target;

  /**
   * The clickable views are held here only so unbind can detach their listeners.
   */
  private View viewRecommendMore;

  private View viewOtherTv;

  private View viewMediaRegister;

  @UiThread
  public NewCloudMediaFragment_ViewBinding(final NewCloudMediaFragment target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.recommend_more, "field 'recommendMore' and method 'onViewClicked'");
    target.recommendMore = Utils.castView(view, R.id.recommend_more, "field 'recommendMore'", TextView.class);
    viewRecommendMore = view;
    // ButterKnife's debouncing listener ignores a click that arrives before the previous debounced
    // click has been re-enabled. Quick taps across these three views therefore trigger only one
    // handler call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.viewpagerRecommend = Utils.findRequiredViewAsType(source, R.id.viewpager_recommend, "field 'viewpagerRecommend'", ViewPager.class);
    target.indicatorSubscribeRecommend = Utils.findRequiredViewAsType(source, R.id.indicator_subscribe_recommend, "field 'indicatorSubscribeRecommend'", MagicIndicator.class);
    target.rl_top_more = Utils.findRequiredViewAsType(source, R.id.rl_top_more, "field 'rl_top_more'", RelativeLayout.class);
    target.mediaIndicator = Utils.findRequiredViewAsType(source, R.id.media_indicator, "field 'mediaIndicator'", MagicIndicator.class);
    target.newsViewPager = Utils.findRequiredViewAsType(source, R.id.news_viewPager, "field 'newsViewPager'", ViewPager.class);
    target.appBar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBar'", AppBarLayout.class);
    target.singView = Utils.findRequiredView(source, R.id.singView, "field 'singView'");
    view = Utils.findRequiredView(source, R.id.other_tv, "field 'other_tv' and method 'onViewClicked'");
    target.other_tv = Utils.castView(view, R.id.other_tv, "field 'other_tv'", TextView.class);
    viewOtherTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.other_media = Utils.findRequiredViewAsType(source, R.id.other_media, "field 'other_media'", GridView.class);
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    view = Utils.findRequiredView(source, R.id.iv_media_register, "field 'iv_media_register' and method 'onViewClicked'");
    // Stored as a plain View because the field's type is View, so no cast is needed.
    target.iv_media_register = view;
    viewMediaRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewCloudMediaFragment target = this.target;
    // A second unbind throws, because target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the fragment's callbacks detect a destroyed view by checking for
    // null.
    target.tvTitle = null;
    target.recommendMore = null;
    target.refreshLayout = null;
    target.viewpagerRecommend = null;
    target.indicatorSubscribeRecommend = null;
    target.rl_top_more = null;
    target.mediaIndicator = null;
    target.newsViewPager = null;
    target.appBar = null;
    target.singView = null;
    target.other_tv = null;
    target.other_media = null;
    target.line = null;
    target.iv_media_register = null;
    target.banner = null;

    // Removing the listeners drops the lambdas' references to the fragment.
    viewRecommendMore.setOnClickListener(null);
    viewRecommendMore = null;
    viewOtherTv.setOnClickListener(null);
    viewOtherTv = null;
    viewMediaRegister.setOnClickListener(null);
    viewMediaRegister = null;
  }
}
