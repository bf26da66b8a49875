/*
 * Requests app service data. ServiceParams come from a field initializer, and invokeLogic()
 * submits a CallableTask whose call() passes them to the comment manager's getAppService,
 * returning an AppServiceResult.
 */
package com.solmelio.gansu.dao.logic.user;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.concurrent.task.callable.CallableTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.api.NewsRepository;
import com.solmelio.gansu.dao.model.params.main.ServiceParams;
import com.solmelio.gansu.dao.model.response.user.AppServiceResult;

public class RequestAppServiceLogic extends BaseLogic {

    /**
     * Assigned after the base constructor completes in either constructor, so getCommonParams()
     * can rely on base state.
     */
    private ServiceParams params = getCommonParams();

    protected RequestAppServiceLogic(Context context, Messenger callback, Bundle params) {
        super(context, callback, params);
    }

    public RequestAppServiceLogic(Context context, RemoteCallbackList callBackRemoteCallbackList, Bundle params) {
        super(context, callBackRemoteCallbackList, params);
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallableTask<AppServiceResult>(defaultCallBack) {
            @Override
            public AppServiceResult call() {
                // Looks up the repository via getInstance(context) each time the task executes.
                return NewsRepository.getInstance(context).getCommentManager().getAppService(params);
            }
        });
    }
}
