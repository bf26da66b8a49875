/*
 * Sends password requests for a screen: modifyPwd goes through ModifyPwdLogic and setPwd through
 * SetPwdLogic, each with its own params type. Both replies are CommonResponse, so
 * handleSuccessReply relies on the logic name alone to choose between handleModifyPwdResult and
 * handleSetPwd. Failures from either request go to the single handleError on the view. start gives
 * the view this presenter before the base onStart runs.
 */
package com.solmelio.gansu.dao.presenter.user;

import android.content.Context;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;
import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.dao.logic.user.ModifyPwdLogic;
import com.solmelio.gansu.dao.logic.user.SetPwdLogic;
import com.solmelio.gansu.dao.model.params.user.ModifyPwdParams;
import com.solmelio.gansu.dao.model.params.user.SetPwdParams;
import com.solmelio.gansu.dao.presenter.BasePresenter;
import com.solmelio.gansu.dao.wrapper.user.ModifyPwdWrappper;

/**
 * Changes the password (old and new) or sets a first one, on the server.
 */
public class ModifyPwdPresenter extends BasePresenter implements ModifyPwdWrappper.Presenter {

    private ModifyPwdWrappper.View mView;

    public ModifyPwdPresenter(Context context, ModifyPwdWrappper.View view) {
        super(context);
        this.mView = view;
    }

    @Override
    public void modifyPwd(ModifyPwdParams params) {
        // Nothing here checks the params; whatever the screen built is sent as it is.
        request(params, ModifyPwdLogic.class);
    }

    @Override
    public void setPwd(SetPwdParams params) {
        request(params, SetPwdLogic.class);
    }

    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String logicName, T resp, P params) {
        // Both branches share the CommonResponse type, so the logic name is the only thing that
        // tells the two results apart. A name that matches neither branch is dropped.
        if (logicEquals(logicName, ModifyPwdLogic.class)) {
            mView.handleModifyPwdResult((CommonResponse) resp);
        } else if (logicEquals(logicName, SetPwdLogic.class)) {
            mView.handleSetPwd((CommonResponse) resp);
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
