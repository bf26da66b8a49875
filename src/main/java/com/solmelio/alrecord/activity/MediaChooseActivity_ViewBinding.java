/*
 * Connects MediaChooseActivity's three view fields to views found by id under a given root, by
 * default the window's decor view, and clears them again in unbind.
 */
package com.solmelio.alrecord.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solmelio.alrecord.R;

public class MediaChooseActivity_ViewBinding implements Unbinder {
  private MediaChooseActivity target;

  @UiThread
  public MediaChooseActivity_ViewBinding(MediaChooseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MediaChooseActivity_ViewBinding(MediaChooseActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the stated type, so the layout
    // must contain all three views.
    target.leftBtn = Utils.findRequiredViewAsType(source, R.id.left_btn, "field 'leftBtn'", ImageButton.class);
    target.mediaRecycler = Utils.findRequiredViewAsType(source, R.id.rl_media, "field 'mediaRecycler'", RecyclerView.class);
    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
  }

  @Override
  @CallSuper
   public void unbind() {
    MediaChooseActivity target = this.target;
    // unbind works once per binding; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftBtn = null;
    target.mediaRecycler = null;
    target.title_tv = null;
  }
}
