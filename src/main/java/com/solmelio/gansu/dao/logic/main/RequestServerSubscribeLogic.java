/*
 * Submits a subscription request. Parameters read at construction go to the live manager's
 * submitCommon inside a concurrent task, and the reply is typed as CommonResponse. The Messenger
 * constructor prepares the same field as the callback-list one.
 */
package com.solmelio.gansu.dao.logic.main;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.common.concurrent.task.callable.CallableTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.api.NewsRepository;
import com.solmelio.gansu.dao.model.params.subscribe.CommonParams;

/**
 * 会员订阅
 */
public class RequestServerSubscribeLogic extends BaseLogic {
    /**
     * Typed request parameters, fetched once from getCommonParams.
     */
    private CommonParams params;

    public RequestServerSubscribeLogic(Context context, RemoteCallbackList callbacks, Bundle bundle) {
        super(context, callbacks, bundle);
        params = getCommonParams();
    }

    protected RequestServerSubscribeLogic(Context context, Messenger messenger, Bundle bundle) {
        super(context, messenger, bundle);
        params = getCommonParams();
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallableTask<CommonResponse>(defaultCallBack) {
            @Override
            public Object call() {
                // Deferred until the task runs; nothing is sent when invokeLogic returns.
                return NewsRepository.getInstance(context).getLiveManager().submitCommon(params);
            }
        });
    }
}
