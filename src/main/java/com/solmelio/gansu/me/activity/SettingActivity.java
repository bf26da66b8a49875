/*
 * Settings screen that restores each switch from shared preferences, LocalDataManager,
 * NightModeHelper and the theme config, then writes changes back through one shared listener.
 * initData runs initTitleBar and then initView. initView creates settingsHelper, which the
 * recommend and video-mute branches of onCheckedChanged later depend on. Each toggle change is
 * routed by view id to its own branch, which stores the value and may post an EventBus event or
 * call an SDK. Switching night mode relaunches the screen; onResume refreshes the font-size label,
 * and onViewClicked handles back, cache clearing and two routed screens.
 */
package com.solmelio.gansu.me.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.igexin.sdk.PushManager;
import com.solmelio.gansu.common.base.BaseApplication;
import com.solmelio.gansu.common.util.CacheUtils;
import com.solmelio.gansu.common.util.NightModeHelper;
import com.solmelio.gansu.common.util.SpUtils;
import com.solmelio.gansu.common.util.ToastUtils2;
import com.solmelio.gansu.common.widget.LoadingDialog;
import com.solmelio.gansu.common.widget.MyToggleButton;
import com.solmelio.gansu.core.base.BaseActivity;
import com.solmelio.gansu.core.utils.AppRouter;
import com.solmelio.gansu.core.utils.FeatureFlagUtils;
import com.solmelio.gansu.core.utils.theme.ThemeUtils;
import com.solmelio.gansu.core.widget.SettingBar;
import com.solmelio.gansu.core.widget.floatUtil.FloatWindowManager;
import com.solmelio.gansu.core.widget.media.MediaPlayerManager;
import com.solmelio.gansu.dao.api.LocalDataManager;
import com.solmelio.gansu.dao.appConifg.AppThemeInstance;
import com.solmelio.gansu.dao.model.events.NightModeEvent;
import com.solmelio.gansu.dao.model.events.ShakeNewsEvent;
import com.solmelio.gansu.me.R;
import com.solmelio.gansu.me.R2;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/me/activity/SettingActivity")
public class SettingActivity extends BaseActivity implements MyToggleButton.OnToggleCheckedListener {
    @BindView(R2.id.btn_push_switch)
    MyToggleButton btn_push_switch;
    @BindView(R2.id.btn_wifi_switch)
    MyToggleButton btn_wifi_switch;
    @BindView(R2.id.btn_night_switch)
    MyToggleButton btn_night_switch;
    @BindView(R2.id.btn_small_video_switch)
    MyToggleButton btn_small_video_switch;
    @BindView(R2.id.btn_recommend)
    MyToggleButton btn_recommend;
    @BindView(R2.id.btn_video_mute)
    MyToggleButton btn_video_mute;
    @BindView(R2.id.setting_bar_eye_switch)
    MyToggleButton setting_bar_eye_switch;
    @BindView(R2.id.left_btn)
    ImageButton leftBtn;
    @BindView(R2.id.title_tv)
    TextView titleTv;
    @BindView(R2.id.rl_clean_cache)
    SettingBar settingBarCache;
    @BindView(R2.id.setting_bar_font_size)
    SettingBar settingTextSize;
    @BindView(R2.id.setting_bar_shake_switch)
    MyToggleButton settingBarShakeSwitch;

    /**
     * Created in initView; onCheckedChanged dereferences it for the recommend and video-mute
     * switches, so it must be set before those toggles fire.
     */
    LocalDataManager settingsHelper;

    private void initTitleBar() {
        titleTv.setVisibility(View.VISIBLE);
        titleTv.setText(R.string.me_setting);
        leftBtn.setVisibility(View.VISIBLE);
    }

