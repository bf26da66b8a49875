/*
 * Passes XcLiveListParams from the Bundle to the user manager's getXcLiveList in a submitted task,
 * and the XcLiveBean result reaches the caller through defaultCallBack.
 */
package com.solmelio.gansu.dao.logic.subscribe;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.concurrent.task.callable.CallableTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.api.NewsRepository;
import com.solmelio.gansu.dao.model.params.subscribe.XcLiveListParams;
import com.solmelio.gansu.dao.model.response.subscribe.XcLiveBean;

/**
 * 香城直播列表
 */
public class RequestXcLiveListLogic extends BaseLogic {

    /**
     * Set once per instance by the initializer and never reassigned here, so different params need
     * a new logic object.
     */
    private XcLiveListParams params = getCommonParams();

    protected RequestXcLiveListLogic(Context context, Messenger callback, Bundle params) {
        super(context, callback, params);
    }

    public RequestXcLiveListLogic(Context context, RemoteCallbackList callBackRemoteCallbackList, Bundle params) {
        super(context, callBackRemoteCallbackList, params);
    }

    @Override
    public void invokeLogic() {
        // The callable only wraps the repository call; threading and delivery are left to
        // fireConcurrenceTask and defaultCallBack.
        fireConcurrenceTask(new CallableTask<XcLiveBean>(defaultCallBack) {
            @Override
            public XcLiveBean call() {
                return NewsRepository.getInstance(context).getUserManager().getXcLiveList(params);
            }
        });
    }
}
