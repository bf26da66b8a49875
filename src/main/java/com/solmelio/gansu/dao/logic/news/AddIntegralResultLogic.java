/*
 * Adds points through the repository's addIntegral call and returns the AddIntegralResponse as the
 * result of a CallableTask passed to fireConcurrenceTask. The AddIntegralParam is read from the
 * bundle in each constructor and used by the task when it runs.
 */
package com.solmelio.gansu.dao.logic.news;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.concurrent.task.callable.CallableTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.api.NewsRepository;
import com.solmelio.gansu.dao.model.params.news.AddIntegralParam;
import com.solmelio.gansu.dao.model.response.news.AddIntegralResponse;

//添加积分
public class AddIntegralResultLogic extends BaseLogic {
    protected AddIntegralResultLogic(Context pContext, Messenger pMessenger, Bundle pParam) {
        super(pContext, pMessenger, pParam);
        // The field is declared below the constructors; because it has no initializer, the value
        // stored here is kept.
        integralParams = getCommonParams();
    }

    public AddIntegralResultLogic(Context pContext, RemoteCallbackList pRawListeners, Bundle pParam) {
        super(pContext, pRawListeners, pParam);
        integralParams = getCommonParams();
    }

    /**
     * Typed as AddIntegralParam, so the generic getCommonParams produces that type in both
     * constructors.
     */
    private AddIntegralParam integralParams;
    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallableTask<AddIntegralResponse>(defaultCallBack){
            @Override
            public AddIntegralResponse call() {
                return NewsRepository.getInstance(context).addIntegral(integralParams);
            }
        });
    }
}
