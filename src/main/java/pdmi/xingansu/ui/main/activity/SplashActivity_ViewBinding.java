/*
 * ButterKnife view binding for SplashActivity. The constructor looks up each required view in the
 * source view and assigns it to the activity's fields. It also wires the image, skip and
 * voice-control views to onViewClicked through debouncing listeners. unbind clears those fields
 * and listeners and may run only once.
 */
package pdmi.xingansu.ui.main.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solmelio.gansu.main.R;

public class SplashActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; null means the bindings were already cleared.
   */
  private SplashActivity target;

  /**
   * Kept so that unbind can detach the click listeners the constructor attached.
   */
  private View adImageView;
  private View skipView;
  private View voiceControlView;

  @UiThread
  public SplashActivity_ViewBinding(SplashActivity target) {
    // The activity form binds against the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SplashActivity_ViewBinding(SplashActivity target, View source) {
    this.target = target;

    target.player = Utils.findRequiredViewAsType(source, R.id.player, "field 'player'", VideoView.class);
    View view;
    // findRequiredView throws when the id is missing, so a layout lacking any of these views
    // cannot bind.
    view = Utils.findRequiredView(source, R.id.iv_img, "field 'ivImg' and method 'onViewClicked'");
    target.ivImg = Utils.castView(view, R.id.iv_img, "field 'ivImg'", ImageView.class);
    adImageView = view;
    // The debouncing listener drops rapid repeat clicks before calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_skip, "field 'tvSkip' and method 'onViewClicked'");
    target.tvSkip = Utils.castView(view, R.id.tv_skip, "field 'tvSkip'", TextView.class);
    skipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rl_video_bg = Utils.findRequiredViewAsType(source, R.id.rl_video_bg, "field 'rl_video_bg'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.voice_control, "field 'ivVoiceControl' and method 'onViewClicked'");
    target.ivVoiceControl = Utils.castView(view, R.id.voice_control, "field 'ivVoiceControl'", ImageView.class);
    voiceControlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.ivStartUp = Utils.findRequiredView(source, R.id.iv_start_up, "field 'ivStartUp'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SplashActivity target = this.target;
    // A second unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.player = null;
    target.ivImg = null;
    target.tvSkip = null;
    target.rl_video_bg = null;
    target.ivVoiceControl = null;
    target.viewPager = null;
    target.ivStartUp = null;

    adImageView.setOnClickListener(null);
    adImageView = null;
    skipView.setOnClickListener(null);
    skipView = null;
    voiceControlView.setOnClickListener(null);
    voiceControlView = null;
  }
}
