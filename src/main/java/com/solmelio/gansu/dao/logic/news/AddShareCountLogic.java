/*
 * Increases a share count through the repository's addShareCount call and returns its
 * CommonResponse as the result of a CallableTask passed to fireConcurrenceTask. Unlike its
 * neighbours, it takes its parameters straight from the bundle under the key "logic_param_key" and
 * not through getCommonParams.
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
import com.solmelio.gansu.dao.model.params.news.AddShareCountParams;

/**
 * 添加分享数
 */

public class AddShareCountLogic extends BaseLogic {
    /**
     * Package-private; holds the Parcelable read from the bundle in the constructor.
     */
    AddShareCountParams params;
    protected AddShareCountLogic(Context pContext, Messenger pMessenger, Bundle pParam) {
        super(pContext, pMessenger, pParam);
        // Bundle.getParcelable returns null when the key is absent, and that null is then passed
        // on to addShareCount.
        params = pParam.getParcelable("logic_param_key");
    }

    public AddShareCountLogic(Context pContext, RemoteCallbackList pRawListeners, Bundle pParam) {
        super(pContext, pRawListeners, pParam);
        params = pParam.getParcelable("logic_param_key");
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallableTask<CommonResponse>(defaultCallBack) {
            @Override
            public CommonResponse call() {
                return NewsRepository.getInstance(context).addShareCount(params);
            }
        });
    }
}
