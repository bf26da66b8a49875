package com.solmelio.gansu.me.activity;

import android.content.Intent;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.solmelio.gansu.core.base.BaseActivity;
import com.solmelio.gansu.me.R;
import com.solmelio.gansu.me.fragment.MeFragment;

/**
 * The Me page as a screen of its own, opened from the title bar's personal button.
 */
@Route(path = "/me/meActivity")
public class MeActivity extends BaseActivity {
    private MeFragment fragment;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_me;
    }

    @Override
    protected void initData() {
        // The page's arguments come through ARouter, as for the Me tab: its injector reads them.
        fragment = (MeFragment) ARouter.getInstance().build("/me/meFragment")
                .withBoolean("FROM_ACTIVITY", true).navigation();
        addFragment(R.id.fl_content, fragment);
    }

    /**
     * The page starts the scanner from this activity: its result goes on to the page.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (fragment != null) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }
}
