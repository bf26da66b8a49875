/*
 * Connects UploadFileActivity's grid and empty-layout fields to views found by id and sends clicks
 * on iv_back to onViewClicked(View); unbind undoes both.
 */
package com.solmelio.alrecord.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solmelio.alrecord.R;
import com.solmelio.gansu.common.widget.EmptyLayout;

public class UploadFileActivity_ViewBinding implements Unbinder {
  private UploadFileActivity target;

  /**
   * Held only so unbind can remove the back button's listener, since the activity has no field for
   * that view.
   */
  private View backView;

  @UiThread
  public UploadFileActivity_ViewBinding(UploadFileActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UploadFileActivity_ViewBinding(final UploadFileActivity target, View source) {
    this.target = target;

    View view;
    // Both lookups throw if the id is missing or the view has another type.
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.recycler_file_list, "field 'mRecycleView'", RecyclerView.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'mEmptyView'", EmptyLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
   public void unbind() {
    UploadFileActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycleView = null;
    target.mEmptyView = null;

    // Removing the listener ends its hold on the activity; unbind can run only once, because
    // target is nulled first.
    backView.setOnClickListener(null);
    backView = null;
  }
}
