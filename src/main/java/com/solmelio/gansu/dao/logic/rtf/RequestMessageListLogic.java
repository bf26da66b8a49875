/*
 * Fetches chat-room comments as a MessageListResult through the paper manager. The
 * MessageListParams are fixed at construction and sent when the CallableTask runs under
 * fireConcurrenceTask.
 */
package com.solmelio.gansu.dao.logic.rtf;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.concurrent.task.callable.CallableTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.api.NewsRepository;
import com.solmelio.gansu.dao.model.params.rft.MessageListParams;
import com.solmelio.gansu.dao.model.response.rtf.MessageListResult;

/**
 * 聊天室评论列表
 */
public class RequestMessageListLogic extends BaseLogic {
    private MessageListParams params;

    public RequestMessageListLogic(Context context, RemoteCallbackList callbacks, Bundle bundle) {
        super(context, callbacks, bundle);
        // Read from the base after super(...), so each instance keeps the parameters of the bundle
        // it was built with.
        params = getCommonParams();
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallableTask<MessageListResult>(defaultCallBack) {
            @Override
            public Object call() {
                // params is read at call time, so the request uses the field's value at that
                // moment.
                return NewsRepository.getInstance(context).getPaperManager().getMessageList(params);
            }
        });
    }
}
