package com.solmelio.gansu.news.detail;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.solmelio.gansu.core.base.BaseTitleActivity;
import com.solmelio.gansu.core.utils.AppRouter;

/**
 * 24h热榜: a hot card's full list, opened from the card's title with the card's "id", which the
 * fragment reads from its arguments.
 */
@Route(path = "/news/GanSuHotNewsActivity")
public class GanSuHotNewsActivity extends BaseTitleActivity {

    @Override
    protected CharSequence getTitleText() {
        return "24h热榜";
    }

    @Override
    protected Fragment getFragment() {
        return AppRouter.getFragmentWithBundle("/news/HotNewsFragment", getIntent().getExtras());
    }
}
