/*
 * Lists activities under a channel by calling the repository's searchNewsByKeyword with
 * SearchNewsParams captured at construction. The call runs inside a concurrent task built with
 * defaultCallBack, and the result type is NewsContentResult, the same as in
 * RequestBannerResultLogic.
 */
package com.solmelio.gansu.dao.logic.news;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.concurrent.task.callable.CallableTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.api.NewsRepository;
import com.solmelio.gansu.dao.model.params.news.SearchNewsParams;
import com.solmelio.gansu.dao.model.response.news.NewsContentResult;

/**
 * 获取频道下的活动列表
 */
public class RequestActivityListFromChannelLogic extends BaseLogic {
    /**
     * Search parameters fetched from getCommonParams; any channel restriction can only come from
     * their contents, since call adds nothing.
     */
    private SearchNewsParams params;

    public RequestActivityListFromChannelLogic(Context context, RemoteCallbackList callbacks, Bundle bundle) {
        super(context, callbacks, bundle);
        params = getCommonParams();
    }

    protected RequestActivityListFromChannelLogic(Context context, Messenger messenger, Bundle bundle) {
        super(context, messenger, bundle);
        params = getCommonParams();
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallableTask<NewsContentResult>(defaultCallBack) {
            @Override
            public Object call() {
                // Runs when the task executes. The parameters are passed exactly as captured.
                return NewsRepository.getInstance(context).searchNewsByKeyword(params);
            }
        });
    }
}
