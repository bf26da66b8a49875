/*
 * A titled screen that lists media for one style card. It hosts a SubscribeListFragment in mode 2,
 * passing the card id taken from the "styleCardId" extra. The search icon opens the main search
 * screen filtered to the style-card tool type and the same card id.
 */
package com.solmelio.gansu.subscribe.activity;

import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.solmelio.gansu.core.base.BaseTitleActivity;
import com.solmelio.gansu.dao.model.response.config.AppTheme;
import com.solmelio.gansu.subscribe.R;
import com.solmelio.gansu.subscribe.fragment.SubscribeListFragment;

@Route(path = "/subscribe/StyleCardMediaActivity")
public class StyleCardMediaActivity extends BaseTitleActivity {


    private String challengeId;


    @Override
    protected Fragment getFragment() {
        return SubscribeListFragment.newInstance(2,
                "",
                challengeId);
    }


    @Override
    protected int getSearchIconRes() {
        return R.drawable.ic_common_search;
    }

    @Override
    protected void navigateToSearch() {
        ARouter.getInstance().build("/main/searchActivity")
                .withString("toolType", String.valueOf(AppTheme.ToolType
                        .mediaStyleCard))
                .withString("challengeId", challengeId)
                .navigation();
    }

    @Override
    protected CharSequence getTitleText() {
        // Uses the "title" extra when it is non-empty, otherwise an empty title.
        return !TextUtils.isEmpty(getIntent().getStringExtra("title"))
                ? getIntent().getStringExtra("title") : "";
    }

    @Override
    protected boolean isSearchEnabled() {
        return true;
    }

    @Override
    protected void initData() {
        // Read before the base setup runs so the fragment and search navigation see the card id.
        // It is null if the extra is missing.
        challengeId = getIntent().getStringExtra("styleCardId");

        super.initData();
    }
}
