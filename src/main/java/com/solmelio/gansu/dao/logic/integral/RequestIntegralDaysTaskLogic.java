/*
 * Fetches the integral days task from the live manager of the NewsRepository singleton on a
 * concurrent task. Unlike the other integral requests it keeps no params field and passes nothing
 * to the repository, though each constructor still hands its bundle to BaseLogic.
 */
package com.solmelio.gansu.dao.logic.integral;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.concurrent.task.callable.CallableTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.api.NewsRepository;
import com.solmelio.gansu.dao.model.response.integral.IntegralDaysTaskResponse;

public class RequestIntegralDaysTaskLogic extends BaseLogic {


    /**
     * All three constructors are protected, so only this package and subclasses can create the
     * logic; they differ only in the channel type handed to BaseLogic.
     */
    protected RequestIntegralDaysTaskLogic(Context context, Messenger messenger, Bundle paramsBundle) {
        super(context, messenger, paramsBundle);
    }

    protected RequestIntegralDaysTaskLogic(Context context, Callback callback, Bundle paramsBundle) {
        super(context, callback, paramsBundle);
    }

    protected RequestIntegralDaysTaskLogic(Context context, RemoteCallbackList remoteCallbackList, Bundle paramsBundle) {
        super(context, remoteCallbackList, paramsBundle);
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallableTask<IntegralDaysTaskResponse>(defaultCallBack) {
            @Override
            public Object call() {
                return NewsRepository.getInstance(context).getLiveManager().getIntegralDaysTask();
            }
        });
    }
}
