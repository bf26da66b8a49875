/*
 * Declares the contract for a leader news screen. The Presenter sends LeaderNewsParams, and the
 * View receives the same NewsContentResult type that the other news lists in this package use.
 */
package com.solmelio.gansu.dao.wrapper.leader;

import com.solmelio.gansu.dao.model.params.leader.LeaderNewsParams;
import com.solmelio.gansu.dao.model.response.news.NewsContentResult;
import com.solmelio.gansu.dao.wrapper.IBasePresenter;
import com.solmelio.gansu.dao.wrapper.IBaseView;

public interface LeaderNewsFragmentWrapper {

    interface View extends IBaseView<Presenter> {
        void handleLeaderNewsResponse(NewsContentResult result);
    }

    interface Presenter extends IBasePresenter {
        void requestLeaderNews(LeaderNewsParams params);
    }

}
