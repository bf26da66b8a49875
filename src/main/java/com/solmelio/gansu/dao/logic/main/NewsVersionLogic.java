/*
 * Queries channel version data. The parameters fetched at construction are passed to the
 * repository's getNewsVersion inside a background task whose callback is the inherited
 * defaultCallBack. The callback-list and Messenger constructors set the field the same way, so the
 * request is identical either way.
 */
package com.solmelio.gansu.dao.logic.main;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.concurrent.task.callable.CallableTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.api.NewsRepository;
import com.solmelio.gansu.dao.model.params.main.NewsVersionParams;
import com.solmelio.gansu.dao.model.response.main.NewsVersionResponse;

/**
 * 获取频道版本信息
 */
public class NewsVersionLogic extends BaseLogic {
    /**
     * Typed request parameters; set by either constructor and read only inside call.
     */
    private NewsVersionParams params;

    public NewsVersionLogic(Context context, RemoteCallbackList callbacks, Bundle bundle) {
        super(context, callbacks, bundle);
        params = getCommonParams();
    }

    protected NewsVersionLogic(Context context, Messenger messenger, Bundle bundle) {
        super(context, messenger, bundle);
        params = getCommonParams();
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallableTask<NewsVersionResponse>(defaultCallBack) {
            @Override
            public Object call() {
                // Runs when the task runs, not when invokeLogic returns.
                return NewsRepository.getInstance(context).getNewsVersion(params);
            }
        });
    }
}
