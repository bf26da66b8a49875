/*
 * Sends an invite code for a screen. setInviteCode passes the params to the base request under
 * SetInviteCodeLogic, and a matching reply goes to the view as a CommonResponse through
 * handleSetInviteCodeResult. Failures are forwarded untouched to the view's handleError. start
 * gives the view this presenter and then calls the base onStart; stop calls the base onStop.
 */
package com.solmelio.gansu.dao.presenter.user;

import android.content.Context;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;
import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.dao.logic.user.SetInviteCodeLogic;
import com.solmelio.gansu.dao.model.params.user.SetInviteCodeParams;
import com.solmelio.gansu.dao.presenter.BasePresenter;
import com.solmelio.gansu.dao.wrapper.user.SetInviteCodeWrapper;

/**
 * Binds an inviter's code to the signed-in user.
 */
public class SetInviteCodePresenter extends BasePresenter implements SetInviteCodeWrapper.Presenter {

    private SetInviteCodeWrapper.View mView;

    public SetInviteCodePresenter(Context context, SetInviteCodeWrapper.View view) {
        super(context);
        this.mView = view;
    }

    @Override
    public void setInviteCode(SetInviteCodeParams params) {
        request(params, SetInviteCodeLogic.class);
    }

    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String logicName, T resp, P params) {
        // Other logic names are ignored, so the view hears only about this one request.
        if (logicEquals(logicName, SetInviteCodeLogic.class)) {
            mView.handleSetInviteCodeResult((CommonResponse) resp);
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
