/*
 * Pairs the requests of a topic list screen with their handlers: the Presenter loads a
 * TopicListResult and follows or unfollows media accounts, and each result goes to the View
 * handler named after it.
 */
package com.solmelio.gansu.dao.wrapper.news;

import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.dao.model.params.news.TopicListParams;
import com.solmelio.gansu.dao.model.params.subscribe.FollowMediaParams;
import com.solmelio.gansu.dao.model.response.topic.TopicListResult;
import com.solmelio.gansu.dao.wrapper.IBasePresenter;
import com.solmelio.gansu.dao.wrapper.IBaseView;

/**
 * 专题列表 契约接口
 */
public interface TopicFragmentWrapper {
    interface View extends IBaseView<Presenter> {
        void handleTopicResult(TopicListResult result);

        /**
         * The follow handlers also take FollowMediaParams, so the screen knows which entry to
         * update.
         */
        void handleAddFollowSubscribe(CommonResponse response, FollowMediaParams params);

        void handleCancelFollowSubscribe(CommonResponse response, FollowMediaParams params);
    }

    interface Presenter extends IBasePresenter {
        void requestTopicResult(TopicListParams params);

        void addFollowSubscribe(FollowMediaParams params);

        void cancelFollowSubscribe(FollowMediaParams params);
    }
}
