/*
 * Makes an advance by passing DoAdvanceParams from the common params to doAdvance on the
 * NewsRepository singleton, on a concurrent task whose callback is defaultCallBack.
 */
package com.solmelio.gansu.dao.logic.live;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.concurrent.task.callable.CallableTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.api.NewsRepository;
import com.solmelio.gansu.dao.model.params.live.DoAdvanceParams;
import com.solmelio.gansu.dao.model.response.live.DoAdvanceResult;

public class DoAdvanceLogic extends BaseLogic {

    /**
     * Filled after the BaseLogic constructor returns, so getCommonParams runs with the bundle
     * already passed to the superclass.
     */
    DoAdvanceParams params = getCommonParams();

    protected DoAdvanceLogic(Context context, Messenger messenger, Bundle paramsBundle) {
        super(context, messenger, paramsBundle);
    }

    public DoAdvanceLogic(Context context, RemoteCallbackList remoteCallbackList, Bundle paramsBundle) {
        super(context, remoteCallbackList, paramsBundle);
    }

    @Override
    public void invokeLogic() {
        // The repository call sits inside call, so it runs when the task executes; invokeLogic
        // itself only builds the task and hands it to fireConcurrenceTask.
        fireConcurrenceTask(new CallableTask<DoAdvanceResult>(defaultCallBack) {
            @Override
            public Object call() {
                return NewsRepository.getInstance(context).doAdvance(params);
            }
        });
    }
}
