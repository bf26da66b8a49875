/*
 * Submits a leave-message request through the user manager's leaveMessage. BaseLogic keeps the
 * context, Bundle and callback, and params is read via getCommonParams. invokeLogic gives
 * fireConcurrenceTask a CallableTask tied to defaultCallBack, and its call() returns the
 * LeaveMessageResponse.
 */
package com.solmelio.gansu.dao.logic.subscribe;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.concurrent.task.callable.CallableTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.api.NewsRepository;
import com.solmelio.gansu.dao.model.params.subscribe.LeaveMessageParams;
import com.solmelio.gansu.dao.model.response.subscribe.LeaveMessageResponse;

public class LeaveMessageListByUserLogic extends BaseLogic {

    /**
     * This initializer runs after super(...) finishes, so it reads state the base constructor has
     * already set up.
     */
    private LeaveMessageParams params = getCommonParams();


    protected LeaveMessageListByUserLogic(Context context, Messenger callback, Bundle params) {
        super(context, callback, params);
    }

    @Override
    public void invokeLogic() {

        fireConcurrenceTask(new CallableTask<LeaveMessageResponse>(defaultCallBack) {
            @Override
            public LeaveMessageResponse call() {
                // The manager call is named leaveMessage even though the class name suggests a
                // list, and it returns a LeaveMessageResponse.
                return NewsRepository.getInstance(context).getUserManager().leaveMessage(params);
            }
        });

    }

    public LeaveMessageListByUserLogic(Context context, RemoteCallbackList callBackRemoteCallbackList, Bundle params) {
        super(context, callBackRemoteCallbackList, params);
    }
}
