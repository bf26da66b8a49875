/*
 * Sends vote-detail and survey-detail requests through the inherited request call, and tags each
 * with its own logic class. A successful reply goes to the matching view callback, chosen by
 * comparing the fully qualified name of the logic class that reported it. Errors reach the view
 * with their four values untouched. The view gets this presenter twice, once in the constructor
 * and again in start, so it already holds it before start is called.
 */
package com.solmelio.gansu.dao.presenter.news;

import android.content.Context;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;
import com.solmelio.gansu.dao.logic.news.RequestSurveyDetailLogic;
import com.solmelio.gansu.dao.logic.news.RequestVoteDetailLogic;
import com.solmelio.gansu.dao.model.params.news.SurveyDetailParams;
import com.solmelio.gansu.dao.model.params.news.VoteDetailParams;
import com.solmelio.gansu.dao.model.response.news.SurveyDetailResult;
import com.solmelio.gansu.dao.model.response.news.VoteDetailResult;
import com.solmelio.gansu.dao.presenter.BasePresenter;
import com.solmelio.gansu.dao.wrapper.news.VoteDetailWrapper;

/**
 * Presenter for the vote and survey pages: the vote's or the survey's detail.
 */
public class VoteDetailPresenter extends BasePresenter implements VoteDetailWrapper.Presenter {

    /**
     * Final and set once in the constructor, so every reply and error from this presenter reaches
     * the same view.
     */
    private final VoteDetailWrapper.View mView;

    public VoteDetailPresenter(Context context, VoteDetailWrapper.View view) {
        super(context);
        this.mView = view;
        // Binding here lets the view call back into this presenter even before start runs.
        view.setPresenter(this);
    }

    @Override
    public void requestVoteDetail(VoteDetailParams params) {
        request(params, RequestVoteDetailLogic.class);
    }

    @Override
    public void requestSurveyDetail(SurveyDetailParams params) {
        request(params, RequestSurveyDetailLogic.class);
    }

    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String clsName, T response, P params) {
        // The casts assume each logic class replies with the response type named in its branch. A
        // class name that matches neither branch is dropped with no callback.
        if (RequestVoteDetailLogic.class.getName().equals(clsName)) {
            mView.handleVoteDetail((VoteDetailResult) response);
        } else if (RequestSurveyDetailLogic.class.getName().equals(clsName)) {
            mView.handleSurveyDetail((SurveyDetailResult) response);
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
