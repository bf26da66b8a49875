/*
 * Requests a user list by passing RequestUserListParams to the media manager's getPaiUserFans and
 * routing the result through the inherited default callback. The params are taken from BaseLogic
 * when the object is built, and invokeLogic only schedules the repository call as a CallableTask.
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

/*
* 获取关注列表
* */
public class RequestFollowListLogic extends BaseLogic {
    /**
     * Field initialisers run after super(...) returns, so getCommonParams sees what BaseLogic
     * stored. A params object of another type fails here with ClassCastException.
     */
    private RequestUserListParams params = (RequestUserListParams)this.getCommonParams();

    protected RequestFollowListLogic(Context context, Messenger messageHandler, Bundle inputBundle) {
        super(context, messageHandler, inputBundle);
    }
    @Override
    public void invokeLogic() {
        this.fireConcurrenceTask(new CallableTask<PaiUserListResponse>(this.defaultCallBack) {
            @Override
            public Object call() {
                return NewsRepository.getInstance(RequestFollowListLogic.this.context).getMediaManager().getPaiUserFans(RequestFollowListLogic.this.params);
            }
        });
    }

    public RequestFollowListLogic(Context context, RemoteCallbackList ipcCallBackList, Bundle inputBundle) {
        super(context, ipcCallBackList, inputBundle);
    }
}
