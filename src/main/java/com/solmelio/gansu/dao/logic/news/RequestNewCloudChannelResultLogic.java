/*
 * Loads the cloud channel list. A constructor stores CarouseListParams from getCommonParams, and
 * invokeLogic hands fireConcurrenceTask a CallableTask whose call() returns
 * NewsRepository.getNewCloudChannelList for those params.
 */
package com.solmelio.gansu.dao.logic.news;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.concurrent.task.callable.CallableTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.api.NewsRepository;
import com.solmelio.gansu.dao.model.params.news.CarouseListParams;
import com.solmelio.gansu.dao.model.response.subscribe.NewCloudChannelListResponse;

/**
 * 获取云频道列表
 */
public class RequestNewCloudChannelResultLogic extends BaseLogic {
    /**
     * This shares the CarouseListParams type with the carousel and live-pick requests, though each
     * calls a different repository method.
     */
    private CarouseListParams params;

    public RequestNewCloudChannelResultLogic(Context context, RemoteCallbackList callbacks, Bundle bundle) {
        super(context, callbacks, bundle);
        params = getCommonParams();
    }

    /**
     * Because this constructor is protected, only subclasses or this package can build it with a
     * Messenger. Params load the same way as in the public constructor.
     */
    protected RequestNewCloudChannelResultLogic(Context context, Messenger messenger, Bundle bundle) {
        super(context, messenger, bundle);
        params = getCommonParams();
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallableTask<NewCloudChannelListResponse>(defaultCallBack) {
            @Override
            public Object call() {
                return NewsRepository.getInstance(context).getNewCloudChannelList(params);
            }
        });
    }
}
