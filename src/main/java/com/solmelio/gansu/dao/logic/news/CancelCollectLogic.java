/*
 * Removes a collect through the repository's cancelCollect call and returns its CommonResponse as
 * the result of a CallableTask passed to fireConcurrenceTask. It is the counterpart of
 * AddCollectLogic and has the same structure: parameters read in the constructor and used by the
 * task.
 */
package com.solmelio.gansu.dao.logic.news;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.common.concurrent.task.callable.CallableTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.api.NewsRepository;
import com.solmelio.gansu.dao.model.params.news.CancelCollectParams;

/**
 * 取消收藏
 */

public class CancelCollectLogic extends BaseLogic {
    /**
     * Assigned in both constructors from getCommonParams, typed by this field.
     */
    private CancelCollectParams params;
    protected CancelCollectLogic(Context pContext, Messenger pMessenger, Bundle pParam) {
        super(pContext,pMessenger,pParam);
        params = getCommonParams();
    }

    public CancelCollectLogic(Context pContext, RemoteCallbackList pRawListeners, Bundle pParam) {
        super(pContext,pRawListeners,pParam);
        params = getCommonParams();
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallableTask<CommonResponse>(defaultCallBack){

            @Override
            public CommonResponse call() {
                return NewsRepository.getInstance(context).cancelCollect(params);
            }
        });
    }
}
