/*
 * Asks the live manager for an IAM token and returns the IAMTokenResponse as the result of a
 * CallableTask passed to fireConcurrenceTask. No parameters are read: the bundle given to each
 * constructor is only forwarded to BaseLogic.
 */
package com.solmelio.gansu.dao.logic.moderation;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.concurrent.task.callable.CallableTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.api.NewsRepository;
import com.solmelio.gansu.dao.model.params.user.IAMTokenResponse;

/**
 * 请求IAMToken逻辑
 */
public class RequestIAMTokenLogic extends BaseLogic {
    /**
     * Each of the three constructors forwards unchanged to BaseLogic; only the type of result
     * target differs.
     */
    protected RequestIAMTokenLogic(Context pContext, Messenger pMessenger, Bundle pParam) {
        super(pContext, pMessenger, pParam);
    }

    protected RequestIAMTokenLogic(Context pContext, RemoteCallbackList pRawListeners, Bundle pParam) {
        super(pContext, pRawListeners, pParam);
    }

    protected RequestIAMTokenLogic(Context pContext, Callback pCallback, Bundle pParam) {
        super(pContext, pCallback, pParam);
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallableTask<IAMTokenResponse>(defaultCallBack) {
            @Override
            public IAMTokenResponse call() {
                // requestIAMToken takes no arguments, so every run of this logic sends the same
                // request.
                return NewsRepository.getInstance(context).getLiveManager().requestIAMToken();
            }
        });
    }
}
