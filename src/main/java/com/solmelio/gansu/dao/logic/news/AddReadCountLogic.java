/*
 * Increases a read count through the repository's addReadCount call and returns its CommonResponse
 * as the result of a CallableTask passed to fireConcurrenceTask. The AddReadCountParams are taken
 * from the bundle once, in the constructor.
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
import com.solmelio.gansu.dao.model.params.news.AddReadCountParams;

/**
 * 添加阅读数
 */

public class AddReadCountLogic extends BaseLogic {
    /**
     * Filled by the generic getCommonParams in each constructor and read only inside call().
     */
    private AddReadCountParams params;

    protected AddReadCountLogic(Context pContext, Messenger pMessenger, Bundle pParam) {
        super(pContext,pMessenger,pParam);
        params = getCommonParams();
    }

    /**
     * Public, while the Messenger constructor is protected; otherwise they are the same.
     */
    public AddReadCountLogic(Context pContext, RemoteCallbackList pRawListeners, Bundle pParam) {
        super(pContext,pRawListeners,pParam);
        params = getCommonParams();
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallableTask<CommonResponse>(defaultCallBack){
            @Override
            public CommonResponse call() {
                return NewsRepository.getInstance(context).addReadCount(params);
            }
        });
    }
}
