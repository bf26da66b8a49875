/*
 * Fetches hot-search words. getCommonParams() supplies typed parameters after the base constructor
 * runs, and invokeLogic() queues a CallableTask whose call() passes them to the news service's
 * getHotSearchList. defaultCallBack travels with the task.
 */
package com.solmelio.gansu.dao.logic.uar;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.concurrent.task.callable.CallableTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.api.NewsRepository;
import com.solmelio.gansu.dao.model.params.news.GetHotSearchListParams;
import com.solmelio.gansu.dao.model.response.uar.GetHotSearchListResponse;

/**
 * 获取热搜词
 */
public class RequestHotSearchLogic extends BaseLogic {
    private GetHotSearchListParams params;

    public RequestHotSearchLogic(Context context, RemoteCallbackList callbacks, Bundle bundle) {
        super(context, callbacks, bundle);
        // Set in both constructors after super(...), so the value never depends on which reply
        // channel was supplied.
        params = getCommonParams();
    }

    protected RequestHotSearchLogic(Context context, Messenger messenger, Bundle bundle) {
        super(context, messenger, bundle);
        params = getCommonParams();
    }

    @Override
    public void invokeLogic() {
        // invokeLogic() only builds and submits the task, and the repository request happens later
        // inside call().
        fireConcurrenceTask(new CallableTask<GetHotSearchListResponse>(defaultCallBack) {
            @Override
            public Object call() {
                return NewsRepository.getInstance(context).getNewsService().getHotSearchList(params);
            }
        });
    }
}
