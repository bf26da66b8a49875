/*
 * Adds a praise to news content: AddPraiseParams come from the Bundle at construction, and
 * invokeLogic's CallableTask calls addNewsPraise on the NewsRepository user manager, expecting a
 * NewsPraiseBean.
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

public class MediaAddPraiseLogic extends BaseLogic {
    /**
     * MediaDelPraiseLogic uses this same AddPraiseParams type and expects the same NewsPraiseBean,
     * so the two differ only in calling addNewsPraise versus removeNewsPraise.
     */
    private AddPraiseParams params;
    protected MediaAddPraiseLogic(Context context, Messenger remoteMessenger, Bundle param) {
        super(context, remoteMessenger, param);
        params = getCommonParams();
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallableTask<NewsPraiseBean>(defaultCallBack){

            @Override
            public Object call() {
                return NewsRepository.getInstance(context)
                        .getUserManager()
                        .addNewsPraise(params);
            }
        });
    }

    /**
     * The RemoteCallbackList constructor is public while the Messenger one is protected.
     */
    public MediaAddPraiseLogic(Context context, RemoteCallbackList list, Bundle param) {
        super(context, list, param);
        params = getCommonParams();
    }
}
