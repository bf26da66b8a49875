/*
 * Requests the live activity list from the live activity manager of the NewsRepository singleton
 * on a concurrent task. The constructors forward the context, reply channel and bundle to
 * BaseLogic; invokeLogic submits a task, built with defaultCallBack, that passes the common params
 * to getLiveActivity.
 */
package com.solmelio.gansu.dao.logic.live;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.concurrent.task.callable.CallableTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.api.NewsRepository;
import com.solmelio.gansu.dao.model.params.live.LiveActivityParams;
import com.solmelio.gansu.dao.model.response.live.LiveActivityBaseResult;

public class LiveActivityListLogic extends BaseLogic {

    /**
     * Private and set from getCommonParams once the superclass constructor has run; the task reads
     * it through the enclosing instance.
     */
    private LiveActivityParams liveActivityParams = getCommonParams();

    protected LiveActivityListLogic(Context context, Messenger messenger, Bundle bundle) {
        super(context, messenger, bundle);
    }

    public LiveActivityListLogic(Context context, RemoteCallbackList remoteCallbackList, Bundle bundle) {
        super(context, remoteCallbackList, bundle);
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallableTask<LiveActivityBaseResult>(defaultCallBack) {
            @Override
            public Object call() {
                return NewsRepository.getInstance(context).getLiveActivityManager().getLiveActivity(liveActivityParams);
            }
        });
    }
}
