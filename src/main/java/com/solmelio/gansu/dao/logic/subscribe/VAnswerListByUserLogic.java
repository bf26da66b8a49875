/*
 * Sends AnswerParams from the Bundle to the user manager's submitAnswer inside a task, and reports
 * the AnswerResponse through defaultCallBack.
 */
package com.solmelio.gansu.dao.logic.subscribe;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.concurrent.task.callable.CallableTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.api.NewsRepository;
import com.solmelio.gansu.dao.model.params.subscribe.AnswerParams;
import com.solmelio.gansu.dao.model.response.subscribe.AnswerResponse;

public class VAnswerListByUserLogic extends BaseLogic {

    /**
     * Filled from the Bundle right after the superclass constructor runs.
     */
    private AnswerParams params = getCommonParams();

    protected VAnswerListByUserLogic(Context context, Messenger callback, Bundle params) {
        super(context, callback, params);
    }

    public VAnswerListByUserLogic(Context context, RemoteCallbackList callBackRemoteCallbackList, Bundle params) {
        super(context, callBackRemoteCallbackList, params);
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallableTask<AnswerResponse>(defaultCallBack) {
            @Override
            public AnswerResponse call() {
                // The repository method used is submitAnswer and its result type is
                // AnswerResponse; any change to what this request does starts there.
                return NewsRepository.getInstance(context).getUserManager().submitAnswer(params);
            }
        });
    }
}
