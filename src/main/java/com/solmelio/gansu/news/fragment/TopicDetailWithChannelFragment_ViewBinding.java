/*
 * Binds the fragment's view fields to views looked up in the inflated layout, and nulls them out
 * again on unbind.
 */
package com.solmelio.gansu.news.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solmelio.gansu.common.widget.CustomScrollView;
import com.solmelio.gansu.core.widget.EndTextView;
import com.solmelio.gansu.news.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Holds the fragment only between construction and unbind.
 */
public class TopicDetailWithChannelFragment_ViewBinding implements Unbinder {
  private TopicDetailWithChannelFragment target;

  @UiThread
  public TopicDetailWithChannelFragment_ViewBinding(TopicDetailWithChannelFragment target,
      View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the view is absent or of another
    // type.
    target.topicIv = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'topicIv'", ImageView.class);
    target.endTVDesc = Utils.findRequiredViewAsType(source, R.id.end_tv_desc, "field 'endTVDesc'", EndTextView.class);
    target.magicIndicatorTopic = Utils.findRequiredViewAsType(source, R.id.magic_indicator_topic, "field 'magicIndicatorTopic'", MagicIndicator.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", CustomScrollView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", LinearLayout.class);
    target.headerView = Utils.findRequiredViewAsType(source, R.id.ll_header_view, "field 'headerView'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TopicDetailWithChannelFragment target = this.target;
    // A second unbind fails loudly instead of silently repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // With the fields null, pending work such as the delayed description update in the fragment
    // sees a null view and skips its action.
    target.topicIv = null;
    target.endTVDesc = null;
    target.magicIndicatorTopic = null;
    target.banner = null;
    target.scrollView = null;
    target.container = null;
    target.headerView = null;
    target.refreshLayout = null;
  }
}
