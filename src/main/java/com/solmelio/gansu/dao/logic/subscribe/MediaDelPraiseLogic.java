/*
 * Withdraws a praise from news content by calling removeNewsPraise on the NewsRepository user
 * manager inside a CallableTask, with AddPraiseParams read from the Bundle at construction.
 */
package com.solmelio.gansu.dao.logic.subscribe;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.concurrent.task.callable.CallableTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.api.NewsRepository;
import com.solmelio.gansu.dao.model.params.subscribe.AddPraiseParams;
import com.solmelio.gansu.dao.model.response.news.NewsPraiseBean;

public class MediaDelPraiseLogic extends BaseLogic {
    /**
     * Same AddPraiseParams type and same NewsPraiseBean result as MediaAddPraiseLogic; only the
     * repository method differs.
     */
    private AddPraiseParams params;
    protected MediaDelPraiseLogic(Context context, Messenger remoteMessenger, Bundle param) {
        super(context, remoteMessenger, param);
        params = getCommonParams();
    }

    @Override
    public void invokeLogic() {
        // Created with defaultCallBack; the value returned by call() is handed on as Object with
        // no check against NewsPraiseBean here.
        fireConcurrenceTask(new CallableTask<NewsPraiseBean>(defaultCallBack){

            @Override
            public Object call() {
                return NewsRepository.getInstance(context)
                        .getUserManager()
                        .removeNewsPraise(params);
            }
        });
    }

    public MediaDelPraiseLogic(Context context, RemoteCallbackList list, Bundle param) {
        super(context, list, param);
        params = getCommonParams();
    }
}
