/*
 * Loads leader news through the news service of the NewsRepository singleton on a concurrent task,
 * taking LeaderNewsParams from the common params. Construction mirrors the leader list request;
 * only the params type and the service method differ. The task's type argument names
 * LeaderListResponse, the same as for the list request.
 */
package com.solmelio.gansu.dao.logic.leader;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.concurrent.task.callable.CallableTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.api.NewsRepository;
import com.solmelio.gansu.dao.model.params.leader.LeaderNewsParams;
import com.solmelio.gansu.dao.model.response.leader.LeaderListResponse;

public class RequestLeaderNewsLogic extends BaseLogic {

    /**
     * Read by the task when call runs, not when the task is created, because the anonymous class
     * reaches it through the enclosing instance.
     */
    LeaderNewsParams params = getCommonParams();

    public RequestLeaderNewsLogic(Context context, Messenger messenger, Bundle paramsBundle) {
        super(context, messenger, paramsBundle);
    }

    public RequestLeaderNewsLogic(Context context, RemoteCallbackList remoteCallbackList, Bundle paramsBundle) {
        super(context, remoteCallbackList, paramsBundle);
    }

    public RequestLeaderNewsLogic(Context context, Callback callback, Bundle paramsBundle) {
        super(context, callback, paramsBundle);
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallableTask<LeaderListResponse>(defaultCallBack) {
            @Override
            public Object call() {
                return NewsRepository.getInstance(context).getNewsService().getLeaderNews(params);
            }

        });
    }
}
