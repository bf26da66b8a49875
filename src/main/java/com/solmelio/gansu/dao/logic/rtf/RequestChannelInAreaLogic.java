/*
 * Fetches an area list for a channel as a GanSuAreaListResponse, using GetChannelInAreaParams
 * taken from getCommonParams in the constructor. The work is deferred into a CallableTask that
 * fireConcurrenceTask receives.
 */
package com.solmelio.gansu.dao.logic.rtf;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.concurrent.task.callable.CallableTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.api.NewsRepository;
import com.solmelio.gansu.dao.model.params.rft.GetChannelInAreaParams;
import com.solmelio.gansu.dao.model.response.rtf.GanSuAreaListResponse;

/**
 * 频道所属地市
 */
public class RequestChannelInAreaLogic extends BaseLogic {
    private GetChannelInAreaParams params;

    public RequestChannelInAreaLogic(Context context, RemoteCallbackList callbacks, Bundle bundle) {
        super(context, callbacks, bundle);
        // Assigned after the base constructor finishes, so it is ready before invokeLogic can be
        // called.
        params = getCommonParams();
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallableTask<GanSuAreaListResponse>(defaultCallBack) {
            @Override
            public Object call() {
                // The repository is looked up inside call(), so the request is made when the task
                // runs.
                return NewsRepository.getInstance(context).getPaperManager().getChannelInArea(params);
            }
        });
    }
}
