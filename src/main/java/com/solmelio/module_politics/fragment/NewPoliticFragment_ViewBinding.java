/*
 * Looks up each view the fragment uses by id, assigns it to the matching fragment field, and gives
 * eight clickable views debounced listeners that forward to onViewClicked. The constructor does
 * all the binding at once. unbind reverses it by nulling every field and clearing and dropping
 * each listener, and it throws if called a second time. The fragment keeps this object as its
 * Unbinder and calls unbind from onDestroyView.
 */
package com.solmelio.module_politics.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.solmelio.module_politics.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class NewPoliticFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind, which uses a null value to detect a repeated
   * call.
   */
  private NewPoliticFragment target;

  /**
   * Each clickable view is kept in its own field so unbind can remove its listener; the other
   * seven fields below serve the same purpose.
   */
  private View view6431;

  private View view6382;

  private View view7392;

  private View view7297;

  private View view6419;

  private View view6420;

  private View view6421;

  private View view6423;

  @UiThread
  public NewPoliticFragment_ViewBinding(final NewPoliticFragment target, View source) {
    this.target = target;

    View view;
    // Throws when the id is missing from the layout or the view has another type; the quoted text
    // names the field in that error.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    // Found once and then cast, because the same view feeds both a field and a click listener.
    view = Utils.findRequiredView(source, R.id.iv_question, "field 'ivQuestion' and method 'onViewClicked'");
    target.ivQuestion = Utils.castView(view, R.id.iv_question, "field 'ivQuestion'", ImageView.class);
    view6431 = view;
    // The debouncing listener drops a second click that comes before the first is handled, then
    // calls the fragment's onViewClicked with the view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_letter, "field 'ivLetter' and method 'onViewClicked'");
    target.ivLetter = Utils.castView(view, R.id.iv_letter, "field 'ivLetter'", ImageView.class);
    view6382 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Indicator and pager are bound without listeners; initTabs later links them.
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.tv_my_politic, "field 'tvMyPolitic' and method 'onViewClicked'");
    target.tvMyPolitic = Utils.castView(view, R.id.tv_my_politic, "field 'tvMyPolitic'", TextView.class);
    view7392 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_check_all, "field 'tvCheckAll' and method 'onViewClicked'");
    target.tvCheckAll = Utils.castView(view, R.id.tv_check_all, "field 'tvCheckAll'", TextView.class);
    view7297 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The six name and index texts of the ranking strip are plain fields with no listener.
    target.tvName2nd = Utils.findRequiredViewAsType(source, R.id.tv_name_2nd, "field 'tvName2nd'", TextView.class);
    target.tvIndex2nd = Utils.findRequiredViewAsType(source, R.id.tv_index_2nd, "field 'tvIndex2nd'", TextView.class);
    target.tvName1st = Utils.findRequiredViewAsType(source, R.id.tv_name_1st, "field 'tvName1st'", TextView.class);
    target.tvIndex1st = Utils.findRequiredViewAsType(source, R.id.tv_index_1st, "field 'tvIndex1st'", TextView.class);
    target.tvName3nd = Utils.findRequiredViewAsType(source, R.id.tv_name_3nd, "field 'tvName3nd'", TextView.class);
    target.tvIndex3rd = Utils.findRequiredViewAsType(source, R.id.tv_index_3rd, "field 'tvIndex3rd'", TextView.class);
    target.llPoliticIdx = Utils.findRequiredViewAsType(source, R.id.ll_politic_idx, "field 'llPoliticIdx'", LinearLayout.class);
    // The add button that toggles the menu; the three buttons bound after it are the menu items it
    // shows and hides.
    view = Utils.findRequiredView(source, R.id.iv_politic_add, "field 'ivPoliticAdd' and method 'onViewClicked'");
    target.ivPoliticAdd = Utils.castView(view, R.id.iv_politic_add, "field 'ivPoliticAdd'", ImageView.class);
    view6419 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_politic_letter, "field 'ivPoliticLetter' and method 'onViewClicked'");
    target.ivPoliticLetter = Utils.castView(view, R.id.iv_politic_letter, "field 'ivPoliticLetter'", ImageView.class);
    view6423 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_politic_consult, "field 'ivPoliticConsult' and method 'onViewClicked'");
    target.ivPoliticConsult = Utils.castView(view, R.id.iv_politic_consult, "field 'ivPoliticConsult'", ImageView.class);
    view6421 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_politic_complain, "field 'ivPoliticComplain' and method 'onViewClicked'");
    target.ivPoliticComplain = Utils.castView(view, R.id.iv_politic_complain, "field 'ivPoliticComplain'", ImageView.class);
    view6420 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBarLayout'", AppBarLayout.class);
    target.tvPoliticTitle = Utils.findRequiredViewAsType(source, R.id.tv_politic_title, "field 'tvPoliticTitle'", TextView.class);
    target.ivRankFirst = Utils.findRequiredViewAsType(source, R.id.iv_rank_first, "field 'ivRankFirst'", ImageView.class);
    target.ivRankSecond = Utils.findRequiredViewAsType(source, R.id.iv_rank_second, "field 'ivRankSecond'", ImageView.class);
    // The ivRankThird field is bound from the iv_politic_idx3 id, so the field name and the id
    // differ.
    target.ivRankThird = Utils.findRequiredViewAsType(source, R.id.iv_politic_idx3, "field 'ivRankThird'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewPoliticFragment target = this.target;
    // A second call throws instead of clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is dropped before its fields are cleared, so a failure partway through still marks
    // the binding as gone.
    this.target = null;

    // After this every bound field on the fragment is null, which its presenter callbacks test
    // for.
    target.banner = null;
    target.ivQuestion = null;
    target.ivLetter = null;
    target.magicIndicator = null;
    target.viewPager = null;
    target.tvMyPolitic = null;
    target.tvCheckAll = null;
    target.tvName2nd = null;
    target.tvIndex2nd = null;
    target.tvName1st = null;
    target.tvIndex1st = null;
    target.tvName3nd = null;
    target.tvIndex3rd = null;
    target.llPoliticIdx = null;
    target.ivPoliticAdd = null;
    target.ivPoliticLetter = null;
    target.ivPoliticConsult = null;
    target.ivPoliticComplain = null;
    target.refreshLayout = null;
    target.appBarLayout = null;
    target.tvPoliticTitle = null;
    target.ivRankFirst = null;
    target.ivRankSecond = null;
    target.ivRankThird = null;

    // Each listener is removed before its view reference is dropped, so the views no longer point
    // back at the fragment through this object.
    view6431.setOnClickListener(null);
    view6431 = null;
    view6382.setOnClickListener(null);
    view6382 = null;
    view7392.setOnClickListener(null);
    view7392 = null;
    view7297.setOnClickListener(null);
    view7297 = null;
    view6419.setOnClickListener(null);
    view6419 = null;
    view6420.setOnClickListener(null);
    view6420 = null;
    view6421.setOnClickListener(null);
    view6421 = null;
    view6423.setOnClickListener(null);
    view6423 = null;
  }
}
