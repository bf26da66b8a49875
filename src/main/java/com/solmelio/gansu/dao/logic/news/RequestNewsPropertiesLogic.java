/*
 * Gets news properties. NewsPropertiesParams from getCommonParams are stored in the constructor,
 * then invokeLogic wraps NewsRepository.getNewsProperties in a CallableTask carrying
 * defaultCallBack and passes it to fireConcurrenceTask.
 */
package com.solmelio.gansu.dao.logic.news;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.concurrent.task.callable.CallableTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.api.NewsRepository;
import com.solmelio.gansu.dao.model.params.news.NewsPropertiesParams;
import com.solmelio.gansu.dao.model.response.news.NewsPropertiesResult;

/**
 * 获取新闻属性
 */
public class RequestNewsPropertiesLogic extends BaseLogic {
    private NewsPropertiesParams params;

    public RequestNewsPropertiesLogic(Context context, RemoteCallbackList callbacks, Bundle bundle) {
        super(context, callbacks, bundle);
        params = getCommonParams();
    }

    /**
     * The Messenger constructor is protected. It mirrors the public one, calling super before
     * getCommonParams so the bundle is in place.
     */
    protected RequestNewsPropertiesLogic(Context context, Messenger messenger, Bundle bundle) {
        super(context, messenger, bundle);
        params = getCommonParams();
    }

    @Override
    public void invokeLogic() {
        // Only task creation happens here; the repository call waits for call().
        fireConcurrenceTask(new CallableTask<NewsPropertiesResult>(defaultCallBack) {
            @Override
            public Object call() {
                return NewsRepository.getInstance(context).getNewsProperties(params);
            }
        });
    }
}
