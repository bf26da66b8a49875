/*
 * Binds MediaFollowActivity's five view fields from the layout and routes left_btn clicks to
 * onViewClicked; unbind clears the fields and that listener. Construct it after the content view
 * exists, and call unbind once.
 */
package com.solmelio.gansu.subscribe.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.solmelio.gansu.common.widget.EmptyLayout;
import com.solmelio.gansu.subscribe.R;

public class MediaFollowActivity_ViewBinding implements Unbinder {
  private MediaFollowActivity target;

  /**
   * The only view given a listener, kept so that unbind can detach it.
   */
  private View viewLeftBtn;

  @UiThread
  public MediaFollowActivity_ViewBinding(MediaFollowActivity target) {
    // Searches the activity's whole window, so each required id must already be inflated or the
    // lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MediaFollowActivity_ViewBinding(final MediaFollowActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.left_btn, "field 'leftBtn' and method 'onViewClicked'");
    target.leftBtn = Utils.castView(view, R.id.left_btn, "field 'leftBtn'", ImageButton.class);
    viewLeftBtn = view;
    // The debounced click passes the view to onViewClicked, which finishes the activity when the
    // view's id is left_btn.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", LRecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", EmptyLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MediaFollowActivity target = this.target;
    // Throws on a second call, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftBtn = null;
    target.titleTv = null;
    target.rightTv = null;
    target.recyclerView = null;
    target.emptyView = null;

    // Detaching the listener stops the button from keeping the activity reachable through the
    // captured target.
    viewLeftBtn.setOnClickListener(null);
    viewLeftBtn = null;
  }
}
