/*
 * Looks up the detail screen's views by resource ID and assigns them to the activity's fields. It
 * wires three clickable views (ic_back, empty_view and ic_black_back) to the activity's single
 * onClick method. The constructor must run on the UI thread after the layout is inflated. unbind()
 * must be called at most once: it nulls every assigned field, detaches the three click listeners
 * and clears the stored target, so a second call throws.
 */
package com.solmelio.gansu.subscribe.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.solmelio.gansu.common.widget.EmptyLayout;
import com.solmelio.gansu.core.widget.EndTextView;
import com.solmelio.gansu.subscribe.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MediaOfficeDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(), which then treats the null as the sign that bindings were already
   * cleared.
   */
  private MediaOfficeDetailActivity target;

  /**
   * The three clickable views are kept here, separate from the activity fields, so unbind() can
   * detach their listeners even though ic_black_back has no activity field.
   */
  private View icBackView;

  private View emptyLayoutView;

  private View blackBackView;

  @UiThread
  public MediaOfficeDetailActivity_ViewBinding(MediaOfficeDetailActivity target) {
    // Uses the window's decor view as the search root, so any ID in the activity's whole window
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MediaOfficeDetailActivity_ViewBinding(final MediaOfficeDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType call throws if the ID is missing from the source tree or the
    // view is not of the given class; the quoted field description becomes part of that error
    // message.
    target.mIndicator = Utils.findRequiredViewAsType(source, R.id.qa_personal_titles, "field 'mIndicator'", MagicIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'mAppBarLayout'", AppBarLayout.class);
    // A single lookup serves both the icBack field and the click handler, so the field and the
    // listener always refer to the same view instance.
    view = Utils.findRequiredView(source, R.id.ic_back, "field 'icBack' and method 'onClick'");
    target.icBack = Utils.castView(view, R.id.ic_back, "field 'icBack'", ImageView.class);
    icBackView = view;
    // The debouncing listener drops a second click that arrives before its posted re-enable runs,
    // so a fast double tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The empty view shares the same onClick as the back buttons, so onClick must tell the callers
    // apart by the clicked view it receives.
    view = Utils.findRequiredView(source, R.id.empty_view, "field 'mEmptyLayout' and method 'onClick'");
    target.mEmptyLayout = Utils.castView(view, R.id.empty_view, "field 'mEmptyLayout'", EmptyLayout.class);
    emptyLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mEmptyLayoutContainer = Utils.findRequiredViewAsType(source, R.id.empty_container, "field 'mEmptyLayoutContainer'", LinearLayout.class);
    target.personalHeadImg = Utils.findRequiredViewAsType(source, R.id.qa_personal_img, "field 'personalHeadImg'", ImageView.class);
    target.personalName = Utils.findRequiredViewAsType(source, R.id.qa_personal_name, "field 'personalName'", TextView.class);
    target.expandableText = Utils.findRequiredViewAsType(source, R.id.tv_expandable_content, "field 'expandableText'", EndTextView.class);
    target.detailTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'detailTitle'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.qa_personal_toolbar, "field 'mToolbar'", Toolbar.class);
    target.ll_title_container = Utils.findRequiredViewAsType(source, R.id.ll_title_container, "field 'll_title_container'", LinearLayout.class);
    target.empty_view_no_service = Utils.findRequiredViewAsType(source, R.id.empty_view_no_service, "field 'empty_view_no_service'", EmptyLayout.class);
    target.tvEmptyTitle = Utils.findRequiredViewAsType(source, R.id.tv_empty_title, "field 'tvEmptyTitle'", TextView.class);
    target.flNonPublic = Utils.findRequiredViewAsType(source, R.id.fl_non_public, "field 'flNonPublic'", FrameLayout.class);
    target.rlViewPager = Utils.findRequiredViewAsType(source, R.id.rl_view_pager, "field 'rlViewPager'", RelativeLayout.class);
    target.cl_head_container = Utils.findRequiredViewAsType(source, R.id.cl_head_container, "field 'cl_head_container'", FrameLayout.class);
    target.ivHeadBg = Utils.findRequiredViewAsType(source, R.id.iv_head_bg, "field 'ivHeadBg'", ImageView.class);
    target.ctl = Utils.findRequiredViewAsType(source, R.id.ctl, "field 'ctl'", CollapsingToolbarLayout.class);
    // Bound as a plain View with no class check, so any view type under this ID is accepted.
    target.iv_head_bg_view = Utils.findRequiredView(source, R.id.iv_head_bg_view, "field 'iv_head_bg_view'");
    // This view is looked up only for its click handler and is never assigned to an activity
    // field; blackBackView is its only reference.
    view = Utils.findRequiredView(source, R.id.ic_black_back, "method 'onClick'");
    blackBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is read into a local and then nulled before clearing, so any later unbind() call
    // fails the null check.
    MediaOfficeDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the view fields lets the activity outlive this view tree without keeping references
    // to it.
    target.mIndicator = null;
    target.mViewPager = null;
    target.mAppBarLayout = null;
    target.icBack = null;
    target.mEmptyLayout = null;
    target.mEmptyLayoutContainer = null;
    target.personalHeadImg = null;
    target.personalName = null;
    target.expandableText = null;
    target.detailTitle = null;
    target.mToolbar = null;
    target.ll_title_container = null;
    target.empty_view_no_service = null;
    target.tvEmptyTitle = null;
    target.flNonPublic = null;
    target.rlViewPager = null;
    target.cl_head_container = null;
    target.ivHeadBg = null;
    target.ctl = null;
    target.iv_head_bg_view = null;

    // Removing each listener drops the anonymous handler that captured the activity, after which
    // the stored view reference is released.
    icBackView.setOnClickListener(null);
    icBackView = null;
    emptyLayoutView.setOnClickListener(null);
    emptyLayoutView = null;
    blackBackView.setOnClickListener(null);
    blackBackView = null;
  }
}
