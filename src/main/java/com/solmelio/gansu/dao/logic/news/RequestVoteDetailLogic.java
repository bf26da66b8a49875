/*
 * Gets vote details. VoteDetailParams come from getCommonParams in the constructor. invokeLogic
 * submits a task to fireConcurrenceTask that calls NewsRepository.getVoteDetail with them, and the
 * task is built with defaultCallBack.
 */
package com.solmelio.gansu.dao.logic.news;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.concurrent.task.callable.CallableTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.api.NewsRepository;
import com.solmelio.gansu.dao.model.params.news.VoteDetailParams;
import com.solmelio.gansu.dao.model.response.news.VoteDetailResult;

public class RequestVoteDetailLogic extends BaseLogic {

    /**
     * This holds the request arguments for the life of the object, and nothing in this class
     * reassigns it after construction.
     */
    private VoteDetailParams params;

    protected RequestVoteDetailLogic(Context context, Messenger handler, Bundle bundle) {
        super(context, handler, bundle);
        params = getCommonParams();
    }

    public RequestVoteDetailLogic(Context context, RemoteCallbackList callbacks, Bundle bundle) {
        super(context, callbacks, bundle);
        params = getCommonParams();
    }

    @Override
    public void invokeLogic() {
        // This one statement builds the task around the inherited defaultCallBack, types it as
        // VoteDetailResult and submits it.
        fireConcurrenceTask(new CallableTask<VoteDetailResult>(defaultCallBack) {

            @Override
            public Object call() {
                return NewsRepository.getInstance(context).getVoteDetail(params);
            }
        });
    }
}
