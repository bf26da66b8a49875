/*
 * Fetches paper period data by giving PaperPeriodParams to NewsRepository's getPaperPeriod. The
 * params are captured at construction, and invokeLogic defers the repository call into a
 * CallableTask typed PaperPeriodResult, submitted through fireConcurrenceTask.
 */
package com.solmelio.gansu.dao.logic.paper;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.concurrent.task.callable.CallableTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.api.NewsRepository;
import com.solmelio.gansu.dao.model.params.paper.PaperPeriodParams;
import com.solmelio.gansu.dao.model.response.paper.PaperPeriodResult;

public class RequestPaperPeriodLogic extends BaseLogic {
    
    /**
     * This field is package-private, unlike the private params fields of the other paper logics,
     * so classes in this package can read or replace it before the task's call() runs.
     */
    PaperPeriodParams params = getCommonParams();
    
    protected RequestPaperPeriodLogic(Context context, Messenger messageHandler, Bundle inputBundle) {
        super(context, messageHandler, inputBundle);
    }
    
    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallableTask<PaperPeriodResult>(defaultCallBack) {
            @Override
            public Object call() {
                return NewsRepository.getInstance(context)
                        .getPaperPeriod(params);
            }
        });
    }
    
    public RequestPaperPeriodLogic(Context context, RemoteCallbackList ipcCallBackList,
                                      Bundle inputBundle) {
        super(context, ipcCallBackList, inputBundle);
    }
}
