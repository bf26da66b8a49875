/*
 * Connects a CustomTitleBar's view fields to the views in its layout and routes taps on six of
 * them to the bar's single click(View) method. The constructor looks up each required view by id.
 * For each clickable one it also keeps the view in a field here and installs a debouncing
 * listener. unbind reverses this: it clears the bar's fields, detaches those listeners and drops
 * the target, so it can run only once per binding.
 */
package com.solmelio.gansu.main.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solmelio.gansu.main.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class CustomTitleBar_ViewBinding implements Unbinder {
  private CustomTitleBar target;

  /**
   * References to the six clickable views, kept only so unbind can remove their listeners after
   * the bar's own fields have been cleared.
   */
  private View navTopLeft1View;
  private View navTopLeft2View;
  private View navTopMiddleView;
  private View navTopRight2View;
  private View navTopRight1View;
  private View addChannelView;

  /**
   * Uses the bar itself as the view tree to search, so every id looked up below must be found
   * within the bar's own hierarchy.
   */
  @UiThread
  public CustomTitleBar_ViewBinding(CustomTitleBar target) {
    this(target, target);
  }

  @UiThread
  public CustomTitleBar_ViewBinding(final CustomTitleBar target, View source) {
    this.target = target;

    // Each required lookup fails when the id is absent or the view has a different type, so the
    // layout and the field types must stay in step.
    target.ivNavTopLeft1 = Utils.findRequiredViewAsType(source, R.id.iv_nav_top_1, "field 'ivNavTopLeft1'", ImageView.class);
    target.ivNavTopBack=Utils.findRequiredViewAsType(source, R.id.iv_nav_top_back, "field 'ivNavTopBack'", ImageView.class);
    View view;
    // Each clickable view is looked up once as a plain View and then cast for the typed field.
    // That same instance gets the listener and is remembered for unbind.
    view = Utils.findRequiredView(source, R.id.rly_nav_top_1, "field 'rlyNavTopLeft1' and method 'click'");
    target.rlyNavTopLeft1 = Utils.castView(view, R.id.rly_nav_top_1, "field 'rlyNavTopLeft1'", RelativeLayout.class);
    navTopLeft1View = view;
    // All six listeners call target.click with the tapped view, so click has to tell the buttons
    // apart by view id. The debouncing base class decides which repeated taps reach doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.ivNavTopLeft2 = Utils.findRequiredViewAsType(source, R.id.iv_nav_top_2, "field 'ivNavTopLeft2'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rly_nav_top_2, "field 'rlyNavTopLeft2' and method 'click'");
    target.rlyNavTopLeft2 = Utils.castView(view, R.id.rly_nav_top_2, "field 'rlyNavTopLeft2'", RelativeLayout.class);
    navTopLeft2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.ivNavTopMiddle = Utils.findRequiredViewAsType(source, R.id.iv_nav_top_middle, "field 'ivNavTopMiddle'", ImageView.class);
    target.tvNavTopMiddle = Utils.findRequiredViewAsType(source, R.id.tv_nav_top_middle, "field 'tvNavTopMiddle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rly_nav_top_middle, "field 'rlyNavTopMiddle' and method 'click'");
    target.rlyNavTopMiddle = Utils.castView(view, R.id.rly_nav_top_middle, "field 'rlyNavTopMiddle'", RelativeLayout.class);
    navTopMiddleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.ivNavTopRight2 = Utils.findRequiredViewAsType(source, R.id.iv_nav_top_right_2, "field 'ivNavTopRight2'", ImageView.class);
    // The right-hand containers use ids numbered out of order: rlyNavTopRight2 binds rly_nav_top_5
    // and rlyNavTopRight1 binds rly_nav_top_4.
    view = Utils.findRequiredView(source, R.id.rly_nav_top_5, "field 'rlyNavTopRight2' and method 'click'");
    target.rlyNavTopRight2 = Utils.castView(view, R.id.rly_nav_top_5, "field 'rlyNavTopRight2'", RelativeLayout.class);
    navTopRight2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.ivNavTopRight1 = Utils.findRequiredViewAsType(source, R.id.iv_nav_top_right_1, "field 'ivNavTopRight1'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rly_nav_top_4, "field 'rlyNavTopRight1' and method 'click'");
    target.rlyNavTopRight1 = Utils.castView(view, R.id.rly_nav_top_4, "field 'rlyNavTopRight1'", RelativeLayout.class);
    navTopRight1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The remaining fields only display content and get no listener, so unbind only has to null
    // them.
    target.constrainLayout = Utils.findRequiredViewAsType(source, R.id.constrain_layout, "field 'constrainLayout'", ConstraintLayout.class);
    target.searchNavTopMiddle = Utils.findRequiredViewAsType(source, R.id.search_nav_top_middle, "field 'searchNavTopMiddle'", TextView.class);
    target.llyNavTopMiddle = Utils.findRequiredViewAsType(source, R.id.lly_nav_top_middle, "field 'llyNavTopMiddle'", LinearLayout.class);
    target.magicIndicatorNavTopMiddle = Utils.findRequiredViewAsType(source, R.id.magic_indicator_nav_top_middle, "field 'magicIndicatorNavTopMiddle'", MagicIndicator.class);
    target.llTabContent = Utils.findRequiredViewAsType(source, R.id.ll_tab_content, "field 'llTabContent'", LinearLayout .class);
    target.magicIndicatorContent = Utils.findRequiredViewAsType(source, R.id.magic_indicator_content, "field 'magicIndicatorContent'", MagicIndicator.class);
    // The add-channel image is the one clickable view bound as an ImageView rather than a
    // RelativeLayout container.
    view = Utils.findRequiredView(source, R.id.iv_add_channel, "field 'ivAddChannel' and method 'click'");
    target.ivAddChannel = Utils.castView(view, R.id.iv_add_channel, "field 'ivAddChannel'", ImageView.class);
    addChannelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.tvPullChannel = Utils.findRequiredViewAsType(source, R.id.tv_channel_nav_top_middle, "field 'tvPullChannel'", TextView.class);
    target.hpb_img = Utils.findRequiredViewAsType(source, R.id.hpb_img, "field 'hpb_img'", ImageView.class);
    target.viewFlipper = Utils.findRequiredViewAsType(source, R.id.view_flipper, "field 'viewFlipper'", ViewFlipper.class);
    target.ll_flipper = Utils.findRequiredViewAsType(source, R.id.ll_flipper, "field 'll_flipper'", LinearLayout.class);
    target.iv_flipper_search = Utils.findRequiredViewAsType(source, R.id.iv_flipper_search, "field 'iv_flipper_search'", ImageView.class);
  }

  /**
   * Must be called at most once. The target is read and nulled first, so a repeat call fails at
   * once with IllegalStateException and never reaches the already-nulled view fields below.
   */
  @Override
  @CallSuper
  public void unbind() {
    CustomTitleBar target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is cleared here. A field added there needs a
    // matching line here, or the bar keeps referencing the old view after unbinding.
    target.ivNavTopLeft1 = null;
    target.ivNavTopBack=null;
    target.rlyNavTopLeft1 = null;
    target.ivNavTopLeft2 = null;
    target.rlyNavTopLeft2 = null;
    target.ivNavTopMiddle = null;
    target.tvNavTopMiddle = null;
    target.rlyNavTopMiddle = null;
    target.ivNavTopRight2 = null;
    target.rlyNavTopRight2 = null;
    target.ivNavTopRight1 = null;
    target.rlyNavTopRight1 = null;
    target.constrainLayout = null;
    target.searchNavTopMiddle = null;
    target.llyNavTopMiddle = null;
    target.magicIndicatorNavTopMiddle = null;
    target.llTabContent = null;
    target.magicIndicatorContent = null;
    target.ivAddChannel = null;
    target.tvPullChannel=null;
    target.hpb_img = null;
    target.viewFlipper=null;
    target.ll_flipper=null;
    target.iv_flipper_search=null;

    // Removing each listener drops that anonymous listener's capture of the bar, so the views no
    // longer hold on to the bar after unbinding.
    navTopLeft1View.setOnClickListener(null);
    navTopLeft1View = null;
    navTopLeft2View.setOnClickListener(null);
    navTopLeft2View = null;
    navTopMiddleView.setOnClickListener(null);
    navTopMiddleView = null;
    navTopRight2View.setOnClickListener(null);
    navTopRight2View = null;
    navTopRight1View.setOnClickListener(null);
    navTopRight1View = null;
    addChannelView.setOnClickListener(null);
    addChannelView = null;
  }
}
