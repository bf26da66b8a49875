/*
 * Binds the twelve views of the report screen onto LiveReportActivity's fields and clears them
 * again. The one-argument constructor searches the window's decor view, while the two-argument
 * form takes any root view. Each lookup is required, so a missing id or a view of another type
 * fails at binding time rather than on first use. unbind may run once: it drops the target first
 * and then nulls every field, and a second call throws.
 */
package com.solmelio.gansu.main.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solmelio.gansu.main.R;

public class LiveReportActivity_ViewBinding implements Unbinder {
  private LiveReportActivity target;

  @UiThread
  public LiveReportActivity_ViewBinding(LiveReportActivity target) {
    // Delegates with the decor view so lookups cover the full window hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LiveReportActivity_ViewBinding(LiveReportActivity target, View source) {
    this.target = target;

    // Each lookup names its field in the message it raises when the view is absent or has the
    // wrong type.
    target.leftBtn = Utils.findRequiredViewAsType(source, R.id.left_btn, "field 'leftBtn'", ImageButton.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.rlReason = Utils.findRequiredViewAsType(source, R.id.rl_reason, "field 'rlReason'", RecyclerView.class);
    target.etReason = Utils.findRequiredViewAsType(source, R.id.et_reason, "field 'etReason'", EditText.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.rlPics = Utils.findRequiredViewAsType(source, R.id.rl_pics, "field 'rlPics'", RecyclerView.class);
    target.reportPhone = Utils.findRequiredViewAsType(source, R.id.report_phone, "field 'reportPhone'", TextView.class);
    target.reportContractPhone = Utils.findRequiredViewAsType(source, R.id.report_contract_phone, "field 'reportContractPhone'", EditText.class);
    target.reportOk = Utils.findRequiredViewAsType(source, R.id.report_ok, "field 'reportOk'", TextView.class);
    // report_why_tip and report_reason_tip are bound to fields named reportWhy and reportReason,
    // without the tip suffix.
    target.reportWhy = Utils.findRequiredViewAsType(source, R.id.report_why_tip, "field 'reportWhy'", TextView.class);
    target.reportReason = Utils.findRequiredViewAsType(source, R.id.report_reason_tip, "field 'reportReason'", TextView.class);
    target.reportContractPhoneTip = Utils.findRequiredViewAsType(source, R.id.report_contract_phone_tip, "field 'reportContractPhoneTip'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveReportActivity target = this.target;
    // Guards against a second unbind, which would otherwise null fields on an activity no longer
    // tracked here.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.leftBtn = null;
    target.titleTv = null;
    target.rlReason = null;
    target.etReason = null;
    target.tvNum = null;
    target.rlPics = null;
    target.reportPhone = null;
    target.reportContractPhone = null;
    target.reportOk = null;
    target.reportWhy = null;
    target.reportReason = null;
    target.reportContractPhoneTip = null;
  }
}
