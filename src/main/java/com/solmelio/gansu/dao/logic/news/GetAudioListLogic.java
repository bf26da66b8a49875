/*
 * Fetches an audio list through the repository's getAudioList call. It returns the
 * NewsContentResult, the same result type as GetChannelAllContentsLogic, as the result of a
 * CallableTask passed to fireConcurrenceTask. The GetAudioListParams are read from the bundle in
 * the constructor.
 */
package com.solmelio.gansu.dao.logic.news;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.concurrent.task.callable.CallableTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.api.NewsRepository;
import com.solmelio.gansu.dao.model.params.news.GetAudioListParams;
import com.solmelio.gansu.dao.model.response.news.NewsContentResult;

/**
 * 获取音频列表
 */

public class GetAudioListLogic extends BaseLogic {
    /**
     * Assigned in both constructors and used only when the task runs.
     */
    private GetAudioListParams params;

    protected GetAudioListLogic(Context pContext, Messenger pMessenger, Bundle pParam) {
        super(pContext,pMessenger,pParam);
        params = getCommonParams();
    }

    /**
     * Public, unlike the protected Messenger constructor.
     */
    public GetAudioListLogic(Context pContext, RemoteCallbackList pRawListeners, Bundle pParam) {
        super(pContext,pRawListeners,pParam);
        params = getCommonParams();
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallableTask<NewsContentResult>(defaultCallBack){
            @Override
            public NewsContentResult call() {
                return NewsRepository.getInstance(context).getAudioList(params);
            }
        });
    }
}
