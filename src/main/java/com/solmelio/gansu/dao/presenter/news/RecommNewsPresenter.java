/*
 * Runs the requests of the recommend channel: the news version, the banner, style cards, top news,
 * recommended news, live programs, and following or unfollowing a media account. Each request
 * method sends the caller's params with one logic class and keeps no state. Replies come back to
 * handleSuccessReply, where the logic class name selects the cast and the view callback. Several
 * replies share one response type, so the name is the only thing that keeps them apart. Failures
 * are forwarded unchanged.
 */
package com.solmelio.gansu.dao.presenter.news;

import android.content.Context;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;
import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.dao.logic.main.NewsVersionLogic;
import com.solmelio.gansu.dao.logic.news.NewsLiveProgramLogic;
import com.solmelio.gansu.dao.logic.news.RequestBannerResultLogic;
import com.solmelio.gansu.dao.logic.news.RequestNewsStyleCardLogic;
import com.solmelio.gansu.dao.logic.news.RequestRecommNewsDataLogic;
import com.solmelio.gansu.dao.logic.news.RequestTopNewsLogic;
import com.solmelio.gansu.dao.logic.subscribe.DelFollowMediaLogic;
import com.solmelio.gansu.dao.logic.subscribe.FollowMediaLogic;
import com.solmelio.gansu.dao.model.params.main.NewsVersionParams;
import com.solmelio.gansu.dao.model.params.news.CarouseListParams;
import com.solmelio.gansu.dao.model.params.news.GetNewsRecommmentDataParams;
import com.solmelio.gansu.dao.model.params.news.NewsLiveProgramParams;
import com.solmelio.gansu.dao.model.params.news.NewsStyleCardParams;
import com.solmelio.gansu.dao.model.params.news.RecommNewsParams;
import com.solmelio.gansu.dao.model.params.subscribe.FollowMediaParams;
import com.solmelio.gansu.dao.model.response.main.NewsVersionResponse;
import com.solmelio.gansu.dao.model.response.news.NewsContentResult;
import com.solmelio.gansu.dao.model.response.practice.NewsLiveProgramResponse;
import com.solmelio.gansu.dao.presenter.BasePresenter;
import com.solmelio.gansu.dao.wrapper.news.RecommNewsWrapper;

/**
 * Presenter for the recommend channel: version, banner, style cards, top and recommended news,
 * live programs, follow and unfollow.
 */
public class RecommNewsPresenter extends BasePresenter implements RecommNewsWrapper.Presenter {

    private final RecommNewsWrapper.View mView;

    public RecommNewsPresenter(Context context, RecommNewsWrapper.View view) {
        super(context);
        this.mView = view;
    }

    /**
     * The version request uses a logic class from the main package, yet its reply is dispatched
     * here like the news requests.
     */
    @Override
    public void requestNewsVersion(NewsVersionParams params) {
        request(params, NewsVersionLogic.class);
    }

    @Override
    public void requestBannerResult(CarouseListParams params) {
        request(params, RequestBannerResultLogic.class);
    }

    @Override
    public void requestStyleCardResult(NewsStyleCardParams params) {
        request(params, RequestNewsStyleCardLogic.class);
    }

    @Override
    public void requestTopNewsResult(RecommNewsParams params) {
        request(params, RequestTopNewsLogic.class);
    }

    @Override
    public void requestRecommNewsDataResult(GetNewsRecommmentDataParams params) {
        request(params, RequestRecommNewsDataLogic.class);
    }

    @Override
    public void requestLiveProgram(NewsLiveProgramParams params) {
        request(params, NewsLiveProgramLogic.class);
    }

    /**
     * Follow and unfollow share FollowMediaParams, so the logic class alone decides which action
     * is requested.
     */
    @Override
    public void addFollowSubscribe(FollowMediaParams params) {
        request(params, FollowMediaLogic.class);
    }

    @Override
    public void cancelFollowSubscribe(FollowMediaParams params) {
        request(params, DelFollowMediaLogic.class);
    }

    /**
     * There are eight branches, one for each request method. A logic name outside them is ignored.
     */
    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String clsName, T response, P params) {
        if (NewsVersionLogic.class.getName().equals(clsName)) {
            mView.handleNewsVersionResult((NewsVersionResponse) response);
        } else if (RequestBannerResultLogic.class.getName().equals(clsName)) {
            // Banner, style card, top and recommended replies all arrive as NewsContentResult.
            // Pairing a class name with the wrong callback in these conditions would route one
            // list to another's handler without any cast error.
            mView.handleBannerResult((NewsContentResult) response);
        } else if (RequestNewsStyleCardLogic.class.getName().equals(clsName)) {
            mView.handleStyleCardResult((NewsContentResult) response);
        } else if (RequestTopNewsLogic.class.getName().equals(clsName)) {
            mView.handleTopDataResult((NewsContentResult) response);
        } else if (RequestRecommNewsDataLogic.class.getName().equals(clsName)) {
            mView.handleRecommDataResult((NewsContentResult) response);
        } else if (NewsLiveProgramLogic.class.getName().equals(clsName)) {
            mView.handleNewsLiveProgramList((NewsLiveProgramResponse) response);
        } else if (FollowMediaLogic.class.getName().equals(clsName)) {
            // Follow and unfollow replies hand the view the FollowMediaParams that came back with
            // the reply, along with the CommonResponse.
            mView.handleAddFollowSubscribe((CommonResponse) response, (FollowMediaParams) params);
        } else if (DelFollowMediaLogic.class.getName().equals(clsName)) {
            mView.handleCancelFollowSubscribe((CommonResponse) response, (FollowMediaParams) params);
        }
    }

    /**
     * All eight requests fail through this single path, with the failing logic name passed on in
     * requestLogic.
     */
    @Override
    public void handleError(boolean isSuccess, String requestLogic, int errorCode, String errorMsg) {
        mView.handleError(isSuccess, requestLogic, errorCode, errorMsg);
    }

    @Override
    public void start() {
        mView.setPresenter(this);
        onStart(context);
    }

    @Override
    public void stop() {
        onStop(context);
    }
}
