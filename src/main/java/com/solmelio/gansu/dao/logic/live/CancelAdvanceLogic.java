/*
 * Cancels an advance by passing DoAdvanceParams from the common params to cancelAdvance on the
 * NewsRepository singleton, on a concurrent task. It shares its params and result types with the
 * advance request and differs from it only in the repository method called.
 */
package com.solmelio.gansu.dao.logic.live;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.concurrent.task.callable.CallableTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.api.NewsRepository;
import com.solmelio.gansu.dao.model.params.live.DoAdvanceParams;
import com.solmelio.gansu.dao.model.response.live.DoAdvanceResult;

public class CancelAdvanceLogic extends BaseLogic {

    DoAdvanceParams params = getCommonParams();

    /**
     * Protected, unlike the RemoteCallbackList constructor, so outside this package only
     * subclasses can build it with a Messenger.
     */
    protected CancelAdvanceLogic(Context context, Messenger messenger, Bundle paramsBundle) {
        super(context, messenger, paramsBundle);
    }

    public CancelAdvanceLogic(Context context, RemoteCallbackList remoteCallbackList, Bundle paramsBundle) {
        super(context, remoteCallbackList, paramsBundle);
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallableTask<DoAdvanceResult>(defaultCallBack) {
            @Override
            public Object call() {
                return NewsRepository.getInstance(context).cancelAdvance(params);
            }
        });
    }
}
