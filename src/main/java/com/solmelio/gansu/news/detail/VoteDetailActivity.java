/*
 * Hosts a fragment chosen by content type in this activity's content frame and attaches a vote
 * presenter to it. The page has no toolbar from its base class.
 */
package com.solmelio.gansu.news.detail;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.solmelio.gansu.core.base.BaseActivity;
import com.solmelio.gansu.dao.presenter.news.VoteDetailPresenter;
import com.solmelio.gansu.news.R;
import com.solmelio.gansu.news.fragment.VoteDetailFragment;

/**
 * Vote (content type 8) and survey (10) page: hosts VoteDetailFragment or SurveyDetailFragment with
 * the opener's contentId, contentType and webUrl.
 */
@Route(path = "/news/voteDetail")
public class VoteDetailActivity extends BaseActivity {

    @Override
    protected void initData() {
        // Without a contentType extra the page is a vote (8). Only the value 10 selects the survey
        // route; every other value opens the vote fragment.
        int contentType = getIntent().getIntExtra("contentType", 8);
        Bundle bundle = new Bundle();
        bundle.putString("contentId", getIntent().getStringExtra("contentId"));
        bundle.putInt("contentType", contentType);
        bundle.putString("web_url", getIntent().getStringExtra("webUrl"));
        // navigation() builds the fragment registered for that route and gives it the bundle as
        // its arguments.
        VoteDetailFragment fragment = (VoteDetailFragment) ARouter.getInstance()
                .build(contentType == 10 ? "/news/SurveyDetailFragment" : "/news/VoteDetailFragment")
                .with(bundle)
                .navigation();
        getSupportFragmentManager()
                .beginTransaction()
                .add(R.id.contentFrame, fragment)
                .commit();
        // The presenter is created once the fragment is added, with the fragment as its view. This
        // activity keeps no reference to the presenter.
        new VoteDetailPresenter(mContext, fragment);
    }

    @Override
    protected boolean isToolbarEnabled() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_vote_deatil;
    }
}
