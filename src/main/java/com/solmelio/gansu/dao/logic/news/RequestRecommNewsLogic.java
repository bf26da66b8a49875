/*
 * Fetches mixed news via NewsRepository.getRecommNewsInfo. RecommNewsParams come from
 * getCommonParams in the constructor, and invokeLogic defers the call into a CallableTask passed
 * to fireConcurrenceTask.
 */
package com.solmelio.gansu.dao.logic.news;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.concurrent.task.callable.CallableTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.api.NewsRepository;
import com.solmelio.gansu.dao.model.params.news.RecommNewsParams;
import com.solmelio.gansu.dao.model.response.news.NewsContentResult;

/**
 * 获取混排新闻
 */
public class RequestRecommNewsLogic extends BaseLogic {
    /**
     * RecommNewsParams is also used by RequestTopNewsLogic, which calls getRecommNews rather than
     * getRecommNewsInfo.
     */
    private RecommNewsParams params;

    public RequestRecommNewsLogic(Context context, RemoteCallbackList callbacks, Bundle bundle) {
        super(context, callbacks, bundle);
        params = getCommonParams();
    }

    protected RequestRecommNewsLogic(Context context, Messenger messenger, Bundle bundle) {
        super(context, messenger, bundle);
        params = getCommonParams();
    }

    @Override
    public void invokeLogic() {
        // The task is built with the inherited defaultCallBack, and invokeLogic itself makes no
        // repository call.
        fireConcurrenceTask(new CallableTask<NewsContentResult>(defaultCallBack) {
            @Override
            public Object call() {
                return NewsRepository.getInstance(context).getRecommNewsInfo(params);
            }
        });
    }
}
