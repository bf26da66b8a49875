/*
 * Serves a video switching screen. The video list, follow and unfollow, and adding or removing
 * praise are each sent as params plus a logic class through the base presenter's request.
 * handleSuccessReply compares the logic class name to pick a view callback, with branches for the
 * video list and the two praise logics. Praise results come back with their params cast to
 * NewsAddPraiseParams. Errors pass to the view unchanged.
 */
package com.solmelio.gansu.dao.presenter.news;

import android.content.Context;
import android.os.Parcelable;
import android.text.TextUtils;

import com.solmelio.gansu.common.base.BaseResponse;
import com.solmelio.gansu.dao.logic.news.NewsAddPraiseLogic;
import com.solmelio.gansu.dao.logic.news.NewsCancelPraiseLogic;
import com.solmelio.gansu.dao.logic.news.VideoSwitchLogic;
import com.solmelio.gansu.dao.logic.subscribe.DelFollowMediaLogic;
import com.solmelio.gansu.dao.logic.subscribe.FollowMediaLogic;
import com.solmelio.gansu.dao.model.params.news.NewsAddPraiseParams;
import com.solmelio.gansu.dao.model.params.news.VideoSwitchParams;
import com.solmelio.gansu.dao.model.params.subscribe.FollowMediaParams;
import com.solmelio.gansu.dao.model.response.news.NewsContentResult;
import com.solmelio.gansu.dao.model.response.news.NewsPraiseBean;
import com.solmelio.gansu.dao.presenter.BasePresenter;
import com.solmelio.gansu.dao.wrapper.news.VideoSwitchWrapper;

public class VideoSwitchPresenter extends BasePresenter implements VideoSwitchWrapper.Presenter {

    /**
     * Assigned only in the constructor and dereferenced without a null check in every callback.
     */
    private VideoSwitchWrapper.View mView;

    public VideoSwitchPresenter(Context context, VideoSwitchWrapper.View view) {
        super(context);
        this.mView = view;
    }


    @Override
    public void requestVideoSwitchList(VideoSwitchParams params) {
        request(params, VideoSwitchLogic.class);
    }


    @Override
    public void requestAddSubscribe(FollowMediaParams params) {
        request(params, FollowMediaLogic.class);
    }

    @Override
    public void requestDelSubscribe(FollowMediaParams params) {
        request(params, DelFollowMediaLogic.class);
    }

    @Override
    public void addPraise(NewsAddPraiseParams newsAddPraiseParams) {
        // Add and cancel use the same NewsAddPraiseParams type; only the logic class differs, and
        // that class name later picks the view callback.
        request(newsAddPraiseParams, NewsAddPraiseLogic.class);
    }

    @Override
    public void cancelPraise(NewsAddPraiseParams newsCancelPraiseParams) {
        request(newsCancelPraiseParams, NewsCancelPraiseLogic.class);
    }

    @Override
    public void handleError(boolean isNetError, String errMsg, final int type, final String params) {
        mView.handleError(isNetError, errMsg, type, params);
    }

    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String clsName, T response, P params) {
        // TextUtils.equals returns false for a null clsName instead of throwing. The other
        // branches are null-tolerant as well, because they call equals on the non-null class name.
        if (TextUtils.equals(clsName, VideoSwitchLogic.class.getName())) {
            mView.handleVideoSwitchList((NewsContentResult) response);
        } else if (NewsAddPraiseLogic.class.getName().equals(clsName)) {
            // params is cast back to NewsAddPraiseParams, so the view receives the praise params
            // together with the NewsPraiseBean result.
            mView.handleAddPraise((NewsPraiseBean) response, (NewsAddPraiseParams) params);
        } else if (NewsCancelPraiseLogic.class.getName().equals(clsName)) {
            mView.handleCancelPraise((NewsPraiseBean) response, (NewsAddPraiseParams) params);
        }
    }

    @Override
    public void start() {
        // The view gets this presenter before the base onStart runs.
        mView.setPresenter(this);
        onStart(context);
    }

    @Override
    public void stop() {
        // Calls the base onStop with the same inherited context that start passed to onStart.
        onStop(context);
    }
}
