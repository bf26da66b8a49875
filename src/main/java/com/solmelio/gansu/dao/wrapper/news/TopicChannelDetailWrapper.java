/*
 * Contract for a topic channel detail screen: the presenter loads the topic article list, the
 * topic detail, live programs and follow changes, and the view declares a handler for each. The
 * View has two detail handlers, one taking NewsDetailResult and one taking
 * TopicDetailJsonResponse, while the presenter declares a single requestTopicDetail.
 */
package com.solmelio.gansu.dao.wrapper.news;

import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.dao.model.params.news.NewsLiveProgramParams;
import com.solmelio.gansu.dao.model.params.news.TopicChannelArticleParams;
import com.solmelio.gansu.dao.model.params.subscribe.FollowMediaParams;
import com.solmelio.gansu.dao.model.params.topic.TopicArticleParams;
import com.solmelio.gansu.dao.model.response.news.NewsDetailResult;
import com.solmelio.gansu.dao.model.response.practice.NewsLiveProgramResponse;
import com.solmelio.gansu.dao.model.response.topic.TopicChannelArticleListResponse;
import com.solmelio.gansu.dao.model.response.topic.TopicDetailJsonResponse;
import com.solmelio.gansu.dao.wrapper.IBasePresenter;
import com.solmelio.gansu.dao.wrapper.IBaseView;

/**
 * 专题频道 契约接口
 */
public interface TopicChannelDetailWrapper {
    /**
     * Follow handlers receive the FollowMediaParams along with the CommonResponse, so the view
     * knows which follow request a result answers.
     */
    interface View extends IBaseView<Presenter> {
        void handleTopicChannel(TopicChannelArticleListResponse response);
        void handleTopicDetail(NewsDetailResult result);
        void handleTopicDetailJson(TopicDetailJsonResponse response);
        void handleNewsLiveProgramList(NewsLiveProgramResponse response);
        //添加关注
        void handleAddFollowSubscribe(CommonResponse commonResponse,FollowMediaParams params);
        //取消关注
        void handleCancelFollowSubscribe(CommonResponse commonResponse,FollowMediaParams params);
    }

    /**
     * The follow and live-program requests repeat the signatures in NewsFragmentWrapper.Presenter.
     */
    interface Presenter extends IBasePresenter {

        void requestTopicChannel(TopicChannelArticleParams params);
        /**
         * The boolean refresh flag travels separately from TopicArticleParams, so the caller
         * states on every call whether the load is a refresh.
         */
        void requestTopicDetail(boolean refresh, TopicArticleParams params);
        //添加关注
        void addFollowSubscribe(FollowMediaParams params);

        //取消关注
        void cancelFollowSubscribe(FollowMediaParams params);
        //请求直播节目列表
        void requestLiveProgram(NewsLiveProgramParams params);
    }
}
