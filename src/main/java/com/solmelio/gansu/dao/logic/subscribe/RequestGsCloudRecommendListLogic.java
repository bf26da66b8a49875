/*
 * Requests a media list from the user manager's getCloudMediaList, using parameters built by
 * getCommonParams, and delivers the result to the inherited defaultCallBack. invokeLogic only
 * submits the work with fireConcurrenceTask; nothing is fetched until the task's call() runs.
 */
package com.solmelio.gansu.dao.logic.subscribe;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.concurrent.task.callable.CallableTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.api.NewsRepository;
import com.solmelio.gansu.dao.model.params.subscribe.GsCloudMediaListParams;
import com.solmelio.gansu.dao.model.response.news.NewsContentResult;

public class RequestGsCloudRecommendListLogic extends BaseLogic {

    protected RequestGsCloudRecommendListLogic(Context context, Messenger messenger,
                                               Bundle bundle) {
        super(context, messenger, bundle);
    }
    /**
     * This initializer sits between the constructors, but it still runs after super(...) returns
     * in either one. So getCommonParams sees whatever the base constructor stored.
     */
    GsCloudMediaListParams params = getCommonParams();
    public RequestGsCloudRecommendListLogic(Context context, RemoteCallbackList mListenerList,
                                            Bundle params) {
        super(context, mListenerList, params);
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallableTask<NewsContentResult>(defaultCallBack) {
            @Override
            public Object call() {
                return NewsRepository
                        .getInstance(context).getUserManager().getCloudMediaList(params);
            }
        });
    }
}
