/*
 * Joins a topic's detail, its news list, live programs and media follows in one View and Presenter
 * pair. The detail and JSON handlers have the same signatures as TopicDetailWrapper's, and the
 * live program and follow methods match RecommNewsWrapper's, so results of those kinds arrive in
 * the same shape on all three screens.
 */
package com.solmelio.gansu.dao.wrapper.news;

import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.dao.model.params.news.NewsLiveProgramParams;
import com.solmelio.gansu.dao.model.params.subscribe.FollowMediaParams;
import com.solmelio.gansu.dao.model.params.topic.TopicArticleParams;
import com.solmelio.gansu.dao.model.response.news.NewsContentResult;
import com.solmelio.gansu.dao.model.response.news.NewsDetailResult;
import com.solmelio.gansu.dao.model.response.practice.NewsLiveProgramResponse;
import com.solmelio.gansu.dao.model.response.topic.TopicDetailJsonResponse;
import com.solmelio.gansu.dao.wrapper.IBasePresenter;
import com.solmelio.gansu.dao.wrapper.IBaseView;

/**
 * 专题列表详情 契约接口
 */
public interface TopicListDetailWrapper {
    interface View extends IBaseView<Presenter> {
        void handleTopicDetail(NewsDetailResult result);

        void handleTopicList(NewsContentResult result);

        void handleTopicDetailJson(TopicDetailJsonResponse response);

        void handleNewsLiveProgramList(NewsLiveProgramResponse response);

        void handleAddFollowSubscribe(CommonResponse response, FollowMediaParams params);

        void handleCancelFollowSubscribe(CommonResponse response, FollowMediaParams params);
    }

    interface Presenter extends IBasePresenter {
        //isTopic 为 true 时同时请求专题详情
        void requestTopicDetail(boolean isTopic, TopicArticleParams params);

        /**
         * Takes the same TopicArticleParams type as requestTopicDetail, so one params object can
         * serve both calls.
         */
        void requestTopicNews(TopicArticleParams params);

        void requestLiveProgram(NewsLiveProgramParams params);

        void addFollowSubscribe(FollowMediaParams params);

        void cancelFollowSubscribe(FollowMediaParams params);
    }
}
