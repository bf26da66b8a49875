package com.solmelio.gansu.subscribe.fragment;

import com.solmelio.gansu.dao.model.response.news.ArticleDetailResult;
import com.solmelio.gansu.dao.model.response.news.NewsItemBean;

import java.util.List;

/**
 * The related topics of an article.
 */
public class SpecialListFragment extends RecommendListFragment {

    public static SpecialListFragment newInstance(ArticleDetailResult result) {
        return withArguments(new SpecialListFragment(), null, result);
    }

    @Override
    protected List<NewsItemBean> getItems(ArticleDetailResult result) {
        return result.getRelateTopic();
    }
}
