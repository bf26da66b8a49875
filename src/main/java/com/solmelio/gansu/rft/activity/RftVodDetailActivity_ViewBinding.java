/*
 * Links the on-demand detail activity's fields to its layout's views, including the title, the
 * summary and the expand controls, and can undo that link. Lookups run under the given root, by
 * default the window's decor view. Only iv_activity gets a listener, which sends taps to
 * onViewClick. unbind clears every bound field and that listener, and it fails if called twice.
 */
package com.solmelio.gansu.rft.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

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

public class RftVodDetailActivity_ViewBinding implements Unbinder {
  private RftVodDetailActivity target;

  /**
   * The view behind iv_activity, held here so that unbind can drop its listener.
   */
  private View ivActivityView;

  @UiThread
  public RftVodDetailActivity_ViewBinding(RftVodDetailActivity target) {
    // Starts the lookups from the decor view, so any id in the activity's content can be reached.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RftVodDetailActivity_ViewBinding(final RftVodDetailActivity target, View source) {
    this.target = target;

    View view;
    // Several ids differ from those of the live detail binding (emptyLayout, iv_tvCast,
    // viewpager), so each binding must match its own screen's layout or the lookup throws.
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.emptyLayout, "field 'emptyLayout'", EmptyLayout.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    // Found as a plain view first, so one reference serves both the field cast and the click
    // listener.
    view = Utils.findRequiredView(source, R.id.iv_activity, "field 'iv_activity' and method 'onViewClick'");
    target.iv_activity = Utils.castView(view, R.id.iv_activity, "field 'iv_activity'", AppCompatImageView.class);
    ivActivityView = view;
    // Taps pass through the debouncing listener, which filters rapid repeats, and then reach the
    // activity's onViewClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.ivShare = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'ivShare'", ImageView.class);
    target.ivTVCast = Utils.findRequiredViewAsType(source, R.id.iv_tvCast, "field 'ivTVCast'", ImageView.class);
    target.video_framelayout = Utils.findRequiredViewAsType(source, R.id.video_framelayout, "field 'video_framelayout'", FrameLayout.class);
    target.vodtitle = Utils.findRequiredViewAsType(source, R.id.vodtitle, "field 'vodtitle'", TextView.class);
    target.summary = Utils.findRequiredViewAsType(source, R.id.summary, "field 'summary'", TextView.class);
    target.summaryMore = Utils.findRequiredViewAsType(source, R.id.summary_more, "field 'summaryMore'", TextView.class);
    target.showMore = Utils.findRequiredViewAsType(source, R.id.show_more, "field 'showMore'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RftVodDetailActivity target = this.target;
    // Guards against a second call, since the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emptyLayout = null;
    target.back = null;
    target.iv_activity = null;
    target.ivShare = null;
    target.ivTVCast = null;
    target.video_framelayout = null;
    target.vodtitle = null;
    target.summary = null;
    target.summaryMore = null;
    target.showMore = null;
    target.title = null;
    target.magicIndicator = null;
    target.viewPager = null;

    // Removing the listener drops the view's hold on the activity that the listener captured.
    ivActivityView.setOnClickListener(null);
    ivActivityView = null;
  }
}
