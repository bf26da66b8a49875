/*
 * Sends a live list request built by the caller through BasePresenter.request and hands the typed
 * reply to the view. start must run first so the view holds this presenter, and errors reach the
 * view unchanged.
 */
package com.solmelio.gansu.dao.presenter.news;

import android.content.Context;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;
import com.solmelio.gansu.dao.logic.live.RequestLiveListLogic;
import com.solmelio.gansu.dao.model.params.live.RequestLiveListParams;
import com.solmelio.gansu.dao.model.response.live.NewsLiveListResult;
import com.solmelio.gansu.dao.presenter.BasePresenter;
import com.solmelio.gansu.dao.wrapper.news.LiveFragmentWrapper;

/**
 * Presenter for the paged live list.
 */
public class LiveFragmentPresenter extends BasePresenter implements LiveFragmentWrapper.Presenter {

    private final LiveFragmentWrapper.View mView;

    public LiveFragmentPresenter(Context context, LiveFragmentWrapper.View view) {
        super(context);
        this.mView = view;
    }

    @Override
    public void requestLiveNewsList(RequestLiveListParams params) {
        // The params go out as given; no page counter is kept here, so the caller sets the page
        // for each request.
        request(params, RequestLiveListLogic.class);
    }

    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String clsName, T response, P params) {
        // Replies are matched by logic class name, so a reply from any other logic never reaches
        // the view.
        if (RequestLiveListLogic.class.getName().equals(clsName)) {
            mView.handleLiveNewsList((NewsLiveListResult) response);
        }
    }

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
