/*
 * Fetches the challenge list: ChallengeListParams from the Bundle go directly to
 * NewsRepository.getChallengeList, and the PaiChallengeListResponse is delivered through
 * defaultCallBack.
 */
package com.solmelio.gansu.dao.logic.subscribe;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.concurrent.task.callable.CallableTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.api.NewsRepository;
import com.solmelio.gansu.dao.model.params.subscribe.ChallengeListParams;
import com.solmelio.gansu.dao.model.response.subscribe.PaiChallengeListResponse;

public class RequestChallengeListLogic extends BaseLogic {

    private ChallengeListParams params = getCommonParams();

    /**
     * Protected, so code outside this package that is not a subclass must use the
     * RemoteCallbackList constructor. The Messenger form gives a single reply target.
     */
    protected RequestChallengeListLogic(Context context, Messenger callback, Bundle params) {
        super(context, callback, params);
    }

    public RequestChallengeListLogic(Context context, RemoteCallbackList callBackRemoteCallbackList, Bundle params) {
        super(context, callBackRemoteCallbackList, params);
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallableTask<PaiChallengeListResponse>(defaultCallBack) {
            @Override
            public PaiChallengeListResponse call() {
                return NewsRepository.getInstance(context).getChallengeList(params);
            }
        });
    }
}
