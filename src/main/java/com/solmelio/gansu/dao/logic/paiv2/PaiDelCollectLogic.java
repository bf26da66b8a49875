/*
 * Cancels a collect through the media manager. The constructor reads params through
 * getCommonParams. invokeLogic submits a CommonResponse task that calls cancelCollect and is built
 * with defaultCallBack.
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

public class PaiDelCollectLogic extends BaseLogic {

    /**
     * This is typed as PaiAddCollectParams, the same class the add logic sends, so add and cancel
     * take the same argument type.
     */
    private PaiAddCollectParams params;

    protected PaiDelCollectLogic(Context context, Messenger handler, Bundle bundle) {
        super(context, handler, bundle);
        this.params = getCommonParams();
    }

    public PaiDelCollectLogic(Context context, RemoteCallbackList callbacks, Bundle bundle) {
        super(context, callbacks, bundle);
        this.params = getCommonParams();
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallableTask<CommonResponse>(defaultCallBack) {

            @Override
            public Object call() {
                // Calling cancelCollect instead of addCollect is the only difference in behaviour
                // from PaiAddCollectLogic.
                return NewsRepository.getInstance(context).getMediaManager().cancelCollect(params);
            }
        });
    }

}
