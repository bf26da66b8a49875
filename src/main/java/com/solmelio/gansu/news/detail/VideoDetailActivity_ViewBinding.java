/*
 * Binds the video detail screen's views to its activity and connects two of them to the activity's
 * click handler. The constructor finds each required view under a root view. It also stores the
 * back and share views in this binding, so unbind can detach their listeners. Both clicks pass
 * through ButterKnife's debouncing listener to onViewClicked, with the clicked view as argument.
 * unbind is meant to run once: it nulls the activity's fields, removes the two listeners, and
 * throws if called again.
 */
package com.solmelio.gansu.news.detail;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.airbnb.lottie.LottieAnimationView;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.solmelio.gansu.common.widget.CustomerScrollView;
import com.solmelio.gansu.common.widget.EmptyLayout;
import com.solmelio.gansu.core.widget.BottomBar;
import com.solmelio.gansu.core.widget.comment.ShrinkHtmlTextView;
import com.solmelio.gansu.core.widget.media.PdmiVideoPlayer;
import com.solmelio.gansu.news.R;

public class VideoDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It is null after unbind, and a second unbind throws on finding that.
   */
  private VideoDetailActivity target;

  /**
   * The back button, kept here so unbind can still reach it and remove its click listener after
   * the activity's field has been cleared.
   */
  private View view_left_btn;

  /**
   * The share view, kept for the same reason as the back button: its listener is removed in
   * unbind.
   */
  private View view_iv_audio_detail_share;

  @UiThread
  public VideoDetailActivity_ViewBinding(VideoDetailActivity target) {
    // Lookups start at the activity window's decor view, so the content view must be set before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoDetailActivity_ViewBinding(final VideoDetailActivity target, View source) {
    this.target = target;

    // Reused for each view that also gets a click listener: it is found as a plain View first,
    // then cast into the typed field.
    View view;
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", CustomerScrollView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'emptyView'", EmptyLayout.class);
    // The message names both the field and the click method, so a missing id reports both uses.
    view = Utils.findRequiredView(source, R.id.left_btn, "field 'left_btn' and method 'onViewClicked'");
    target.left_btn = Utils.castView(view, R.id.left_btn, "field 'left_btn'", ImageButton.class);
    view_left_btn = view;
    // ButterKnife's debouncing listener ignores a click that comes before the main thread has
    // moved on from the previous one, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The activity tells the back and share clicks apart by the view passed in.
        target.onViewClicked(p0);
      }
    });
    target.videoPlayer = Utils.findRequiredViewAsType(source, R.id.videoPlayer, "field 'videoPlayer'", PdmiVideoPlayer.class);
    view = Utils.findRequiredView(source, R.id.iv_audio_detail_share, "field 'iv_audio_detail_share' and method 'onViewClicked'");
    target.iv_audio_detail_share = Utils.castView(view, R.id.iv_audio_detail_share, "field 'iv_audio_detail_share'", ImageView.class);
    view_iv_audio_detail_share = view;
    // The share view uses the same handler as the back button. onViewClicked must tell them apart
    // by the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvAuthor = Utils.findRequiredViewAsType(source, R.id.tvAuthor, "field 'tvAuthor'", TextView.class);
    target.tvAI = Utils.findRequiredViewAsType(source, R.id.tvAI, "field 'tvAI'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", ShrinkHtmlTextView.class);
    target.tvRelatedContent = Utils.findRequiredViewAsType(source, R.id.tvRelatedContent, "field 'tvRelatedContent'", LinearLayout.class);
    target.recyclerviewAbout = Utils.findRequiredViewAsType(source, R.id.recyclerviewAbout, "field 'recyclerviewAbout'", LRecyclerView.class);
    target.mRewardRecycler = Utils.findRequiredViewAsType(source, R.id.mRewardRecycler, "field 'mRewardRecycler'", RecyclerView.class);
    target.recyclerViewComment = Utils.findRequiredViewAsType(source, R.id.recyclerViewComment, "field 'recyclerViewComment'", LRecyclerView.class);
    target.noComment = Utils.findRequiredViewAsType(source, R.id.noComment, "field 'noComment'", TextView.class);
    target.tv_comment_hot = Utils.findRequiredViewAsType(source, R.id.tv_comment_hot, "field 'tv_comment_hot'", TextView.class);
    target.hot_recycler = Utils.findRequiredViewAsType(source, R.id.hot_recycler, "field 'hot_recycler'", LRecyclerView.class);
    // hot_divider is bound as a plain View, so it needs no type check.
    target.hot_divider = Utils.findRequiredView(source, R.id.hot_divider, "field 'hot_divider'");
    target.tv_comment_list = Utils.findRequiredViewAsType(source, R.id.tv_comment_list, "field 'tv_comment_list'", TextView.class);
    target.mBottomBar = Utils.findRequiredViewAsType(source, R.id.bottomBar, "field 'mBottomBar'", BottomBar.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_Layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.llCommentContainer = Utils.findRequiredViewAsType(source, R.id.llCommentContainer, "field 'llCommentContainer'", LinearLayout.class);
    target.lottieAnimationView = Utils.findRequiredViewAsType(source, R.id.lottieAnimationView, "field 'lottieAnimationView'", LottieAnimationView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // As in the constructor, the target is read before the member is cleared, so a repeated unbind
    // fails here.
    VideoDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scrollView = null;
    target.emptyView = null;
    target.left_btn = null;
    target.videoPlayer = null;
    target.iv_audio_detail_share = null;
    target.tvTitle = null;
    target.tvTime = null;
    target.tvAuthor = null;
    target.tvAI = null;
    target.tvDesc = null;
    target.tvRelatedContent = null;
    target.recyclerviewAbout = null;
    target.mRewardRecycler = null;
    target.recyclerViewComment = null;
    target.noComment = null;
    target.tv_comment_hot = null;
    target.hot_recycler = null;
    target.hot_divider = null;
    target.tv_comment_list = null;
    target.mBottomBar = null;
    target.mRefreshLayout = null;
    target.llCommentContainer = null;
    target.lottieAnimationView = null;
    // Listeners are removed through the saved views, because the activity's fields are already
    // null. Each listener holds the activity, so leaving one attached would keep the activity
    // reachable from its view.
    view_left_btn.setOnClickListener(null);
    view_left_btn = null;
    view_iv_audio_detail_share.setOnClickListener(null);
    view_iv_audio_detail_share = null;
  }
}