    private void initView() {
        // The small-video row is made visible here only when the feature flag is on; otherwise it
        // keeps whatever visibility the layout gives it.
        boolean isOpenSVideo = FeatureFlagUtils.isSmallVideoEnabled();
        if (isOpenSVideo) {
            findViewById(R.id.setting_bar_small_video).setVisibility(View.VISIBLE);
        }
        // Every switch gets the current theme color for its on state.
        btn_wifi_switch.setColorBackLayerOn(ThemeUtils.getThemeColor());
        btn_push_switch.setColorBackLayerOn(ThemeUtils.getThemeColor());
        setting_bar_eye_switch.setColorBackLayerOn(ThemeUtils.getThemeColor());
        btn_night_switch.setColorBackLayerOn(ThemeUtils.getThemeColor());
        btn_small_video_switch.setColorBackLayerOn(ThemeUtils.getThemeColor());
        btn_recommend.setColorBackLayerOn(ThemeUtils.getThemeColor());
        btn_video_mute.setColorBackLayerOn(ThemeUtils.getThemeColor());
        settingBarShakeSwitch.setColorBackLayerOn(ThemeUtils.getThemeColor());
        // PUSH_SWITCH holds the inverse of the toggle (see onCheckedChanged), so it is negated
        // when restored: a stored false shows the switch on.
        boolean pushIsOpen = SpUtils.getBoolean(this, "PUSH_SWITCH");
        boolean wifiIsOpen = SpUtils.getBoolean(this, "WIFI_SWITCH");
        // SMALL_VIDEO_SWITCH is also stored inverted, hence the negation: a stored true shows the
        // small-video toggle off.
        boolean videoIsOpen = !SpUtils.getBoolean(this, "SMALL_VIDEO_SWITCH");
        btn_push_switch.setChecked(!pushIsOpen);
        btn_wifi_switch.setChecked(wifiIsOpen);
        // The shake switch defaults to on when its key has never been written.
        settingBarShakeSwitch.setChecked(SpUtils.getBoolean(this, "SWITCH_SHAKE_NEWS", true));
        findViewById(R.id.setting_bar_recommend).setVisibility(AppThemeInstance.getInstance().isHasRecommendChannel() ? View.VISIBLE : View.GONE);
        settingsHelper = new LocalDataManager(this);
        // LocalDataManager keeps a disallowed flag, so the recommend toggle shows its negation.
        boolean isAdReOpen = !settingsHelper.isRecommendChannelDisallowed();
        btn_recommend.setChecked(isAdReOpen);
        boolean isMuteOpen = settingsHelper.isVideoMute();
        btn_video_mute.setChecked(isMuteOpen);

        // The night row is hidden when the theme config asks to hide night mode.
        findViewById(R.id.setting_bar_night).setVisibility(!AppThemeInstance.getInstance().isHideNightMode() ? View.VISIBLE : View.GONE);

        boolean isNightOpen = NightModeHelper.getInstance().isNightMode();
        btn_night_switch.setChecked(isNightOpen);
        // Attached after setChecked, so the saved night state is applied before this screen starts
        // listening.
        btn_night_switch.setOnCheckedChangeListener(this);
        setting_bar_eye_switch.setOnCheckedChangeListener(this);
        // Eye-care state is an int: 1 means on, and any other value, including the default 0,
        // means off.
        boolean isEyeCareOpen = SpUtils.getInt(context, "eye_care_style", 0) == 1;
        setting_bar_eye_switch.setChecked(isEyeCareOpen);
        setting_bar_eye_switch.setOnCheckedChangeListener(this);
        btn_small_video_switch.setChecked(videoIsOpen);
        btn_small_video_switch.setOnCheckedChangeListener(this);
        btn_push_switch.setOnCheckedChangeListener(this);
        btn_wifi_switch.setOnCheckedChangeListener(this);
        btn_small_video_switch.setOnCheckedChangeListener(this);
        btn_recommend.setOnCheckedChangeListener(this);
        btn_video_mute.setOnCheckedChangeListener(this);
        settingBarShakeSwitch.setOnCheckedChangeListener(this);
        // Shows the cache size computed at open; onViewClicked recomputes it after a clean.
        settingBarCache.getRightView().setText(CacheUtils.getTotalCacheSize(this));
    }

    @Override
    protected void initData() {
        // Injection runs first, then the title bar, then initView, which reads the stored states
        // and wires the listeners.
        ARouter.getInstance().inject(this);
        initTitleBar();
        initView();
    }

