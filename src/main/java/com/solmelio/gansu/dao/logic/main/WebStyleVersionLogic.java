/*
 * Fetches the web style version through the live manager's getWebStyleVersion in a concurrent
 * task. No parameters are read, and the call takes no arguments.
 */
package com.solmelio.gansu.dao.logic.main;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.concurrent.task.callable.CallableTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.api.NewsRepository;
import com.solmelio.gansu.dao.model.response.main.WebStyleVersionResult;

/**
 * 获取网页样式版本
 */
public class WebStyleVersionLogic extends BaseLogic {
    /**
     * Stores nothing beyond what the base class keeps.
     */
    public WebStyleVersionLogic(Context context, RemoteCallbackList callbacks, Bundle bundle) {
        super(context, callbacks, bundle);
    }

    protected WebStyleVersionLogic(Context context, Messenger messenger, Bundle bundle) {
        super(context, messenger, bundle);
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallableTask<WebStyleVersionResult>(defaultCallBack) {
            @Override
            public Object call() {
                // Returned as Object, and the task's type argument names WebStyleVersionResult as
                // the expected class.
                return NewsRepository.getInstance(context).getLiveManager().getWebStyleVersion();
            }
        });
    }
}
