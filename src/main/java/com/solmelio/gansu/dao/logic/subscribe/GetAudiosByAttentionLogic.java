/*
 * Requests audio content filtered by attention through the user manager's getAudiosByAttention.
 * The Bundle goes to BaseLogic, and params is read back through getCommonParams. invokeLogic
 * submits a CallableTask tied to defaultCallBack to fireConcurrenceTask, and call() returns the
 * NewsContentResult as its result.
 */
package com.solmelio.gansu.dao.logic.subscribe;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.concurrent.task.callable.CallableTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.api.NewsRepository;
import com.solmelio.gansu.dao.model.params.subscribe.GetAudiosByAttentionParams;
import com.solmelio.gansu.dao.model.response.news.NewsContentResult;

public class GetAudiosByAttentionLogic extends BaseLogic {

    /**
     * This is evaluated only after super(...) completes, so the base class has the constructor
     * arguments before getCommonParams reads from it.
     */
    private GetAudiosByAttentionParams params = getCommonParams();


    protected GetAudiosByAttentionLogic(Context context, Messenger callback, Bundle params) {
        super(context, callback, params);
    }

    @Override
    public void invokeLogic() {

        fireConcurrenceTask(new CallableTask<NewsContentResult>(defaultCallBack) {
            @Override
            public NewsContentResult call() {
                // The repository reply is returned unchanged, with no local checks on params or on
                // the result.
                return NewsRepository.getInstance(context).getUserManager().getAudiosByAttention(params);
            }
        });

    }

    public GetAudiosByAttentionLogic(Context context, RemoteCallbackList callBackRemoteCallbackList, Bundle params) {
        super(context, callBackRemoteCallbackList, params);
    }
}
