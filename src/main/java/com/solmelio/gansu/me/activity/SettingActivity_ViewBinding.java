/*
 * Connects SettingActivity's annotated fields to views found under a source view and routes four
 * clickable views to onViewClicked. The one-argument constructor uses the activity's decor view as
 * the source. The two-argument constructor looks up each view and fails when a required id is
 * absent or has the wrong type. unbind reverses this once: it nulls the activity's fields and this
 * object's view references and removes the click listeners. A second call throws
 * IllegalStateException.
 */
package com.solmelio.gansu.me.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solmelio.gansu.common.widget.MyToggleButton;
import com.solmelio.gansu.core.widget.SettingBar;
import com.solmelio.gansu.me.R;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null target marks the bindings as already released.
   */
  private SettingActivity target;

  /**
   * Each view given a click listener is kept in one of these fields so unbind can remove that
   * listener.
   */
  private View viewLeftBtn;

  private View viewFontSize;

  private View viewCleanCache;

  /**
   * The about row has no field on the activity, so this reference is the only one unbind can use
   * to clear its listener.
   */
  private View viewAbout;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: the view is looked up once, cast into the activity field
    // where there is one, and given a listener.
    View view;
    // The quoted description only names the field in the exception thrown when the view is missing
    // or of another type.
    target.btn_push_switch = Utils.findRequiredViewAsType(source, R.id.btn_push_switch, "field 'btn_push_switch'", MyToggleButton.class);
    target.btn_wifi_switch = Utils.findRequiredViewAsType(source, R.id.btn_wifi_switch, "field 'btn_wifi_switch'", MyToggleButton.class);
    target.btn_night_switch = Utils.findRequiredViewAsType(source, R.id.btn_night_switch, "field 'btn_night_switch'", MyToggleButton.class);
    target.btn_small_video_switch = Utils.findRequiredViewAsType(source, R.id.btn_small_video_switch, "field 'btn_small_video_switch'", MyToggleButton.class);
    target.btn_recommend = Utils.findRequiredViewAsType(source, R.id.btn_recommend, "field 'btn_recommend'", MyToggleButton.class);
    target.btn_video_mute = Utils.findRequiredViewAsType(source, R.id.btn_video_mute, "field 'btn_video_mute'", MyToggleButton.class);
    target.setting_bar_eye_switch = Utils.findRequiredViewAsType(source, R.id.setting_bar_eye_switch, "field 'setting_bar_eye_switch'", MyToggleButton.class);
    view = Utils.findRequiredView(source, R.id.left_btn, "field 'leftBtn' and method 'onViewClicked'");
    target.leftBtn = Utils.castView(view, R.id.left_btn, "field 'leftBtn'", ImageButton.class);
    viewLeftBtn = view;
    // The debouncing listener drops a click that follows too quickly after one already handled, so
    // a double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_clean_cache, "field 'settingBarCache' and method 'onViewClicked'");
    target.settingBarCache = Utils.castView(view, R.id.rl_clean_cache, "field 'settingBarCache'", SettingBar.class);
    viewCleanCache = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_bar_font_size, "field 'settingTextSize' and method 'onViewClicked'");
    target.settingTextSize = Utils.castView(view, R.id.setting_bar_font_size, "field 'settingTextSize'", SettingBar.class);
    viewFontSize = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.settingBarShakeSwitch = Utils.findRequiredViewAsType(source, R.id.setting_bar_shake_switch, "field 'settingBarShakeSwitch'", MyToggleButton.class);
    view = Utils.findRequiredView(source, R.id.setting_bar_about, "method 'onViewClicked'");
    viewAbout = view;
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
    SettingActivity target = this.target;
    // A second unbind fails here instead of touching cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn_push_switch = null;
    target.btn_wifi_switch = null;
    target.btn_night_switch = null;
    target.btn_small_video_switch = null;
    target.btn_recommend = null;
    target.btn_video_mute = null;
    target.setting_bar_eye_switch = null;
    target.leftBtn = null;
    target.titleTv = null;
    target.settingBarCache = null;
    target.settingTextSize = null;
    target.settingBarShakeSwitch = null;

    // Listeners are removed before the references are dropped, so the views no longer call into
    // the activity.
    viewLeftBtn.setOnClickListener(null);
    viewLeftBtn = null;
    viewCleanCache.setOnClickListener(null);
    viewCleanCache = null;
    viewFontSize.setOnClickListener(null);
    viewFontSize = null;
    viewAbout.setOnClickListener(null);
    viewAbout = null;
  }
}
