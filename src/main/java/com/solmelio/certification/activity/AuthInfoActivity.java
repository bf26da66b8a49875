/*
 * Supplies a fixed title and a fragment looked up by its route path to the title-bar base screen,
 * which hosts that fragment; it passes no arguments to the fragment.
 */
package com.solmelio.certification.activity;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.solmelio.gansu.core.base.BaseTitleActivity;
import com.solmelio.gansu.core.utils.AppRouter;
import com.solmelio.gansu.dao.global.RoutePaths;

/**
 * 授权信息变更: the user's certification applications, opened by a content type 28 item.
 */
@Route(path = RoutePaths.McAuthInfoActivity)
public class AuthInfoActivity extends BaseTitleActivity {

    @Override
    protected CharSequence getTitleText() {
        return "授权信息变更";
    }

    @Override
    protected Fragment getFragment() {
        // The fragment is fetched by route, so the two route paths must stay registered together.
        return AppRouter.getFragment(RoutePaths.McAuthInfoFragment);
    }
}
