/*
 * Checks media registration: MediaCheckRegisterParams are pulled from the Bundle by each
 * constructor, and invokeLogic fires a CallableTask whose call() returns the user manager's
 * checkMediaRegister result, typed for CheckRegisterResponse.
 */
package com.solmelio.gansu.dao.logic.subscribe;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.concurrent.task.callable.CallableTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.api.NewsRepository;
import com.solmelio.gansu.dao.model.params.subscribe.MediaCheckRegisterParams;
import com.solmelio.gansu.dao.model.response.subscribe.CheckRegisterResponse;

public class MediaCheckRegisterLogic extends BaseLogic {
    /**
     * Set in both constructors after super returns, as Java requires super first; if
     * getCommonParams returns null, that null is what call() later passes to checkMediaRegister.
     */
    private MediaCheckRegisterParams params;
    protected MediaCheckRegisterLogic(Context context, Messenger remoteMessenger, Bundle param) {
        super(context, remoteMessenger, param);
        params = getCommonParams();
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallableTask<CheckRegisterResponse>(defaultCallBack){

            @Override
            public Object call() {
                return NewsRepository.getInstance(context)
                        .getUserManager()
                        .checkMediaRegister(params);
            }
        });
    }

    public MediaCheckRegisterLogic(Context context, RemoteCallbackList list, Bundle param) {
        super(context, list, param);
        params = getCommonParams();
    }
}
