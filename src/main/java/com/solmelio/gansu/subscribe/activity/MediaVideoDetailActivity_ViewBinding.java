/*
 * Wires the video detail screen's views into the activity: the player, the title and folding
 * description, the related and topic lists, the publisher block with its follow button, the bottom
 * bar, and the comment area with its refresh layout and hot list. Lookups start from the decor
 * view unless a root is given, and each lookup is required, so construction throws unless the
 * layout contains every id with the expected type. The back button, the publisher logo and the
 * follow button forward taps to the activity's single onViewClicked handler, which tells them
 * apart by view id. unbind nulls every field, detaches those three listeners, and works only once.
 */
package com.solmelio.gansu.subscribe.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.solmelio.gansu.common.widget.CustomerScrollView;
import com.solmelio.gansu.common.widget.EmptyLayout;
import com.solmelio.gansu.core.widget.BottomBar;
import com.solmelio.gansu.core.widget.FolderTextView;
import com.solmelio.gansu.core.widget.FollowButton;
import com.solmelio.gansu.core.widget.media.PdmiVideoPlayer;
import com.solmelio.gansu.subscribe.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class MediaVideoDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; the null check in unbind depends on this.
   */
  private MediaVideoDetailActivity target;

  /**
   * Kept apart from the activity fields so the listeners can still be detached after those fields
   * are cleared.
   */
  private View viewLeftBtn;

  private View viewSubscribeLogo;

  private View viewFollowBtn;

  @UiThread
  public MediaVideoDetailActivity_ViewBinding(MediaVideoDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MediaVideoDetailActivity_ViewBinding(final MediaVideoDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView followed by castView is used where the view also needs a listener, so the
    // untyped reference can be stored; plain field bindings use findRequiredViewAsType in one
    // step.
    view = Utils.findRequiredView(source, R.id.left_btn, "field 'left_btn' and method 'onViewClicked'");
    target.left_btn = Utils.castView(view, R.id.left_btn, "field 'left_btn'", ImageButton.class);
    viewLeftBtn = view;
    // Debounced so that a quick double tap triggers onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", CustomerScrollView.class);
    target.recyclerviewAbout = Utils.findRequiredViewAsType(source, R.id.recyclerview_about, "field 'recyclerviewAbout'", LRecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", EmptyLayout.class);
    target.rlRelatedContent = Utils.findRequiredViewAsType(source, R.id.rl_related_content, "field 'rlRelatedContent'", RelativeLayout.class);
    target.rlSpecialLayout = Utils.findRequiredViewAsType(source, R.id.rl_special_content, "field 'rlSpecialLayout'", RelativeLayout.class);
    target.recyclerViewTopic = Utils.findRequiredViewAsType(source, R.id.recyclerview_special, "field 'recyclerViewTopic'", LRecyclerView.class);
    // Looked up by the same video_view id the vertical screen uses, but typed here as
    // PdmiVideoPlayer rather than PdmiVerticalPlayer.
    target.videoPlayer = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'videoPlayer'", PdmiVideoPlayer.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", FolderTextView.class);
    target.tvAuthor = Utils.findRequiredViewAsType(source, R.id.tv_author, "field 'tvAuthor'", TextView.class);
    target.lottieAnimationView = Utils.findRequiredViewAsType(source, R.id.lottie_view, "field 'lottieAnimationView'", LottieAnimationView.class);
    // The publisher logo is bound both as a field and as a click source sent to the same handler
    // as back and follow.
    view = Utils.findRequiredView(source, R.id.iv_subscribe_logo, "field 'iv_subscribe_logo' and method 'onViewClicked'");
    target.iv_subscribe_logo = Utils.castView(view, R.id.iv_subscribe_logo, "field 'iv_subscribe_logo'", ImageView.class);
    viewSubscribeLogo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_subscribe_name = Utils.findRequiredViewAsType(source, R.id.tv_subscribe_name, "field 'tv_subscribe_name'", TextView.class);
    target.tv_subscribe_sign = Utils.findRequiredViewAsType(source, R.id.tv_subscribe_sign, "field 'tv_subscribe_sign'", TextView.class);
    // follow_btn is cast to the app's FollowButton type, so a plain view under this id in the
    // layout would make the cast fail at bind time.
    view = Utils.findRequiredView(source, R.id.follow_btn, "field 'follow_btn' and method 'onViewClicked'");
    target.follow_btn = Utils.castView(view, R.id.follow_btn, "field 'follow_btn'", FollowButton.class);
    viewFollowBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll_subscribe_info = Utils.findRequiredViewAsType(source, R.id.ll_subscribe_info, "field 'll_subscribe_info'", LinearLayout.class);
    target.mIvVipLogo = Utils.findRequiredViewAsType(source, R.id.iv_v, "field 'mIvVipLogo'", ImageView.class);
    target.mBottomBar = Utils.findRequiredViewAsType(source, R.id.bb_bottom, "field 'mBottomBar'", BottomBar.class);
    target.tvNoComment = Utils.findRequiredViewAsType(source, R.id.tv_no_comment, "field 'tvNoComment'", TextView.class);
    target.recyclerViewComment = Utils.findRequiredViewAsType(source, R.id.recyclerview_comment, "field 'recyclerViewComment'", LRecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.llCommentContainer = Utils.findRequiredViewAsType(source, R.id.ll_comment_container, "field 'llCommentContainer'", LinearLayout.class);
    target.tv_comment_hot = Utils.findRequiredViewAsType(source, R.id.tv_comment_hot, "field 'tv_comment_hot'", TextView.class);
    target.tv_comment_list = Utils.findRequiredViewAsType(source, R.id.tv_comment_list, "field 'tv_comment_list'", TextView.class);
    // hot_divider is kept as a plain View, so it accepts any widget type under that id.
    target.hot_divider = Utils.findRequiredView(source, R.id.hot_divider, "field 'hot_divider'");
    target.hot_recycler = Utils.findRequiredViewAsType(source, R.id.hot_recycler, "field 'hot_recycler'", LRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MediaVideoDetailActivity target = this.target;
    // A second unbind throws rather than silently doing nothing, because target was cleared on the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's references lets its views be released while the activity object
    // itself may still be alive.
    target.left_btn = null;
    target.scrollView = null;
    target.recyclerviewAbout = null;
    target.emptyView = null;
    target.rlRelatedContent = null;
    target.rlSpecialLayout = null;
    target.recyclerViewTopic = null;
    target.videoPlayer = null;
    target.tvTitle = null;
    target.tvDesc = null;
    target.tvAuthor = null;
    target.lottieAnimationView = null;
    target.iv_subscribe_logo = null;
    target.tv_subscribe_name = null;
    target.tv_subscribe_sign = null;
    target.follow_btn = null;
    target.ll_subscribe_info = null;
    target.mIvVipLogo = null;
    target.mBottomBar = null;
    target.tvNoComment = null;
    target.recyclerViewComment = null;
    target.mRefreshLayout = null;
    target.llCommentContainer = null;
    target.tv_comment_hot = null;
    target.tv_comment_list = null;
    target.hot_divider = null;
    target.hot_recycler = null;

    // Listeners are removed through the saved views because each anonymous listener holds the
    // activity through target.
    viewLeftBtn.setOnClickListener(null);
    viewLeftBtn = null;
    viewSubscribeLogo.setOnClickListener(null);
    viewSubscribeLogo = null;
    viewFollowBtn.setOnClickListener(null);
    viewFollowBtn = null;
  }
}
