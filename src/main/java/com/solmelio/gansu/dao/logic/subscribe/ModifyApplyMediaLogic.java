/*
 * Submits media application files: ApplyMediaParams are read from the Bundle at construction, and
 * invokeLogic fires a CallableTask that calls applyMediaFiles on the NewsRepository user manager.
 */
package com.solmelio.gansu.dao.logic.subscribe;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.common.concurrent.task.callable.CallableTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.api.NewsRepository;
import com.solmelio.gansu.dao.model.params.subscribe.ApplyMediaParams;

public class ModifyApplyMediaLogic extends BaseLogic {
    /**
     * Set once per constructor; call() reads it when the task runs.
     */
    private ApplyMediaParams params;
    protected ModifyApplyMediaLogic(Context context, Messenger remoteMessenger, Bundle param) {
        super(context, remoteMessenger, param);
        params = getCommonParams();
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallableTask<CommonResponse>(defaultCallBack){

            @Override
            public Object call() {
                // Unlike its siblings, this call also passes the inherited uploadProcessCallback,
                // a second BaseLogic field besides defaultCallBack, to the repository along with
                // params.
                return NewsRepository.getInstance(context)
                        .getUserManager()
                        .applyMediaFiles(params,uploadProcessCallback);
            }
        });
    }

    public ModifyApplyMediaLogic(Context context, RemoteCallbackList list, Bundle param) {
        super(context, list, param);
        params = getCommonParams();
    }
}
