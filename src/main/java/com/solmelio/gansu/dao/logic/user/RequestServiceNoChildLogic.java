/*
 * Requests service-no-child data. ServiceNoChildParams come from getCommonParams() in a field
 * initializer, and invokeLogic() submits a CallableTask whose call() passes them to the comment
 * manager's getServiceNoChild, returning a ServiceNoChildResult.
 */
package com.solmelio.gansu.dao.logic.user;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.concurrent.task.callable.CallableTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.api.NewsRepository;
import com.solmelio.gansu.dao.model.params.main.ServiceNoChildParams;
import com.solmelio.gansu.dao.model.response.user.ServiceNoChildResult;

public class RequestServiceNoChildLogic extends BaseLogic {

    /**
     * Evaluated after either constructor's super(...) call, before the constructor's empty body.
     */
    private ServiceNoChildParams params = getCommonParams();

    protected RequestServiceNoChildLogic(Context context, Messenger callback, Bundle params) {
        super(context, callback, params);
    }

    /**
     * Public RemoteCallbackList entry point. The Messenger constructor above is protected, so only
     * this package or subclasses can reach it.
     */
    public RequestServiceNoChildLogic(Context context, RemoteCallbackList callBackRemoteCallbackList, Bundle params) {
        super(context, callBackRemoteCallbackList, params);
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallableTask<ServiceNoChildResult>(defaultCallBack) {
            @Override
            public ServiceNoChildResult call() {
                // Deferred until the submitted task runs, and defaultCallBack was handed to the
                // task when it was built.
                return NewsRepository.getInstance(context).getCommentManager().getServiceNoChild(params);
            }
        });
    }
}
