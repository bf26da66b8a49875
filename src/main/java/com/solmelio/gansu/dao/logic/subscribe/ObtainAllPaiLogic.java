/*
 * Fetches the full PaiPai content list: ObtainAllPaiParams from the Bundle go to the user
 * manager's obtainAllPaiPai, and the NewsContentResult is delivered through defaultCallBack. The
 * follow list and topic article requests return the same result type.
 */
package com.solmelio.gansu.dao.logic.subscribe;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.concurrent.task.callable.CallableTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.api.NewsRepository;
import com.solmelio.gansu.dao.model.params.subscribe.ObtainAllPaiParams;
import com.solmelio.gansu.dao.model.response.news.NewsContentResult;

public class ObtainAllPaiLogic extends BaseLogic {

    private ObtainAllPaiParams params = getCommonParams();

    protected ObtainAllPaiLogic(Context context, Messenger callback, Bundle params) {
        super(context, callback, params);
    }

    public ObtainAllPaiLogic(Context context, RemoteCallbackList callBackRemoteCallbackList, Bundle params) {
        super(context, callBackRemoteCallbackList, params);
    }

    @Override
    public void invokeLogic() {
        // The type argument fixes the result class the task produces, and call() returns
        // NewsContentResult to match it.
        fireConcurrenceTask(new CallableTask<NewsContentResult>(defaultCallBack) {
            @Override
            public NewsContentResult call() {
                return NewsRepository.getInstance(context).getUserManager().obtainAllPaiPai(params);
            }
        });
    }
}
