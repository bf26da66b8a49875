/*
 * Links the activity's fields to its layout's views and can undo that link. The constructor looks
 * up each view under the given root, by default the window's decor view, and throws if one is
 * missing or has the wrong type. Five views (iv_activity, iv_close, iv_gray_down, tv_more_program
 * and ll_close_program) get a debouncing click listener that calls the activity's single
 * onViewClick, which must tell them apart by the view it receives. unbind clears all bound fields,
 * then the five listeners, and it fails on a second call.
 */
package com.solmelio.gansu.rft.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.solmelio.gansu.common.widget.EmptyLayout;
import com.solmelio.gansu.rft.R;
import com.solmelio.gansu.rft.discretescrollview.DiscreteScrollView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class RftWithOutLiveActivity_ViewBinding implements Unbinder {
  private RftWithOutLiveActivity target;

  /**
   * These five views are held only so that unbind can remove their listeners; each one is set in
   * the constructor.
   */
  private View ivGrayDownView;

  private View llCloseProgramView;

  private View tvMoreProgramView;

  private View ivCloseView;

  private View ivActivityView;

  @UiThread
  public RftWithOutLiveActivity_ViewBinding(RftWithOutLiveActivity target) {
    // Searches from the decor view, which contains the whole window's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RftWithOutLiveActivity_ViewBinding(final RftWithOutLiveActivity target, View source) {
    this.target = target;

    View view;
    // The card row must be declared in the layout as DiscreteScrollView at this id, or the type
    // check throws.
    target.allProgramCardRecycleView = Utils.findRequiredViewAsType(source, R.id.cardRecyclerView, "field 'allProgramCardRecycleView'", DiscreteScrollView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.mltb_activity, "field 'toolbar'", Toolbar.class);
    // Found as a plain view and then cast, so one reference serves both the field and the
    // listener.
    view = Utils.findRequiredView(source, R.id.iv_activity, "field 'iv_activity' and method 'onViewClick'");
    target.iv_activity = Utils.castView(view, R.id.iv_activity, "field 'iv_activity'", AppCompatImageView.class);
    ivActivityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.video_framelayout = Utils.findRequiredViewAsType(source, R.id.video_framelayout, "field 'video_framelayout'", FrameLayout.class);
    target.ivShare = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'ivShare'", ImageView.class);
    target.ivTVCast = Utils.findRequiredViewAsType(source, R.id.iv_tv_cast, "field 'ivTVCast'", ImageView.class);
    // On this screen the back button's id is iv_back, not back as on the two detail screens.
    target.back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'back'", ImageView.class);
    // Like iv_activity, iv_close sends its taps to onViewClick; the view passed in tells the
    // handler which control was tapped.
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClick'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.appbar_layout, "field 'mAppBarLayout'", AppBarLayout.class);
    target.mRlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'mRlContent'", RelativeLayout.class);
    target.mRlAllProgram = Utils.findRequiredViewAsType(source, R.id.rl_all_program, "field 'mRlAllProgram'", RelativeLayout.class);
    target.mLlDescription = Utils.findRequiredViewAsType(source, R.id.ll_description, "field 'mLlDescription'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_gray_down, "field 'mIvGrayDown' and method 'onViewClick'");
    target.mIvGrayDown = Utils.castView(view, R.id.iv_gray_down, "field 'mIvGrayDown'", ImageView.class);
    ivGrayDownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.mTvDescription = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'mTvDescription'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_more_program, "field 'mTvMoreProgram' and method 'onViewClick'");
    target.mTvMoreProgram = Utils.castView(view, R.id.tv_more_program, "field 'mTvMoreProgram'", TextView.class);
    tvMoreProgramView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // This screen uses the id empty_layout, whereas the detail screens use empty_view and
    // emptyLayout.
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'emptyLayout'", EmptyLayout.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.mRlNoContent = Utils.findRequiredViewAsType(source, R.id.rl_no_content, "field 'mRlNoContent'", RelativeLayout.class);
    // ll_close_program is bound only for its click; the activity has no field for it, so only this
    // binding holds a reference to it.
    view = Utils.findRequiredView(source, R.id.ll_close_program, "method 'onViewClick'");
    llCloseProgramView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RftWithOutLiveActivity target = this.target;
    // Fails on a second unbind, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.allProgramCardRecycleView = null;
    target.toolbar = null;
    target.iv_activity = null;
    target.video_framelayout = null;
    target.ivShare = null;
    target.ivTVCast = null;
    target.back = null;
    target.ivClose = null;
    target.mAppBarLayout = null;
    target.mRlContent = null;
    target.mRlAllProgram = null;
    target.mLlDescription = null;
    target.mIvGrayDown = null;
    target.mTvDescription = null;
    target.mTvMoreProgram = null;
    target.emptyLayout = null;
    target.magicIndicator = null;
    target.viewPager = null;
    target.mRlNoContent = null;

    // Each listener captured the activity, so removing all five drops the views' hold on it.
    ivGrayDownView.setOnClickListener(null);
    ivGrayDownView = null;
    llCloseProgramView.setOnClickListener(null);
    llCloseProgramView = null;
    tvMoreProgramView.setOnClickListener(null);
    tvMoreProgramView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    ivActivityView.setOnClickListener(null);
    ivActivityView = null;
  }
}
