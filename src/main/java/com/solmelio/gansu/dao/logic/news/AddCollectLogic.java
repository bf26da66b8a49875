/*
 * Adds a collect through the repository's addCollect call and returns its CommonResponse as the
 * result of a CallableTask passed to fireConcurrenceTask. The AddCollectParams are read from the
 * bundle once in the constructor, and the task uses that stored field.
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
import com.solmelio.gansu.dao.model.params.news.AddCollectParams;

/**
 * 添加收藏
 */

public class AddCollectLogic extends BaseLogic {
    /**
     * Filled by the generic getCommonParams, which takes its target type from this field.
     */
    private AddCollectParams params;
    protected AddCollectLogic(Context pContext, Messenger pMessenger, Bundle pParam) {
        super(pContext,pMessenger,pParam);
        params = getCommonParams();
    }

    /**
     * Public, unlike the protected Messenger constructor; both store the same params.
     */
    public AddCollectLogic(Context pContext, RemoteCallbackList pRawListeners, Bundle pParam) {
        super(pContext,pRawListeners,pParam);
        params = getCommonParams();
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallableTask<CommonResponse>(defaultCallBack){

            @Override
            public CommonResponse call() {
                return NewsRepository.getInstance(context).addCollect(params);
            }
        });
    }
}
