/*
 * Requests the points rules for a screen and passes them to its view. requestIntegralRule sends
 * the caller's IntegralRuleParams through the inherited request with IntegralRuleLogic. A
 * successful reply whose logic name matches that class is cast to IntegralRuleResponse and given
 * to handleIntegral. Errors are forwarded unchanged to the view.
 */
package com.solmelio.gansu.dao.presenter.user;

import android.content.Context;
import android.os.Parcelable;
import android.text.TextUtils;

import com.solmelio.gansu.common.base.BaseResponse;
import com.solmelio.gansu.dao.logic.integral.IntegralRuleLogic;
import com.solmelio.gansu.dao.model.params.user.IntegralRuleParams;
import com.solmelio.gansu.dao.model.response.integral.IntegralRuleResponse;
import com.solmelio.gansu.dao.presenter.BasePresenter;
import com.solmelio.gansu.dao.wrapper.user.IntegralRuleWrapper;

public class IntegralRulePresenter extends BasePresenter implements IntegralRuleWrapper.Presenter {

    private IntegralRuleWrapper.View mView;

    public IntegralRulePresenter(Context context, IntegralRuleWrapper.View view) {
        super(context);
        this.mView = view;
    }


    @Override
    public void handleError(boolean isNetWorkError, String exceptionMag, int code, String msg) {
        mView.handleError(isNetWorkError, exceptionMag, code, msg);
    }

    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String logicName, T resp, P params) {
        // Any other logic name is dropped, so only replies from IntegralRuleLogic reach the view.
        if (TextUtils.equals(logicName, IntegralRuleLogic.class.getName())) {
            mView.handleIntegral((IntegralRuleResponse) resp);
        }
    }

    @Override
    public void start() {
        // The view is given this presenter before the base start hook runs.
        mView.setPresenter(this);
        onStart(context);
    }

    @Override
    public void stop() {
        onStop(context);
    }

    @Override
    public void requestIntegralRule(IntegralRuleParams params) {
        request(params, IntegralRuleLogic.class);
    }
}
