/*
 * ButterKnife binding for GansuRFTFragment: the constructor looks up each view in source by id,
 * casts it and stores it in the fragment's fields, and unbind clears them again. The link and
 * yunting images both forward taps to the one onViewClicked method, so that method has to tell
 * them apart by the view it receives. References to those two views are kept here only so that
 * unbind can detach their listeners.
 */
package com.solmelio.gansu.rft.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.solmelio.gansu.common.widget.CustomerScrollView;
import com.solmelio.gansu.common.widget.EmptyLayout;
import com.solmelio.gansu.rft.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class GansuRFTFragment_ViewBinding implements Unbinder {
  private GansuRFTFragment target;

  private View ivLinkView;

  private View ivYuntingView;

  @UiThread
  public GansuRFTFragment_ViewBinding(final GansuRFTFragment target, View source) {
    this.target = target;

    View view;
    // Each findRequired call throws an exception naming the quoted field when the id is missing
    // from the layout or the view has another type, so the layout and the fields must change
    // together.
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.vodRecyclerView = Utils.findRequiredViewAsType(source, R.id.vodRecyclerView, "field 'vodRecyclerView'", LRecyclerView.class);
    target.vodEmptyView = Utils.findRequiredViewAsType(source, R.id.vodEmptyView, "field 'vodEmptyView'", EmptyLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mRefreshLayout'", RefreshLayout.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'emptyView'", EmptyLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", CustomerScrollView.class);
    target.mTvMore = Utils.findRequiredViewAsType(source, R.id.mTvMore, "field 'mTvMore'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_link, "field 'ivLink' and method 'onViewClicked'");
    target.ivLink = Utils.castView(view, R.id.iv_link, "field 'ivLink'", ImageView.class);
    ivLinkView = view;
    // A debounced listener: repeated taps in quick succession are collapsed before they reach
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_yunting, "field 'ivYunTing' and method 'onViewClicked'");
    target.ivYunTing = Utils.castView(view, R.id.iv_yunting, "field 'ivYunTing'", ImageView.class);
    ivYuntingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The fullscreen container with id fl_fullscreen is bound to the field named frameLayout.
    target.video_framelayout = Utils.findRequiredViewAsType(source, R.id.video_framelayout, "field 'video_framelayout'", FrameLayout.class);
    target.ll_vod = Utils.findRequiredViewAsType(source, R.id.ll_vod, "field 'll_vod'", LinearLayout.class);
    target.fl_parent = Utils.findRequiredViewAsType(source, R.id.fl_parent, "field 'fl_parent'", FrameLayout.class);
    target.llChildChannel = Utils.findRequiredViewAsType(source, R.id.ll_child_channel, "field 'llChildChannel'", LinearLayout.class);
    target.rlSmallCover = Utils.findRequiredViewAsType(source, R.id.rl_small_cover, "field 'rlSmallCover'", RelativeLayout.class);
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.fl_fullscreen, "field 'frameLayout'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GansuRFTFragment target = this.target;
    // A second call to unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the fragment drop its views while the fragment outlives them; code
    // that reads these fields after unbind gets null.
    target.magicIndicator = null;
    target.vodRecyclerView = null;
    target.vodEmptyView = null;
    target.mRefreshLayout = null;
    target.emptyView = null;
    target.scrollView = null;
    target.mTvMore = null;
    target.ivLink = null;
    target.ivYunTing = null;
    target.video_framelayout = null;
    target.ll_vod = null;
    target.fl_parent = null;
    target.llChildChannel = null;
    target.rlSmallCover = null;
    target.frameLayout = null;

    // Listeners are removed from the kept views so that they no longer hold the fragment.
    ivLinkView.setOnClickListener(null);
    ivLinkView = null;
    ivYuntingView.setOnClickListener(null);
    ivYuntingView = null;
  }
}
