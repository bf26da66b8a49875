/*
 * Removes a media item from the user's collection: it mirrors MediaAddCollectLogic and reads the
 * same MediaAddCollectParams type from the Bundle, but its task calls removeMediaCollect on the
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

public class MediaDelCollectLogic extends BaseLogic {
    /**
     * Typed as MediaAddCollectParams, the same class the add path uses, so one params object can
     * describe both add and remove requests.
     */
    private MediaAddCollectParams params;
    protected MediaDelCollectLogic(Context context, Messenger remoteMessenger, Bundle param) {
        super(context, remoteMessenger, param);
        params = getCommonParams();
    }

    @Override
    public void invokeLogic() {
        // CommonResponse is expected, as for adding.
        fireConcurrenceTask(new CallableTask<CommonResponse>(defaultCallBack){

            @Override
            public Object call() {
                return NewsRepository.getInstance(context)
                        .getUserManager()
                        .removeMediaCollect(params);
            }
        });
    }

    public MediaDelCollectLogic(Context context, RemoteCallbackList list, Bundle param) {
        super(context, list, param);
        params = getCommonParams();
    }
}
