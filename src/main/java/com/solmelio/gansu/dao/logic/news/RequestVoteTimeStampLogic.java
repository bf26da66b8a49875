/*
 * Asks the repository for the server time. Unlike its siblings, this class reads no params.
 * invokeLogic only submits a task that calls NewsRepository.getServerTime, and the task is built
 * with defaultCallBack.
 */
package com.solmelio.gansu.dao.logic.news;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.concurrent.task.callable.CallableTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.api.NewsRepository;
import com.solmelio.gansu.dao.model.response.news.TimeStampResult;

public class RequestVoteTimeStampLogic extends BaseLogic {
    /**
     * There is no params field, so both constructors only forward to BaseLogic. The bundle is
     * still passed up.
     */
    protected RequestVoteTimeStampLogic(Context context, Messenger handler, Bundle bundle) {
        super(context, handler, bundle);
    }

    public RequestVoteTimeStampLogic(Context context, RemoteCallbackList callbacks, Bundle bundle) {
        super(context, callbacks, bundle);
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallableTask<TimeStampResult>(defaultCallBack) {

            @Override
            public Object call() {
                // getServerTime takes no arguments, so nothing from the request bundle reaches
                // this call.
                return NewsRepository.getInstance(context).getServerTime();
            }
        });
    }
}
