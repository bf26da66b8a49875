/*
 * Loads a matrix media list: MediaMatrixNewsParams are read from the Bundle at construction, and
 * invokeLogic fires a CallableTask calling getMatrixNews on the NewsRepository user manager for a
 * MediaMatrixListResponse.
 */
package com.solmelio.gansu.dao.logic.subscribe;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.concurrent.task.callable.CallableTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.api.NewsRepository;
import com.solmelio.gansu.dao.model.params.subscribe.MediaMatrixNewsParams;
import com.solmelio.gansu.dao.model.response.subscribe.MediaMatrixListResponse;

public class MediaMatrixListLogic extends BaseLogic {
    /**
     * MediaMatrixNewsLogic takes the same MediaMatrixNewsParams type but calls
     * getMatrixNewsContent and expects NewsContentResult, so one params shape serves both
     * requests.
     */
    private MediaMatrixNewsParams params;
    protected MediaMatrixListLogic(Context context, Messenger remoteMessenger, Bundle param) {
        super(context, remoteMessenger, param);
        params = getCommonParams();
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallableTask<MediaMatrixListResponse>(defaultCallBack){

            @Override
            public Object call() {
                return NewsRepository.getInstance(context)
                        .getUserManager()
                        .getMatrixNews(params);
            }
        });
    }

    /**
     * Public entry for a RemoteCallbackList reply channel; the Messenger one above is protected.
     */
    public MediaMatrixListLogic(Context context, RemoteCallbackList list, Bundle param) {
        super(context, list, param);
        params = getCommonParams();
    }
}
