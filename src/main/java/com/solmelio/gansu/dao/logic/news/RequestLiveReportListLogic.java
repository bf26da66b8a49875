/*
 * Retrieves the live report list. LiveReportParams come from getCommonParams after the base
 * constructor runs, and invokeLogic defers NewsRepository.getLiveReportList into a CallableTask
 * with defaultCallBack, which fireConcurrenceTask dispatches.
 */
package com.solmelio.gansu.dao.logic.news;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.concurrent.task.callable.CallableTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.api.NewsRepository;
import com.solmelio.gansu.dao.model.params.live.LiveReportParams;
import com.solmelio.gansu.dao.model.response.live.LiveReportListResult;

/**
 * 获取直播报道列表
 */
public class RequestLiveReportListLogic extends BaseLogic {
    private LiveReportParams params;

    /**
     * Either reply channel goes to BaseLogic: a RemoteCallbackList here or a Messenger below. The
     * params are read the same way afterward.
     */
    public RequestLiveReportListLogic(Context context, RemoteCallbackList callbacks, Bundle bundle) {
        super(context, callbacks, bundle);
        params = getCommonParams();
    }

    protected RequestLiveReportListLogic(Context context, Messenger messenger, Bundle bundle) {
        super(context, messenger, bundle);
        params = getCommonParams();
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallableTask<LiveReportListResult>(defaultCallBack) {
            @Override
            public Object call() {
                // NewsRepository is looked up with context each time call() executes.
                return NewsRepository.getInstance(context).getLiveReportList(params);
            }
        });
    }
}
