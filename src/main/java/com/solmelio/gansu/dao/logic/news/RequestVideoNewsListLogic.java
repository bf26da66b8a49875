/*
 * Gets the video news list. VideoNewsParams are taken through getCommonParams at construction.
 * invokeLogic then wraps NewsRepository.getVideoNews in a CallableTask built with defaultCallBack
 * and hands it to fireConcurrenceTask.
 */
package com.solmelio.gansu.dao.logic.news;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.concurrent.task.callable.CallableTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.api.NewsRepository;
import com.solmelio.gansu.dao.model.params.news.VideoNewsParams;
import com.solmelio.gansu.dao.model.response.news.NewsVideoListResult;

public class RequestVideoNewsListLogic extends BaseLogic {
    private VideoNewsParams params;

    protected RequestVideoNewsListLogic(Context context, Messenger messager, Bundle bundle) {
        super(context, messager, bundle);
        params = getCommonParams();
    }

    /**
     * This is the public counterpart of the protected Messenger constructor. Both load params the
     * same way, so invokeLogic behaves the same whichever one was used.
     */
    public RequestVideoNewsListLogic(Context context, RemoteCallbackList callbacks, Bundle bundle) {
        super(context, callbacks, bundle);
        params = getCommonParams();
    }

    @Override
    public void invokeLogic() {
        // getInstance(context) sits inside call, so the repository is looked up only when the task
        // runs, not when it is submitted.
        fireConcurrenceTask(new CallableTask<NewsVideoListResult>(defaultCallBack) {

            @Override
            public Object call() {
                return NewsRepository.getInstance(context).getVideoNews(params);
            }
        });
    }
}
