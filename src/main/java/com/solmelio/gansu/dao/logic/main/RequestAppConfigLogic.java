/*
 * Fetches appearance configuration through the live manager's getAppConfig in a background task.
 * No request parameters are read, so the bundle only goes to the base class and the call takes no
 * arguments.
 */
package com.solmelio.gansu.dao.logic.main;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.concurrent.task.callable.CallableTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.api.NewsRepository;
import com.solmelio.gansu.dao.model.response.config.AppConfigBean;

/**
 * 获取外观相关配置
 */
public class RequestAppConfigLogic extends BaseLogic {
    /**
     * Stores nothing beyond what the base constructor keeps.
     */
    public RequestAppConfigLogic(Context context, RemoteCallbackList callbacks, Bundle bundle) {
        super(context, callbacks, bundle);
    }

    protected RequestAppConfigLogic(Context context, Messenger messenger, Bundle bundle) {
        super(context, messenger, bundle);
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallableTask<AppConfigBean>(defaultCallBack) {
            @Override
            public Object call() {
                // Returned as Object. The task's type argument AppConfigBean names the expected
                // response class.
                return NewsRepository.getInstance(context).getLiveManager().getAppConfig();
            }
        });
    }
}
