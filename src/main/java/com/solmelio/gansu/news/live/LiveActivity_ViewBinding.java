/*
 * Looks up LiveActivity's views by id under a root view, stores them in its fields, and sends
 * clicks on eleven of them to target.onViewClicked through debounced listeners. Those eleven views
 * are also kept here, so unbind can detach their listeners after clearing every field it set.
 * Binding happens once in the constructor, and unbind may run only once; a second call throws.
 */
package com.solmelio.gansu.news.live;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.solmelio.gansu.common.widget.EmptyLayout;
import com.solmelio.gansu.common.widget.heart.LiveHeartLayout;
import com.solmelio.gansu.core.widget.media.PdmiVideoPlayer;
import com.solmelio.gansu.news.R;
import net.lucode.hackware.magicindicator.MagicIndicator;

public class LiveActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind's null check on it detects a second call.
   */
  private LiveActivity target;

  /**
   * This and the other view_ fields hold the views given click listeners, one field per listener,
   * so unbind can remove them.
   */
  private View view_iv_video_share;

  private View view_right_btn;

  private View view_left_btn;

  private View view_back;

  private View view_iv_gray_down;

  private View view_iv_activity;

  private View view_tv_share;

  private View view_iv_heart;

  private View view_rl_comment;

  private View view_iv_cast;

  private View view_tv_back_live;

  @UiThread
  public LiveActivity_ViewBinding(LiveActivity target) {
    // Searches the window's decor view, so the activity's layout must already be set or the first
    // lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source is the root the ids are searched under; target receives the fields and the clicks.
   */
  @UiThread
  public LiveActivity_ViewBinding(final LiveActivity target, View source) {
    this.target = target;

    // Reused for each view that gets a click listener, just long enough to store it and attach the
    // listener.
    View view;
    // Throws IllegalStateException, naming the field from the quoted string, if the id is missing
    // under source or the view has another type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", AppBarLayout.class);
    // The field 'back' holds the view with id iv_back and gets no listener; the view with id back
    // is handled separately at the end.
    target.back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'back'", ImageView.class);
    target.tvVisitCount = Utils.findRequiredViewAsType(source, R.id.tv_visit_count, "field 'tvVisitCount'", TextView.class);
    target.tv_praise_count = Utils.findRequiredViewAsType(source, R.id.tv_praise_count, "field 'tv_praise_count'", TextView.class);
    target.tv_comment_count = Utils.findRequiredViewAsType(source, R.id.tv_comment_count, "field 'tv_comment_count'", TextView.class);
    // Found untyped and cast in a second step, because the raw view is also kept in
    // view_iv_video_share.
    view = Utils.findRequiredView(source, R.id.iv_video_share, "field 'iv_video_share' and method 'onViewClicked'");
    target.iv_video_share = Utils.castView(view, R.id.iv_video_share, "field 'iv_video_share'", ImageView.class);
    view_iv_video_share = view;
    // The debouncing listener drops repeated clicks in quick succession, so a fast double tap does
    // not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener calls the same method; the activity tells the views apart by p0.
        target.onViewClicked(p0);
      }
    });
    // Views that only display data use the one-step typed lookup and keep no extra reference.
    target.rlVideoImg = Utils.findRequiredViewAsType(source, R.id.rl_video_img, "field 'rlVideoImg'", RelativeLayout.class);
    target.rlStartTime = Utils.findRequiredViewAsType(source, R.id.rl_start_time, "field 'rlStartTime'", RelativeLayout.class);
    target.rlTextLive = Utils.findRequiredViewAsType(source, R.id.rl_text_live, "field 'rlTextLive'", RelativeLayout.class);
    target.tvLiveContent = Utils.findRequiredViewAsType(source, R.id.tv_live_content, "field 'tvLiveContent'", TextView.class);
    target.tvLiveTimeBottom = Utils.findRequiredViewAsType(source, R.id.tv_live_time_bottom, "field 'tvLiveTimeBottom'", TextView.class);
    target.tvVideoTitle = Utils.findRequiredViewAsType(source, R.id.tv_video_title, "field 'tvVideoTitle'", TextView.class);
    target.tvChannelName = Utils.findRequiredViewAsType(source, R.id.tv_channel_name, "field 'tvChannelName'", TextView.class);
    // Shares the handler with iv_video_share; each has its own listener object.
    view = Utils.findRequiredView(source, R.id.tv_share, "field 'tvShare' and method 'onViewClicked'");
    target.tvShare = Utils.castView(view, R.id.tv_share, "field 'tvShare'", TextView.class);
    view_tv_share = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.relativeLayout, "field 'relativeLayout'", RelativeLayout.class);
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    // Bound as a plain View, with no type check.
    target.line = Utils.findRequiredView(source, R.id.channel_line, "field 'line'");
    target.iv_replace = Utils.findRequiredViewAsType(source, R.id.iv_replace, "field 'iv_replace'", ImageView.class);
    // The player must be a PdmiVideoPlayer, or the bind throws.
    target.videoPlayer = Utils.findRequiredViewAsType(source, R.id.video_player, "field 'videoPlayer'", PdmiVideoPlayer.class);
    // The field name differs from the id; the id is what the layout must contain.
    view = Utils.findRequiredView(source, R.id.iv_cast, "field 'ivTVCast' and method 'onViewClicked'");
    target.ivTVCast = Utils.castView(view, R.id.iv_cast, "field 'ivTVCast'", ImageView.class);
    view_iv_cast = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The id named view is bound to the field ll_multi as a plain View; this and the next three
    // fields take no type check.
    target.ll_multi = Utils.findRequiredView(source, R.id.view, "field 'll_multi'");
    target.divider_multi = Utils.findRequiredView(source, R.id.divider_multi, "field 'divider_multi'");
    target.tv_multi_title = Utils.findRequiredView(source, R.id.tv_multi_title, "field 'tv_multi_title'");
    target.tv_record_title = Utils.findRequiredView(source, R.id.tv_record_title, "field 'tv_record_title'");
    target.rl_head = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'rl_head'", RelativeLayout.class);
    target.fl_no_multi_replace = Utils.findRequiredViewAsType(source, R.id.fl_no_multi_replace, "field 'fl_no_multi_replace'", FrameLayout.class);
    target.layout_top = Utils.findRequiredViewAsType(source, R.id.layout_top, "field 'layout_top'", RelativeLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.multiRecyclerView = Utils.findRequiredViewAsType(source, R.id.multi_recyclerView, "field 'multiRecyclerView'", RecyclerView.class);
    // Clickable, like every view whose quoted string names method 'onViewClicked'.
    view = Utils.findRequiredView(source, R.id.tv_back_live, "field 'tv_back_live' and method 'onViewClicked'");
    target.tv_back_live = Utils.castView(view, R.id.tv_back_live, "field 'tv_back_live'", TextView.class);
    view_tv_back_live = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // No adapter or layout manager is set on either RecyclerView here.
    target.recordRecyclerView = Utils.findRequiredViewAsType(source, R.id.recordRecyclerView, "field 'recordRecyclerView'", RecyclerView.class);
    target.fl_appointment_container = Utils.findRequiredView(source, R.id.fl_appointment_container, "field 'fl_appointment_container'");
    // The left and right buttons are ImageButtons and send their clicks to the same handler.
    view = Utils.findRequiredView(source, R.id.left_btn, "field 'leftBtn' and method 'onViewClicked'");
    target.leftBtn = Utils.castView(view, R.id.left_btn, "field 'leftBtn'", ImageButton.class);
    view_left_btn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Must be an AppCompatImageView, a narrower type than the other image views here.
    view = Utils.findRequiredView(source, R.id.iv_activity, "field 'iv_activity' and method 'onViewClicked'");
    target.iv_activity = Utils.castView(view, R.id.iv_activity, "field 'iv_activity'", AppCompatImageView.class);
    view_iv_activity = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.right_btn, "field 'rightBtn' and method 'onViewClicked'");
    target.rightBtn = Utils.castView(view, R.id.right_btn, "field 'rightBtn'", ImageButton.class);
    view_right_btn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.emptyLayout, "field 'emptyLayout'", EmptyLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_heart, "field 'iv_heart' and method 'onViewClicked'");
    target.iv_heart = Utils.castView(view, R.id.iv_heart, "field 'iv_heart'", ImageView.class);
    view_iv_heart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_comment, "field 'rl_comment' and method 'onViewClicked'");
    // Assigned the found View as is, with no cast.
    target.rl_comment = view;
    view_rl_comment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Custom widgets are checked against their exact classes, just like framework views.
    target.heartLayout = Utils.findRequiredViewAsType(source, R.id.heartLayout, "field 'heartLayout'", LiveHeartLayout.class);
    target.fl_comment_heart = Utils.findRequiredView(source, R.id.fl_comment_heart, "field 'fl_comment_heart'");
    // The pager and its indicator are only bound here; nothing in this binding links them.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.contentFrame = Utils.findRequiredViewAsType(source, R.id.contentFrame, "field 'contentFrame'", FrameLayout.class);
    target.llDescription = Utils.findRequiredViewAsType(source, R.id.ll_description, "field 'llDescription'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_gray_down, "field 'mIvGrayDown' and method 'onViewClicked'");
    target.mIvGrayDown = Utils.castView(view, R.id.iv_gray_down, "field 'mIvGrayDown'", ImageView.class);
    view_iv_gray_down = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvDescription = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'mTvDescription'", TextView.class);
    // A view missing from the layout stops the whole bind with an exception at its line, so the
    // fields after it stay unset.
    target.lottieAnimationView = Utils.findRequiredViewAsType(source, R.id.lottieAnimationView, "field 'lottieAnimationView'", LottieAnimationView.class);
    // A second line view, id channelLine, distinct from channel_line bound to the field line
    // earlier.
    target.mLine = Utils.findRequiredView(source, R.id.channelLine, "field 'mLine'");
    target.llMagicRootView = Utils.findRequiredViewAsType(source, R.id.llMagicRootView, "field 'llMagicRootView'", RelativeLayout.class);
    // Bound only for its click, with no field in the activity.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    // Kept so unbind can remove this listener, though no activity field refers to it.
    view_back = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Local copy, so the fields can still be cleared after this.target is nulled.
    LiveActivity target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so this binder no longer points at the activity.
    this.target = null;

    // Nulls every field the constructor set, so the activity holds no views after unbind; code
    // that uses them later gets null.
    target.toolbar = null;
    target.back = null;
    target.tvVisitCount = null;
    target.tv_praise_count = null;
    target.tv_comment_count = null;
    target.iv_video_share = null;
    target.rlVideoImg = null;
    target.rlStartTime = null;
    target.rlTextLive = null;
    target.tvLiveContent = null;
    target.tvLiveTimeBottom = null;
    target.tvVideoTitle = null;
    target.tvChannelName = null;
    target.tvShare = null;
    target.relativeLayout = null;
    target.ivImg = null;
    target.line = null;
    target.iv_replace = null;
    target.videoPlayer = null;
    target.ivTVCast = null;
    target.ll_multi = null;
    target.divider_multi = null;
    target.tv_multi_title = null;
    target.tv_record_title = null;
    target.rl_head = null;
    target.fl_no_multi_replace = null;
    target.layout_top = null;
    target.title = null;
    target.multiRecyclerView = null;
    target.tv_back_live = null;
    target.recordRecyclerView = null;
    target.fl_appointment_container = null;
    target.leftBtn = null;
    target.iv_activity = null;
    target.rightBtn = null;
    target.emptyLayout = null;
    target.iv_heart = null;
    target.rl_comment = null;
    target.heartLayout = null;
    target.fl_comment_heart = null;
    target.viewPager = null;
    target.magicIndicator = null;
    target.contentFrame = null;
    target.llDescription = null;
    target.mIvGrayDown = null;
    target.mTvDescription = null;
    target.lottieAnimationView = null;
    target.mLine = null;
    target.llMagicRootView = null;
    // Detaches each listener before dropping the view, so later clicks no longer reach the
    // activity.
    view_iv_video_share.setOnClickListener(null);
    view_iv_video_share = null;
    view_right_btn.setOnClickListener(null);
    view_right_btn = null;
    view_left_btn.setOnClickListener(null);
    view_left_btn = null;
    // The listener on the id back view is removed here like the others.
    view_back.setOnClickListener(null);
    view_back = null;
    view_iv_gray_down.setOnClickListener(null);
    view_iv_gray_down = null;
    view_iv_activity.setOnClickListener(null);
    view_iv_activity = null;
    view_tv_share.setOnClickListener(null);
    view_tv_share = null;
    view_iv_heart.setOnClickListener(null);
    view_iv_heart = null;
    view_rl_comment.setOnClickListener(null);
    view_rl_comment = null;
    view_iv_cast.setOnClickListener(null);
    view_iv_cast = null;
    // Last of the eleven; each listener set in the constructor has a matching removal here.
    view_tv_back_live.setOnClickListener(null);
    view_tv_back_live = null;
  }
}
