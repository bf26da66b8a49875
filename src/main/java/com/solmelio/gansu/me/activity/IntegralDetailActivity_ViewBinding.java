/*
 * Binds IntegralDetailActivity's fields to views looked up by id under a root view, and wires the
 * ranking text's click to target.click; unbind reverses this. The single-argument constructor uses
 * the window's decor view as that root.
 */
package com.solmelio.gansu.me.activity;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solmelio.gansu.common.widget.EmptyLayout;
import com.solmelio.gansu.me.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class IntegralDetailActivity_ViewBinding implements Unbinder {
  private IntegralDetailActivity target;

  private View rankingDesView;

  @UiThread
  public IntegralDetailActivity_ViewBinding(IntegralDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IntegralDetailActivity_ViewBinding(final IntegralDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if a view is missing or has the wrong type, naming the field
    // in its message, so a layout mismatch shows up at binding time.
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.mTvRule = Utils.findRequiredViewAsType(source, R.id.integral_rule, "field 'mTvRule'", TextView.class);
    target.mTvIntegral = Utils.findRequiredViewAsType(source, R.id.integral, "field 'mTvIntegral'", TextView.class);
    target.mTvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'mTvLevel'", TextView.class);
    target.tvLevelDes = Utils.findRequiredViewAsType(source, R.id.tv_level_des, "field 'tvLevelDes'", TextView.class);
    target.mTvBindPhone = Utils.findRequiredViewAsType(source, R.id.tv_bind_phone, "field 'mTvBindPhone'", TextView.class);
    View view;
    // The ranking text is both a bound field and a click source. It is found once as a plain View,
    // cast for the field, and kept in rankingDesView so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.tv_ranking_des, "field 'tv_ranking_des' and method 'click'");
    target.tv_ranking_des = Utils.castView(view, R.id.tv_ranking_des, "field 'tv_ranking_des'", TextView.class);
    rankingDesView = view;
    // DebouncingOnClickListener drops taps that arrive before the previous one is handled, so a
    // quick double tap opens the ranking screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.rlBindPhone = Utils.findRequiredViewAsType(source, R.id.rl_bind_phone, "field 'rlBindPhone'", RelativeLayout.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", EmptyLayout.class);
    target.ivBack = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.top_space = Utils.findRequiredView(source, R.id.top_space, "field 'top_space'");
    target.level_progress = Utils.findRequiredViewAsType(source, R.id.level_progress, "field 'level_progress'", ProgressBar.class);
    target.cl_parent = Utils.findRequiredViewAsType(source, R.id.cl_parent, "field 'cl_parent'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntegralDetailActivity target = this.target;
    // A second unbind call throws rather than passing silently; target is cleared right after this
    // check, so any later call fails here.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.magicIndicator = null;
    target.viewPager = null;
    target.mTvRule = null;
    target.mTvIntegral = null;
    target.mTvLevel = null;
    target.tvLevelDes = null;
    target.mTvBindPhone = null;
    target.tv_ranking_des = null;
    target.rlBindPhone = null;
    target.emptyView = null;
    target.ivBack = null;
    target.top_space = null;
    target.level_progress = null;
    target.cl_parent = null;

    // Removing the listener drops the anonymous listener's reference to target, so the view no
    // longer holds the activity.
    rankingDesView.setOnClickListener(null);
    rankingDesView = null;
  }
}
