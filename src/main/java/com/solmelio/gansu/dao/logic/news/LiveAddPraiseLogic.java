/*
 * Sends a like on a live item. invokeLogic calls NewsRepository.likeLive with the
 * LiveAddPraiseParams from getCommonParams(), inside a CallableTask handed to fireConcurrenceTask.
 * LiveCancelPraiseLogic uses the same params type for the reverse call.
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
 * 直播点赞
 */

public class LiveAddPraiseLogic extends BaseLogic {

    /**
     * This is the same type LiveCancelPraiseLogic holds, so one params shape serves both the like
     * and the unlike request.
     */
    private LiveAddPraiseParams params;

    public LiveAddPraiseLogic(Context context, RemoteCallbackList callbacks, Bundle bundle) {
        super(context, callbacks, bundle);
        params = getCommonParams();
    }

    protected LiveAddPraiseLogic(Context context, Messenger messenger, Bundle bundle) {
        super(context, messenger, bundle);
        params = getCommonParams();
    }

    @Override
    public void invokeLogic() {
        // The response is a NewsPraiseBean, the type also declared by the news praise and
        // cancel-praise requests.
        fireConcurrenceTask(new CallableTask<NewsPraiseBean>(defaultCallBack) {
            @Override
            public Object call() {
                return NewsRepository.getInstance(context).likeLive(params);
            }
        });
    }
}
