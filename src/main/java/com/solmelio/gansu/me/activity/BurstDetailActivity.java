package com.solmelio.gansu.me.activity;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.solmelio.gansu.core.base.BaseTitleActivity;
import com.solmelio.gansu.core.utils.AppRouter;
import com.solmelio.gansu.dao.global.RoutePaths;

/**
 * 爆料详情: one tip-off of 我的爆料, opened from its row with its id under "BURST_ID", which the
 * fragment reads from its arguments.
 */
@Route(path = RoutePaths.MeBurstDetailActivity)
public class BurstDetailActivity extends BaseTitleActivity {

    @Override
    protected CharSequence getTitleText() {
        return "爆料详情";
    }

    @Override
    protected Fragment getFragment() {
        return AppRouter.getFragmentWithBundle(RoutePaths.MeBurstDetailFragment, getIntent().getExtras());
    }
}
