/*
 * Requests channel information. Typed parameters read at construction are passed to the live
 * manager's getChannelInfo when the task built in invokeLogic runs. That task carries the
 * inherited defaultCallBack, and the result type it names is ChannelInfoResponse.
 */
package com.solmelio.gansu.dao.logic.main;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.concurrent.task.callable.CallableTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.api.NewsRepository;
import com.solmelio.gansu.dao.model.params.main.ChannelInfoParams;
import com.solmelio.gansu.dao.model.response.main.ChannelInfoResponse;

/**
 * 获取频道信息
 */
public class RequestChannelInfoLogic extends BaseLogic {
    /**
     * Parameters fetched once from getCommonParams; whichever constructor ran, this is what the
     * request uses.
     */
    private ChannelInfoParams params;

    public RequestChannelInfoLogic(Context context, RemoteCallbackList callbacks, Bundle bundle) {
        super(context, callbacks, bundle);
        params = getCommonParams();
    }

    protected RequestChannelInfoLogic(Context context, Messenger messenger, Bundle bundle) {
        super(context, messenger, bundle);
        params = getCommonParams();
    }

    @Override
    public void invokeLogic() {
        // invokeLogic only hands the task to fireConcurrenceTask; the network work happens inside
        // call.
        fireConcurrenceTask(new CallableTask<ChannelInfoResponse>(defaultCallBack) {
            @Override
            public Object call() {
                return NewsRepository.getInstance(context).getLiveManager().getChannelInfo(params);
            }
        });
    }
}
