/*
 * Fetches site information through the live manager's getSiteInfo in a background task. There are
 * no request parameters, so the bundle only reaches the base class.
 */
package com.solmelio.gansu.dao.logic.main;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.concurrent.task.callable.CallableTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.api.NewsRepository;
import com.solmelio.gansu.dao.model.response.main.RequestSiteInfoResult;

/**
 * 获取站点信息
 */
public class RequestSiteInfoLogic extends BaseLogic {
    /**
     * Holds no fields; construction only forwards its arguments to the base class.
     */
    public RequestSiteInfoLogic(Context context, RemoteCallbackList callbacks, Bundle bundle) {
        super(context, callbacks, bundle);
    }

    protected RequestSiteInfoLogic(Context context, Messenger messenger, Bundle bundle) {
        super(context, messenger, bundle);
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallableTask<RequestSiteInfoResult>(defaultCallBack) {
            @Override
            public Object call() {
                // Takes no arguments, so every invocation makes the same request.
                return NewsRepository.getInstance(context).getLiveManager().getSiteInfo();
            }
        });
    }
}
