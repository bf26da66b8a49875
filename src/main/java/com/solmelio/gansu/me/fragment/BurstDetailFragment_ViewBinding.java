/*
 * Binds the views of the tip-off detail layout to the fields of a BurstDetailFragment and clears
 * them again later. The constructor looks up each id in the given root view and stores the view in
 * the matching target field. unbind nulls all those fields. The binding must be built after the
 * fragment's view is inflated. unbind may run only once, because the first call clears the target
 * reference.
 */
package com.solmelio.gansu.me.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solmelio.gansu.core.widget.NineGridView;
import com.solmelio.gansu.core.widget.media.PdmiVideoPlayer;
import com.solmelio.gansu.me.R;

public class BurstDetailFragment_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run; the check at the start of unbind uses this to refuse a second call.
   */
  private BurstDetailFragment target;

  @UiThread
  public BurstDetailFragment_ViewBinding(BurstDetailFragment target, View source) {
    this.target = target;

    // Each required lookup throws an exception naming the field if the id is absent or the view is
    // not of the given type, so a layout change shows up at bind time.
    target.constraintLayout = Utils.findRequiredViewAsType(source, R.id.constraintLayout, "field 'constraintLayout'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvCheckExplain = Utils.findRequiredViewAsType(source, R.id.tv_check_explain, "field 'tvCheckExplain'", TextView.class);
    target.tvCheckTime = Utils.findRequiredViewAsType(source, R.id.tv_check_time, "field 'tvCheckTime'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvRelayStatus = Utils.findRequiredViewAsType(source, R.id.tv_relay_status, "field 'tvRelayStatus'", TextView.class);
    // Kept as a plain View, so no type check is done.
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.videoplayer = Utils.findRequiredViewAsType(source, R.id.videoplayer, "field 'videoplayer'", PdmiVideoPlayer.class);
    target.imgBurst = Utils.findRequiredViewAsType(source, R.id.img_burst, "field 'imgBurst'", NineGridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BurstDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.constraintLayout = null;
    target.tvTitle = null;
    target.tvUserName = null;
    target.tvDate = null;
    target.tvContent = null;
    target.tvCheckExplain = null;
    target.tvCheckTime = null;
    target.tvStatus = null;
    target.tvRelayStatus = null;
    target.viewLine = null;
    target.videoplayer = null;
    target.imgBurst = null;
  }
}
