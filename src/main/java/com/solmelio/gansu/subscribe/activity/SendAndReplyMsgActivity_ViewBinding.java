/*
 * Connects SendAndReplyMsgActivity's annotated fields to views found by id under a root view. It
 * routes clicks on the back button and the confirm text to the activity's onViewClicked. unbind
 * reverses this by clearing the fields and detaching the two listeners. It may be called only once
 * per binding, and a second call throws IllegalStateException.
 */
package com.solmelio.gansu.subscribe.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solmelio.gansu.subscribe.R;

public class SendAndReplyMsgActivity_ViewBinding implements Unbinder {
  private SendAndReplyMsgActivity target;

  private View leftBtnView;

  private View rightTvView;

  /**
   * Uses the activity window's decor view as the root, so every bound id must exist somewhere in
   * the activity's content.
   */
  @UiThread
  public SendAndReplyMsgActivity_ViewBinding(SendAndReplyMsgActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SendAndReplyMsgActivity_ViewBinding(final SendAndReplyMsgActivity target, View source) {
    this.target = target;

    View view;
    // Fails with the given description if the id is absent. Both the field and the click handler
    // depend on this view.
    view = Utils.findRequiredView(source, R.id.left_btn, "field 'leftBtn' and method 'onViewClicked'");
    target.leftBtn = Utils.castView(view, R.id.left_btn, "field 'leftBtn'", ImageButton.class);
    leftBtnView = view;
    // The debouncing listener suppresses rapid repeat clicks before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'rightTv' and method 'onViewClicked'");
    target.rightTv = Utils.castView(view, R.id.tv_confirm, "field 'rightTv'", TextView.class);
    // The clickable views are kept here so unbind can remove their listeners after the activity
    // fields are cleared.
    rightTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    target.tv_fee_type = Utils.findRequiredViewAsType(source, R.id.tv_fee_type, "field 'tv_fee_type'", TextView.class);
    target.qaContent = Utils.findRequiredViewAsType(source, R.id.et_qa_content, "field 'qaContent'", EditText.class);
    target.qaLength = Utils.findRequiredViewAsType(source, R.id.tv_qa_length, "field 'qaLength'", TextView.class);
    target.bottomContent = Utils.findRequiredViewAsType(source, R.id.ll_bottom_content, "field 'bottomContent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SendAndReplyMsgActivity target = this.target;
    // Clearing target first means a repeated unbind hits this check instead of nulling fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftBtn = null;
    target.titleTv = null;
    target.rightTv = null;
    target.tvCancel = null;
    target.tv_fee_type = null;
    target.qaContent = null;
    target.qaLength = null;
    target.bottomContent = null;

    // Removing the listeners drops the anonymous classes' reference to the activity.
    leftBtnView.setOnClickListener(null);
    leftBtnView = null;
    rightTvView.setOnClickListener(null);
    rightTvView = null;
  }
}
