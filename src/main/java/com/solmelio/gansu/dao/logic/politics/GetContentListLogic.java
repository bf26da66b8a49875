/*
 * Fetches a content list from the home manager's getContentList using GetContentListParams, with
 * GetContentListResponse as the expected result. The params field is filled during construction,
 * and invokeLogic schedules the repository call as a CallableTask that carries defaultCallBack.
 */
package com.solmelio.gansu.dao.logic.politics;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.concurrent.task.callable.CallableTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.api.NewsRepository;
import com.solmelio.gansu.dao.model.params.politics.GetContentListParams;
import com.solmelio.gansu.dao.model.response.politics.GetContentListResponse;

public class GetContentListLogic extends BaseLogic {
    private  GetContentListParams params = getCommonParams();

    protected GetContentListLogic(Context context, Messenger messageHandler, Bundle inputBundle) {
        super(context, messageHandler, inputBundle);
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallableTask<GetContentListResponse>(defaultCallBack) {
            @Override
            public Object call() {
                // NewsRepository.getInstance is called with the logic's context each time call()
                // runs, so the repository is looked up at execution time rather than held by this
                // class.
                return NewsRepository.getInstance(context)
                        .getHomeManager().getContentList(params);
            }
        });
    }

    public GetContentListLogic(Context context, RemoteCallbackList ipcCallBackList,
                             Bundle inputBundle) {
        super(context, ipcCallBackList, inputBundle);
    }
}
