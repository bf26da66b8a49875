/*
 * Loads the media matrix list for a MatrixListParams request. BaseLogic holds the context, Bundle
 * and one of two callback kinds, and params is derived from that state. invokeLogic gives
 * fireConcurrenceTask a CallableTask bound to defaultCallBack, and its call() returns the
 * repository's MediaMatrixListResponse unchanged.
 */
package com.solmelio.gansu.dao.logic.subscribe;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.concurrent.task.callable.CallableTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.api.NewsRepository;
import com.solmelio.gansu.dao.model.params.subscribe.MatrixListParams;
import com.solmelio.gansu.dao.model.response.subscribe.MediaMatrixListResponse;

public class GetAggregateMediaListLogic extends BaseLogic {

    /**
     * This initializer runs after the BaseLogic constructor has finished, so getCommonParams sees
     * the state that constructor already stored.
     */
    private MatrixListParams params = getCommonParams();


    protected GetAggregateMediaListLogic(Context context, Messenger callback, Bundle params) {
        super(context, callback, params);
    }

    @Override
    public void invokeLogic() {

        fireConcurrenceTask(new CallableTask<MediaMatrixListResponse>(defaultCallBack) {
            @Override
            public MediaMatrixListResponse call() {
                return NewsRepository.getInstance(context).getUserManager().getMediaMatrixList(params);
            }
        });

    }

    /**
     * The public constructor takes a RemoteCallbackList, while the Messenger variant above is
     * protected and so only reachable from this package or from subclasses.
     */
    public GetAggregateMediaListLogic(Context context, RemoteCallbackList callBackRemoteCallbackList, Bundle params) {
        super(context, callBackRemoteCallbackList, params);
    }
}
