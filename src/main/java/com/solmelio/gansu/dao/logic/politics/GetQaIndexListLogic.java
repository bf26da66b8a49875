/*
 * Fetches a Q&A index list through the home manager's getQaIndexList with GetQaIndexListParams,
 * returning a GetQaIndexListResponse. The params are taken from BaseLogic during construction, and
 * invokeLogic builds a CallableTask around the call and passes it to fireConcurrenceTask.
 */
package com.solmelio.gansu.dao.logic.politics;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.concurrent.task.callable.CallableTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.api.NewsRepository;
import com.solmelio.gansu.dao.model.params.politics.GetQaIndexListParams;
import com.solmelio.gansu.dao.model.response.politics.GetQaIndexListResponse;

public class GetQaIndexListLogic extends BaseLogic {
    GetQaIndexListParams params = getCommonParams();

    protected GetQaIndexListLogic(Context context, Messenger messageHandler, Bundle inputBundle) {
        super(context, messageHandler, inputBundle);
    }

    @Override
    public void invokeLogic() {
        // The task receives defaultCallBack, an inherited field, while call() returns a plain
        // Object. The type argument only names the response type expected back.
        fireConcurrenceTask(new CallableTask<GetQaIndexListResponse>(defaultCallBack) {
            @Override
            public Object call() {
                return NewsRepository.getInstance(context)
                        .getHomeManager().getQaIndexList(params);
            }
        });
    }

    public GetQaIndexListLogic(Context context, RemoteCallbackList ipcCallBackList,
                              Bundle inputBundle) {
        super(context, ipcCallBackList, inputBundle);
    }
}
