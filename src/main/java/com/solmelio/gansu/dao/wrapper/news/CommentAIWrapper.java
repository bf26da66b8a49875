/*
 * Contract for AI comments: the presenter sends AICommentParams, and the view receives an
 * AICommentResponse through handleAIComment. IBaseView's Presenter type argument ties the two
 * nested interfaces together.
 */
package com.solmelio.gansu.dao.wrapper.news;

import com.solmelio.gansu.dao.model.params.news.AICommentParams;
import com.solmelio.gansu.dao.model.response.news.AICommentResponse;
import com.solmelio.gansu.dao.wrapper.IBasePresenter;
import com.solmelio.gansu.dao.wrapper.IBaseView;

/**
 * AI评论 契约接口
 */
public interface CommentAIWrapper {
    interface View extends IBaseView<Presenter> {
        void handleAIComment(AICommentResponse response);
    }

    interface Presenter extends IBasePresenter {
        //请求AI评论
        void requestAIComment(AICommentParams params);
    }
}
