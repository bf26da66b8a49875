/*
 * Fetches the shake hot news list through NewsRepository.getShakeNewsList, inside a CallableTask
 * with defaultCallBack that invokeLogic hands to fireConcurrenceTask.
 */
package com.solmelio.gansu.dao.logic.news;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.concurrent.task.callable.CallableTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.api.NewsRepository;
import com.solmelio.gansu.dao.model.response.news.ShakeNewsListBean;

/**
 * 获取摇一摇热门新闻
 */
public class RequestShakeNewsHotLogic extends BaseLogic {
    /**
     * There is no params field, because the repository call takes no arguments; the bundle only
     * goes to BaseLogic.
     */
    public RequestShakeNewsHotLogic(Context context, RemoteCallbackList callbacks, Bundle bundle) {
        super(context, callbacks, bundle);
    }

    protected RequestShakeNewsHotLogic(Context context, Messenger messenger, Bundle bundle) {
        super(context, messenger, bundle);
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallableTask<ShakeNewsListBean>(defaultCallBack) {
            @Override
            public Object call() {
                // call() depends only on context, since nothing from the bundle is passed to the
                // repository.
                return NewsRepository.getInstance(context).getShakeNewsList();
            }
        });
    }
}
