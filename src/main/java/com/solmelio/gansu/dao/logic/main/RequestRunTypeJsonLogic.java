/*
 * Fetches the run-mode data through the repository's getRunType in a background task built with
 * defaultCallBack. No request parameters exist, and the bundle goes only to the base class.
 */
package com.solmelio.gansu.dao.logic.main;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.concurrent.task.callable.CallableTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.api.NewsRepository;
import com.solmelio.gansu.dao.model.response.main.RunTypeJsonResponse;

/**
 * 获取运行模式
 */
public class RequestRunTypeJsonLogic extends BaseLogic {
    /**
     * Stores nothing; both constructors just pass their arguments up.
     */
    public RequestRunTypeJsonLogic(Context context, RemoteCallbackList callbacks, Bundle bundle) {
        super(context, callbacks, bundle);
    }

    protected RequestRunTypeJsonLogic(Context context, Messenger messenger, Bundle bundle) {
        super(context, messenger, bundle);
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallableTask<RunTypeJsonResponse>(defaultCallBack) {
            @Override
            public Object call() {
                // Returned as Object, while the task's type argument names RunTypeJsonResponse.
                return NewsRepository.getInstance(context).getRunType();
            }
        });
    }
}
