/*
 * Finds the channel list and the close button in the activity's window and stores them on the
 * activity. Clicks on the close button are routed to the activity's onViewClicked through a
 * debouncing listener.
 */
package com.solmelio.gansu.main.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.solmelio.gansu.main.R;

/**
 * Binds the channel list and the close button's click onto the activity. unbind() may run only once;
 * afterwards the activity's bound fields are null.
 */
public class SelectChannelActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind. That null is what lets a second unbind call detect the cleared state.
   */
  private SelectChannelActivity target;

  /**
   * The close button is kept here because the activity has no field for it, and unbind needs it to
   * detach the listener.
   */
  private View closeView;

  @UiThread
  public SelectChannelActivity_ViewBinding(SelectChannelActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectChannelActivity_ViewBinding(final SelectChannelActivity target, View source) {
    this.target = target;

    View view;
    target.recChannel = Utils.findRequiredViewAsType(source, R.id.rec_channel, "field 'recChannel'", LRecyclerView.class);
    // findRequiredView throws IllegalStateException if the layout has no rl_close view. The
    // message names onViewClicked as the binding that needed it.
    view = Utils.findRequiredView(source, R.id.rl_close, "method 'onViewClicked'");
    closeView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled, so a double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectChannelActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.recChannel = null;

    // Removing the listener stops the button from holding the activity through the anonymous class
    // after unbinding.
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
