/*
 * Binds the topic channel detail screen's views to the activity's fields, and later clears them.
 * The constructor finds each view by id under a root view. ButterKnife's Utils throws if an id is
 * missing or the view has another type. unbind nulls every field and drops the activity, so a
 * second unbind throws.
 */
package com.solmelio.gansu.news.detail;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.solmelio.gansu.core.widget.EndTextView;
import com.solmelio.gansu.news.R;
import com.youth.banner.Banner;
import net.lucode.hackware.magicindicator.MagicIndicator;

public class TopicChannelDetailActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity whose fields are filled. It is null once unbind has run, which is how a
   * repeated unbind is caught.
   */
  private TopicChannelDetailActivity target;

  @UiThread
  public TopicChannelDetailActivity_ViewBinding(TopicChannelDetailActivity target) {
    // When only the activity is given, lookups start at its window's decor view, so its layout
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TopicChannelDetailActivity_ViewBinding(final TopicChannelDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent under source or the view is not of the named class.
    // The quoted text names the field in that message.
    target.leftBtn = Utils.findRequiredViewAsType(source, R.id.left_btn, "field 'leftBtn'", ImageButton.class);
    target.rightBtn = Utils.findRequiredViewAsType(source, R.id.right_btn, "field 'rightBtn'", ImageButton.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", LRecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.topicIv = Utils.findRequiredViewAsType(source, R.id.topic_iv, "field 'topicIv'", ImageView.class);
    target.endTVDesc = Utils.findRequiredViewAsType(source, R.id.end_tv_desc, "field 'endTVDesc'", EndTextView.class);
    target.magicIndicatorTopic = Utils.findRequiredViewAsType(source, R.id.magicIndicator, "field 'magicIndicatorTopic'", MagicIndicator.class);
    target.appBar = Utils.findRequiredViewAsType(source, R.id.appBar, "field 'appBar'", AppBarLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read into a local before the member is cleared. The fields are then nulled on
    // that activity, while any later call finds null and throws.
    TopicChannelDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftBtn = null;
    target.rightBtn = null;
    target.titleTv = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.banner = null;
    target.topicIv = null;
    target.endTVDesc = null;
    target.magicIndicatorTopic = null;
    target.appBar = null;
  }
}
