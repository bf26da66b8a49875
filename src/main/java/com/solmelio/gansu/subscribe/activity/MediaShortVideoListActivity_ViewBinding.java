/*
 * Binds the short-video list screen's views to the activity's fields and routes clicks on the
 * share and back views to the activity's onClick. The constructor runs on the UI thread once the
 * layout exists. unbind() clears the fields and listeners and throws if called a second time.
 */
package com.solmelio.gansu.subscribe.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.solmelio.gansu.common.widget.EmptyLayout;
import com.solmelio.gansu.subscribe.R;

public class MediaShortVideoListActivity_ViewBinding implements Unbinder {
  private MediaShortVideoListActivity target;

  /**
   * Both clickable views are held here so unbind() can detach their listeners; iv_back has no
   * activity field of its own.
   */
  private View shareView;

  private View backView;

  @UiThread
  public MediaShortVideoListActivity_ViewBinding(MediaShortVideoListActivity target) {
    // Searching from the decor view covers every view in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MediaShortVideoListActivity_ViewBinding(final MediaShortVideoListActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the ID is absent or the view is not an LRecyclerView, naming the field in the
    // message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", LRecyclerView.class);
    target.empty_view = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'empty_view'", EmptyLayout.class);
    view = Utils.findRequiredView(source, R.id.share, "field 'share' and method 'onClick'");
    // Share is stored as a plain View, so no type cast or check is applied to it.
    target.share = view;
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.title = Utils.findRequiredView(source, R.id.title, "field 'title'");
    // Only the click listener is attached here; the back view is not exposed to the activity.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    backView = view;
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
    MediaShortVideoListActivity target = this.target;
    // A second unbind() finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.empty_view = null;
    target.share = null;
    target.title = null;

    // Detaching the listeners removes the handlers that captured the activity.
    shareView.setOnClickListener(null);
    shareView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
