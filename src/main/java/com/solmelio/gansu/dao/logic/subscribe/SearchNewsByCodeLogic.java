/*
 * Fetches featured content: HotListParams from the Bundle go to the user manager's
 * getFeaturedContentList, and the NewsContentResult is handed to defaultCallBack.
 */
package com.solmelio.gansu.dao.logic.subscribe;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.concurrent.task.callable.CallableTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.api.NewsRepository;
import com.solmelio.gansu.dao.model.params.subscribe.HotListParams;
import com.solmelio.gansu.dao.model.response.news.NewsContentResult;

public class SearchNewsByCodeLogic extends BaseLogic {

    /**
     * The params are HotListParams and the call is getFeaturedContentList, so changes to this
     * request belong in those two.
     */
    private HotListParams params = getCommonParams();

    protected SearchNewsByCodeLogic(Context context, Messenger callback, Bundle params) {
        super(context, callback, params);
    }

    public SearchNewsByCodeLogic(Context context, RemoteCallbackList callBackRemoteCallbackList, Bundle params) {
        super(context, callBackRemoteCallbackList, params);
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallableTask<NewsContentResult>(defaultCallBack) {
            @Override
            public NewsContentResult call() {
                // Evaluated when the task runs, so the repository and its user manager are
                // resolved then, using the inherited context.
                return NewsRepository.getInstance(context).getUserManager().getFeaturedContentList(params);
            }
        });
    }
}
