/*
 * Sends the logic's parameters to the live manager's image moderation call and returns its
 * ModerationResponse as the task result. The parameters are read when invokeLogic runs, not at
 * construction. The request is made inside the CallableTask passed to fireConcurrenceTask, and
 * that task is built with the inherited defaultCallBack.
 */
package com.solmelio.gansu.dao.logic.moderation;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.concurrent.task.callable.CallableTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.api.NewsRepository;
import com.solmelio.gansu.dao.model.params.moderation.ModerationParams;
import com.solmelio.gansu.dao.model.response.moderation.ModerationResponse;

/**
 * 图片审核
 */
public class ModerationImageContentLogic extends BaseLogic {
    /**
     * Each constructor only forwards to BaseLogic; they differ only in the kind of target the
     * caller supplies (a Messenger, a RemoteCallbackList or a Callback).
     */
    protected ModerationImageContentLogic(Context pContext, Messenger pMessenger, Bundle pParam) {
        super(pContext, pMessenger, pParam);
    }

    protected ModerationImageContentLogic(Context pContext, RemoteCallbackList pRawListeners, Bundle pParam) {
        super(pContext, pRawListeners, pParam);
    }

    protected ModerationImageContentLogic(Context pContext, Callback pCallback, Bundle pParam) {
        super(pContext, pCallback, pParam);
    }

    @Override
    public void invokeLogic() {
        // Held in a final local so the anonymous task can capture it; the generic getCommonParams
        // takes ModerationParams as its type from this assignment.
        final ModerationParams params = getCommonParams();
        fireConcurrenceTask(new CallableTask<ModerationResponse>(defaultCallBack) {
            @Override
            public ModerationResponse call() {
                return NewsRepository.getInstance(context).getLiveManager().moderateImage(params);
            }
        });
    }
}
