/*
 * Requests a region's channel list through the paper manager's getRtfChannelListByRegion. Its
 * argument is built once from GetRftChannelListByRegionParams at construction. invokeLogic wraps
 * the lookup in a CallableTask with defaultCallBack and passes it to fireConcurrenceTask.
 */
package com.solmelio.gansu.dao.logic.rtf;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.concurrent.task.callable.CallableTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.api.NewsRepository;
import com.solmelio.gansu.dao.model.params.rft.GetRftChannelListByRegionParams;
import com.solmelio.gansu.dao.model.response.rtf.RtfChannelListResponse;

/**
 * 按区域取频道列表
 */
public class RequestChannelByRegionLogic extends BaseLogic {
    private GetRftChannelListByRegionParams params;

    public RequestChannelByRegionLogic(Context context, RemoteCallbackList callbacks, Bundle bundle) {
        super(context, callbacks, bundle);
        // Set once, after super(...). The field is not final, but nothing here reassigns it.
        params = getCommonParams();
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallableTask<RtfChannelListResponse>(defaultCallBack) {
            @Override
            public Object call() {
                // NewsRepository.getInstance is called on every task run rather than kept in a
                // field.
                return NewsRepository.getInstance(context).getPaperManager().getRtfChannelListByRegion(params);
            }
        });
    }
}
