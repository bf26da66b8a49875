/*
 * A titled screen with a fixed Chinese title that hosts the fragment registered at the office-list
 * route path. Its search icon opens the main search screen with the "officeMedia" tool type.
 */
package com.solmelio.gansu.subscribe.activity;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.solmelio.gansu.core.base.BaseTitleActivity;
import com.solmelio.gansu.core.utils.AppRouter;
import com.solmelio.gansu.subscribe.R;

@Route(path = "/subscribe/StyleCardOfficeActivity")
public class StyleCardOfficeActivity extends BaseTitleActivity {

    private String cardId;


    @Override
    protected Fragment getFragment() {
        // The fragment is looked up by its route path rather than constructed here.
        return AppRouter.getFragment("/subscribe/fragment/OfficeListFragment");
    }


    @Override
    protected int getSearchIconRes() {
        return R.drawable.ic_common_search;
    }

    @Override
    protected void navigateToSearch() {
        ARouter.getInstance().build("/main/searchActivity")
                .withString("toolType", "officeMedia")
                .navigation();
    }

    @Override
    protected CharSequence getTitleText() {
        return "品牌工作室";
    }

    @Override
    protected boolean isSearchEnabled() {
        return true;
    }

    @Override
    protected void initData() {
        super.initData();
    }
}
