/*
 * Fetches pop-up news. Parameters obtained at construction are handed to the repository's
 * getPopNews in a background task, and the task names PopNewsBean as its result type. Either
 * constructor yields the same request.
 */
package com.solmelio.gansu.dao.logic.news;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.concurrent.task.callable.CallableTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.api.NewsRepository;
import com.solmelio.gansu.dao.model.params.main.PopNewsParams;
import com.solmelio.gansu.dao.model.response.news.PopNewsBean;

/**
 * 获取弹窗新闻
 */
public class PopNewsLogic extends BaseLogic {
    /**
     * Typed parameters set by both constructors and read only inside call.
     */
    private PopNewsParams params;

    public PopNewsLogic(Context context, RemoteCallbackList callbacks, Bundle bundle) {
        super(context, callbacks, bundle);
        params = getCommonParams();
    }

    protected PopNewsLogic(Context context, Messenger messenger, Bundle bundle) {
        super(context, messenger, bundle);
        params = getCommonParams();
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallableTask<PopNewsBean>(defaultCallBack) {
            @Override
            public Object call() {
                // Returned as Object; the expected class comes from the task's type argument.
                return NewsRepository.getInstance(context).getPopNews(params);
            }
        });
    }
}
