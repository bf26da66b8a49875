package com.solmelio.certification.activity;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.solmelio.gansu.core.base.BaseTitleActivity;
import com.solmelio.gansu.core.utils.AppRouter;
import com.solmelio.gansu.dao.global.RoutePaths;

/**
 * 授权书列表: the services to grant, with the opener's codes under "serviceAuthority" checked,
 * which the fragment reads from its arguments.
 */
@Route(path = RoutePaths.McAuthPermissionListActivity)
public class AuthPermissionListActivity extends BaseTitleActivity {

    @Override
    protected CharSequence getTitleText() {
        return "授权书列表";
    }

    @Override
    protected Fragment getFragment() {
        return AppRouter.getFragmentWithBundle(RoutePaths.McAuthPermissionListFragment, getIntent().getExtras());
    }
}
