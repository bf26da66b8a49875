/*
 * Hosts MediaMatrixFragment full-screen for the matrixId passed in the intent, with a back button
 * and a search button. getLayoutId sets up the window's system bars before returning the layout,
 * and initData wires the buttons and loads the fragment.
 */
package com.solmelio.gansu.subscribe.activity;

import android.graphics.Color;
import android.os.Build;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.solmelio.gansu.common.util.NightModeHelper;
import com.solmelio.gansu.common.util.StatusBarUtils;
import com.solmelio.gansu.core.base.BaseActivity;
import com.solmelio.gansu.dao.model.response.config.AppTheme;
import com.solmelio.gansu.subscribe.R;
import com.solmelio.gansu.subscribe.fragment.MediaMatrixFragment;

@Route(path = "/subscribe/MediaMatrixActivity")
public class MediaMatrixActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        // From API 21 the app draws the system bar backgrounds itself, with a transparent status
        // bar and a themed navigation bar; older versions fall back to a translucent status bar.
        if (Build.VERSION.SDK_INT >= 21) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
            getWindow().setNavigationBarColor(ContextCompat.getColor(this,R.color.color_common_bg));
        }else{
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        StatusBarUtils.initStatusBar(this);
        return R.layout.activity_media_matrix;
    }

    @Override
    protected void initData() {

        // Passes true in day mode and false in night mode.
        StatusBarUtils.setStatusBarDarkMode(activity,!NightModeHelper.getInstance().isNightMode());
        // May be null if the extra is absent; it is passed on unchanged to both the search route
        // and the fragment.
        String matrixId = getIntent().getStringExtra("matrixId");

        findViewById(R.id.iv_back).setOnClickListener(v->finish());
        findViewById(R.id.iv_search).setOnClickListener(v->{
            // Scopes the search to this matrix by sending the same matrixId along with the
            // mediaMatrix tool type, converted to a string.
            ARouter.getInstance().build("/main/searchActivity")
                    .withString("matrixId", matrixId)
                    .withString("toolType", String.valueOf(AppTheme.ToolType.mediaMatrix))
                    .navigation();
        });

        loadFragment(R.id.fl_container,MediaMatrixFragment.newsInstance(matrixId));
    }

    @Override
    public boolean isChangeDColor() {
        return false;
    }
}
