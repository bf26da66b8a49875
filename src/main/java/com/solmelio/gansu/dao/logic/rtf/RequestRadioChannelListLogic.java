/*
 * Loads the radio channel list through getRtfChannelList with a CommonListParams argument, and
 * returns an RtfChannelListResponse through a CallableTask.
 */
package com.solmelio.gansu.dao.logic.rtf;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.concurrent.task.callable.CallableTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.api.NewsRepository;
import com.solmelio.gansu.dao.model.params.CommonListParams;
import com.solmelio.gansu.dao.model.response.rtf.RtfChannelListResponse;

/**
 * 广播频道列表
 */
public class RequestRadioChannelListLogic extends BaseLogic {
    /**
     * Uses the shared CommonListParams type rather than one from the rft package.
     */
    private CommonListParams params;

    public RequestRadioChannelListLogic(Context context, RemoteCallbackList callbacks, Bundle bundle) {
        super(context, callbacks, bundle);
        // Assigned after the base constructor has received the bundle.
        params = getCommonParams();
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallableTask<RtfChannelListResponse>(defaultCallBack) {
            @Override
            public Object call() {
                // Reads params at call time. The response type is the same as the one returned by
                // the code and region channel requests.
                return NewsRepository.getInstance(context).getPaperManager().getRtfChannelList(params);
            }
        });
    }
}
