/*
 * Looks up the invite-code screen's views and stores them in the activity. The close button and
 * the commit button both get a debouncing click listener that calls the activity's onViewClicked.
 * unbind nulls the activity's fields, removes both listeners and drops its own references to the
 * two views.
 */
package com.solmelio.gansu.me.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solmelio.gansu.me.R;

public class InviteCodeActivity_ViewBinding implements Unbinder {
  private InviteCodeActivity target;

  /**
   * Kept, together with viewBtnCommit, so unbind can remove the click listeners even after the
   * activity's fields have been nulled.
   */
  private View viewRightBtn;

  private View viewBtnCommit;

  @UiThread
  public InviteCodeActivity_ViewBinding(InviteCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InviteCodeActivity_ViewBinding(final InviteCodeActivity target, View source) {
    this.target = target;

    View view;
    // The view is first found as a plain View, because it gets a listener as well as being stored
    // in a field. castView then checks its type.
    view = Utils.findRequiredView(source, R.id.right_btn, "field 'rightBtn' and method 'onViewClicked'");
    target.rightBtn = Utils.castView(view, R.id.right_btn, "field 'rightBtn'", ImageButton.class);
    viewRightBtn = view;
    // The debouncing listener turns quick repeated taps into a single doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both buttons call the same method with the clicked view, so the activity tells them
        // apart by id.
        target.onViewClicked(p0);
      }
    });
    target.etInviteCode = Utils.findRequiredViewAsType(source, R.id.et_InviteCode, "field 'etInviteCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
    viewBtnCommit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llHadCode = Utils.findRequiredViewAsType(source, R.id.ll_had_code, "field 'llHadCode'", LinearLayout.class);
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InviteCodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rightBtn = null;
    target.etInviteCode = null;
    target.btnCommit = null;
    target.llHadCode = null;
    target.tvCode = null;

    // Removing the listeners matters because each anonymous listener holds the activity through
    // the captured target.
    viewRightBtn.setOnClickListener(null);
    viewRightBtn = null;
    viewBtnCommit.setOnClickListener(null);
    viewBtnCommit = null;
  }
}
