/*
 * Searches the news list. SearchNewsParams are taken through getCommonParams once. invokeLogic
 * then submits a task that calls NewsRepository.searchNewsList with them, and the task is built
 * with defaultCallBack.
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

public class SearchNewsListLogic extends BaseLogic {

    private SearchNewsParams params;

    /**
     * Java runs super first, so getCommonParams here is called on a fully built BaseLogic.
     */
    protected SearchNewsListLogic(Context context, Messenger messager, Bundle bundle) {
        super(context, messager, bundle);
        params = getCommonParams();
    }

    public SearchNewsListLogic(Context context, RemoteCallbackList callbacks, Bundle bundle) {
        super(context, callbacks, bundle);
        params = getCommonParams();
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallableTask<NewsContentResult>(defaultCallBack) {

            @Override
            public Object call() {
                // The repository is looked up again on each run of call, so each invokeLogic
                // creates a task that queries it anew.
                return NewsRepository.getInstance(context).searchNewsList(params);
            }
        });
    }
}
