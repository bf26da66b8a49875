/*
 * Loads the user's own tip-off list. The constructor reads MyBurstParams from the bundle with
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
import com.solmelio.gansu.dao.model.params.burst.MyBurstParams;
import com.solmelio.gansu.dao.model.response.burst.MyBurstResult;

/**
 * 我的爆料列表
 */
public class RequestMyBurstLogic extends BaseLogic {
    private MyBurstParams params;

    public RequestMyBurstLogic(Context context, RemoteCallbackList callbacks, Bundle bundle) {
        super(context, callbacks, bundle);
        params = getCommonParams();
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallableTask<MyBurstResult>(defaultCallBack) {
            @Override
            public Object call() {
                // This goes through NewsRepository.getMyBurst directly, not through a member
                // service object.
                return NewsRepository.getInstance(context).getMyBurst(params);
            }
        });
    }
}
