/*
 * Gets topic info by way of fireConcurrenceTask. The constructor reads TopicInfoParams once
 * through the inherited getCommonParams. invokeLogic then submits a task that passes them to
 * NewsRepository.getTopicInfoList, and the task is built with defaultCallBack.
 */
package com.solmelio.gansu.dao.logic.news;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.concurrent.task.callable.CallableTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.api.NewsRepository;
import com.solmelio.gansu.dao.model.params.news.TopicInfoParams;
import com.solmelio.gansu.dao.model.response.news.NewsContentResult;

public class RequestTopicInfoLogic extends BaseLogic {

    /**
     * Either constructor fills this in, and the task reads it later, so it is fixed before
     * invokeLogic runs.
     */
    private TopicInfoParams params;

    /**
     * Because this constructor is protected, only code in this package or a subclass can build the
     * Messenger form.
     */
    protected RequestTopicInfoLogic(Context context, Messenger messenger, Bundle commonRequest) {
        super(context, messenger, commonRequest);
        params = getCommonParams();
    }

    public RequestTopicInfoLogic(Context context, RemoteCallbackList callbacks, Bundle commonRequest) {
        super(context, callbacks, commonRequest);
        params = getCommonParams();
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallableTask<NewsContentResult>(defaultCallBack) {

            @Override
            public Object call() {
                return NewsRepository.getInstance(context).getTopicInfoList(params);
            }
        });

    }

}
