/*
 * Copies the newspaper picker's grid and close button from the activity's view tree into its
 * fields; unbind sets both fields back to null. A second unbind throws IllegalStateException
 * because target is already null.
 */
package com.solmelio.gansu.main.activity;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.solmelio.gansu.main.R;

public class SelectedNewsPaperActivity_ViewBinding implements Unbinder {
  private SelectedNewsPaperActivity target;

  /**
   * Searches the window's decor view, so it finds the views only after the activity's layout has
   * been set.
   */
  @UiThread
  public SelectedNewsPaperActivity_ViewBinding(SelectedNewsPaperActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectedNewsPaperActivity_ViewBinding(SelectedNewsPaperActivity target, View source) {
    this.target = target;

    target.rec_read = Utils.findRequiredViewAsType(source, R.id.rec_read, "field 'rec_read'", LRecyclerView.class);
    target.btnClose = Utils.findRequiredViewAsType(source, R.id.btn_close, "field 'btnClose'", ImageButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets target be cleared first and still reach the activity's fields
    // afterwards.
    SelectedNewsPaperActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.rec_read = null;
    target.btnClose = null;
  }
}
