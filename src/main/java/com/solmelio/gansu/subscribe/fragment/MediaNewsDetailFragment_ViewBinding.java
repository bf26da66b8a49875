/*
 * Looks up the required progress bar and floating button in the source view and assigns them to
 * the fragment's fields; a missing or wrongly typed view fails the lookup.
 */
package com.solmelio.gansu.subscribe.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solmelio.gansu.subscribe.R;

public class MediaNewsDetailFragment_ViewBinding implements Unbinder {
  private MediaNewsDetailFragment target;

  @UiThread
  public MediaNewsDetailFragment_ViewBinding(MediaNewsDetailFragment target, View source) {
    this.target = target;

    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.mFloatView = Utils.findRequiredViewAsType(source, R.id.btn_float, "field 'mFloatView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MediaNewsDetailFragment target = this.target;
    // unbind may be called only once; a second call throws because the target is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;
    target.mFloatView = null;
  }
}
