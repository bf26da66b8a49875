/*
 * Routes every request of a topic channel detail screen through the base presenter and sends each
 * reply back to the view. Each public request method pairs its params with a logic class. When a
 * reply succeeds, handleSuccessReply compares the logic's class name with each known logic and
 * casts the response, and for follow actions the params, to the matching type. requestTopicDetail
 * chooses between a JSON detail request and requests by topic id, and may issue two requests in
 * one call. start gives the presenter to the view before calling onStart, and stop calls onStop.
 */
package com.solmelio.gansu.dao.presenter.news;

import android.content.Context;
import android.os.Parcelable;
import android.text.TextUtils;

import com.solmelio.gansu.common.base.BaseResponse;
import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.dao.logic.news.NewsLiveProgramLogic;
import com.solmelio.gansu.dao.logic.news.RequestNewsDetailLogic;
import com.solmelio.gansu.dao.logic.subscribe.DelFollowMediaLogic;
import com.solmelio.gansu.dao.logic.subscribe.FollowMediaLogic;
import com.solmelio.gansu.dao.logic.topic.RequestTopicChannelArticleListLogic;
import com.solmelio.gansu.dao.logic.topic.RequestTopicDetailJsonLogic;
import com.solmelio.gansu.dao.model.params.news.NewsDetailParams;
import com.solmelio.gansu.dao.model.params.news.NewsLiveProgramParams;
import com.solmelio.gansu.dao.model.params.news.TopicChannelArticleParams;
import com.solmelio.gansu.dao.model.params.subscribe.FollowMediaParams;
import com.solmelio.gansu.dao.model.params.topic.TopicArticleParams;
import com.solmelio.gansu.dao.model.response.news.NewsDetailResult;
import com.solmelio.gansu.dao.model.response.practice.NewsLiveProgramResponse;
import com.solmelio.gansu.dao.model.response.topic.TopicChannelArticleListResponse;
import com.solmelio.gansu.dao.model.response.topic.TopicDetailJsonResponse;
import com.solmelio.gansu.dao.presenter.BasePresenter;
import com.solmelio.gansu.dao.wrapper.news.TopicChannelDetailWrapper;

public class TopicChannelDetailPresenter extends BasePresenter implements TopicChannelDetailWrapper.Presenter {

    /**
     * Assigned only in the constructor and dereferenced without a null check by every callback
     * below.
     */
    private TopicChannelDetailWrapper.View mView;

    public TopicChannelDetailPresenter(Context context, TopicChannelDetailWrapper.View view) {
        super(context);
        this.mView = view;
    }


    @Override
    public void requestTopicChannel(TopicChannelArticleParams params) {
        request(params, RequestTopicChannelArticleListLogic.class);
    }

    @Override
    public void requestTopicDetail(boolean isTopic, TopicArticleParams params) {
        // A detail JSON path that is null or empty means the data is requested by topic id. A
        // non-empty path sends the original params to RequestTopicDetailJsonLogic and skips the
        // channel article list entirely.
        if (TextUtils.isEmpty(params.getDetailJsonPath())) {
            // The detail is requested only when isTopic is true. For example, isTopic false with
            // topic id 12 issues just the channel list request below.
            if (isTopic) {
                NewsDetailParams detailParams = new NewsDetailParams();
                detailParams.setId(params.getTopicId());
                // Content type 6 is the same value TopicDetailPresenter and
                // TopicListDetailPresenter set for a detail request by topic id.
                detailParams.setContentType(6);
                request(detailParams, RequestNewsDetailLogic.class);
            }
            // A fresh params object carries only the topic id, so no other field of the incoming
            // params reaches the channel list request.
            TopicChannelArticleParams topicChannelArticleParams = new TopicChannelArticleParams();
            topicChannelArticleParams.setTopicId(params.getTopicId());
            requestTopicChannel(topicChannelArticleParams);
        } else {
            request(params, RequestTopicDetailJsonLogic.class);
        }
    }

    @Override
    public void requestLiveProgram(NewsLiveProgramParams params) {
        request(params, NewsLiveProgramLogic.class);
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
    protected <T extends BaseResponse,P extends Parcelable> void handleSuccessReply(String clsName, T response, P params) {
        // Each branch matches one logic class name; names that match none are dropped. Every cast
        // assumes the logic returns that response type, and a mismatch throws ClassCastException.
        if (RequestNewsDetailLogic.class.getName().equals(clsName)) {
            NewsDetailResult result = (NewsDetailResult) response;
            mView.handleTopicDetail(result);
        } else if (RequestTopicChannelArticleListLogic.class.getName().equals(clsName)) {
            TopicChannelArticleListResponse data = (TopicChannelArticleListResponse) response;
            mView.handleTopicChannel(data);
        } else if (FollowMediaLogic.class.getName().equals(clsName)) {
            CommonResponse commonResponse = (CommonResponse) response;
            // params is cast to FollowMediaParams, the type addFollowSubscribe sends, and the view
            // receives it together with the result.
            FollowMediaParams followMediaLogic = (FollowMediaParams) params;
            mView.handleAddFollowSubscribe(commonResponse, followMediaLogic);
        } else if (DelFollowMediaLogic.class.getName().equals(clsName)) {
            CommonResponse commonResponse = (CommonResponse) response;
            // Same shape as the follow branch; only the view callback differs, chosen by the
            // DelFollowMediaLogic class name.
            FollowMediaParams followMediaLogic = (FollowMediaParams) params;
            mView.handleCancelFollowSubscribe(commonResponse, followMediaLogic);
        } else if (NewsLiveProgramLogic.class.getName().equals(clsName)) {
            NewsLiveProgramResponse response1 = (NewsLiveProgramResponse) response;
            mView.handleNewsLiveProgramList(response1);
        } else if (RequestTopicDetailJsonLogic.class.getName().equals(clsName)) {
            TopicDetailJsonResponse result = (TopicDetailJsonResponse) response;
            mView.handleTopicDetailJson(result);
        }
    }

    @Override
    public void start() {
        // The view receives this presenter before the base onStart runs.
        mView.setPresenter(this);
        onStart(context);
    }

    @Override
    public void stop() {
        onStop(context);
    }
}
