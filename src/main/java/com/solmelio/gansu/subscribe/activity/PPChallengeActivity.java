/*
 * Title-bar activity that hosts one PaiChallengeFragment and picks its title from intent extras. A
 * non-empty "id" extra makes it take the title and id from extras, format the title and hide the
 * right button. Otherwise the title comes from an optional "challengeConfig" parcelable.
 * getTitleText falls back to a string resource while title is empty, and the search icon opens the
 * search route with toolType "challenge".
 */
package com.solmelio.gansu.subscribe.activity;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.utils.TextUtils;
import com.solmelio.gansu.common.util.NumberFormatUtils;
import com.solmelio.gansu.core.base.BaseTitleActivity;
import com.solmelio.gansu.dao.model.response.LinkChannelBean;
import com.solmelio.gansu.subscribe.R;
import com.solmelio.gansu.subscribe.fragment.PaiChallengeFragment;

@Route(path = "/subscribe/PPChallengeActivity")
public class PPChallengeActivity extends BaseTitleActivity {


    private String title;

    private String challengeId;

    private LinkChannelBean challengeConfig;


    @Override
    protected void onRightIconClick() {
        ARouter.getInstance().build("/main/searchActivity").withString("toolType", "challenge")
            .navigation();
    }

    @Override
    protected int getRightIcon() {
        return R.drawable.ic_search;
    }

    @Override
    protected CharSequence getTitleText() {
        // Covers both a null title, when neither extra supplied one, and an empty title.
        if (!TextUtils.isEmpty(title)) {
            return title;
        } else {
            return getString(R.string.challenge_list_title);
        }
    }

    @Override
    protected Fragment getFragment() {
        // challengeId stays null when the "id" extra was absent.
        return PaiChallengeFragment.newInstance(1, challengeId);
    }


    @Override
    protected void initData() {
        super.initData();

        if (!TextUtils.isEmpty(getIntent().getStringExtra("id"))) {
            title = getIntent().getStringExtra("title");
            challengeId = getIntent().getStringExtra("id");
            // The search button is hidden only in the single-challenge case chosen by the "id"
            // extra.
            rightButton.setVisibility(View.GONE);
            title = NumberFormatUtils.format(title);

        } else {

            challengeConfig = getIntent().getParcelableExtra("challengeConfig");
            if (challengeConfig != null) {
                title = challengeConfig.getTitle();
            }

        }

    }

    @Override
    protected boolean isOptionEnabled() {
        return true;
    }
}
