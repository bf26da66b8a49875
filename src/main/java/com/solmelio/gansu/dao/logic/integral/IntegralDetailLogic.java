/*
 * Fetches integral detail from the live manager of the NewsRepository singleton on a concurrent
 * task. Construction forwards the context, reply channel and bundle to BaseLogic; invokeLogic then
 * submits a task, built with defaultCallBack, that passes the common params to getIntegralDetail.
 */
package com.solmelio.gansu.dao.logic.integral;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.concurrent.task.callable.CallableTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.api.NewsRepository;
import com.solmelio.gansu.dao.model.params.user.IntegralDetailParams;
import com.solmelio.gansu.dao.model.response.integral.IntegralDetailResponse;

public class IntegralDetailLogic extends BaseLogic {

    /**
     * Initialized after the BaseLogic constructor returns, so getCommonParams runs only once the
     * bundle has already been handed to the superclass.
     */
    private IntegralDetailParams params = getCommonParams();

    protected IntegralDetailLogic(Context context, Messenger messenger, Bundle paramsBundle) {
        super(context, messenger, paramsBundle);
    }

    public IntegralDetailLogic(Context context, RemoteCallbackList remoteCallbackList, Bundle paramsBundle) {
        super(context, remoteCallbackList, paramsBundle);
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallableTask<IntegralDetailResponse>(defaultCallBack) {
            @Override
            public Object call() {
                return NewsRepository.getInstance(context).getLiveManager().getIntegralDetail(params);
            }
        });
    }
}
