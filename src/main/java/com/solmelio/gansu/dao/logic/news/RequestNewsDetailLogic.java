/*
 * Fetches one news item's details. NewsDetailParams are read via getCommonParams after BaseLogic
 * is built, and invokeLogic sends a CallableTask wrapping NewsRepository.getNewsDetail to
 * fireConcurrenceTask with defaultCallBack.
 */
package com.solmelio.gansu.dao.logic.news;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.concurrent.task.callable.CallableTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.api.NewsRepository;
import com.solmelio.gansu.dao.model.params.news.NewsDetailParams;
import com.solmelio.gansu.dao.model.response.news.NewsDetailResult;

/**
 * 获取新闻详情
 */
public class RequestNewsDetailLogic extends BaseLogic {
    /**
     * This is set once per instance in the constructor, and call() reads it through the outer
     * instance when the task runs.
     */
    private NewsDetailParams params;

    /**
     * The public form takes a RemoteCallbackList, while the protected one below takes a Messenger.
     */
    public RequestNewsDetailLogic(Context context, RemoteCallbackList callbacks, Bundle bundle) {
        super(context, callbacks, bundle);
        params = getCommonParams();
    }

    protected RequestNewsDetailLogic(Context context, Messenger messenger, Bundle bundle) {
        super(context, messenger, bundle);
        params = getCommonParams();
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallableTask<NewsDetailResult>(defaultCallBack) {
            @Override
            public Object call() {
                return NewsRepository.getInstance(context).getNewsDetail(params);
            }
        });
    }
}
