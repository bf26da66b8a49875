/*
 * Obtains a URL response through the user manager's getMissiveUrl, using the plain CommonParams
 * type. The constructor arguments are stored by BaseLogic, and params is read from that state.
 * invokeLogic submits a CallableTask tied to defaultCallBack to fireConcurrenceTask, and call()
 * returns the GetMissiveUrlResponse.
 */
package com.solmelio.gansu.dao.logic.subscribe;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.concurrent.task.callable.CallableTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.api.NewsRepository;
import com.solmelio.gansu.dao.model.params.subscribe.CommonParams;
import com.solmelio.gansu.dao.model.response.subscribe.GetMissiveUrlResponse;

public class GetMissiveUrlLogic extends BaseLogic {

    /**
     * Java evaluates this after super(...) completes, so getCommonParams runs against the base
     * state that is already set.
     */
    private CommonParams params = getCommonParams();


    protected GetMissiveUrlLogic(Context context, Messenger callback, Bundle params) {
        super(context, callback, params);
    }

    @Override
    public void invokeLogic() {

        fireConcurrenceTask(new CallableTask<GetMissiveUrlResponse>(defaultCallBack) {
            @Override
            public GetMissiveUrlResponse call() {
                // The response is passed straight through as the task result, with no local
                // handling.
                return NewsRepository.getInstance(context).getUserManager().getMissiveUrl(params);
            }
        });

    }

    public GetMissiveUrlLogic(Context context, RemoteCallbackList callBackRemoteCallbackList, Bundle params) {
        super(context, callBackRemoteCallbackList, params);
    }
}
