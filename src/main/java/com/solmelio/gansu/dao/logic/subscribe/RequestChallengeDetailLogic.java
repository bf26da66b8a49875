/*
 * Loads a single challenge's details: ChallengeDetailParams from the Bundle go to the pai
 * manager's getChallengeDetail, and the ChallengeDetailBean result is passed on through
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
import com.solmelio.gansu.dao.model.params.subscribe.ChallengeDetailParams;
import com.solmelio.gansu.dao.model.response.subscribe.ChallengeDetailBean;

public class RequestChallengeDetailLogic extends BaseLogic {

    /**
     * Filled once at construction; invokeLogic reads this reference when the task runs.
     */
    private ChallengeDetailParams params = getCommonParams();

    protected RequestChallengeDetailLogic(Context context, Messenger callback, Bundle params) {
        super(context, callback, params);
    }

    public RequestChallengeDetailLogic(Context context, RemoteCallbackList callBackRemoteCallbackList, Bundle params) {
        super(context, callBackRemoteCallbackList, params);
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallableTask<ChallengeDetailBean>(defaultCallBack) {
            @Override
            public ChallengeDetailBean call() {
                // This is the only request here that goes through getPaiManager(). The
                // repository's own getChallengeDetail takes the same params but returns a
                // NewsContentResult.
                return NewsRepository.getInstance(context).getPaiManager().getChallengeDetail(params);
            }
        });
    }
}
