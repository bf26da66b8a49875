/*
 * Shows the theme choices as a two-column grid plus a toggle for automatic switching, and keeps
 * the choice in preferences under "theme_flag" (an index into ThemeUtils.THEMES) and
 * "theme_auto_flag". initData reads both flags to mark a tile and set the toggle, then installs a
 * tile listener and a toggle listener that rewrite the flags and the tiles' selected marks. Both
 * listeners call applyTheme when the effective theme changes. applyTheme stores the index,
 * switches ThemeUtils.currentTheme, posts a NightModeEvent and, one second later, restarts this
 * activity with the TAG marker. The new instance finds the marker in initData and shows a success
 * toast.
 */
package com.solmelio.gansu.me.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.luck.picture.lib.media.utils.AndroidUtil;
import com.solmelio.gansu.common.util.SpUtils;
import com.solmelio.gansu.common.util.ToastUtils2;
import com.solmelio.gansu.common.widget.MyToggleButton;
import com.solmelio.gansu.common.widget.LoadingDialog;
import com.solmelio.gansu.core.base.BaseActivity;
import com.solmelio.gansu.core.utils.theme.ThemeStyle;
import com.solmelio.gansu.core.utils.theme.ThemeUtils;
import com.solmelio.gansu.core.widget.media.MediaPlayerManager;
import com.solmelio.gansu.dao.model.events.NightModeEvent;
import com.solmelio.gansu.me.R;
import com.solmelio.gansu.me.R2;
import com.solmelio.gansu.me.ThemeScheduleUtils;
import com.solmelio.gansu.me.adapter.ThemeAdapter;

import org.greenrobot.eventbus.EventBus;

import java.util.Arrays;
import java.util.Date;
import java.util.List;

/**
 * 昼夜间主题切换.
 */

