/*
 * Fetches media groups for a code: GetGroupListByCodeParams from the Bundle go to the user
 * manager's getMediaGroupListByCode, and the MediaGroupListResult is returned through
 * defaultCallBack.
 */
package com.solmelio.gansu.dao.logic.subscribe;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.concurrent.task.callable.CallableTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.api.NewsRepository;
import com.solmelio.gansu.dao.model.params.subscribe.GetGroupListByCodeParams;
import com.solmelio.gansu.dao.model.response.subscribe.MediaGroupListResult;

public class RequestGroupListByCodeLogic extends BaseLogic {

    private GetGroupListByCodeParams params = getCommonParams();

    protected RequestGroupListByCodeLogic(Context context, Messenger callback, Bundle params) {
        super(context, callback, params);
    }

    public RequestGroupListByCodeLogic(Context context, RemoteCallbackList callBackRemoteCallbackList, Bundle params) {
        super(context, callBackRemoteCallbackList, params);
    }

    @Override
    public void invokeLogic() {
        // fireConcurrenceTask receives the task with defaultCallBack attached, so how the result
        // is delivered is decided by BaseLogic's defaultCallBack, not by this class.
        fireConcurrenceTask(new CallableTask<MediaGroupListResult>(defaultCallBack) {
            @Override
            public MediaGroupListResult call() {
                return NewsRepository.getInstance(context).getUserManager().getMediaGroupListByCode(params);
            }
        });
    }
}
