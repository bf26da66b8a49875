/*
 * Backs a topic list detail screen. Live programs, topic detail, topic articles and follow actions
 * are each sent to the base presenter as params plus a logic class. handleSuccessReply routes each
 * successful reply by logic class name to one view callback. requestTopicDetail chooses between a
 * JSON detail request and a by-id route that can issue both a detail request and an article list
 * request. Errors go to the view unchanged, and start hands the presenter to the view before
 * onStart.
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
import com.solmelio.gansu.dao.logic.topic.RequestTopicArticleListLogic;
import com.solmelio.gansu.dao.logic.topic.RequestTopicDetailJsonLogic;
import com.solmelio.gansu.dao.model.params.news.NewsDetailParams;
import com.solmelio.gansu.dao.model.params.news.NewsLiveProgramParams;
import com.solmelio.gansu.dao.model.params.subscribe.FollowMediaParams;
import com.solmelio.gansu.dao.model.params.topic.TopicArticleParams;
import com.solmelio.gansu.dao.model.response.news.NewsContentResult;
import com.solmelio.gansu.dao.model.response.news.NewsDetailResult;
import com.solmelio.gansu.dao.model.response.practice.NewsLiveProgramResponse;
import com.solmelio.gansu.dao.model.response.topic.TopicDetailJsonResponse;
import com.solmelio.gansu.dao.presenter.BasePresenter;
import com.solmelio.gansu.dao.wrapper.news.TopicListDetailWrapper;

public class TopicListDetailPresenter extends BasePresenter implements TopicListDetailWrapper.Presenter {

    /**
     * Set only by the constructor; every callback uses it without a null check.
     */
    private TopicListDetailWrapper.View mView;

    public TopicListDetailPresenter(Context context, TopicListDetailWrapper.View view) {
        super(context);
        this.mView = view;
    }

    @Override
    public void requestLiveProgram(NewsLiveProgramParams params) {
        request(params, NewsLiveProgramLogic.class);
    }

    @Override
    public void requestTopicDetail(boolean isTopic, TopicArticleParams params) {
        // With a non-empty detail JSON path, only RequestTopicDetailJsonLogic is requested.
        // Otherwise the article list is always requested, and the detail is requested too when
        // isTopic is true.
        if (TextUtils.isEmpty(params.getDetailJsonPath())) {
            if (isTopic) {
                NewsDetailParams detailParams = new NewsDetailParams();
                detailParams.setId(params.getTopicId());
                // Content type 6 matches the value the other topic presenters use for a detail
                // request by id.
                detailParams.setContentType(6);
                request(detailParams, RequestNewsDetailLogic.class);
            }
            // The incoming params object itself is reused, so all its fields, not just the topic
            // id, reach RequestTopicArticleListLogic.
            requestTopicNews(params);
        } else {
            request(params, RequestTopicDetailJsonLogic.class);
        }
    }

    @Override
    public void requestTopicNews(TopicArticleParams params) {
        // Public, so a list can also be requested on its own. The reply arrives as a
        // NewsContentResult through handleTopicList.
        request(params, RequestTopicArticleListLogic.class);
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
        // Each request yields its own call here, so the by-id route can lead to both
        // handleTopicDetail and handleTopicList. Unmatched names are dropped, and a response of
        // the wrong type throws ClassCastException.
        if (RequestNewsDetailLogic.class.getName().equals(clsName)) {
            NewsDetailResult result = (NewsDetailResult) response;
            mView.handleTopicDetail(result);
        } else if (RequestTopicArticleListLogic.class.getName().equals(clsName)) {
            NewsContentResult contentResult = (NewsContentResult) response;
            mView.handleTopicList(contentResult);
        } else if (FollowMediaLogic.class.getName().equals(clsName)) {
            CommonResponse commonResponse = (CommonResponse) response;
            // params is cast to FollowMediaParams, the type both follow methods send, and the view
            // receives it alongside the result.
            FollowMediaParams followMediaLogic = (FollowMediaParams) params;
            mView.handleAddFollowSubscribe(commonResponse, followMediaLogic);
        } else if (DelFollowMediaLogic.class.getName().equals(clsName)) {
            CommonResponse commonResponse = (CommonResponse) response;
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
        // Registers with the view before calling the base onStart with the inherited context.
        mView.setPresenter(this);
        onStart(context);
    }

    @Override
    public void stop() {
        onStop(context);
    }
}
