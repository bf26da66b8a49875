/*
 * Submits AddContentVisitParams to the home manager's addContentVisit and returns its
 * CommonResponse through the task. The params are fixed at construction; invokeLogic builds the
 * CallableTask, and fireConcurrenceTask runs it with defaultCallBack.
 */
package com.solmelio.gansu.dao.logic.politics;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.common.concurrent.task.callable.CallableTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.api.NewsRepository;
import com.solmelio.gansu.dao.model.params.politics.AddContentVisitParams;

public class AddContentVisitLogic extends BaseLogic {
    private AddContentVisitParams params = getCommonParams();

    protected AddContentVisitLogic(Context context, Messenger messageHandler, Bundle inputBundle) {
        super(context, messageHandler, inputBundle);
    }

    @Override
    public void invokeLogic() {
        // A new task is created on every invokeLogic call, so repeated invocations submit separate
        // tasks that share the same params object.
        fireConcurrenceTask(new CallableTask<CommonResponse>(defaultCallBack) {
            @Override
            public Object call() {
                return NewsRepository.getInstance(context)
                        .getHomeManager().addContentVisit(params);
            }
        });
    }

    public AddContentVisitLogic(Context context, RemoteCallbackList ipcCallBackList,
                          Bundle inputBundle) {
        super(context, ipcCallBackList, inputBundle);
    }
}
