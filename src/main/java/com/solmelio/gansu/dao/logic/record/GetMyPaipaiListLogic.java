/*
 * Loads the Paipai list by calling NewsRepository.getMyPaipai with GetMyPaipaiParams set by a
 * field initializer. invokeLogic runs the call in a CallableTask with defaultCallBack, which it
 * gives to fireConcurrenceTask.
 */
package com.solmelio.gansu.dao.logic.record;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.concurrent.task.callable.CallableTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.api.NewsRepository;
import com.solmelio.gansu.dao.model.params.alrecord.GetMyPaipaiParams;
import com.solmelio.gansu.dao.model.response.news.NewsContentResult;

public class GetMyPaipaiListLogic extends BaseLogic {

    /**
     * The initializer runs after super returns, so getCommonParams is called once BaseLogic has
     * the bundle. The constructors add nothing beyond super.
     */
    private GetMyPaipaiParams params = getCommonParams();

    protected GetMyPaipaiListLogic(Context context, Messenger callback, Bundle params) {
        super(context, callback, params);
    }

    public GetMyPaipaiListLogic(Context context, RemoteCallbackList callBackRemoteCallbackList, Bundle params) {
        super(context, callBackRemoteCallbackList, params);
    }

    @Override
    public void invokeLogic() {
        // call() is declared to return NewsContentResult, matching the task's type argument.
        fireConcurrenceTask(new CallableTask<NewsContentResult>(defaultCallBack) {
            @Override
            public NewsContentResult call() {
                return NewsRepository.getInstance(context).getMyPaipai(params);
            }
        });
    }
}
