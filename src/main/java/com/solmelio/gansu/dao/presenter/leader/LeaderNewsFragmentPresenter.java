/*
 * Drives a leader news screen: it links itself to the view on start, sends news requests through
 * the inherited request call tagged with RequestLeaderNewsLogic, and hands replies to the view. A
 * reply is matched by comparing its request code with that logic class's full name, and errors go
 * straight to the view unchanged.
 */
package com.solmelio.gansu.dao.presenter.leader;

import android.content.Context;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;
import com.solmelio.gansu.dao.logic.leader.RequestLeaderNewsLogic;
import com.solmelio.gansu.dao.model.params.leader.LeaderNewsParams;
import com.solmelio.gansu.dao.model.response.news.NewsContentResult;
import com.solmelio.gansu.dao.presenter.BasePresenter;
import com.solmelio.gansu.dao.wrapper.leader.LeaderNewsFragmentWrapper;

public class LeaderNewsFragmentPresenter extends BasePresenter implements LeaderNewsFragmentWrapper.Presenter {
    private LeaderNewsFragmentWrapper.View mView;

    public LeaderNewsFragmentPresenter(Context context, LeaderNewsFragmentWrapper.View view) {
        super(context);
        this.mView = view;
    }

    @Override
    public void handleError(boolean isRequest, String requestCode, int errorCode, String errorMsg) {
        mView.handleError(isRequest, requestCode, errorCode, errorMsg);
    }

    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String requestCode, T response, P params) {
        // Other request codes fall through with no effect here.
        if (RequestLeaderNewsLogic.class.getName().equals(requestCode)) {
            // The cast assumes RequestLeaderNewsLogic replies with a NewsContentResult.
            mView.handleLeaderNewsResponse((NewsContentResult) response);
        }
    }

    @Override
    public void requestLeaderNews(LeaderNewsParams params) {
        request(params, RequestLeaderNewsLogic.class);
    }
    @Override
    public void start() {
        // The view is linked before onStart is called with the base class context.
        mView.setPresenter(this);
        onStart(context);
    }

    @Override
    public void stop() {
        onStop(context);
    }
}
