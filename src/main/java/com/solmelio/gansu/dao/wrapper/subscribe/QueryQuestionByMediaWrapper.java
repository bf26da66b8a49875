/*
 * Contract between a view and its presenter for the questions a media account has received:
 * requestQuestionList sends QueryQuestionByMediaParams, and the QueryQuestionByCodeBean answer
 * reaches the view through handleQuestionList.
 */
package com.solmelio.gansu.dao.wrapper.subscribe;

import com.solmelio.gansu.dao.model.params.subscribe.QueryQuestionByMediaParams;
import com.solmelio.gansu.dao.model.response.subscribe.QueryQuestionByCodeBean;
import com.solmelio.gansu.dao.wrapper.IBasePresenter;
import com.solmelio.gansu.dao.wrapper.IBaseView;

/**
 * 媒体号收到的问政列表
 */
public interface QueryQuestionByMediaWrapper {
    interface View extends IBaseView<QueryQuestionByMediaWrapper.Presenter> {
        void handleQuestionList(QueryQuestionByCodeBean response);
    }

    interface Presenter extends IBasePresenter {
        void requestQuestionList(QueryQuestionByMediaParams params);
    }
}
