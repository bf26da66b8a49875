/*
 * Calls the user manager's checkCanPaiPai with CommonParams and returns a CanPaiPaiResponse
 * through a CallableTask. The params are filled by a field initializer after the base constructor,
 * and the request is sent when fireConcurrenceTask's task calls call().
 */
package com.solmelio.gansu.dao.logic.subscribe;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.concurrent.task.callable.CallableTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.api.NewsRepository;
import com.solmelio.gansu.dao.model.params.subscribe.CommonParams;
import com.solmelio.gansu.dao.model.response.subscribe.CanPaiPaiResponse;

public class CanPaiPaiMediaLogic extends BaseLogic {

    /**
     * This CommonParams is the subscribe package's type, not the CommonListParams used by the
     * radio channel request.
     */
    private CommonParams params = getCommonParams();

    protected CanPaiPaiMediaLogic(Context context, Messenger callback, Bundle params) {
        super(context, callback, params);
    }

    /**
     * Public; the Messenger form is protected.
     */
    public CanPaiPaiMediaLogic(Context context, RemoteCallbackList callBackRemoteCallbackList, Bundle params) {
        super(context, callBackRemoteCallbackList, params);
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallableTask<CanPaiPaiResponse>(defaultCallBack) {
            @Override
            public CanPaiPaiResponse call() {
                // Executed when the task runs, not inside invokeLogic.
                return NewsRepository.getInstance(context).getUserManager().checkCanPaiPai(params);
            }
        });
    }
}
