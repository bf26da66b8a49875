/*
 * Creates a question fee order. CreateQuestionFeeParams come from getCommonParams() in a field
 * initializer, and invokeLogic() submits a CallableTask whose call() passes them to the comment
 * manager's createQuestionFee, yielding a PayResponse.
 */
package com.solmelio.gansu.dao.logic.user;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.concurrent.task.callable.CallableTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.api.NewsRepository;
import com.solmelio.gansu.dao.model.params.user.CreateQuestionFeeParams;
import com.solmelio.gansu.dao.model.response.user.PayResponse;

public class CreateQuestionFeeLogic extends BaseLogic {

    /**
     * The initializer executes after super(...) in whichever constructor is used, so params is set
     * in both cases.
     */
    private CreateQuestionFeeParams params = getCommonParams();

    protected CreateQuestionFeeLogic(Context context, Messenger callback, Bundle params) {
        super(context, callback, params);
    }

    public CreateQuestionFeeLogic(Context context, RemoteCallbackList callBackRemoteCallbackList, Bundle params) {
        super(context, callBackRemoteCallbackList, params);
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallableTask<PayResponse>(defaultCallBack) {
            @Override
            public PayResponse call() {
                // Reads the outer params field when the task executes, not when it is created.
                return NewsRepository.getInstance(context).getCommentManager().createQuestionFee(params);
            }
        });
    }
}
