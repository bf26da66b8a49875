/*
 * Full-screen guide screen that shows pages built from a fixed image array in a view pager and has
 * no toolbar. On setup it records in shared preferences that the guide was shown for the current
 * version name, then starts the presenter if one was set.
 */
package com.solmelio.gansu.main.guide;

import android.os.Build;
import android.view.WindowManager;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.solmelio.gansu.common.util.AppContext;
import com.solmelio.gansu.common.util.SpUtils;
import com.solmelio.gansu.core.base.BaseActivity;
import com.solmelio.gansu.core.utils.theme.ThemeUtils;
import com.solmelio.gansu.dao.presenter.GuidePresenter;
import com.solmelio.gansu.dao.wrapper.main.GuideWrapper;
import com.solmelio.gansu.main.R;
import com.solmelio.gansu.main.R2;
import com.solmelio.gansu.main.adapter.GuideAdapter;

@Route(path = "/main/GuideActivity")
public class GuideActivity extends BaseActivity<GuidePresenter> implements GuideWrapper.View {

    @BindView(R2.id.view_pager)
    ViewPager view_pager;
    /**
     * Holds one image, so the pager has one page; each added drawable adds a page.
     */
    private int[] guideImages = {R.drawable.guide1};
    GuideAdapter adapter;

    /**
     * Compares only the manufacturer string, ignoring case.
     */
    public static boolean isMIUI() {
        if ("xiaomi".equalsIgnoreCase(Build.MANUFACTURER)) {
            return true;
        }
        return false;
    }

    @Override
    protected void initData() {
        // Sets the window's fullscreen flag, which hides the status bar.
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
        adapter = new GuideAdapter(GuideActivity.this,guideImages);
        view_pager.setAdapter(adapter);
        // The key includes the version name, so the flag is per version: version "2.1" writes
        // "FIRST_INSTALL2.1" = true, and a new version name starts with no entry.
        SpUtils.putBoolean(context,"FIRST_INSTALL"+AppContext.getVersionName(context),true);
        // The presenter stays null unless setPresenter was called.
        if (presenter != null) {
            presenter.start();
        }
    }
    @Override
    protected boolean isToolbarEnabled() {
        return false;
    }
    @Override
    protected boolean isFullscreen() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_guide;
    }

    @Override
    protected String getTitleText() {
        return ThemeUtils.getThemeHexColor();
    }

    @Override
    public void setPresenter(GuideWrapper.Presenter presenter) {
        // The cast throws ClassCastException if any other Presenter type is passed.
        this.presenter = (GuidePresenter) presenter;
    }

    @Override
    public void handleError(boolean isSuccess, String requestLogic, int errorCode, String errorMsg) {

    }

}
