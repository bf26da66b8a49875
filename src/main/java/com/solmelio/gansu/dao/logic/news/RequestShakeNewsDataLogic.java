/*
 * Fetches shake news. GetNewsRecommmentDataParams from getCommonParams are kept per instance, and
 * invokeLogic wraps NewsRepository.getShakeNews in a CallableTask typed ShakeNewsBean, which it
 * hands to fireConcurrenceTask with defaultCallBack.
 */
package com.solmelio.gansu.dao.logic.news;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.concurrent.task.callable.CallableTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.api.NewsRepository;
import com.solmelio.gansu.dao.model.params.news.GetNewsRecommmentDataParams;
import com.solmelio.gansu.dao.model.response.news.ShakeNewsBean;

/**
 * 获取摇一摇推荐新闻
 */
public class RequestShakeNewsDataLogic extends BaseLogic {
    private GetNewsRecommmentDataParams params;

    /**
     * params is read after super, so BaseLogic has the bundle first.
     */
    public RequestShakeNewsDataLogic(Context context, RemoteCallbackList callbacks, Bundle bundle) {
        super(context, callbacks, bundle);
        params = getCommonParams();
    }

    protected RequestShakeNewsDataLogic(Context context, Messenger messenger, Bundle bundle) {
        super(context, messenger, bundle);
        params = getCommonParams();
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallableTask<ShakeNewsBean>(defaultCallBack) {
            @Override
            public Object call() {
                // This uses the same params type as RequestRecommNewsDataLogic, but it calls
                // getShakeNews, and the task is typed ShakeNewsBean rather than NewsContentResult.
                return NewsRepository.getInstance(context).getShakeNews(params);
            }
        });
    }
}
