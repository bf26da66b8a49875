/*
 * Submits a Q&A entry by passing AddQaParams together with the inherited uploadProcessCallback to
 * the home manager's addQa, expecting a CommonResponse. The params come from BaseLogic at
 * construction, and invokeLogic wraps the call in a CallableTask run via fireConcurrenceTask.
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
import com.solmelio.gansu.dao.model.params.politics.AddQaParams;

public class AddQaLogic extends BaseLogic {
    private AddQaParams params = getCommonParams();

    protected AddQaLogic(Context context, Messenger messageHandler, Bundle inputBundle) {
        super(context, messageHandler, inputBundle);
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallableTask<CommonResponse>(defaultCallBack) {
            @Override
            public Object call() {
                // uploadProcessCallback is an inherited field read when call() runs, not when the
                // task is created, so its value at that moment is what addQa receives.
                return NewsRepository.getInstance(context)
                        .getHomeManager().addQa(params,uploadProcessCallback);
            }
        });
    }

    public AddQaLogic(Context context, RemoteCallbackList ipcCallBackList,
                                Bundle inputBundle) {
        super(context, ipcCallBackList, inputBundle);
    }
}
