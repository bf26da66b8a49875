/*
 * Binds the progress_bar view into WebLiveDetailFragment.progressBar and clears that field again
 * on unbind.
 */
package com.solmelio.gansu.news.fragment;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solmelio.gansu.news.R;

public class WebLiveDetailFragment_ViewBinding implements Unbinder {
  private WebLiveDetailFragment target;

  @UiThread
  public WebLiveDetailFragment_ViewBinding(WebLiveDetailFragment target, View source) {
    this.target = target;

    // Throws if the layout has no progress_bar view or if that view is not a ProgressBar.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WebLiveDetailFragment target = this.target;
    // target is nulled after the first unbind, so any second call throws.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.progressBar = null;
  }
}
