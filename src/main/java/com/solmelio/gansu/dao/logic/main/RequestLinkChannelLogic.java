/*
 * Fetches channel float data. Parameters captured at construction are handed to the live manager's
 * getLinkChannel inside a background task, and the task names LinkChannelResponse as its result
 * type. The callback-list and Messenger constructors are interchangeable.
 */
package com.solmelio.gansu.dao.logic.main;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.concurrent.task.callable.CallableTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.api.NewsRepository;
import com.solmelio.gansu.dao.model.params.main.LinkChannelParams;
import com.solmelio.gansu.dao.model.response.LinkChannelResponse;

/**
 * 获取频道浮标
 */
public class RequestLinkChannelLogic extends BaseLogic {
    /**
     * Request parameters obtained from getCommonParams and used unchanged by call.
     */
    private LinkChannelParams params;

    public RequestLinkChannelLogic(Context context, RemoteCallbackList callbacks, Bundle bundle) {
        super(context, callbacks, bundle);
        params = getCommonParams();
    }

    protected RequestLinkChannelLogic(Context context, Messenger messenger, Bundle bundle) {
        super(context, messenger, bundle);
        params = getCommonParams();
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallableTask<LinkChannelResponse>(defaultCallBack) {
            @Override
            public Object call() {
                // Runs inside the task rather than in invokeLogic, so invokeLogic returns before
                // any request is made.
                return NewsRepository.getInstance(context).getLiveManager().getLinkChannel(params);
            }
        });
    }
}
