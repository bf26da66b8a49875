/*
 * Sends an auth code: MediaSendAuthCodeParams are pulled from the Bundle at construction, and
 * invokeLogic fires a CallableTask whose call() returns sendAuthCode from the NewsRepository user
 * manager.
 */
package com.solmelio.gansu.dao.logic.subscribe;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.concurrent.task.callable.CallableTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.api.NewsRepository;
import com.solmelio.gansu.dao.model.params.subscribe.MediaSendAuthCodeParams;
import com.solmelio.gansu.dao.model.response.subscribe.GetMissiveUrlResponse;

public class MediaSendAuthCodeLogic extends BaseLogic {
    private MediaSendAuthCodeParams params;
    protected MediaSendAuthCodeLogic(Context context, Messenger remoteMessenger, Bundle param) {
        super(context, remoteMessenger, param);
        params = getCommonParams();
    }

    @Override
    public void invokeLogic() {
        // The task's type argument is GetMissiveUrlResponse; call() itself returns Object, so the
        // actual type is whatever sendAuthCode returns.
        fireConcurrenceTask(new CallableTask<GetMissiveUrlResponse>(defaultCallBack){

            @Override
            public Object call() {
                return NewsRepository.getInstance(context)
                        .getUserManager()
                        .sendAuthCode(params);
            }
        });
    }

    /**
     * Reads params exactly as the protected Messenger constructor does, after super has run.
     */
    public MediaSendAuthCodeLogic(Context context, RemoteCallbackList list, Bundle param) {
        super(context, list, param);
        params = getCommonParams();
    }
}
