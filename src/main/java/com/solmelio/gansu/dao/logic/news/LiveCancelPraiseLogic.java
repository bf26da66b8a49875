/*
 * Withdraws a live like by calling NewsRepository.unlikeLive. The call runs inside a CallableTask
 * passed to fireConcurrenceTask, with params taken from getCommonParams() at construction.
 */
package com.solmelio.gansu.dao.logic.news;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.concurrent.task.callable.CallableTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.api.NewsRepository;
import com.solmelio.gansu.dao.model.params.news.LiveAddPraiseParams;
import com.solmelio.gansu.dao.model.response.news.NewsPraiseBean;

/**
 * 直播取消点赞
 */

public class LiveCancelPraiseLogic extends BaseLogic {

    /**
     * Typed LiveAddPraiseParams, the same as the add request. Between the two classes, only the
     * repository method differs: unlikeLive here, likeLive there.
     */
    private LiveAddPraiseParams params;

    public LiveCancelPraiseLogic(Context context, RemoteCallbackList callbacks, Bundle bundle) {
        super(context, callbacks, bundle);
        params = getCommonParams();
    }

    /**
     * Protected, so outside this package only subclasses can build the Messenger variant. It fills
     * params exactly as the public constructor does.
     */
    protected LiveCancelPraiseLogic(Context context, Messenger messenger, Bundle bundle) {
        super(context, messenger, bundle);
        params = getCommonParams();
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallableTask<NewsPraiseBean>(defaultCallBack) {
            @Override
            public Object call() {
                return NewsRepository.getInstance(context).unlikeLive(params);
            }
        });
    }
}
