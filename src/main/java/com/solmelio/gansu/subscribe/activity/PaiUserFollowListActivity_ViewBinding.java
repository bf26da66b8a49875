/*
 * Connects PaiUserFollowListActivity to its views. The constructor looks up left_btn and title_tv
 * under a root view, casts them and stores them in the activity's fields. It also routes left_btn
 * clicks to the activity's onClick. unbind undoes both steps and may run once per binding. The
 * findRequired lookups throw if a view is missing or has the wrong type, naming the field in the
 * message.
 */
package com.solmelio.gansu.subscribe.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solmelio.gansu.subscribe.R;

public class PaiUserFollowListActivity_ViewBinding implements Unbinder {
  private PaiUserFollowListActivity target;

  private View leftBtnView;

  @UiThread
  public PaiUserFollowListActivity_ViewBinding(PaiUserFollowListActivity target) {
    // Uses the window's decor view as the search root, so this must run after the activity's
    // content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaiUserFollowListActivity_ViewBinding(final PaiUserFollowListActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.left_btn, "field 'leftBtn' and method 'onClick'");
    target.leftBtn = Utils.castView(view, R.id.left_btn, "field 'leftBtn'", ImageView.class);
    // Kept separately so unbind can still detach the listener after the activity's field has been
    // nulled.
    leftBtnView = view;
    // The debouncing listener drops clicks that arrive too close together, so a double tap cannot
    // finish the activity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaiUserFollowListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the rest makes any later unbind call fail at the null check above.
    this.target = null;

    target.leftBtn = null;
    target.title = null;

    leftBtnView.setOnClickListener(null);
    leftBtnView = null;
  }
}
