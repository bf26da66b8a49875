/*
 * Requests an AI comment from the repository and returns the AICommentResponse as the result of a
 * CallableTask passed to fireConcurrenceTask. The parameters are taken from the bundle once, in
 * the constructor, and the task reads that field when it runs.
 */
package com.solmelio.gansu.dao.logic.news;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.concurrent.task.callable.CallableTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.api.NewsRepository;
import com.solmelio.gansu.dao.model.params.news.AICommentParams;
import com.solmelio.gansu.dao.model.response.news.AICommentResponse;

/**
 * AI评论
 */
public class AICommentLogic extends BaseLogic {

    /**
     * Set in both constructors and read only inside the task's call().
     */
    private AICommentParams params;
    protected AICommentLogic(Context pContext, Messenger pMessenger, Bundle pParam) {
        super(pContext, pMessenger, pParam);
        params = getCommonParams();
    }

    /**
     * Only two constructors exist here, so this logic cannot be built with a Callback; this one is
     * public, while the Messenger one is protected.
     */
    public AICommentLogic(Context pContext, RemoteCallbackList pRawListeners, Bundle pParam) {
        super(pContext, pRawListeners, pParam);
        params = getCommonParams();
    }


    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallableTask<AICommentResponse>(defaultCallBack) {
            @Override
            public AICommentResponse call() {
                return NewsRepository.getInstance(context).getAiComment(params);
            }
        });
    }
}
