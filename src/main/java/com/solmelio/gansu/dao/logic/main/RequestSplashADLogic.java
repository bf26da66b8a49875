/*
 * Requests the splash-screen advertisement. Parameters taken from getCommonParams at construction
 * are passed to the live manager's getSplashAd inside a concurrent task carrying defaultCallBack.
 * Both constructors set up the request in the same way.
 */
package com.solmelio.gansu.dao.logic.main;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.concurrent.task.callable.CallableTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.api.NewsRepository;
import com.solmelio.gansu.dao.model.params.main.RequestSplashADParam;
import com.solmelio.gansu.dao.model.response.main.SplashADResult;

/**
 * 获取启动页广告
 */
public class RequestSplashADLogic extends BaseLogic {
    /**
     * Request parameters captured by either constructor and read inside call.
     */
    private RequestSplashADParam params;

    public RequestSplashADLogic(Context context, RemoteCallbackList callbacks, Bundle bundle) {
        super(context, callbacks, bundle);
        params = getCommonParams();
    }

    protected RequestSplashADLogic(Context context, Messenger messenger, Bundle bundle) {
        super(context, messenger, bundle);
        params = getCommonParams();
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallableTask<SplashADResult>(defaultCallBack) {
            @Override
            public Object call() {
                // The response type named by the task is SplashADResult; call itself returns it as
                // Object.
                return NewsRepository.getInstance(context).getLiveManager().getSplashAd(params);
            }
        });
    }
}
