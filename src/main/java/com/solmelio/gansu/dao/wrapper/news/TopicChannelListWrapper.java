/*
 * Pairs the requests of a topic's sub-channel list with their handlers: one content request,
 * requestTopicChannel, faces two content handlers, one for a NewsContentResult list and one for a
 * TopicDetailJsonResponse. The Presenter also follows and unfollows media accounts, with results
 * in the two follow handlers.
 */
package com.solmelio.gansu.dao.wrapper.news;

import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.dao.model.params.news.TopicChildrenArticleParams;
import com.solmelio.gansu.dao.model.params.subscribe.FollowMediaParams;
import com.solmelio.gansu.dao.model.response.news.NewsContentResult;
import com.solmelio.gansu.dao.model.response.topic.TopicDetailJsonResponse;
import com.solmelio.gansu.dao.wrapper.IBasePresenter;
import com.solmelio.gansu.dao.wrapper.IBaseView;

/**
 * 专题子频道列表 契约接口
 */
public interface TopicChannelListWrapper {
    interface View extends IBaseView<Presenter> {
        void handleTopicChannelList(NewsContentResult result);

        //按分组 json 路径加载时的结果
        void handleTopicDetailJson(TopicDetailJsonResponse response);

        /**
         * Both follow handlers take FollowMediaParams, so the screen can match a response to the
         * media item it followed or unfollowed.
         */
        void handleAddFollowSubscribe(CommonResponse response, FollowMediaParams params);

        void handleCancelFollowSubscribe(CommonResponse response, FollowMediaParams params);
    }

    interface Presenter extends IBasePresenter {
        void requestTopicChannel(TopicChildrenArticleParams params);

        void addFollowSubscribe(FollowMediaParams params);

        void cancelFollowSubscribe(FollowMediaParams params);
    }
}
