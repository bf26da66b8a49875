/*
 * Submits a question by passing AddQuestionParams and the inherited uploadProcessCallback to the
 * home manager's addQuestion, which yields a CommonResponse. It mirrors AddQaLogic except for the
 * params type and manager method, and the call is deferred into a CallableTask fired with
 * defaultCallBack.
 */
package com.solmelio.gansu.dao.logic.politics;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.common.concurrent.task.callable.CallableTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.api.NewsRepository;
import com.solmelio.gansu.dao.model.params.politics.AddQuestionParams;

public class AddQuestionLogic extends BaseLogic {
    /**
     * This is resolved right after BaseLogic's constructor, so the params reference for
     * addQuestion is fixed before invokeLogic can be called.
     */
    private AddQuestionParams params = getCommonParams();

    protected AddQuestionLogic(Context context, Messenger messageHandler, Bundle inputBundle) {
        super(context, messageHandler, inputBundle);
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallableTask<CommonResponse>(defaultCallBack) {
            @Override
            public Object call() {
                return NewsRepository.getInstance(context)
                        .getHomeManager().addQuestion(params,uploadProcessCallback);
            }
        });
    }

    public AddQuestionLogic(Context context, RemoteCallbackList ipcCallBackList,
                            Bundle inputBundle) {
        super(context, ipcCallBackList, inputBundle);
    }
}
