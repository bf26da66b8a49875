/*
 * Fetches the day's points tasks for a screen. requestIntegralDaysTask calls the base request with
 * only RequestIntegralDaysTaskLogic and no params object, and the matching reply reaches the view
 * as an IntegralDaysTaskResponse. Failures go straight to the view. start gives the view this
 * presenter and then calls the base onStart.
 */
package com.solmelio.gansu.dao.presenter.user;

import android.content.Context;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;
import com.solmelio.gansu.dao.logic.integral.RequestIntegralDaysTaskLogic;
import com.solmelio.gansu.dao.model.response.integral.IntegralDaysTaskResponse;
import com.solmelio.gansu.dao.presenter.BasePresenter;
import com.solmelio.gansu.dao.wrapper.user.IntegralDaysTaskWrapper;

/**
 * Loads today's points tasks. The request takes no params.
 */
public class IntegralDaysTaskPresenter extends BasePresenter implements IntegralDaysTaskWrapper.Presenter {

    private IntegralDaysTaskWrapper.View mView;

    public IntegralDaysTaskPresenter(Context context, IntegralDaysTaskWrapper.View view) {
        super(context);
        this.mView = view;
    }

    @Override
    public void requestIntegralDaysTask() {
        // Uses the request overload that takes only the logic class, since this request carries no
        // params object.
        request(RequestIntegralDaysTaskLogic.class);
    }

    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String logicName, T resp, P params) {
        // Any other logic name is ignored. The cast throws ClassCastException if this logic
        // answers with another type.
        if (logicEquals(logicName, RequestIntegralDaysTaskLogic.class)) {
            mView.handleIntegralDaysTaskResponse((IntegralDaysTaskResponse) resp);
        }
    }

    @Override
    public void handleError(boolean isNetWorkError, String exceptionMag, int code, String msg) {
        mView.handleError(isNetWorkError, exceptionMag, code, msg);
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
