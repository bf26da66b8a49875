package com.solmelio.gansu.me.activity;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.solmelio.gansu.core.base.BaseTitleActivity;
import com.solmelio.gansu.core.utils.AppRouter;
import com.solmelio.gansu.dao.global.RoutePaths;
import com.solmelio.gansu.me.R;

/**
 * 我的回答, from the Me page's menu.
 */
@Route(path = RoutePaths.MeAnswerActivity)
public class AnswerActivity extends BaseTitleActivity {

    @Override
    protected CharSequence getTitleText() {
        return getString(R.string.me_answer);
    }

    @Override
    protected Fragment getFragment() {
        return AppRouter.getFragment(RoutePaths.MeAnswerFragment);
    }
}
