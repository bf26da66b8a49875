/*
 * Pages a list of points records for a screen. requestIntegral forwards the caller's
 * IntegralDetailParams to the base request under IntegralDetailLogic, and a matching reply reaches
 * the view as an IntegralDetailBaseResponse. The presenter holds no state besides the view, so
 * each call stands alone. Errors are forwarded to the view.
 */
package com.solmelio.gansu.dao.presenter.user;

import android.content.Context;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;
import com.solmelio.gansu.dao.logic.integral.IntegralDetailLogic;
import com.solmelio.gansu.dao.model.params.user.IntegralDetailParams;
import com.solmelio.gansu.dao.model.response.integral.IntegralDetailBaseResponse;
import com.solmelio.gansu.dao.presenter.BasePresenter;
import com.solmelio.gansu.dao.wrapper.user.IntegralDetailWrapper;

/**
 * Pages through the user's points records. The screen keeps the page number.
 */
public class IntegralDetailPresenter extends BasePresenter implements IntegralDetailWrapper.Presenter {

    private IntegralDetailWrapper.View mView;

    public IntegralDetailPresenter(Context context, IntegralDetailWrapper.View view) {
        super(context);
        this.mView = view;
    }

    @Override
    public void requestIntegral(IntegralDetailParams params) {
        // The params go through as given; nothing here reads or changes them.
        request(params, IntegralDetailLogic.class);
    }

    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String logicName, T resp, P params) {
        // Replies under any other logic name never reach the view.
        if (logicEquals(logicName, IntegralDetailLogic.class)) {
            mView.handleIntegral((IntegralDetailBaseResponse) resp);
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
