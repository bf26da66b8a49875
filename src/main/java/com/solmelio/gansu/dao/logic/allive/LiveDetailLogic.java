/*
 * Loads an interactive live room's detail. Params come from the bundle through getCommonParams at
 * construction. invokeLogic then runs one repository call inside a CallableTask given to
 * fireConcurrenceTask with defaultCallBack.
 */
package com.solmelio.gansu.dao.logic.allive;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.concurrent.task.callable.CallableTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.api.NewsRepository;
import com.solmelio.gansu.dao.model.params.allive.LiveDetailParams;
import com.solmelio.gansu.dao.model.response.allive.AlLiveDetailResponse;

/**
 * 获取互动直播间详情
 */
public class LiveDetailLogic extends BaseLogic {
    private LiveDetailParams params;

    public LiveDetailLogic(Context context, RemoteCallbackList callbacks, Bundle bundle) {
        super(context, callbacks, bundle);
        params = getCommonParams();
    }

    /**
     * The Messenger variant reads params the same way, so invokeLogic sends the same request
     * whichever constructor built the object.
     */
    protected LiveDetailLogic(Context context, Messenger messenger, Bundle bundle) {
        super(context, messenger, bundle);
        params = getCommonParams();
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallableTask<AlLiveDetailResponse>(defaultCallBack) {
            @Override
            public Object call() {
                // The AlLiveDetailResponse from getContentCache() becomes the task's result.
                return NewsRepository.getInstance(context).getContentCache().getLiveDetail(params);
            }
        });
    }
}
