/*
 * Serves a topic channel list screen. Channel content and follow or unfollow actions go through
 * the base presenter's request, each with a logic class. handleSuccessReply matches the logic's
 * class name to cast each reply and call the view. A channel request takes one of two routes
 * depending on whether a group JSON path is set, so a single call can end in either
 * handleTopicChannelList or handleTopicDetailJson. Errors pass straight to the view.
 */
package com.solmelio.gansu.dao.presenter.news;

import android.content.Context;
import android.os.Parcelable;
import android.text.TextUtils;

import com.solmelio.gansu.common.base.BaseResponse;
import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.dao.logic.subscribe.DelFollowMediaLogic;
import com.solmelio.gansu.dao.logic.subscribe.FollowMediaLogic;
import com.solmelio.gansu.dao.logic.topic.RequestTopicChildrenArticleListLogic;
import com.solmelio.gansu.dao.logic.topic.RequestTopicDetailJsonLogic;
import com.solmelio.gansu.dao.model.params.news.TopicChildrenArticleParams;
import com.solmelio.gansu.dao.model.params.subscribe.FollowMediaParams;
import com.solmelio.gansu.dao.model.params.topic.TopicArticleParams;
import com.solmelio.gansu.dao.model.response.news.NewsContentResult;
import com.solmelio.gansu.dao.model.response.topic.TopicDetailJsonResponse;
import com.solmelio.gansu.dao.presenter.BasePresenter;
import com.solmelio.gansu.dao.wrapper.news.TopicChannelListWrapper;

public class TopicChannelListPresenter extends BasePresenter implements TopicChannelListWrapper.Presenter {

    /**
     * Set only by the constructor and used without a null check by every callback.
     */
    private TopicChannelListWrapper.View mView;

    public TopicChannelListPresenter(Context context, TopicChannelListWrapper.View view) {
        super(context);
        this.mView = view;
    }

    @Override
    public void requestTopicChannel(TopicChildrenArticleParams params) {
        // A null or empty group JSON path sends the incoming params unchanged to
        // RequestTopicChildrenArticleListLogic, and the reply arrives as a NewsContentResult.
        if (TextUtils.isEmpty(params.getGroupJsonPath())) {
            request(params, RequestTopicChildrenArticleListLogic.class);
        } else {
            // The new TopicArticleParams holds only the group path, stored as its detail JSON
            // path. No other field of the incoming params is carried over, and the reply comes
            // back through handleTopicDetailJson instead of the list callback.
            TopicArticleParams topicArticleParams = new TopicArticleParams();
            topicArticleParams.setDetailJsonPath(params.getGroupJsonPath());
            request(topicArticleParams, RequestTopicDetailJsonLogic.class);
        }
    }

    @Override
    public void addFollowSubscribe(FollowMediaParams params) {
        request(params, FollowMediaLogic.class);
    }

    @Override
    public void cancelFollowSubscribe(FollowMediaParams params) {
        request(params, DelFollowMediaLogic.class);
    }

    @Override
    public void handleError(boolean isNetError, String errMsg, final int type, final String params) {
        mView.handleError(isNetError, errMsg, type, params);
    }

    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String clsName, T response, P params) {
        // Follow and unfollow replies are both CommonResponse, so only the logic class name
        // decides which view callback runs. Unmatched names fall through and are dropped.
        if (FollowMediaLogic.class.getName().equals(clsName)) {
            CommonResponse commonResponse = (CommonResponse) response;
            FollowMediaParams followMediaLogic = (FollowMediaParams) params;
            mView.handleAddFollowSubscribe(commonResponse, followMediaLogic);
        } else if (DelFollowMediaLogic.class.getName().equals(clsName)) {
            CommonResponse commonResponse = (CommonResponse) response;
            FollowMediaParams followMediaLogic = (FollowMediaParams) params;
            mView.handleCancelFollowSubscribe(commonResponse, followMediaLogic);
        } else if (RequestTopicChildrenArticleListLogic.class.getName().equals(clsName)) {
            // The children list reply is cast to NewsContentResult; a different response type
            // throws ClassCastException here.
            NewsContentResult contentResult = (NewsContentResult) response;
            mView.handleTopicChannelList(contentResult);
        } else if (RequestTopicDetailJsonLogic.class.getName().equals(clsName)) {
            TopicDetailJsonResponse result = (TopicDetailJsonResponse) response;
            mView.handleTopicDetailJson(result);
        }
    }

    @Override
    public void start() {
        // The view gets this presenter before onStart is called with the inherited context.
        mView.setPresenter(this);
        onStart(context);
    }

    @Override
    public void stop() {
        onStop(context);
    }
}
