/*
 * Queries the latest version through the subscribe manager's checkVersion and returns a
 * CheckVersionResponse through a CallableTask. Both constructors call super first and then fill
 * params from getCommonParams, so requests built either way behave the same.
 */
package com.solmelio.gansu.dao.logic.stat;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.concurrent.task.callable.CallableTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.api.NewsRepository;
import com.solmelio.gansu.dao.model.gsStat.CheckVersionParams;
import com.solmelio.gansu.dao.model.gsStat.CheckVersionResponse;

/**
 * 查询小程序最新版本
 */
public class CheckVersionLogic extends BaseLogic {
    private CheckVersionParams params;

    public CheckVersionLogic(Context context, RemoteCallbackList callbacks, Bundle bundle) {
        super(context, callbacks, bundle);
        // Cannot move above super(...), which Java requires to come first.
        params = getCommonParams();
    }

    /**
     * Protected, so this route is open only to subclasses or classes in this package.
     */
    protected CheckVersionLogic(Context context, Messenger messenger, Bundle bundle) {
        super(context, messenger, bundle);
        params = getCommonParams();
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallableTask<CheckVersionResponse>(defaultCallBack) {
            @Override
            public Object call() {
                // Runs when the task is invoked and reads params at that point.
                return NewsRepository.getInstance(context).getSubscribeManager().checkVersion(params);
            }
        });
    }
}
