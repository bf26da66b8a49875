/*
 * Runs a news search by content type. SearchNewsByContentTypeParams are read through
 * getCommonParams at construction. A task submitted to fireConcurrenceTask passes them to
 * NewsRepository.searchNewsByContentType, and the task carries defaultCallBack.
 */
package com.solmelio.gansu.dao.logic.news;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.concurrent.task.callable.CallableTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.api.NewsRepository;
import com.solmelio.gansu.dao.model.params.news.SearchNewsByContentTypeParams;
import com.solmelio.gansu.dao.model.response.news.NewsContentResult;

public class SearchNewsByContentTypeLogic extends BaseLogic {
    /**
     * This is read only from inside call, after a constructor has stored it.
     */
    private SearchNewsByContentTypeParams params;

    protected SearchNewsByContentTypeLogic(Context context, Messenger messager, Bundle bundle) {
        super(context, messager, bundle);
        params = getCommonParams();
    }

    public SearchNewsByContentTypeLogic(Context context, RemoteCallbackList callbacks, Bundle bundle) {
        super(context, callbacks, bundle);
        params = getCommonParams();
    }

    @Override
    public void invokeLogic() {
        // The result type is NewsContentResult, the same one used by the topic info and plain
        // search requests.
        fireConcurrenceTask(new CallableTask<NewsContentResult>(defaultCallBack) {

            @Override
            public Object call() {
                return NewsRepository.getInstance(context).searchNewsByContentType(params);
            }
        });
    }
}
