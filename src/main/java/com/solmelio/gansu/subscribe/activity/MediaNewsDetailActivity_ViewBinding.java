/*
 * Fills each view field of MediaNewsDetailActivity by id lookup under a root view, and gives three
 * image buttons debounced click listeners that all forward to its onViewClicked method. Every
 * lookup is required, so a missing or wrongly typed view stops construction with an exception.
 * unbind clears every field and detaches the three listeners, and it may be called only once. The
 * field list must match the activity's fields and the layout ids one for one.
 */
package com.solmelio.gansu.subscribe.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.google.android.material.appbar.AppBarLayout;
import com.solmelio.gansu.common.widget.CustomerScrollView;
import com.solmelio.gansu.common.widget.EmptyLayout;
import com.solmelio.gansu.core.widget.BottomBar;
import com.solmelio.gansu.subscribe.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class MediaNewsDetailActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a later unbind call sees null and throws.
   */
  private MediaNewsDetailActivity target;

  /**
   * These three references exist only so unbind can remove the listeners; the target's matching
   * fields are nulled separately.
   */
  private View viewLeftBtn;

  private View viewRightBtn;

  private View viewIcAudio;

  @UiThread
  public MediaNewsDetailActivity_ViewBinding(MediaNewsDetailActivity target) {
    // The decor view is used as the root, so the lookups search the whole window hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MediaNewsDetailActivity_ViewBinding(final MediaNewsDetailActivity target, View source) {
    this.target = target;

    View view;
    // The left, right and audio buttons all route to the same onViewClicked, which must tell them
    // apart by the clicked view's id.
    view = Utils.findRequiredView(source, R.id.left_btn, "field 'left_btn' and method 'onViewClicked'");
    target.left_btn = Utils.castView(view, R.id.left_btn, "field 'left_btn'", ImageButton.class);
    viewLeftBtn = view;
    // Debouncing filters out a quick second tap, so the handler does not run twice for one double
    // press.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.right_btn, "field 'rightBtn' and method 'onViewClicked'");
    target.rightBtn = Utils.castView(view, R.id.right_btn, "field 'rightBtn'", ImageButton.class);
    viewRightBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ic_audio, "field 'icAudio' and method 'onViewClicked'");
    target.icAudio = Utils.castView(view, R.id.ic_audio, "field 'icAudio'", ImageButton.class);
    viewIcAudio = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // From here on the views only fill fields and get no listeners; each lookup still throws if
    // the id is absent or the class does not match.
    target.linkFrameLayout = Utils.findRequiredViewAsType(source, R.id.link_frame_layout, "field 'linkFrameLayout'", FrameLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", CustomerScrollView.class);
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.frame_layout, "field 'frameLayout'", FrameLayout.class);
    target.mRewardRecycler = Utils.findRequiredViewAsType(source, R.id.rv_report_reward, "field 'mRewardRecycler'", RecyclerView.class);
    target.rlRelatedLayout = Utils.findRequiredViewAsType(source, R.id.rl_related_content, "field 'rlRelatedLayout'", RelativeLayout.class);
    target.mLRecyclerViewAbout = Utils.findRequiredViewAsType(source, R.id.recyclerview_about, "field 'mLRecyclerViewAbout'", LRecyclerView.class);
    target.rlSpecialLayout = Utils.findRequiredViewAsType(source, R.id.rl_special_content, "field 'rlSpecialLayout'", RelativeLayout.class);
    target.recyclerViewTopic = Utils.findRequiredViewAsType(source, R.id.recyclerview_special, "field 'recyclerViewTopic'", LRecyclerView.class);
    target.mBottomBar = Utils.findRequiredViewAsType(source, R.id.bb_bottom, "field 'mBottomBar'", BottomBar.class);
    target.lottieAnimationView = Utils.findRequiredViewAsType(source, R.id.lottie_view, "field 'lottieAnimationView'", LottieAnimationView.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyLayout'", EmptyLayout.class);
    target.rl_news_container = Utils.findRequiredViewAsType(source, R.id.rl_news_container, "field 'rl_news_container'", RelativeLayout.class);
    target.appbar_layout = Utils.findRequiredViewAsType(source, R.id.appbar_layout, "field 'appbar_layout'", AppBarLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.rlCommentLayout = Utils.findRequiredViewAsType(source, R.id.rl_comment_list, "field 'rlCommentLayout'", LinearLayout.class);
    target.tvNoComment = Utils.findRequiredViewAsType(source, R.id.tv_no_comment, "field 'tvNoComment'", TextView.class);
    target.recyclerViewComment = Utils.findRequiredViewAsType(source, R.id.recyclerview_comment, "field 'recyclerViewComment'", LRecyclerView.class);
    target.tv_comment_hot = Utils.findRequiredViewAsType(source, R.id.tv_comment_hot, "field 'tv_comment_hot'", TextView.class);
    target.tv_comment_list = Utils.findRequiredViewAsType(source, R.id.tv_comment_list, "field 'tv_comment_list'", TextView.class);
    target.hot_recycler = Utils.findRequiredViewAsType(source, R.id.hot_recycler, "field 'hot_recycler'", LRecyclerView.class);
    // Looked up as a plain View with no type check, so any view class with this id is accepted.
    target.hot_divider = Utils.findRequiredView(source, R.id.hot_divider, "field 'hot_divider'");
    target.video_container = Utils.findRequiredViewAsType(source, R.id.video_container, "field 'video_container'", CardView.class);
    target.iv_video_close = Utils.findRequiredViewAsType(source, R.id.iv_video_close, "field 'iv_video_close'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MediaNewsDetailActivity target = this.target;
    // The null check runs before anything is cleared, so a second unbind throws and leaves nothing
    // half-cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.left_btn = null;
    target.rightBtn = null;
    target.icAudio = null;
    target.linkFrameLayout = null;
    target.scrollView = null;
    target.frameLayout = null;
    target.mRewardRecycler = null;
    target.rlRelatedLayout = null;
    target.mLRecyclerViewAbout = null;
    target.rlSpecialLayout = null;
    target.recyclerViewTopic = null;
    target.mBottomBar = null;
    target.lottieAnimationView = null;
    target.emptyLayout = null;
    target.rl_news_container = null;
    target.appbar_layout = null;
    target.mRefreshLayout = null;
    target.rlCommentLayout = null;
    target.tvNoComment = null;
    target.recyclerViewComment = null;
    target.tv_comment_hot = null;
    target.tv_comment_list = null;
    target.hot_recycler = null;
    target.hot_divider = null;
    target.video_container = null;
    target.iv_video_close = null;

    // The anonymous listeners hold a reference to target, so they are removed here and the stored
    // views are then dropped.
    viewLeftBtn.setOnClickListener(null);
    viewLeftBtn = null;
    viewRightBtn.setOnClickListener(null);
    viewRightBtn = null;
    viewIcAudio.setOnClickListener(null);
    viewIcAudio = null;
  }
}
