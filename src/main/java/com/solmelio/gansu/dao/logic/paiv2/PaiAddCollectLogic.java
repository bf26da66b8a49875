/*
 * Adds a collect through the media manager. PaiAddCollectParams are read through getCommonParams
 * at construction. invokeLogic submits a task that calls addCollect with them; the task is typed
 * CommonResponse and built with defaultCallBack.
 */
package com.solmelio.gansu.dao.logic.paiv2;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.common.concurrent.task.callable.CallableTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.api.NewsRepository;
import com.solmelio.gansu.dao.model.params.paiv2.PaiAddCollectParams;

public class PaiAddCollectLogic extends BaseLogic {

    /**
     * PaiDelCollectLogic uses this same params type and calls cancelCollect with it instead.
     */
    private PaiAddCollectParams params;

    protected PaiAddCollectLogic(Context context, Messenger handler, Bundle bundle) {
        super(context, handler, bundle);
        this.params = getCommonParams();
    }

    public PaiAddCollectLogic(Context context, RemoteCallbackList callbacks, Bundle bundle) {
        super(context, callbacks, bundle);
        this.params = getCommonParams();
    }

    @Override
    public void invokeLogic() {
        // This task is typed CommonResponse, while the praise calls use PaiPraiseResponse.
        fireConcurrenceTask(new CallableTask<CommonResponse>(defaultCallBack) {

            @Override
            public Object call() {
                return NewsRepository.getInstance(context).getMediaManager().addCollect(params);
            }
        });
    }

}
