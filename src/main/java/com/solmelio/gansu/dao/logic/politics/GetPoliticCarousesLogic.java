/*
 * Fetches news content by calling the home manager's getContentNews, which takes no arguments, so
 * no params field is read from BaseLogic. The call runs inside a CallableTask typed
 * NewsContentResult that fireConcurrenceTask executes with defaultCallBack.
 */
package com.solmelio.gansu.dao.logic.politics;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.concurrent.task.callable.CallableTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.api.NewsRepository;
import com.solmelio.gansu.dao.model.response.news.NewsContentResult;

public class GetPoliticCarousesLogic extends BaseLogic {
    protected GetPoliticCarousesLogic(Context context, Messenger messageHandler, Bundle inputBundle) {
        super(context, messageHandler, inputBundle);
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallableTask<NewsContentResult>(defaultCallBack) {
            @Override
            public Object call() {
                // Every invocation issues the same argument-less request; nothing in this class
                // passes request data to getContentNews.
                return NewsRepository.getInstance(context)
                        .getHomeManager().getContentNews();
            }
        });
    }

    public GetPoliticCarousesLogic(Context context, RemoteCallbackList ipcCallBackList,
                             Bundle inputBundle) {
        super(context, ipcCallBackList, inputBundle);
    }
}
