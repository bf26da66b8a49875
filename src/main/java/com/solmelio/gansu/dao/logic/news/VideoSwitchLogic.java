/*
 * Requests video switch data. VideoSwitchParams come from getCommonParams at construction.
 * invokeLogic submits a task to fireConcurrenceTask that calls the news service's getVideoSwitch;
 * the task is typed NewsContentResult and built with defaultCallBack.
 */
package com.solmelio.gansu.dao.logic.news;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.concurrent.task.callable.CallableTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.api.NewsRepository;
import com.solmelio.gansu.dao.model.params.news.VideoSwitchParams;
import com.solmelio.gansu.dao.model.response.news.NewsContentResult;

public class VideoSwitchLogic extends BaseLogic {
    /**
     * This is read only inside call, where it goes straight to getVideoSwitch.
     */
    private VideoSwitchParams params;

    /**
     * This Messenger constructor is public, unlike the Messenger constructors of the other logic
     * classes here, so any caller can create this logic with a Messenger.
     */
    public VideoSwitchLogic(Context context, Messenger messenger, Bundle bundle) {
        super(context, messenger, bundle);
        params = getCommonParams();
    }

    public VideoSwitchLogic(Context context, RemoteCallbackList callbacks, Bundle commonRequest) {
        super(context, callbacks, commonRequest);
        params = getCommonParams();
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallableTask<NewsContentResult>(defaultCallBack) {

            @Override
            public Object call() {
                // This goes straight through getNewsService().getVideoSwitch rather than a
                // NewsRepository method. params must have been a VideoSwitchParams.
                return NewsRepository.getInstance(context).getNewsService().getVideoSwitch(params);
            }
        });
    }
}
