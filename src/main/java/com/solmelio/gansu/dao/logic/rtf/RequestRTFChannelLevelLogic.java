/*
 * Fetches the channel level list as an RtfChannelLevelListResponse through a CallableTask fired
 * with defaultCallBack. It keeps no params field: the request takes no arguments, and the bundle
 * goes only to the base constructor.
 */
package com.solmelio.gansu.dao.logic.rtf;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.concurrent.task.callable.CallableTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.api.NewsRepository;
import com.solmelio.gansu.dao.model.response.rtf.RtfChannelLevelListResponse;

/**
 * 获取频道分级列表
 */
public class RequestRTFChannelLevelLogic extends BaseLogic {
    public RequestRTFChannelLevelLogic(Context context, RemoteCallbackList callbacks, Bundle bundle) {
        super(context, callbacks, bundle);
    }

    protected RequestRTFChannelLevelLogic(Context context, Messenger messenger, Bundle bundle) {
        // Protected Messenger form, usable from subclasses or this package. It differs from the
        // other constructor only in the callback channel passed up.
        super(context, messenger, bundle);
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallableTask<RtfChannelLevelListResponse>(defaultCallBack) {
            @Override
            public Object call() {
                // getChannelLevelList takes no arguments, so nothing in the bundle shapes this
                // request.
                return NewsRepository.getInstance(context).getPaperManager().getChannelLevelList();
            }
        });
    }
}
