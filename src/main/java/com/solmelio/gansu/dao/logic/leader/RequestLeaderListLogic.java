/*
 * Loads a leader list through the news service of the NewsRepository singleton on a concurrent
 * task. Three public constructors accept a Messenger, a RemoteCallbackList or a Callback and
 * forward it with the context and bundle to BaseLogic; invokeLogic then submits a task, built with
 * defaultCallBack, that calls getLeaderList with the common list params.
 */
package com.solmelio.gansu.dao.logic.leader;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.concurrent.task.callable.CallableTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.api.NewsRepository;
import com.solmelio.gansu.dao.model.params.CommonListParams;
import com.solmelio.gansu.dao.model.response.leader.LeaderListResponse;

public class RequestLeaderListLogic extends BaseLogic {

    /**
     * Package-private and filled from getCommonParams after the superclass constructor completes.
     */
    CommonListParams params = getCommonParams();

    public RequestLeaderListLogic(Context context, Messenger messenger, Bundle paramsBundle) {
        super(context, messenger, paramsBundle);
    }

    public RequestLeaderListLogic(Context context, RemoteCallbackList remoteCallbackList, Bundle paramsBundle) {
        super(context, remoteCallbackList, paramsBundle);
    }

    public RequestLeaderListLogic(Context context, Callback callback, Bundle paramsBundle) {
        super(context, callback, paramsBundle);
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallableTask<LeaderListResponse>(defaultCallBack) {
            @Override
            public Object call() {
                return NewsRepository.getInstance(context).getNewsService().getLeaderList(params);
            }

        });
    }
}
