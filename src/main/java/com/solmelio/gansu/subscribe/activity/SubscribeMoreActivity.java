/*
 * Hosts a fragment obtained by route and opens the search screen, forwarding the "code" parameter
 * to both. initData must inject first so that code is filled before the fragment route is built.
 */
package com.solmelio.gansu.subscribe.activity;

import androidx.fragment.app.Fragment;

import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.solmelio.gansu.core.base.BaseActivity;
import com.solmelio.gansu.subscribe.R;

/**
 * 说明：订阅更多界面
 */
@Route(path = "/subscribe/subscribeMoreActivity")
public class SubscribeMoreActivity extends BaseActivity {

    /**
     * Filled by ARouter injection from the "code" extra; null until injection runs.
     */
    @Autowired(name = "code")
    String code;

    @OnClick(R.id.iv_back)
    public void back() {
        finish();
    }

    @OnClick(R.id.ll_search)
    public void search() {
        // Forwards the same code to the search activity.
        ARouter.getInstance()
                .build("/subscribe/SubsSearchActivity")
                .withString("code", code)
                .navigation();
    }

    @Override
    protected void initData() {
        ARouter.getInstance().inject(this);
        // navigation(activity) returns the route's target, which is cast to Fragment, so this
        // route must resolve to a Fragment.
        Fragment fragment = (Fragment) ARouter.getInstance().build("/subscribe/subscribeMoreFragment")
                .withString("code", code)
                .navigation(activity);
        loadFragment(R.id.frame_layout, fragment);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_subscribe_more;
    }
}
