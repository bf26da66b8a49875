/*
 * Adds a media item to the user's collection: MediaAddCollectParams are read from the Bundle when
 * the object is built, and invokeLogic fires a task that calls addMediaCollect on the
 * NewsRepository user manager.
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
import com.solmelio.gansu.dao.model.params.subscribe.MediaAddCollectParams;

public class MediaAddCollectLogic extends BaseLogic {
    /**
     * The same params type drives MediaDelCollectLogic, so a change to MediaAddCollectParams
     * affects both adding and removing a collection entry.
     */
    private MediaAddCollectParams params;
    protected MediaAddCollectLogic(Context context, Messenger remoteMessenger, Bundle param) {
        super(context, remoteMessenger, param);
        params = getCommonParams();
    }

    @Override
    public void invokeLogic() {
        // CommonResponse is the expected type; the call's return passes through as Object.
        fireConcurrenceTask(new CallableTask<CommonResponse>(defaultCallBack){

            @Override
            public Object call() {
                return NewsRepository.getInstance(context)
                        .getUserManager()
                        .addMediaCollect(params);
            }
        });
    }

    public MediaAddCollectLogic(Context context, RemoteCallbackList list, Bundle param) {
        super(context, list, param);
        params = getCommonParams();
    }
}
