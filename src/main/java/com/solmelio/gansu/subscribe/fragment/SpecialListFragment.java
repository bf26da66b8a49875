package com.solmelio.gansu.subscribe.fragment;

import com.solmelio.gansu.dao.model.response.news.ArticleDetailResult;

/**
 * The related topics of an article, handed over with the article detail; nothing is requested.
 */
public class SpecialListFragment extends RecommendListFragment {

    public static SpecialListFragment newInstance(ArticleDetailResult result) {
        return withArguments(new SpecialListFragment(), null, result);
    }

    @Override
    protected void loadFirstPage() {
        ArticleDetailResult result = requireArguments().getParcelable("result");
        show(result.getRelateTopic());
    }
}