@Route(path = "/me/activity/ThemeSetActivity")
public class ThemeSetActivity extends BaseActivity {
    @BindView(R2.id.left_btn)
    ImageButton left_btn;
    @BindView(R2.id.title_tv)
    TextView title_tv;
    @BindView(R2.id.theme_recycler)
    RecyclerView themeRecycler;
    @BindView(R2.id.setting_bar_eye_switch)
    MyToggleButton myToggleButton;
    private ThemeAdapter adapter;
    /**
     * The theme index the toggle listener treats as current; it is loaded from "theme_flag" and
     * changed only by the toggle listener, since a tile click restarts the screen instead.
     */
    private int themeIndex;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_theme_set;
    }

    /**
     * Extra key and value that mark the restart after a theme change.
     */
    public final String TAG = ThemeSetActivity.class.getSimpleName();

    @Override
    protected void initData() {
        left_btn.setVisibility(View.VISIBLE);
        title_tv.setText(R.string.me_theme_set);
        // applyTheme puts TAG as both key and value, so only its restart shows the toast; a plain
        // launch has no such extra.
        if (getIntent() != null && TextUtils.equals(getIntent().getStringExtra(TAG), TAG)) {
            ToastUtils2.show(Gravity.TOP, "设置成功");
        }

        themeRecycler.setLayoutManager(new GridLayoutManager(this, 2));
        adapter = new ThemeAdapter(this);
        themeRecycler.setAdapter(adapter);
        // Arrays.asList wraps THEMES without copying, so setSelected below marks the shared ThemeStyle
        // objects too.
        List<ThemeStyle> themes = Arrays.asList(ThemeUtils.THEMES);
        // Defaults are index 0 with auto mode on, so on a first launch the toggle is checked and
        // no tile is marked.
        themeIndex = SpUtils.getInt(this, "theme_flag", 0);
        boolean isOpenCustomeThemeTime = SpUtils.getBoolean(this, "theme_auto_flag", true);
        // The selected mark shows only when automatic switching is off. In auto mode no tile is
        // marked.
        if (!isOpenCustomeThemeTime) {
            // The stored index must be within THEMES, otherwise get throws here.
            themes.get(themeIndex).setSelected(true);
            myToggleButton.setChecked(false);
        } else {
            myToggleButton.setChecked(true);
        }
        // The toggle's on-colour follows the theme that is currently active.
        myToggleButton.setColorBackLayerOn(ThemeUtils.getThemeColor());
        adapter.setData(true, themes);

        // The span count 2 matches the two columns of the GridLayoutManager above.
        themeRecycler.addItemDecoration(new
                GridSpacingItemDecoration(2, AndroidUtil.dp2px(10), false));
        // Picking a tile always turns automatic switching off. The stored flags, not themeIndex,
        // decide whether anything changed: ending auto mode does, even on the stored theme.
        adapter.setItemClickListener((position, item) -> {
            boolean wasAuto = SpUtils.getBoolean(ThemeSetActivity.this, "theme_auto_flag", true);
            SpUtils.putBoolean(ThemeSetActivity.this, "theme_auto_flag", false);
            int theme_flag = SpUtils.getInt(ThemeSetActivity.this, "theme_flag",
                    0);
            // Example: auto on, stored 0, tap tile 0: wasAuto is true, so theme 0 is applied and
            // the screen restarts. Auto off, stored 1, tap tile 1: nothing changes and no restart
            // happens.
            if (wasAuto || theme_flag != position) {
                for (int i = 0; i < adapter.getDataList().size(); i++) {
                    ThemeStyle themeStyle = adapter.getDataList().get(i);
                    themeStyle.setSelected(i == position);
                }
                adapter.notifyDataSetChanged();
                applyTheme(position);
            }
        });

        // Turning the toggle on clears every mark. Turning it off marks tile 0 and falls back to
        // theme 0.
        myToggleButton.setOnCheckedChangeListener((button, isChecked) -> {
            SpUtils.putBoolean(ThemeSetActivity.this, "theme_auto_flag", isChecked);
            for (int i = 0; i < adapter.getDataList().size(); i++) {
                if (isChecked) {
                    adapter.getDataList().get(i).setSelected(false);
                } else {
                    adapter.getDataList().get(i).setSelected(i == 0);
                }
            }
            // The scheduled index for the current time is computed in both branches and compared
            // against themeIndex.
            int autoThemeIndex = ThemeScheduleUtils.getThemeIndex(new Date());
            if (isChecked) {
                adapter.notifyDataSetChanged();
                // Example: themeIndex 0 and scheduled index 1 gives applyTheme(1); scheduled index
                // 0 gives no restart.
                if (themeIndex != autoThemeIndex) {
                    themeIndex = autoThemeIndex;
                    applyTheme(autoThemeIndex);
                }
            } else {
                themeIndex = 0;
                adapter.notifyDataSetChanged();
                // Example: switching off while the schedule gives 1 sets themeIndex to 0 and
                // applies theme 0; if the schedule gives 0, nothing is reapplied.
                if (autoThemeIndex != themeIndex) {
                    applyTheme(themeIndex);
                }
            }
        });
    }

    private void applyTheme(int index) {
        LoadingDialog.show(context, getString(R.string.night_mode_change));
        SpUtils.putInt(ThemeSetActivity.this, "theme_flag", index);
        // index must be a valid position in THEMES, otherwise the array access throws before the
        // event is posted.
        ThemeUtils.currentTheme = ThemeUtils.THEMES[index];
        MediaPlayerManager.release();
        // The event reaches EventBus subscribers before this screen restarts.
        EventBus.getDefault().post(new NightModeEvent());
        // The one-second pause keeps the loading dialog visible before the screen is restarted,
        // on the main thread, with the marker extra.
        new Thread(() -> {
            try {
                Thread.sleep(1000);
                runOnUiThread(() -> {
                    LoadingDialog.dismiss();
                    // The relaunch carries the marker, and finish closes the current instance, so
                    // the restarted screen replaces it.
                    Intent intent = new Intent(this, ThemeSetActivity.class);
                    intent.putExtra(TAG, TAG);
                    startActivity(intent);
                    overridePendingTransition(R.anim.activity_in, R.anim.activity_out);
                    finish();
                });
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }).start();
    }

    /**
     * Only the back button is bound to this handler, and it closes the screen.
     */
    @OnClick({R2.id.left_btn})
    public void clickView(View view) {
        int i = view.getId();
        if (i == R.id.left_btn) {
            finish();
        }
    }
}
