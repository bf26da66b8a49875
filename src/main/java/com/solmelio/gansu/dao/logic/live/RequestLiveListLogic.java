/*
 * Requests the live list, following the same shape as the other logic classes: the parameters are
 * fetched in the constructor and later passed unchanged to getRequestLiveList inside a task
 * carrying defaultCallBack.
 */
package com.solmelio.gansu.dao.logic.live;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.concurrent.task.callable.CallableTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.api.NewsRepository;
import com.solmelio.gansu.dao.model.params.live.RequestLiveListParams;
import com.solmelio.gansu.dao.model.response.live.NewsLiveListResult;

/**
 * 直播列表（可按关键字搜索）
 */
public class RequestLiveListLogic extends BaseLogic {
    /**
     * Holds the reference returned by getCommonParams and is read only inside call.
     */
    private RequestLiveListParams params;

    public RequestLiveListLogic(Context context, RemoteCallbackList callbacks, Bundle bundle) {
        super(context, callbacks, bundle);
        params = getCommonParams();
    }

    /**
     * Returns nothing itself, because the response is produced by the task's call.
     */
    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallableTask<NewsLiveListResult>(defaultCallBack) {
            @Override
            public Object call() {
                return NewsRepository.getInstance(context).getRequestLiveList(params);
            }
        });
    }
}
