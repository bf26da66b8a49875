/*
 * Shows a detail screen for one matrix, named by the "matrixId" intent extra, under a top
 * background image whose opacity follows events from the event bus. initData wires the back
 * button, loads the themed background, and then either embeds the routed matrix fragment with the
 * id or shows a network error state. The status bar style is set from night mode right after
 * super.onCreate.
 */
package com.solmelio.gansu.subscribe.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.solmelio.gansu.common.util.NightModeHelper;
import com.solmelio.gansu.common.util.StatusBarUtils;
import com.solmelio.gansu.common.widget.EmptyLayout;
import com.solmelio.gansu.core.base.BaseActivity;
import com.solmelio.gansu.core.utils.AppRouter;
import com.solmelio.gansu.core.utils.theme.ThemeUtils;
import com.solmelio.gansu.dao.model.events.MatrixChangeAlphaEvent;
import com.solmelio.gansu.subscribe.R;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/subscribe/GSDailyDetailActivity")
public class GSDailyDetailActivity extends BaseActivity {
    private String matrixId;
    private EmptyLayout emptyLayout;
    private ImageView topBgImage;

    /**
     * Delivered on the main thread, so the image view can be changed directly; it uses topBgImage
     * as assigned in initData.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changAlpha(MatrixChangeAlphaEvent event) {
        topBgImage.setAlpha(event.getAlpha());
    }

    @Override
    protected void initData() {
        matrixId = getIntent().getStringExtra("matrixId");

        findViewById(R.id.left_btn).setOnClickListener(view -> {
            finish();
        });

        emptyLayout = (EmptyLayout) findViewById(R.id.empty_view);
        topBgImage = findViewById(R.id.iv_top_bg);
        topBgImage.setImageResource(ThemeUtils.getThemeDrawableId("ic_matrix_bg"));
        // A null or empty id both end here: the error state is shown and no fragment is added.
        if (TextUtils.isEmpty(matrixId)) {
            emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("matrixId", matrixId);
            addFragment(R.id.fl_container, AppRouter.getFragmentWithBundle("/subscribe/fragment/MatrixFragment", bundle));
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Asks for a light status bar only in day mode and turns it off in night mode.
        StatusBarUtils.setLightStatusBar(mContext, !NightModeHelper.getInstance().isNightMode());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_gs_daily_detail;
    }

    @Override
    public boolean isEventBus() {
        // Opts this screen into the event bus so that changAlpha can receive
        // MatrixChangeAlphaEvent.
        return true;
    }
}
