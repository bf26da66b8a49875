/*
 * Fetches authorization info with AuthInfoParams through the user manager's getAuthInfo, and
 * returns an AuthInfoResponse via a CallableTask given to fireConcurrenceTask. The parameters are
 * read once, by a field initializer that runs after the base constructor.
 */
package com.solmelio.gansu.dao.logic.subscribe;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.concurrent.task.callable.CallableTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.api.NewsRepository;
import com.solmelio.gansu.dao.model.params.subscribe.AuthInfoParams;
import com.solmelio.gansu.dao.model.response.subscribe.AuthInfoResponse;

public class AuthInfoListLogic extends BaseLogic {

    /**
     * Runs after super(...) in both constructors, before the rest of their bodies, which are
     * empty.
     */
    private AuthInfoParams params = getCommonParams();

    protected AuthInfoListLogic(Context context, Messenger callback, Bundle params) {
        super(context, callback, params);
    }

    public AuthInfoListLogic(Context context, RemoteCallbackList callBackRemoteCallbackList, Bundle params) {
        super(context, callBackRemoteCallbackList, params);
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallableTask<AuthInfoResponse>(defaultCallBack) {
            @Override
            public AuthInfoResponse call() {
                // params is read when call() runs, not when invokeLogic is called.
                return NewsRepository.getInstance(context).getUserManager().getAuthInfo(params);
            }
        });
    }
}
