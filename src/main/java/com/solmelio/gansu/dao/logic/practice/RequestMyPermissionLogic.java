/*
 * Fetches institutions. MyPermissionParams from getCommonParams are set in the constructor, and
 * invokeLogic wraps getBurstManager().getMyInstitute in a CallableTask typed MyInstituteResponse
 * for fireConcurrenceTask.
 */
package com.solmelio.gansu.dao.logic.practice;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.concurrent.task.callable.CallableTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.api.NewsRepository;
import com.solmelio.gansu.dao.model.params.practice.MyPermissionParams;
import com.solmelio.gansu.dao.model.response.practice.MyInstituteResponse;

/**
 * 获取我的机构
 */
public class RequestMyPermissionLogic extends BaseLogic {
    private MyPermissionParams params;

    /**
     * params is assigned after super, so BaseLogic has the bundle first.
     */
    public RequestMyPermissionLogic(Context context, RemoteCallbackList callbacks, Bundle bundle) {
        super(context, callbacks, bundle);
        params = getCommonParams();
    }

    protected RequestMyPermissionLogic(Context context, Messenger messenger, Bundle bundle) {
        super(context, messenger, bundle);
        params = getCommonParams();
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallableTask<MyInstituteResponse>(defaultCallBack) {
            @Override
            public Object call() {
                // The call goes through the manager from getBurstManager, which receives the
                // params as stored, and the task carries defaultCallBack.
                return NewsRepository.getInstance(context).getBurstManager().getMyInstitute(params);
            }
        });
    }
}
