/*
 * Fetches the user's personal points for a detail screen and hands the result to its view.
 * getPersonalIntegral calls the inherited request with only a logic class and no params.
 * handleSuccessReply passes the reply on only when the logic name matches PersonalIntegralLogic,
 * and errors go straight to the view.
 */
package com.solmelio.gansu.dao.presenter.user;

import android.content.Context;
import android.os.Parcelable;
import android.text.TextUtils;

import com.solmelio.gansu.common.base.BaseResponse;
import com.solmelio.gansu.dao.logic.user.PersonalIntegralLogic;
import com.solmelio.gansu.dao.model.response.user.PersonalIntegralResponse;
import com.solmelio.gansu.dao.presenter.BasePresenter;
import com.solmelio.gansu.dao.wrapper.user.IntegralDetailActivityWrapper;

public class IntegralDetailActivityPresenter extends BasePresenter implements IntegralDetailActivityWrapper.Presenter {

    private IntegralDetailActivityWrapper.View mView;

    public IntegralDetailActivityPresenter(Context context, IntegralDetailActivityWrapper.View view) {
        super(context);
        this.mView = view;
    }

    @Override
    public void getPersonalIntegral() {
        // Uses the request overload without params, so the reply carries no request data.
        request(PersonalIntegralLogic.class);
    }

    @Override
    public void handleError(boolean isNetWorkError, String exceptionMag, int code, String msg) {
        mView.handleError(isNetWorkError, exceptionMag, code, msg);
    }

    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String logicName, T resp, P params) {
        // Any other logic name, or null, is ignored.
        if (TextUtils.equals(logicName, PersonalIntegralLogic.class.getName())) {
            mView.handlePersonalIntegral((PersonalIntegralResponse) resp);
        }
    }

    @Override
    public void start() {
        // The view is given this presenter before the base lifecycle start runs.
        mView.setPresenter(this);
        onStart(context);
    }

    @Override
    public void stop() {
        onStop(context);
    }
}
