/*
 * Fetches the channel list. Parameters obtained from getCommonParams at construction are passed to
 * the live manager's getChannelList inside a concurrent task built with the inherited
 * defaultCallBack. The request and result types are the same as in RequestChannelListByCodeLogic.
 */
package com.solmelio.gansu.dao.logic.main;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.concurrent.task.callable.CallableTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.api.NewsRepository;
import com.solmelio.gansu.dao.model.params.main.ChannelListParams;
import com.solmelio.gansu.dao.model.response.ChannelListResult;

/**
 * 获取频道列表
 */
public class RequestChannelListLogic extends BaseLogic {
    /**
     * Typed request parameters; both constructors assign this field in the same way.
     */
    private ChannelListParams params;

    public RequestChannelListLogic(Context context, RemoteCallbackList callbacks, Bundle bundle) {
        super(context, callbacks, bundle);
        params = getCommonParams();
    }

    protected RequestChannelListLogic(Context context, Messenger messenger, Bundle bundle) {
        super(context, messenger, bundle);
        params = getCommonParams();
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallableTask<ChannelListResult>(defaultCallBack) {
            @Override
            public Object call() {
                // Evaluated only when the task runs; the repository instance is looked up at that
                // moment from the inherited context.
                return NewsRepository.getInstance(context).getLiveManager().getChannelList(params);
            }
        });
    }
}
