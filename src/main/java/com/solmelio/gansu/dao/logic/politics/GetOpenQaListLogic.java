/*
 * Fetches the open Q&A list by passing GetOpenQaListParams to the home manager's getOpenQaList,
 * expecting a GetOpenQaListResponse. Construction takes the params from BaseLogic, and invokeLogic
 * wraps the call in a CallableTask and submits it with fireConcurrenceTask.
 */
package com.solmelio.gansu.dao.logic.politics;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.concurrent.task.callable.CallableTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.api.NewsRepository;
import com.solmelio.gansu.dao.model.params.politics.GetOpenQaListParams;
import com.solmelio.gansu.dao.model.response.politics.GetOpenQaListResponse;

public class GetOpenQaListLogic extends BaseLogic {
    GetOpenQaListParams params = getCommonParams();

    protected GetOpenQaListLogic(Context context, Messenger messageHandler, Bundle inputBundle) {
        super(context, messageHandler, inputBundle);
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallableTask<GetOpenQaListResponse>(defaultCallBack) {
            @Override
            public Object call() {
                return NewsRepository.getInstance(context)
                        .getHomeManager().getOpenQaList(params);
            }
        });
    }

    /**
     * This public constructor serves callers that report through a RemoteCallbackList. The
     * Messenger variant above is protected, so outside this package and its subclasses only this
     * constructor is usable.
     */
    public GetOpenQaListLogic(Context context, RemoteCallbackList ipcCallBackList,
                             Bundle inputBundle) {
        super(context, ipcCallBackList, inputBundle);
    }
}
