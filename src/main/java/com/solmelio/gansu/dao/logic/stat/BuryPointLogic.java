/*
 * Sends BuryPointParams to the subscribe manager's buryPoint. Either constructor reads those
 * params after super. invokeLogic wraps the call in a CallableTask with defaultCallBack and passes
 * it to fireConcurrenceTask.
 */
package com.solmelio.gansu.dao.logic.stat;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.concurrent.task.callable.CallableTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.api.NewsRepository;
import com.solmelio.gansu.dao.model.gsStat.BuryPointParams;
import com.solmelio.gansu.dao.model.gsStat.CheckVersionResponse;

/**
 * 稿件埋点上报
 */
public class BuryPointLogic extends BaseLogic {
    private BuryPointParams params;

    public BuryPointLogic(Context context, RemoteCallbackList callbacks, Bundle bundle) {
        super(context, callbacks, bundle);
        // Assigned once after the base constructor; later invokeLogic calls reuse the same params.
        params = getCommonParams();
    }

    /**
     * Protected Messenger variant, usable from subclasses or this package.
     */
    protected BuryPointLogic(Context context, Messenger messenger, Bundle bundle) {
        super(context, messenger, bundle);
        params = getCommonParams();
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallableTask<CheckVersionResponse>(defaultCallBack) {
            @Override
            public Object call() {
                // The value returned by buryPoint goes back from call() unchanged.
                return NewsRepository.getInstance(context).getSubscribeManager().buryPoint(params);
            }
        });
    }
}
