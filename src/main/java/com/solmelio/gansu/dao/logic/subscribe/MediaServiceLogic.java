/*
 * Fetches the media service list: CommonParams from the Bundle are handed to getMediaServiceList
 * on the NewsRepository user manager when invokeLogic's CallableTask runs, expecting a
 * MediaServiceListResponse.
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
import com.solmelio.gansu.dao.model.response.subscribe.MediaServiceListResponse;

public class MediaServiceLogic extends BaseLogic {

    private CommonParams params;

    /**
     * Both constructors here are protected, so instances can only be made from this package or
     * from subclasses, unlike siblings with a public RemoteCallbackList constructor.
     */
    protected MediaServiceLogic(Context context, Messenger remoteMessenger, Bundle param) {
        super(context, remoteMessenger, param);
        params = getCommonParams();
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallableTask<MediaServiceListResponse>(defaultCallBack) {

            @Override
            public Object call() {
                return NewsRepository.getInstance(context).getUserManager().getMediaServiceList(params);
            }
        });
    }

    protected MediaServiceLogic(Context context, RemoteCallbackList list, Bundle param) {
        super(context, list, param);
        params = getCommonParams();
    }
}
