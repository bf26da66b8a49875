/*
 * Loads ranking data for a screen. requestRank passes RequestUserRankParams to the base request
 * under UserRankLogic, and handleSuccessReply sends a matching reply to the view as a
 * UserRankResult. The presenter holds no state besides the view, so the params the caller builds
 * wholly decide which window is asked for. Failures pass to the view unchanged.
 */
package com.solmelio.gansu.dao.presenter.user;

import android.content.Context;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;
import com.solmelio.gansu.dao.logic.user.UserRankLogic;
import com.solmelio.gansu.dao.model.params.user.RequestUserRankParams;
import com.solmelio.gansu.dao.model.response.user.UserRankResult;
import com.solmelio.gansu.dao.presenter.BasePresenter;
import com.solmelio.gansu.dao.wrapper.user.IntegralRankWrapper;

/**
 * Loads one window (start..end) of the points ranking.
 */
public class IntegralRankPresenter extends BasePresenter implements IntegralRankWrapper.Presenter {

    private IntegralRankWrapper.View mView;

    public IntegralRankPresenter(Context context, IntegralRankWrapper.View view) {
        super(context);
        this.mView = view;
    }

    @Override
    public void requestRank(RequestUserRankParams params) {
        request(params, UserRankLogic.class);
    }

    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String logicName, T resp, P params) {
        // Only UserRankLogic replies are handled. The cast throws ClassCastException if that logic
        // answers with another type.
        if (logicEquals(logicName, UserRankLogic.class)) {
            mView.handleRequestRank((UserRankResult) resp);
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
