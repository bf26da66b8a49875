/*
 * Fetches the live notice list by passing a LiveNoticeListParams, set at construction from
 * getCommonParams(), to NewsRepository.getLiveNoticeList inside a CallableTask that
 * fireConcurrenceTask runs.
 */
package com.solmelio.gansu.dao.logic.news;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.concurrent.task.callable.CallableTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.api.NewsRepository;
import com.solmelio.gansu.dao.model.params.news.LiveNoticeListParams;
import com.solmelio.gansu.dao.model.response.news.LiveNoticeListResponse;

/**
 * 直播预约列表接口
 *
 */

public class GetLiveNoticeListLogic extends BaseLogic {

    /**
     * The anonymous task reads this field through the enclosing instance when call() runs, not
     * when the task is created, so a reassignment in between would change what is sent.
     */
    private LiveNoticeListParams params;

    public GetLiveNoticeListLogic(Context context, RemoteCallbackList callbacks, Bundle bundle) {
        super(context, callbacks, bundle);
        params = getCommonParams();
    }

    protected GetLiveNoticeListLogic(Context context, Messenger messenger, Bundle bundle) {
        super(context, messenger, bundle);
        params = getCommonParams();
    }

    @Override
    public void invokeLogic() {
        // The task is typed LiveNoticeListResponse and is built with the inherited
        // defaultCallBack, which is the only handler given here.
        fireConcurrenceTask(new CallableTask<LiveNoticeListResponse>(defaultCallBack) {
            @Override
            public Object call() {
                return NewsRepository.getInstance(context).getLiveNoticeList(params);
            }
        });
    }
}
