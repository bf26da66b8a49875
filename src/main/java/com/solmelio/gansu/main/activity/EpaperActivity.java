package com.solmelio.gansu.main.activity;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.solmelio.gansu.core.base.BaseActivity;
import com.solmelio.gansu.dao.model.response.paper.LastPeriodBean;
import com.solmelio.gansu.main.R;

import java.util.ArrayList;

/**
 * 数字报: one issue in the paper fragment. Opened with the issue under "LastPeriod" and, from the
 * paper list, the list's issues under "paperList" for the fragment's period grid.
 */
@Route(path = "/main/epaperActivity")
public class EpaperActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_epaper;
    }

    @Override
    protected void initData() {
        LastPeriodBean period = getIntent().getParcelableExtra("LastPeriod");
        ArrayList<LastPeriodBean> paperList = getIntent().getParcelableArrayListExtra("paperList");
        // The fragment's back button closes this screen, so it is shown here (a main tab has none).
        Fragment fragment = (Fragment) ARouter.getInstance().build("/main/paperFragment")
                .withParcelable("LastPeriod", period)
                .withParcelableArrayList("paperList", paperList)
                .withBoolean("SHOW_LEFT_BACK", true)
                .navigation();
        showFragment(R.id.fl_content, fragment);
    }
}
