/*
 * Drives a topic list fragment. It loads the topic list and follows or unfollows media, each time
 * passing params with a logic class to the base presenter's request. When a reply arrives,
 * handleSuccessReply checks its logic class name against the three logic classes and casts the
 * response and params to the types the view expects. start gives the presenter to the view and
 * then calls onStart; stop calls onStop.
 */
package com.solmelio.gansu.dao.presenter.news;

import android.content.Context;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;
import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.dao.logic.subscribe.DelFollowMediaLogic;
import com.solmelio.gansu.dao.logic.subscribe.FollowMediaLogic;
import com.solmelio.gansu.dao.logic.topic.RequestTopicListLogic;
import com.solmelio.gansu.dao.model.params.news.TopicListParams;
import com.solmelio.gansu.dao.model.params.subscribe.FollowMediaParams;
import com.solmelio.gansu.dao.model.response.topic.TopicListResult;
import com.solmelio.gansu.dao.presenter.BasePresenter;
import com.solmelio.gansu.dao.wrapper.news.TopicFragmentWrapper;

public class TopicFragmentPresenter extends BasePresenter implements TopicFragmentWrapper.Presenter {

    /**
     * Assigned once in the constructor and used unchecked by every view callback.
     */
    private TopicFragmentWrapper.View mView;

    public TopicFragmentPresenter(Context context, TopicFragmentWrapper.View view) {
        super(context);
        this.mView = view;
    }

    @Override
    public void requestTopicResult(TopicListParams topicListParams) {
        // The params are sent as given; nothing is validated or added here.
        request(topicListParams, RequestTopicListLogic.class);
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
        // Both follow replies arrive as CommonResponse, and only the logic class name selects the
        // view callback. params is cast to FollowMediaParams, the type the follow methods send.
        if (FollowMediaLogic.class.getName().equals(clsName)) {
            CommonResponse commonResponse = (CommonResponse) response;
            FollowMediaParams followMediaLogic = (FollowMediaParams) params;
            mView.handleAddFollowSubscribe(commonResponse, followMediaLogic);
        } else if (DelFollowMediaLogic.class.getName().equals(clsName)) {
            CommonResponse commonResponse = (CommonResponse) response;
            FollowMediaParams followMediaLogic = (FollowMediaParams) params;
            mView.handleCancelFollowSubscribe(commonResponse, followMediaLogic);
        } else if (RequestTopicListLogic.class.getName().equals(clsName)) {
            // The topic list reply must be a TopicListResult, or the cast throws
            // ClassCastException. Class names matching no branch are ignored.
            TopicListResult result = (TopicListResult) response;
            mView.handleTopicResult(result);
        }
    }

    @Override
    public void start() {
        // The view receives the presenter before the base onStart runs.
        mView.setPresenter(this);
        onStart(context);
    }

    @Override
    public void stop() {
        onStop(context);
    }
}
