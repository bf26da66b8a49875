/*
 * Fetches live-channel information as an RTFLiveInfoResult through the paper manager's
 * getLiveInfo. Either constructor reads RTFLiveInfoParams via getCommonParams after calling super.
 * invokeLogic hands a CallableTask with defaultCallBack to fireConcurrenceTask.
 */
package com.solmelio.gansu.dao.logic.rtf;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.concurrent.task.callable.CallableTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.api.NewsRepository;
import com.solmelio.gansu.dao.model.params.rft.RTFLiveInfoParams;
import com.solmelio.gansu.dao.model.response.rtf.RTFLiveInfoResult;

/**
 * 获取直播频道信息
 */
public class RequestRTFLiveInfoLogic extends BaseLogic {
    private RTFLiveInfoParams params;

    public RequestRTFLiveInfoLogic(Context context, RemoteCallbackList callbacks, Bundle bundle) {
        super(context, callbacks, bundle);
        // Must follow super(...), which Java requires first; both constructors repeat this step.
        params = getCommonParams();
    }

    /**
     * Protected, so outside this package only subclasses can build it with a Messenger.
     */
    protected RequestRTFLiveInfoLogic(Context context, Messenger messenger, Bundle bundle) {
        super(context, messenger, bundle);
        params = getCommonParams();
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallableTask<RTFLiveInfoResult>(defaultCallBack) {
            @Override
            public Object call() {
                // Called when the task runs, not when invokeLogic returns.
                return NewsRepository.getInstance(context).getPaperManager().getLiveInfo(params);
            }
        });
    }
}
