/*
 * Pairs the view and presenter for the activity channel list. The presenter takes
 * SearchNewsParams, and the view gets the same params type back together with the
 * NewsContentResult, so the request context arrives with the result.
 */
package com.solmelio.gansu.dao.wrapper.news;

import com.solmelio.gansu.dao.model.params.news.SearchNewsParams;
import com.solmelio.gansu.dao.model.response.news.NewsContentResult;
import com.solmelio.gansu.dao.wrapper.IBasePresenter;
import com.solmelio.gansu.dao.wrapper.IBaseView;

/**
 * 活动频道 契约接口
 */
public interface ActivityFragmentWrapper {
    interface View extends IBaseView<Presenter> {
        //列表结果
        void handleActivityResult(SearchNewsParams searchParams, NewsContentResult result);
    }

    interface Presenter extends IBasePresenter {
        //请求列表
        void requestActivity(SearchNewsParams params);
    }
}
