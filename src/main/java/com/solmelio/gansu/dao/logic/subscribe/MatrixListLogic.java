/*
 * Searches the matrix list: MatrixListParams come from the incoming Bundle, and invokeLogic
 * schedules one searchMatrixList call on the NewsRepository user manager inside a CallableTask
 * typed for MatrixListResponse.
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
import com.solmelio.gansu.dao.model.response.subscribe.MatrixListResponse;

public class MatrixListLogic extends BaseLogic {
    private MatrixListParams params;
    protected MatrixListLogic(Context context, Messenger remoteMessenger, Bundle param) {
        super(context, remoteMessenger, param);
        params = getCommonParams();
    }

    @Override
    public void invokeLogic() {
        // The task is built with the inherited defaultCallBack, so handling of the returned value
        // is left to that callback and BaseLogic rather than done in this class.
        fireConcurrenceTask(new CallableTask<MatrixListResponse>(defaultCallBack){

            @Override
            public Object call() {
                return NewsRepository.getInstance(context)
                        .getUserManager()
                        .searchMatrixList(params);
            }
        });
    }

    public MatrixListLogic(Context context, RemoteCallbackList list, Bundle param) {
        super(context, list, param);
        params = getCommonParams();
    }
}
