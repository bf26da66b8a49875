/*
 * Adds a praise through the media manager. PaiAddPraiseParams are read through getCommonParams
 * once. invokeLogic submits a task that calls addPraise; the task is typed PaiPraiseResponse and
 * built with defaultCallBack.
 */
package com.solmelio.gansu.dao.logic.paiv2;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.concurrent.task.callable.CallableTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.api.NewsRepository;
import com.solmelio.gansu.dao.model.params.paiv2.PaiAddPraiseParams;
import com.solmelio.gansu.dao.model.response.paiv2.PaiPraiseResponse;

public class PaiAddPraiseLogic extends BaseLogic {

    /**
     * PaiDelPraiseLogic uses this same type for its cancelPraise call.
     */
    private PaiAddPraiseParams params;

    protected PaiAddPraiseLogic(Context context, Messenger handler, Bundle bundle) {
        super(context, handler, bundle);
        this.params = getCommonParams();
    }

    public PaiAddPraiseLogic(Context context, RemoteCallbackList callbacks, Bundle bundle) {
        super(context, callbacks, bundle);
        this.params = getCommonParams();
    }

    @Override
    public void invokeLogic() {
        // This uses PaiPraiseResponse rather than CommonResponse, matching the cancel counterpart,
        // so adding and cancelling a praise share one result type.
        fireConcurrenceTask(new CallableTask<PaiPraiseResponse>(defaultCallBack) {

            @Override
            public Object call() {
                return NewsRepository.getInstance(context).getMediaManager().addPraise(params);
            }
        });
    }

}
