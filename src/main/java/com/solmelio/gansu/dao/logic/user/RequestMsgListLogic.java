/*
 * Fetches the message list. Generic CommonListParams come from getCommonParams() in a field
 * initializer, and invokeLogic() submits a CallableTask whose call() passes them to the comment
 * manager's getMsgList, returning a MsgListResponse.
 */
package com.solmelio.gansu.dao.logic.user;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.concurrent.task.callable.CallableTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.api.NewsRepository;
import com.solmelio.gansu.dao.model.params.CommonListParams;
import com.solmelio.gansu.dao.model.response.user.MsgListResponse;

public class RequestMsgListLogic extends BaseLogic {

    /**
     * Uses the shared CommonListParams type rather than a request-specific one. It is set after
     * super(...) runs.
     */
    private CommonListParams params = getCommonParams();

    protected RequestMsgListLogic(Context context, Messenger callback, Bundle params) {
        super(context, callback, params);
    }

    public RequestMsgListLogic(Context context, RemoteCallbackList callBackRemoteCallbackList, Bundle params) {
        super(context, callBackRemoteCallbackList, params);
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallableTask<MsgListResponse>(defaultCallBack) {
            @Override
            public MsgListResponse call() {
                // Runs when the task executes, reading params and context from this instance.
                return NewsRepository.getInstance(context).getCommentManager().getMsgList(params);
            }
        });
    }
}