    @Override
    public void onCheckedChanged(MyToggleButton myToggleButton, boolean isChecked) {
        if (myToggleButton.getId() == R.id.btn_push_switch) {
            // Stores the inverse of the toggle, so switching push on writes false and then turns
            // the push SDK on.
            SpUtils.putBoolean(this, "PUSH_SWITCH", !isChecked);
            if (isChecked) {
                PushManager.getInstance().turnOnPush(this);
            } else {
                PushManager.getInstance().turnOffPush(this);
            }
        } else if (myToggleButton.getId() == R.id.btn_wifi_switch) {
            SpUtils.putBoolean(this, "WIFI_SWITCH", isChecked);
        } else if (myToggleButton.getId() == R.id.btn_night_switch) {
            // Disabling the switch blocks another toggle while the mode change and relaunch are
            // pending.
            btn_night_switch.setEnabled(false);
            LoadingDialog.show(context, getString(R.string.night_mode_change));
            NightModeHelper.getInstance().setNightMode(isChecked);
            // Stops every media player before the mode change is applied.
            MediaPlayerManager.releaseAll();
            // Applies the mode app-wide through AppCompat after NightModeHelper has recorded it,
            // then posts NightModeEvent to subscribers.
            AppCompatDelegate.setDefaultNightMode(isChecked ? AppCompatDelegate.MODE_NIGHT_YES : AppCompatDelegate.MODE_NIGHT_NO);
            EventBus.getDefault().post(new NightModeEvent());
            // After about 1000 ms this screen relaunches itself and finishes on the main thread, so
            // a fresh instance is inflated under the new mode.
            new Thread(() -> {
                // If the sleep is interrupted, only the stack trace is printed: the loading dialog
                // stays open and the screen is not relaunched.
                try {
                    Thread.sleep(1000);
                    runOnUiThread(() -> {
                        LoadingDialog.dismiss();
                        startActivity(new Intent(SettingActivity.this, SettingActivity.class));
                        overridePendingTransition(R.anim.activity_in, R.anim.activity_out);
                        SettingActivity.this.finish();
                        btn_night_switch.setEnabled(false);
                    });
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }).start();
        } else if (myToggleButton.getId() == R.id.setting_bar_eye_switch) {
            // Writes 1 or 0, the same int that initView compares against 1, then opens or closes
            // the eye-care effect.
            SpUtils.putInt(this, "eye_care_style", isChecked ? 1 : 0);
            if (isChecked) {
                EyeCareUtils.openEyeCare();
            } else {
                EyeCareUtils.closeEyeCare();
            }
        } else if (myToggleButton.getId() == R.id.btn_small_video_switch) {
            // Turning small video off releases every video player and closes the floating window
            // before the inverted flag is stored, so unchecked writes true.
            if (!isChecked) {
                GSYVideoManager.releaseAllVideos();
                FloatWindowManager.close();
            }
            SpUtils.putBoolean(this, "SMALL_VIDEO_SWITCH", !isChecked);
        } else if (myToggleButton.getId() == R.id.btn_recommend) {
            // Stored as a disallowed flag, so checked writes false; the same NightModeEvent as the
            // night switch is then posted.
            settingsHelper.setRecommendChannelDisallowed(!isChecked);
            EventBus.getDefault().post(new NightModeEvent());
        } else if (myToggleButton.getId() == R.id.btn_video_mute) {
            settingsHelper.setVideoMute(isChecked);
        } else if (myToggleButton.getId() == R.id.setting_bar_shake_switch) {
            // 摇一摇开关状态改了
            SpUtils.putBoolean(this, "SWITCH_SHAKE_NEWS", isChecked);
            // The event carries the new state, so subscribers need not read the preference.
            EventBus.getDefault().post(new ShakeNewsEvent(isChecked));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registers this screen in the application's activity list unless an instance of this
        // class is already there, so relaunches add no duplicate.
        if (!BaseApplication.instance().isContains(SettingActivity.class)) {
            BaseApplication.instance().addActivity(this);
        }
        // Read on every resume, so a size chosen on the font-size screen shows on return. The
        // default level is 2; levels 1 to 4 map to their labels, and any other value leaves the
        // label unchanged.
        int textSize = SpUtils.getInt(hostContext, "WORD_SIZE", 2);
        switch (textSize) {
            case 1:
                settingTextSize.setRightText("小");
                break;
            case 2:
                settingTextSize.setRightText("标准");
                break;
            case 3:
                settingTextSize.setRightText("大");
                break;
            case 4:
                settingTextSize.setRightText("特大");
                break;
            default:
                break;
        }
    }

    @OnClick({R2.id.left_btn, R2.id.rl_clean_cache, R2.id.setting_bar_about, R2.id.setting_bar_font_size})
    public void onViewClicked(View v) {
        int id = v.getId();
        if (id == R.id.left_btn) {
            finish();
        } else if (id == R.id.rl_clean_cache) {
            // Clears the cache, then recomputes the size so the row shows the new total.
            CacheUtils.clearAllCache(this);
            ToastUtils2.show("清理完成");
            settingBarCache.getRightView().setText(CacheUtils.getTotalCacheSize(this));
        } else if (id == R.id.setting_bar_about) {
            AppRouter.openRoute("/me/AboutUsActivity");
        } else if (id == R.id.setting_bar_font_size) {
            AppRouter.openRoute("/me/SelectTextSizeActivity");
        }
    }

    @Override
    protected String getStatusBarColor() {
        // Builds a hex string from the resolved ARGB int: an opaque 0xFF202020 becomes
        // "#ff202020". With an alpha below 0x10, the leading zero is dropped.
        return "#" + Integer.toHexString(ContextCompat.getColor(this, R.color.color_bg_ff_1d1d1e));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
    }
}
