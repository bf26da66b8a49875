/*
 * Requests the follow state for a live room. Params come from the bundle through getCommonParams
 * when the object is built. invokeLogic later runs one repository call inside a CallableTask that
 * is given to fireConcurrenceTask with defaultCallBack.
 */
package com.solmelio.gansu.dao.logic.allive;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.concurrent.task.callable.CallableTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.api.NewsRepository;
import com.solmelio.gansu.dao.model.params.allive.IsSubscribeParams;
import com.solmelio.gansu.dao.model.response.allive.IsSubscribeResponse;

/**
 * 查询是否已关注主播
 */
public class IsSubscribeLogic extends BaseLogic {
    private IsSubscribeParams params;

    public IsSubscribeLogic(Context context, RemoteCallbackList callbacks, Bundle bundle) {
        super(context, callbacks, bundle);
        params = getCommonParams();
    }

    /**
     * The Messenger variant reads params the same way as the public constructor, so invokeLogic
     * works the same after either one.
     */
    protected IsSubscribeLogic(Context context, Messenger messenger, Bundle bundle) {
        super(context, messenger, bundle);
        params = getCommonParams();
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallableTask<IsSubscribeResponse>(defaultCallBack) {
            @Override
            public Object call() {
                // The IsSubscribeResponse from getContentCache() becomes the task's result.
                return NewsRepository.getInstance(context).getContentCache().isSubscribe(params);
            }
        });
    }
}
