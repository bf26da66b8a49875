/*
 * Handles the home subscribe list for one view. requestSubscribeList passes the params to the base
 * presenter's request together with RequestHomeSubscribeLogic. On success the base class calls
 * handleSuccessReply with that logic's class name, and the reply is cast to NewsContentResult and
 * handed to the view. Errors reach the view's handleError with all four arguments unchanged.
 */
package com.solmelio.gansu.dao.presenter.news;

import android.content.Context;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;
import com.solmelio.gansu.dao.logic.news.RequestHomeSubscribeLogic;
import com.solmelio.gansu.dao.model.params.news.HomeSubscribeParams;
import com.solmelio.gansu.dao.model.response.news.NewsContentResult;
import com.solmelio.gansu.dao.presenter.BasePresenter;
import com.solmelio.gansu.dao.wrapper.news.HomeSubscribeWrapper;

public class NewsHomeSubscribePresenter extends BasePresenter implements HomeSubscribeWrapper.Presenter {

    /**
     * Set once by the constructor and never null-checked, so every callback assumes a non-null
     * view.
     */
    private HomeSubscribeWrapper.View mView;

    public NewsHomeSubscribePresenter(Context context, HomeSubscribeWrapper.View view) {
        super(context);
        this.mView = view;
    }

    @Override
    public void requestSubscribeList(HomeSubscribeParams params) {
        request(params, RequestHomeSubscribeLogic.class);
    }

    @Override
    public void handleError(boolean isNetError, String errMsg, final int type, final String params) {
        mView.handleError(isNetError, errMsg, type, params);
    }

    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String clsName, T response, P params) {
        // Replies with any other class name are ignored; a response that is not a
        // NewsContentResult throws ClassCastException at the cast.
        if (RequestHomeSubscribeLogic.class.getName().equals(clsName)) {
            mView.handleSubscribeListResult((NewsContentResult) response);
        }
    }

    @Override
    public void start() {
        // Only calls the base onStart with the inherited context; unlike the topic presenters
        // here, it does not hand itself to the view through setPresenter.
        onStart(context);
    }

    @Override
    public void stop() {
        onStop(context);
    }
}
