/*
 * Loads a user list through the media manager. RequestUserListParams come from getCommonParams at
 * construction. A task typed PaiUserListResponse passes them to getPaiUserList, and the task is
 * built with defaultCallBack.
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

public class RequestFansListLogic extends BaseLogic {

    /**
     * This is sent to getPaiUserList directly, and nothing in this class changes it after the
     * constructor.
     */
    private RequestUserListParams params;

    protected RequestFansListLogic(Context context, Messenger handler, Bundle bundle) {
        super(context, handler, bundle);
        this.params = getCommonParams();
    }

    public RequestFansListLogic(Context context, RemoteCallbackList callbacks, Bundle bundle) {
        super(context, callbacks, bundle);
        this.params = getCommonParams();
    }

    @Override
    public void invokeLogic() {
        // The task type differs from the NewsContentResult used by the collect list because this
        // call goes to getPaiUserList rather than getPaiList.
        fireConcurrenceTask(new CallableTask<PaiUserListResponse>(defaultCallBack) {

            @Override
            public Object call() {
                return NewsRepository.getInstance(context).getMediaManager().getPaiUserList(params);
            }
        });
    }

}
