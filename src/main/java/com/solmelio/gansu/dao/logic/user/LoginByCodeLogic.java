/*
 * Logs in with a code. LoginByCodeParams are obtained by a field initializer, and invokeLogic()
 * submits a CallableTask whose call() passes them to the comment manager's loginByCode, producing
 * a LoginResult.
 */
package com.solmelio.gansu.dao.logic.user;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.concurrent.task.callable.CallableTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.api.NewsRepository;
import com.solmelio.gansu.dao.model.params.user.LoginByCodeParams;
import com.solmelio.gansu.dao.model.response.user.LoginResult;

public class LoginByCodeLogic extends BaseLogic {

    /**
     * Set once, after the base constructor has run, regardless of which constructor is used.
     */
    private LoginByCodeParams params = getCommonParams();

    protected LoginByCodeLogic(Context context, Messenger callback, Bundle params) {
        super(context, callback, params);
    }

    public LoginByCodeLogic(Context context, RemoteCallbackList callBackRemoteCallbackList, Bundle params) {
        super(context, callBackRemoteCallbackList, params);
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallableTask<LoginResult>(defaultCallBack) {
            @Override
            public LoginResult call() {
                // Shares the LoginResult type with password login, so callers receive the same
                // result shape either way.
                return NewsRepository.getInstance(context).getCommentManager().loginByCode(params);
            }
        });
    }
}
