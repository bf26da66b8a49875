/*
 * Asks NewsRepository for the latest paper period via getPaperLastPeriod, which takes no
 * arguments, so unlike its sibling logics this class reads no params from BaseLogic. The call is
 * wrapped in a CallableTask typed PaperLastPeriodResult and handed to fireConcurrenceTask with
 * defaultCallBack.
 */
package com.solmelio.gansu.dao.logic.paper;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.concurrent.task.callable.CallableTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.api.NewsRepository;
import com.solmelio.gansu.dao.model.response.paper.PaperLastPeriodResult;

public class RequestLastPaperPeriodLogic extends BaseLogic {
    
    protected RequestLastPaperPeriodLogic(Context context, Messenger messageHandler, Bundle inputBundle) {
        super(context, messageHandler, inputBundle);
    }
    
    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallableTask<PaperLastPeriodResult>(defaultCallBack) {
            @Override
            public Object call() {
                // This goes to NewsRepository directly rather than through a manager object, as
                // the other paper logics do too.
                return NewsRepository.getInstance(context)
                        .getPaperLastPeriod();
            }
        });
    }
    
    public RequestLastPaperPeriodLogic(Context context, RemoteCallbackList ipcCallBackList,
                                          Bundle inputBundle) {
        super(context, ipcCallBackList, inputBundle);
    }
}
