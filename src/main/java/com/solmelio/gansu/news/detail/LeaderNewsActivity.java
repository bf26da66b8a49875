package com.solmelio.gansu.news.detail;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.solmelio.gansu.core.base.BaseTitleActivity;
import com.solmelio.gansu.core.utils.AppRouter;
import com.solmelio.gansu.dao.model.response.leader.LeaderBean;

/**
 * 领导人新闻: the leader's page, opened from the leader list with the leader under "leaderBean",
 * which the fragment reads from its arguments.
 */
@Route(path = "/news/LeaderNewsActivity")
public class LeaderNewsActivity extends BaseTitleActivity {

    @Override
    protected CharSequence getTitleText() {
        LeaderBean leader = getIntent().getParcelableExtra("leaderBean");
        return leader == null ? "" : leader.getLeaderName();
    }

    @Override
    protected Fragment getFragment() {
        return AppRouter.getFragmentWithBundle("/news/LeaderNewsFragment", getIntent().getExtras());
    }
}
