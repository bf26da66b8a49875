/*
 * Fetches the most recent e-paper issue with RequestLastPaperPeriodLogic, using the request
 * overload that takes only a logic class. The reply is matched with the inherited logicEquals
 * helper, cast to PaperLastPeriodResult and passed to the view. Failures are passed on unchanged.
 */
package com.solmelio.gansu.dao.presenter.main;

import android.content.Context;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;
import com.solmelio.gansu.dao.logic.paper.RequestLastPaperPeriodLogic;
import com.solmelio.gansu.dao.model.response.paper.PaperLastPeriodResult;
import com.solmelio.gansu.dao.presenter.BasePresenter;
import com.solmelio.gansu.dao.wrapper.main.ReadNewsPaperWrapper;

/**
 * Loads the latest e-paper issue. The request takes no params.
 */
public class ReadNewsPaperPresenter extends BasePresenter implements ReadNewsPaperWrapper.Presenter {

    private ReadNewsPaperWrapper.View mView;

    public ReadNewsPaperPresenter(Context context, ReadNewsPaperWrapper.View view) {
        super(context);
        this.mView = view;
    }

    @Override
    public void requestPaperLastPeriod() {
        request(RequestLastPaperPeriodLogic.class);
    }

    /**
     * The params argument is not read here because this presenter sends none. A reply under any
     * other logic name is ignored.
     */
    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String logicName, T resp, P params) {
        if (logicEquals(logicName, RequestLastPaperPeriodLogic.class)) {
            mView.handlePaperLastPeriod((PaperLastPeriodResult) resp);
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
