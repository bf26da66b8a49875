/*
 * Loads one tip-off's detail. The constructor reads BurstDetailParams from the bundle with
 * getCommonParams. invokeLogic hands fireConcurrenceTask a CallableTask tied to defaultCallBack,
 * and the repository's reply is that task's result.
 */
package com.solmelio.gansu.dao.logic.burst;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.concurrent.task.callable.CallableTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.api.NewsRepository;
import com.solmelio.gansu.dao.model.params.burst.BurstDetailParams;
import com.solmelio.gansu.dao.model.response.burst.BurstDetailResult;

/**
 * 爆料详情
 */
public class RequestBurstDetailLogic extends BaseLogic {
    private BurstDetailParams params;

    public RequestBurstDetailLogic(Context context, RemoteCallbackList callbacks, Bundle bundle) {
        super(context, callbacks, bundle);
        params = getCommonParams();
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallableTask<BurstDetailResult>(defaultCallBack) {
            @Override
            public Object call() {
                // This goes through NewsRepository.getBurstDetail directly, not through a member
                // service object.
                return NewsRepository.getInstance(context).getBurstDetail(params);
            }
        });
    }
}
