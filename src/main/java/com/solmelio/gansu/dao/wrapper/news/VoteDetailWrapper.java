/*
 * Pairs the vote and survey detail requests with their handlers: requestVoteDetail answers in
 * handleVoteDetail with a VoteDetailResult, and requestSurveyDetail answers in handleSurveyDetail
 * with a SurveyDetailResult.
 */
package com.solmelio.gansu.dao.wrapper.news;

import com.solmelio.gansu.dao.model.params.news.SurveyDetailParams;
import com.solmelio.gansu.dao.model.params.news.VoteDetailParams;
import com.solmelio.gansu.dao.model.response.news.SurveyDetailResult;
import com.solmelio.gansu.dao.model.response.news.VoteDetailResult;
import com.solmelio.gansu.dao.wrapper.IBasePresenter;
import com.solmelio.gansu.dao.wrapper.IBaseView;

/**
 * 投票、问卷详情 契约接口
 */
public interface VoteDetailWrapper {
    interface View extends IBaseView<Presenter> {
        void handleVoteDetail(VoteDetailResult result);

        void handleSurveyDetail(SurveyDetailResult result);
    }

    interface Presenter extends IBasePresenter {
        void requestVoteDetail(VoteDetailParams params);

        void requestSurveyDetail(SurveyDetailParams params);
    }
}
