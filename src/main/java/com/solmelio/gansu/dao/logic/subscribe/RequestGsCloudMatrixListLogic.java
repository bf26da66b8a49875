/*
 * Requests the media group list through the repository's user manager and reports it through the
 * inherited callback. invokeLogic builds a CallableTask around defaultCallBack and hands it to
 * fireConcurrenceTask. The repository call only happens when the task's call() runs.
 */
package com.solmelio.gansu.dao.logic.subscribe;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.concurrent.task.callable.CallableTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.api.NewsRepository;
import com.solmelio.gansu.dao.model.response.subscribe.MediaGroupListResult;

public class RequestGsCloudMatrixListLogic extends BaseLogic {

    protected RequestGsCloudMatrixListLogic(Context context, Messenger messenger,
                                            Bundle bundle) {
        super(context, messenger, bundle);
    }

    public RequestGsCloudMatrixListLogic(Context context, RemoteCallbackList mListenerList,
                                         Bundle params) {
        super(context, mListenerList, params);
    }

    @Override
    public void invokeLogic() {
        // There is no params field here. getMediaGroupList takes no arguments, so the Bundle
        // passed to the constructor reaches only the base class.
        fireConcurrenceTask(new CallableTask<MediaGroupListResult>(defaultCallBack) {
            @Override
            public Object call() {
                return NewsRepository
                        .getInstance(context).getUserManager().getMediaGroupList();
            }
        });
    }
}
