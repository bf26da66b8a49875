/*
 * Fetches the challenge area list from the repository's pai manager and returns a
 * ChallengeAreaListResponse. Parameters come from getCommonParams when the object is built.
 * invokeLogic then wraps the call in a CallableTask that carries the base class's defaultCallBack,
 * and hands that task to fireConcurrenceTask.
 */
package com.solmelio.gansu.dao.logic.record;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.concurrent.task.callable.CallableTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.api.NewsRepository;
import com.solmelio.gansu.dao.model.params.alrecord.ChallengeAreaParams;
import com.solmelio.gansu.dao.model.response.alrecord.ChallengeAreaListResponse;

public class RequestChallengeAreaLogic extends BaseLogic {

    /**
     * Java runs this initializer after the BaseLogic constructor returns, in either constructor.
     * So getCommonParams is only called once the base is fully built.
     */
    private ChallengeAreaParams params = getCommonParams();

    /**
     * Protected, so only subclasses and classes in this package can build it with a Messenger.
     */
    protected RequestChallengeAreaLogic(Context context, Messenger callback, Bundle params) {
        super(context, callback, params);
    }

    public RequestChallengeAreaLogic(Context context, RemoteCallbackList callBackRemoteCallbackList, Bundle params) {
        super(context, callBackRemoteCallbackList, params);
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallableTask<ChallengeAreaListResponse>(defaultCallBack) {
            @Override
            public ChallengeAreaListResponse call() {
                // This body runs only when the task is called, and it reads params at that moment.
                return NewsRepository.getInstance(context).getPaiManager().getChallengeAreaList(params);
            }
        });
    }
}
