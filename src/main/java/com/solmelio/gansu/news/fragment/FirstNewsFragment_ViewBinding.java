/*
 * Looks up the two views FirstNewsFragment binds with @BindView in the inflated layout and stores
 * them on the fragment. unbind clears them again.
 */
package com.solmelio.gansu.news.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solmelio.gansu.news.R;
import com.solmelio.gansu.news.widget.ArcIconLayout;
import com.youth.banner.Banner;

public class FirstNewsFragment_ViewBinding implements Unbinder {
  private FirstNewsFragment target;

  @UiThread
  public FirstNewsFragment_ViewBinding(FirstNewsFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type.
    target.arcIconLayout = Utils.findRequiredViewAsType(source, R.id.arc_list, "field 'arcIconLayout'", ArcIconLayout.class);
    target.floatBanner = Utils.findRequiredViewAsType(source, R.id.float_banner, "field 'floatBanner'", Banner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FirstNewsFragment target = this.target;
    // unbind works only once, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.arcIconLayout = null;
    target.floatBanner = null;
  }
}
