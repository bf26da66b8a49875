/*
 * A titled screen with no logic of its own: the base class shows the string from getTitleText and
 * hosts the fragment returned by getFragment.
 */
package com.solmelio.gansu.me.activity;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.solmelio.gansu.core.base.BaseTitleActivity;
import com.solmelio.gansu.core.utils.AppRouter;
import com.solmelio.gansu.dao.global.RoutePaths;
import com.solmelio.gansu.me.R;

/**
 * 我的留言, from the Me page's menu.
 */
@Route(path = RoutePaths.MeLeaveMessageActivity)
public class LeaveMessageActivity extends BaseTitleActivity {

    @Override
    protected CharSequence getTitleText() {
        return getString(R.string.me_pri_msg);
    }

    @Override
    protected Fragment getFragment() {
        // The fragment is looked up by route path through AppRouter rather than built here.
        return AppRouter.getFragment(RoutePaths.MeLeaveMessageFragment);
    }
}
