/*
 * Performs a login. LoginParams come from getCommonParams() in a field initializer, and
 * invokeLogic() submits a CallableTask whose call() passes them to the comment manager's login and
 * returns a LoginResult.
 */
package com.solmelio.gansu.dao.logic.user;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.concurrent.task.callable.CallableTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.api.NewsRepository;
import com.solmelio.gansu.dao.model.params.user.LoginParams;
import com.solmelio.gansu.dao.model.response.user.LoginResult;

public class LoginLogic extends BaseLogic {

    /**
     * Java evaluates this initializer after super(...) finishes, so base-class state is ready.
     */
    private LoginParams params = getCommonParams();

    protected LoginLogic(Context context, Messenger callback, Bundle params) {
        super(context, callback, params);
    }

    public LoginLogic(Context context, RemoteCallbackList callBackRemoteCallbackList, Bundle params) {
        super(context, callBackRemoteCallbackList, params);
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallableTask<LoginResult>(defaultCallBack) {
            @Override
            public LoginResult call() {
                // Runs inside the task, not during invokeLogic().
                return NewsRepository.getInstance(context).getCommentManager().login(params);
            }
        });
    }
}
