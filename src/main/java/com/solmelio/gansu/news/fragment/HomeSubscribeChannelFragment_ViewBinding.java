/*
 * Looks up the five views HomeSubscribeChannelFragment binds with @BindView in its inflated layout
 * and assigns them to the fragment. unbind nulls the same five fields. The fragment can use these
 * fields only after the constructor has run.
 */
package com.solmelio.gansu.news.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solmelio.gansu.common.widget.CustomViewStub;
import com.solmelio.gansu.news.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class HomeSubscribeChannelFragment_ViewBinding implements Unbinder {
  private HomeSubscribeChannelFragment target;

  @UiThread
  public HomeSubscribeChannelFragment_ViewBinding(HomeSubscribeChannelFragment target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, so a layout mismatch
    // shows up here rather than later as a null field.
    target.channelSubscribeList = Utils.findRequiredViewAsType(source, R.id.channel_subscribe_list, "field 'channelSubscribeList'", RecyclerView.class);
    target.channelAllNote = Utils.findRequiredViewAsType(source, R.id.channel_all_note, "field 'channelAllNote'", AppCompatTextView.class);
    target.channelMediaIndicator = Utils.findRequiredViewAsType(source, R.id.channel_media_indicator, "field 'channelMediaIndicator'", MagicIndicator.class);
    target.channelNewsViewPager = Utils.findRequiredViewAsType(source, R.id.channel_news_viewPager, "field 'channelNewsViewPager'", ViewPager.class);
    target.channelSubscribeEmpty = Utils.findRequiredViewAsType(source, R.id.channel_subscribe_empty, "field 'channelSubscribeEmpty'", CustomViewStub.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeSubscribeChannelFragment target = this.target;
    // A second unbind throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // emptyLayout is not handled here: onInflate assigns it, and it stays set after unbind.
    target.channelSubscribeList = null;
    target.channelAllNote = null;
    target.channelMediaIndicator = null;
    target.channelNewsViewPager = null;
    target.channelSubscribeEmpty = null;
  }
}
