/*
 * Binds the activity's view fields to views found by id under a root view, and sends clicks on the
 * activity image to the activity's onViewClick. The constructor fills every field and attaches the
 * one click listener. unbind nulls those same fields, detaches the listener and clears the
 * activity reference, so a second unbind throws. Each lookup is a required one, so a layout
 * without one of these ids fails during construction rather than later when the field is used.
 */
package com.solmelio.gansu.rft.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solmelio.gansu.common.widget.EmptyLayout;
import com.solmelio.gansu.core.widget.media.PdmiRadioPlayer;
import com.solmelio.gansu.rft.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class RadioProgramActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; unbind sets it to null and then uses that null to
   * reject a repeated call.
   */
  private RadioProgramActivity activity;

  /**
   * Kept apart from the activity's field so unbind can still reach the view and detach its click
   * listener after the activity fields are nulled.
   */
  private View ivActivityView;

  @UiThread
  public RadioProgramActivity_ViewBinding(RadioProgramActivity activity) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // when this runs.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public RadioProgramActivity_ViewBinding(final RadioProgramActivity activity, View view) {
    this.activity = activity;

    activity.ibtBack = Utils.findRequiredViewAsType(view, R.id.ibt_back, "field 'ibtBack'", ImageButton.class);
    activity.ivShare = Utils.findRequiredViewAsType(view, R.id.ibt_video_share, "field 'ivShare'", ImageButton.class);
    activity.summary = Utils.findRequiredViewAsType(view, R.id.tv_summary, "field 'summary'", TextView.class);
    activity.summaryMore = Utils.findRequiredViewAsType(view, R.id.tv_summary_more, "field 'summaryMore'", TextView.class);
    activity.tvSummaryMoreLayout = Utils.findRequiredViewAsType(view, R.id.tv_summary_more_layout, "field 'tvSummaryMoreLayout'", ConstraintLayout.class);
    activity.showMore = Utils.findRequiredViewAsType(view, R.id.iv_show_more, "field 'showMore'", ImageView.class);
    activity.magicIndicator = Utils.findRequiredViewAsType(view, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    activity.viewPager = Utils.findRequiredViewAsType(view, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    activity.emptyLayout = Utils.findRequiredViewAsType(view, R.id.empty_view, "field 'emptyLayout'", EmptyLayout.class);
    // Found as a plain view first because it serves both as a field and as a click target; the
    // description names both for the error message when the id is missing.
    View view1 = Utils.findRequiredView(view, R.id.iv_activity, "field 'iv_activity' and method 'onViewClick'");
    activity.iv_activity = Utils.castView(view1, R.id.iv_activity, "field 'iv_activity'", AppCompatImageView.class);
    ivActivityView = view1;
    // The debouncing listener drops a second click that arrives before the first one has been
    // handled, so onViewClick is not run twice for one double tap.
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view2) {
        activity.onViewClick(view2);
      }
    });
    activity.videoPlayer = Utils.findRequiredViewAsType(view, R.id.player, "field 'videoPlayer'", PdmiRadioPlayer.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads and then clears the reference before touching any fields, so the check against null
    // also covers a repeated unbind.
    RadioProgramActivity activity = this.activity;
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.activity = null;

    activity.ibtBack = null;
    activity.ivShare = null;
    activity.summary = null;
    activity.summaryMore = null;
    activity.tvSummaryMoreLayout = null;
    activity.showMore = null;
    activity.magicIndicator = null;
    activity.viewPager = null;
    activity.emptyLayout = null;
    activity.iv_activity = null;
    activity.videoPlayer = null;

    // Safe to dereference here because the constructor always assigns this view before any unbind
    // can run.
    ivActivityView.setOnClickListener(null);
    ivActivityView = null;
  }
}
