/*
 * Requests the live list with LiveListParams through the paper manager's getLiveList, and returns
 * a LiveListResult through a CallableTask built with defaultCallBack.
 */
package com.solmelio.gansu.dao.logic.rtf;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.concurrent.task.callable.CallableTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.api.NewsRepository;
import com.solmelio.gansu.dao.model.params.rft.LiveListParams;
import com.solmelio.gansu.dao.model.response.rtf.LiveListResult;

/**
 * 广电直播列表
 */
public class RequestRtfLiveListLogic extends BaseLogic {
    /**
     * LiveListParams is also the argument type in RequestVodIsCategoryLogic, which calls
     * getVodClassification instead.
     */
    private LiveListParams params;

    public RequestRtfLiveListLogic(Context context, RemoteCallbackList callbacks, Bundle bundle) {
        super(context, callbacks, bundle);
        params = getCommonParams();
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallableTask<LiveListResult>(defaultCallBack) {
            @Override
            public Object call() {
                // Looked up and executed only when the task is invoked.
                return NewsRepository.getInstance(context).getPaperManager().getLiveList(params);
            }
        });
    }
}
