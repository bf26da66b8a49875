/*
 * Marks all messages as read. There is no params field: invokeLogic() submits a CallableTask whose
 * call() invokes the comment manager's readAllMsg() with no arguments and returns its
 * CommonResponse.
 */
package com.solmelio.gansu.dao.logic.user;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.common.concurrent.task.callable.CallableTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.api.NewsRepository;

public class ReadAllMsgLogic extends BaseLogic {

    protected ReadAllMsgLogic(Context context, Messenger callback, Bundle params) {
        super(context, callback, params);
    }

    /**
     * The bundle goes to super(...), but this class never reads any parameters from it.
     */
    public ReadAllMsgLogic(Context context, RemoteCallbackList callBackRemoteCallbackList, Bundle params) {
        super(context, callBackRemoteCallbackList, params);
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallableTask<CommonResponse>(defaultCallBack) {
            @Override
            public CommonResponse call() {
                // Takes no arguments, so the request's content does not depend on the bundle.
                return NewsRepository.getInstance(context).getCommentManager().readAllMsg();
            }
        });
    }
}
