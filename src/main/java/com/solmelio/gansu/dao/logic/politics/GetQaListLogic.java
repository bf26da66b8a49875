/*
 * Fetches a Q&A list by calling the home manager's getQaList with GetQaListParams, with
 * GetQaListResponse as the expected result. The params reference is fixed at construction, and
 * invokeLogic wraps the call in a CallableTask that fireConcurrenceTask runs with defaultCallBack.
 */
package com.solmelio.gansu.dao.logic.politics;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.concurrent.task.callable.CallableTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.api.NewsRepository;
import com.solmelio.gansu.dao.model.params.politics.GetQaListParams;
import com.solmelio.gansu.dao.model.response.politics.GetQaListResponse;

public class GetQaListLogic extends BaseLogic {
    private GetQaListParams params = getCommonParams();

    /**
     * This is the Messenger-based constructor. The public one below takes a RemoteCallbackList
     * instead, and both forward the input bundle unchanged to BaseLogic.
     */
    protected GetQaListLogic(Context context, Messenger messageHandler, Bundle inputBundle) {
        super(context, messageHandler, inputBundle);
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallableTask<GetQaListResponse>(defaultCallBack) {
            @Override
            public Object call() {
                return NewsRepository.getInstance(context)
                        .getHomeManager().getQaList(params);
            }
        });
    }

    public GetQaListLogic(Context context, RemoteCallbackList ipcCallBackList,
                           Bundle inputBundle) {
        super(context, ipcCallBackList, inputBundle);
    }
}
