/*
 * Loads a topic's detail for one view in one of two ways and returns the result through the
 * matching view callback. requestTopicDetail sends either a news detail request built from the
 * topic id, or the given params to the JSON detail logic. handleSuccessReply tells the two replies
 * apart by logic class name. Errors go to the view unchanged.
 */
package com.solmelio.gansu.dao.presenter.news;

import android.content.Context;
import android.os.Parcelable;
import android.text.TextUtils;

import com.solmelio.gansu.common.base.BaseResponse;
import com.solmelio.gansu.dao.logic.news.RequestNewsDetailLogic;
import com.solmelio.gansu.dao.logic.topic.RequestTopicDetailJsonLogic;
import com.solmelio.gansu.dao.model.params.news.NewsDetailParams;
import com.solmelio.gansu.dao.model.params.topic.TopicArticleParams;
import com.solmelio.gansu.dao.model.response.news.NewsDetailResult;
import com.solmelio.gansu.dao.model.response.topic.TopicDetailJsonResponse;
import com.solmelio.gansu.dao.presenter.BasePresenter;
import com.solmelio.gansu.dao.wrapper.news.TopicDetailWrapper;

public class TopicDetailPresenter extends BasePresenter implements TopicDetailWrapper.Presenter {

    /**
     * Final, so it cannot be reassigned after construction; it is still not null-checked.
     */
    private final TopicDetailWrapper.View mView;

    public TopicDetailPresenter(Context context, TopicDetailWrapper.View view) {
        super(context);
        this.mView = view;
    }

    @Override
    public void requestTopicDetail(TopicArticleParams params) {
        // A null or empty detail JSON path switches to a request by id. For example, topic id 7
        // becomes a NewsDetailParams with id 7 and content type 6, and only handleTopicDetail
        // fires for it.
        if (TextUtils.isEmpty(params.getDetailJsonPath())) {
            NewsDetailParams detailParams = new NewsDetailParams();
            detailParams.setId(params.getTopicId());
            detailParams.setContentType(6);
            request(detailParams, RequestNewsDetailLogic.class);
        } else {
            // With a path present, the original params go out as they are, and the reply reaches
            // the view through handleTopicDetailJson.
            request(params, RequestTopicDetailJsonLogic.class);
        }
    }

    @Override
    public void handleError(boolean isNetError, String errMsg, final int type, final String params) {
        mView.handleError(isNetError, errMsg, type, params);
    }

    @Override
    protected <T extends BaseResponse,P extends Parcelable> void handleSuccessReply(String clsName, T response, P params) {
        if (RequestNewsDetailLogic.class.getName().equals(clsName)) {
            NewsDetailResult result = (NewsDetailResult) response;
            mView.handleTopicDetail(result);
        } else if (RequestTopicDetailJsonLogic.class.getName().equals(clsName)) {
            TopicDetailJsonResponse result = (TopicDetailJsonResponse) response;
            mView.handleTopicDetailJson(result);
        }
    }

    @Override
    public void start() {
        // Registers with the view first, then calls the base onStart.
        mView.setPresenter(this);
        onStart(context);
    }

    @Override
    public void stop() {
        onStop(context);
    }
}
