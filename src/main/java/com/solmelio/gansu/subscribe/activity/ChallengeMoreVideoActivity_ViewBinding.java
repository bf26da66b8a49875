/*
 * Binds the views of a ChallengeMoreVideoActivity layout to that activity's fields and sends
 * clicks on four image buttons to its onViewClicked method, then undoes all of it in unbind. The
 * constructor looks up each required view by resource id under a root view and casts it to the
 * field's declared type. It keeps its own references to the four clickable views so their
 * listeners can be cleared later. unbind works once per instance: it drops the target first, so a
 * second call throws.
 */
package com.solmelio.gansu.subscribe.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solmelio.gansu.common.widget.EmptyLayout;
import com.solmelio.gansu.common.widget.NewsSmartRefreshLayout;
import com.solmelio.gansu.subscribe.R;

public class ChallengeMoreVideoActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; null here means the bindings were already
   * released.
   */
  private ChallengeMoreVideoActivity target;

  /**
   * This and the next three fields hold the clickable views apart from the target's typed fields,
   * so unbind can still detach their listeners after those fields are nulled.
   */
  private View ivPaiEntranceView;

  private View commonBackView;

  private View commonSearchView;

  private View commonRightView;

  @UiThread
  public ChallengeMoreVideoActivity_ViewBinding(ChallengeMoreVideoActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // when this runs, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChallengeMoreVideoActivity_ViewBinding(final ChallengeMoreVideoActivity target,
      View source) {
    this.target = target;

    View view;
    // Butter Knife fails with this description when the id is not in the tree, naming both the
    // field and the click method that needed it.
    view = Utils.findRequiredView(source, R.id.iv_pai_entrance, "field 'ivPaiEntrance' and method 'onViewClicked'");
    target.ivPaiEntrance = Utils.castView(view, R.id.iv_pai_entrance, "field 'ivPaiEntrance'", AppCompatImageView.class);
    ivPaiEntranceView = view;
    // The debouncing listener ignores further clicks until its re-enable, posted to the main
    // thread, has run, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four listeners call the same handler with the clicked view, so onViewClicked has to
        // tell them apart, for example by view id.
        target.onViewClicked(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.common_back, "field 'commonBack' and method 'onViewClicked'");
    target.commonBack = Utils.castView(view, R.id.common_back, "field 'commonBack'", AppCompatImageView.class);
    commonBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.common_search, "field 'commonSearch' and method 'onViewClicked'");
    target.commonSearch = Utils.castView(view, R.id.common_search, "field 'commonSearch'", AppCompatImageView.class);
    commonSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.common_right, "field 'commonRight' and method 'onViewClicked'");
    target.commonRight = Utils.castView(view, R.id.common_right, "field 'commonRight'", AppCompatImageView.class);
    commonRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutSearchTitle = Utils.findRequiredViewAsType(source, R.id.layout_search_title, "field 'layoutSearchTitle'", ConstraintLayout.class);
    // Field names and ids differ here (tv_count goes to detailCounty), and lookup goes only by id,
    // so renaming an id in the layout must be mirrored here.
    target.detailCounty = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'detailCounty'", AppCompatTextView.class);
    target.tvSponsor = Utils.findRequiredViewAsType(source, R.id.tv_sponsor, "field 'tvSponsor'", AppCompatTextView.class);
    target.detailTsk = Utils.findRequiredViewAsType(source, R.id.ic_detail_task, "field 'detailTsk'", ImageView.class);
    target.detailTime = Utils.findRequiredViewAsType(source, R.id.c_detail_time, "field 'detailTime'", AppCompatTextView.class);
    target.detailTitle = Utils.findRequiredViewAsType(source, R.id.c_detail_title, "field 'detailTitle'", AppCompatTextView.class);
    target.detailHeader = Utils.findRequiredViewAsType(source, R.id.c_detail_header, "field 'detailHeader'", AppCompatImageView.class);
    target.detailHeaderBg = Utils.findRequiredViewAsType(source, R.id.c_detail_header_bg, "field 'detailHeaderBg'", AppCompatImageView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", NewsSmartRefreshLayout.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'emptyView'", EmptyLayout.class);
    target.nestedscrollview = Utils.findRequiredViewAsType(source, R.id.nestedscrollview, "field 'nestedscrollview'", NestedScrollView.class);
    // A second EmptyLayout bound from a different id than emptyView; both ids must exist in the
    // layout.
    target.empty_view = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'empty_view'", EmptyLayout.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChallengeMoreVideoActivity target = this.target;
    // Makes unbind single-use: a repeated call finds the target already cleared and throws.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared before the fields are nulled, so any later call fails at the guard above.
    this.target = null;

    target.ivPaiEntrance = null;
    target.recyclerView = null;
    target.commonBack = null;
    target.commonSearch = null;
    target.commonRight = null;
    target.layoutSearchTitle = null;
    target.detailCounty = null;
    target.tvSponsor = null;
    target.detailTsk = null;
    target.detailTime = null;
    target.detailTitle = null;
    target.detailHeader = null;
    target.detailHeaderBg = null;
    target.refreshLayout = null;
    target.emptyView = null;
    target.nestedscrollview = null;
    target.empty_view = null;
    target.iv_back = null;

    // Removing the listeners drops their captured reference to the target before the stored views
    // are released.
    ivPaiEntranceView.setOnClickListener(null);
    ivPaiEntranceView = null;
    commonBackView.setOnClickListener(null);
    commonBackView = null;
    commonSearchView.setOnClickListener(null);
    commonSearchView = null;
    commonRightView.setOnClickListener(null);
    commonRightView = null;
  }
}
