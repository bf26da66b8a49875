/*
 * Links the live detail activity's fields to the views of its layout and can undo that link. The
 * constructor looks up each view by id under the given root, by default the window's decor view,
 * and routes taps on iv_activity to onViewClick. unbind clears the fields and that listener, and
 * it may be called only once.
 */
package com.solmelio.gansu.rft.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solmelio.gansu.common.widget.EmptyLayout;
import com.solmelio.gansu.rft.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class RftLiveDetailActivity_ViewBinding implements Unbinder {
  private RftLiveDetailActivity target;

  /**
   * Kept so that unbind can remove the click listener after the activity's own field has been
   * cleared.
   */
  private View ivActivityView;

  @UiThread
  public RftLiveDetailActivity_ViewBinding(RftLiveDetailActivity target) {
    // The decor view holds the whole window, so every id in the activity layout can be found from
    // it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RftLiveDetailActivity_ViewBinding(final RftLiveDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view has another type, and names the field in
    // the message.
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.ivShare = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'ivShare'", ImageView.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyLayout'", EmptyLayout.class);
    target.ivTVCast = Utils.findRequiredViewAsType(source, R.id.iv_tv_cast, "field 'ivTVCast'", ImageView.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.video_framelayout = Utils.findRequiredViewAsType(source, R.id.video_framelayout, "field 'video_framelayout'", FrameLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_activity, "field 'iv_activity' and method 'onViewClick'");
    target.iv_activity = Utils.castView(view, R.id.iv_activity, "field 'iv_activity'", AppCompatImageView.class);
    ivActivityView = view;
    // The debouncing listener filters out rapid repeat taps before onViewClick runs.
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
    RftLiveDetailActivity target = this.target;
    // A second unbind fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.ivShare = null;
    target.emptyLayout = null;
    target.ivTVCast = null;
    target.magicIndicator = null;
    target.video_framelayout = null;
    target.viewPager = null;
    target.iv_activity = null;

    // Removing the listener drops the view's reference to the activity that the listener captured.
    ivActivityView.setOnClickListener(null);
    ivActivityView = null;
  }
}
