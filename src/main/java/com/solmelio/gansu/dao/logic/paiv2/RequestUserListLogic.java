/*
 * Fetches a user list through the media manager's getPaiUserFollows. It uses the same
 * RequestUserListParams and PaiUserListResponse types as RequestFollowListLogic but a different
 * repository method. invokeLogic only builds the CallableTask, and the fetch happens when
 * fireConcurrenceTask runs it.
 */
package com.solmelio.gansu.dao.logic.paiv2;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.concurrent.task.callable.CallableTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.api.NewsRepository;
import com.solmelio.gansu.dao.model.params.paiv2.RequestUserListParams;
import com.solmelio.gansu.dao.model.response.paiv2.PaiUserListResponse;

public class RequestUserListLogic extends BaseLogic {
    private RequestUserListParams params = (RequestUserListParams)this.getCommonParams();

    protected RequestUserListLogic(Context context, Messenger messageHandler, Bundle inputBundle) {
        super(context, messageHandler, inputBundle);
    }
    @Override
    public void invokeLogic() {
        this.fireConcurrenceTask(new CallableTask<PaiUserListResponse>(this.defaultCallBack) {
            @Override
            public Object call() {
                // The outer-instance prefix is needed because call() belongs to the anonymous
                // CallableTask, while context and params are fields of this logic.
                return NewsRepository.getInstance(RequestUserListLogic.this.context).getMediaManager().getPaiUserFollows(RequestUserListLogic.this.params);
            }
        });
    }

    public RequestUserListLogic(Context context, RemoteCallbackList ipcCallBackList, Bundle inputBundle) {
        super(context, ipcCallBackList, inputBundle);
    }
}
