/*
 * Loads a channel's EPG as an EPGResult. EPGParams are read once in the constructor and used when
 * the CallableTask handed to fireConcurrenceTask runs.
 */
package com.solmelio.gansu.dao.logic.rtf;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.concurrent.task.callable.CallableTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.api.NewsRepository;
import com.solmelio.gansu.dao.model.params.rft.EPGParams;
import com.solmelio.gansu.dao.model.response.rtf.EPGResult;

/**
 * 频道节目单（EPG）
 */
public class RequestEPGLogic extends BaseLogic {
    private EPGParams params;

    public RequestEPGLogic(Context context, RemoteCallbackList callbacks, Bundle bundle) {
        super(context, callbacks, bundle);
        // getCommonParams runs here, after super(...), rather than in a field initializer.
        params = getCommonParams();
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallableTask<EPGResult>(defaultCallBack) {
            @Override
            public Object call() {
                // call() catches nothing, so any unchecked exception from getEpg propagates to
                // whoever invokes the task.
                return NewsRepository.getInstance(context).getPaperManager().getEpg(params);
            }
        });
    }
}
