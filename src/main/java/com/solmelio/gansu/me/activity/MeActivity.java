package com.solmelio.gansu.me.activity;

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

    @Override
    protected int getLayoutId() {
        return R.layout.activity_me;
    }

    @Override
    protected void initData() {
        // The page's arguments come through ARouter, as for the Me tab: its injector reads them.
        addFragment(R.id.fl_content, (MeFragment) ARouter.getInstance().build("/me/meFragment")
                .withBoolean("FROM_ACTIVITY", true).navigation());
    }
}
