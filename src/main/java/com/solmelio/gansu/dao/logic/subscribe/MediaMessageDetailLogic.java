/*
 * Loads one message's detail: MediaMessageDetailParams are read from the Bundle in each
 * constructor, and invokeLogic fires a CallableTask calling getMessageDetail on the NewsRepository
 * user manager, expecting a QueryQuestionDetailResponse.
 */
package com.solmelio.gansu.dao.logic.subscribe;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.concurrent.task.callable.CallableTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.api.NewsRepository;
import com.solmelio.gansu.dao.model.params.subscribe.MediaMessageDetailParams;
import com.solmelio.gansu.dao.model.response.subscribe.QueryQuestionDetailResponse;

public class MediaMessageDetailLogic extends BaseLogic {
    /**
     * Holds the request for the lifetime of the object; call() reads it, so a null from
     * getCommonParams reaches getMessageDetail unchanged.
     */
    private MediaMessageDetailParams params;
    protected MediaMessageDetailLogic(Context context, Messenger remoteMessenger, Bundle param) {
        super(context, remoteMessenger, param);
        params = getCommonParams();
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallableTask<QueryQuestionDetailResponse>(defaultCallBack){

            @Override
            public Object call() {
                return NewsRepository.getInstance(context)
                        .getUserManager()
                        .getMessageDetail(params);
            }
        });
    }

    /**
     * Public, while the Messenger constructor is protected and reachable only from this package or
     * subclasses.
     */
    public MediaMessageDetailLogic(Context context, RemoteCallbackList list, Bundle param) {
        super(context, list, param);
        params = getCommonParams();
    }
}
