/*
 * Fetches the detail of one tip. requestBurstDetail passes the caller's BurstDetailParams to the
 * inherited request call with RequestBurstDetailLogic. The reply comes back to handleSuccessReply
 * keyed by that logic's class name and reaches the view as a BurstDetailResult. Any failure is
 * forwarded unchanged through handleError.
 */
package com.solmelio.gansu.dao.presenter.burst;

import android.content.Context;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;
import com.solmelio.gansu.dao.logic.burst.RequestBurstDetailLogic;
import com.solmelio.gansu.dao.model.params.burst.BurstDetailParams;
import com.solmelio.gansu.dao.model.response.burst.BurstDetailResult;
import com.solmelio.gansu.dao.presenter.BasePresenter;
import com.solmelio.gansu.dao.wrapper.burst.BurstDetailWrapper;

/**
 * Presenter for the detail of one of the user's news tips (爆料).
 */
public class BurstDetailPresenter extends BasePresenter implements BurstDetailWrapper.Presenter {

    private final BurstDetailWrapper.View mView;

    public BurstDetailPresenter(Context context, BurstDetailWrapper.View view) {
        super(context);
        this.mView = view;
    }

    @Override
    public void requestBurstDetail(BurstDetailParams params) {
        request(params, RequestBurstDetailLogic.class);
    }

    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String clsName, T response, P params) {
        if (RequestBurstDetailLogic.class.getName().equals(clsName)) {
            mView.handleBurstDetailResult((BurstDetailResult) response);
        }
    }

    @Override
    public void handleError(boolean isSuccess, String requestLogic, int errorCode, String errorMsg) {
        mView.handleError(isSuccess, requestLogic, errorCode, errorMsg);
    }

    /**
     * Hands this presenter to the view first, then runs the inherited start hook with the
     * inherited context. stop runs only the matching stop hook and leaves the view reference in
     * place.
     */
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
