/*
 * Loads local news through NewsRepository.getNewsService(), calling getLocalNews on that object
 * rather than a repository method. The call returns a ChannelListResult via a CallableTask run by
 * fireConcurrenceTask.
 */
package com.solmelio.gansu.dao.logic.news;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.concurrent.task.callable.CallableTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.api.NewsRepository;
import com.solmelio.gansu.dao.model.params.news.LocalNewsParams;
import com.solmelio.gansu.dao.model.response.ChannelListResult;

public class LocalNewsLogic extends BaseLogic {


    /**
     * Filled from getCommonParams() right after super in each constructor, and read when call()
     * executes.
     */
    private LocalNewsParams params;

    public LocalNewsLogic(Context context, RemoteCallbackList callbacks, Bundle bundle) {
        super(context, callbacks, bundle);
        params = getCommonParams();
    }

    protected LocalNewsLogic(Context context, Messenger messenger, Bundle bundle) {
        super(context, messenger, bundle);
        params = getCommonParams();
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallableTask<ChannelListResult>(defaultCallBack) {
            @Override
            public Object call() {
                // Each call() looks up the repository with the inherited context, and then its
                // news service performs getLocalNews.
                return NewsRepository.getInstance(context).getNewsService().getLocalNews(params);
            }
        });
    }
}
