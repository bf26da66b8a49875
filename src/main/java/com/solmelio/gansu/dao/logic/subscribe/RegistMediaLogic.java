/*
 * Registers a media account by passing RegistMediaParams from the Bundle to NewsRepository's own
 * registMedia, not to a manager, and returns the CommonResponse through defaultCallBack.
 */
package com.solmelio.gansu.dao.logic.subscribe;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.common.concurrent.task.callable.CallableTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.api.NewsRepository;
import com.solmelio.gansu.dao.model.params.subscribe.RegistMediaParams;

public class RegistMediaLogic extends BaseLogic {

    private RegistMediaParams params = getCommonParams();

    protected RegistMediaLogic(Context context, Messenger callback, Bundle params) {
        super(context, callback, params);
    }

    public RegistMediaLogic(Context context, RemoteCallbackList callBackRemoteCallbackList, Bundle params) {
        super(context, callBackRemoteCallbackList, params);
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallableTask<CommonResponse>(defaultCallBack) {
            @Override
            public CommonResponse call() {
                // Most of the subscribe requests go through getUserManager(), but this one goes
                // straight to the repository, so changes to it belong in
                // NewsRepository.registMedia.
                return NewsRepository.getInstance(context).registMedia(params);
            }
        });
    }
}
