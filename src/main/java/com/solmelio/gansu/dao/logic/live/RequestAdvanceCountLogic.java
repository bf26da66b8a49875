/*
 * Requests the advance count from the NewsRepository singleton on a concurrent task built with
 * defaultCallBack. It keeps no params field and passes no arguments, so the bundle given to either
 * constructor goes only to BaseLogic.
 */
package com.solmelio.gansu.dao.logic.live;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.concurrent.task.callable.CallableTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.api.NewsRepository;
import com.solmelio.gansu.dao.model.response.live.GetAdvanceCountResponse;

public class RequestAdvanceCountLogic extends BaseLogic {

    protected RequestAdvanceCountLogic(Context context, Messenger messenger, Bundle paramsBundle) {
        super(context, messenger, paramsBundle);
    }

    public RequestAdvanceCountLogic(Context context, RemoteCallbackList remoteCallbackList, Bundle paramsBundle) {
        super(context, remoteCallbackList, paramsBundle);
    }

    @Override
    public void invokeLogic() {
        // The NewsRepository instance is looked up inside call, so both the lookup and the request
        // happen when the task executes.
        fireConcurrenceTask(new CallableTask<GetAdvanceCountResponse>(defaultCallBack) {
            @Override
            public Object call() {
                return NewsRepository.getInstance(context).getAdvanceCount();
            }
        });
    }
}
