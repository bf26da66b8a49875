/*
 * Fetches subscribed media info through the user manager's getSubscribedMediaInfo. The constructor
 * arguments go to BaseLogic, and params is obtained through getCommonParams. invokeLogic submits a
 * CallableTask bound to defaultCallBack to fireConcurrenceTask, and its call() yields the
 * MediaBean.
 */
package com.solmelio.gansu.dao.logic.subscribe;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.concurrent.task.callable.CallableTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.api.NewsRepository;
import com.solmelio.gansu.dao.model.params.subscribe.GetMediaInfoParams;
import com.solmelio.gansu.dao.model.response.subscribe.MediaBean;

public class GetMediaInfoLogic extends BaseLogic {

    /**
     * This runs after super(...), so getCommonParams works on state the base constructor has
     * stored.
     */
    private GetMediaInfoParams params = getCommonParams();


    protected GetMediaInfoLogic(Context context, Messenger callback, Bundle params) {
        super(context, callback, params);
    }

    @Override
    public void invokeLogic() {

        fireConcurrenceTask(new CallableTask<MediaBean>(defaultCallBack) {
            @Override
            public MediaBean call() {
                // Differs from GetMediaInfoByCodeLogic only in the manager method and the params
                // type, since both return MediaBean.
                return NewsRepository.getInstance(context).getUserManager().getSubscribedMediaInfo(params);
            }
        });

    }

    public GetMediaInfoLogic(Context context, RemoteCallbackList callBackRemoteCallbackList, Bundle params) {
        super(context, callBackRemoteCallbackList, params);
    }
}
