/*
 * Requests a user list by calling the media manager's getUserLetters with CommonListParams, a
 * plain list-params type rather than a paiv2-specific one. Construction fixes the params
 * reference, and invokeLogic schedules the repository call as a CallableTask typed
 * PaiUserListResponse.
 */
package com.solmelio.gansu.dao.logic.paiv2;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.concurrent.task.callable.CallableTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.api.NewsRepository;
import com.solmelio.gansu.dao.model.params.CommonListParams;
import com.solmelio.gansu.dao.model.response.paiv2.PaiUserListResponse;

public class RequestUserLettersLogic extends BaseLogic {
    /**
     * This is initialised after the superclass constructor, so the cast applies to whatever
     * getCommonParams returns once BaseLogic is built. A different type throws ClassCastException.
     */
    private CommonListParams params = (CommonListParams)this.getCommonParams();

    protected RequestUserLettersLogic(Context context, Messenger messageHandler, Bundle inputBundle) {
        super(context, messageHandler, inputBundle);
    }
    @Override
    public void invokeLogic() {
        this.fireConcurrenceTask(new CallableTask<PaiUserListResponse>(this.defaultCallBack) {
            @Override
            public Object call() {
                return NewsRepository.getInstance(RequestUserLettersLogic.this.context).getMediaManager().getUserLetters(RequestUserLettersLogic.this.params);
            }
        });
    }

    public RequestUserLettersLogic(Context context, RemoteCallbackList ipcCallBackList, Bundle inputBundle) {
        super(context, ipcCallBackList, inputBundle);
    }
}
