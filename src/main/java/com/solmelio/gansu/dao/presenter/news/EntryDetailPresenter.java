/*
 * Serves the entry detail page with two independent requests. requestEntryDetailResult sends the
 * caller's EntryDetailParams, and requestVoteTimeStamp sends no params. Nothing in this class
 * orders the two; each reply reaches its own view callback through its logic class name. Failures
 * from either request share the single handleError path, so the view must read requestLogic to
 * tell them apart.
 */
package com.solmelio.gansu.dao.presenter.news;

import android.content.Context;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;
import com.solmelio.gansu.dao.logic.news.RequestEntryDetailLogic;
import com.solmelio.gansu.dao.logic.news.RequestVoteTimeStampLogic;
import com.solmelio.gansu.dao.model.params.news.EntryDetailParams;
import com.solmelio.gansu.dao.model.response.news.EntryDetailResult;
import com.solmelio.gansu.dao.model.response.news.TimeStampResult;
import com.solmelio.gansu.dao.presenter.BasePresenter;
import com.solmelio.gansu.dao.wrapper.news.EntryDetailWrapper;

/**
 * Presenter for the sign-up (entry) detail page: the detail and the server time stamp.
 */
public class EntryDetailPresenter extends BasePresenter implements EntryDetailWrapper.Presenter {

    private final EntryDetailWrapper.View mView;

    public EntryDetailPresenter(Context context, EntryDetailWrapper.View view) {
        super(context);
        this.mView = view;
    }

    @Override
    public void requestEntryDetailResult(EntryDetailParams params) {
        request(params, RequestEntryDetailLogic.class);
    }

    @Override
    public void requestVoteTimeStamp() {
        request(RequestVoteTimeStampLogic.class);
    }

    /**
     * An unmatched logic name falls through with no callback. A response of the wrong type would
     * throw ClassCastException at the cast.
     */
    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String clsName, T response, P params) {
        if (RequestEntryDetailLogic.class.getName().equals(clsName)) {
            mView.handleEntryDetailResult((EntryDetailResult) response);
        } else if (RequestVoteTimeStampLogic.class.getName().equals(clsName)) {
            mView.handleEntryTimeStamp((TimeStampResult) response);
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
