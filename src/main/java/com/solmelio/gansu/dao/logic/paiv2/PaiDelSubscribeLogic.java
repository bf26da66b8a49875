/*
 * Cancels a subscribe through the media manager. PaiAddSubscribeParams come from getCommonParams
 * in the constructor. A CommonResponse task then passes them to cancelSubscribe, and the task is
 * built with defaultCallBack.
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
import com.solmelio.gansu.dao.model.params.paiv2.PaiAddSubscribeParams;

public class PaiDelSubscribeLogic extends BaseLogic {

    /**
     * This is the same type PaiAddSubscribeLogic sends, so one params class serves both subscribe
     * and cancel.
     */
    private PaiAddSubscribeParams params;

    protected PaiDelSubscribeLogic(Context context, Messenger handler, Bundle bundle) {
        super(context, handler, bundle);
        this.params = getCommonParams();
    }

    public PaiDelSubscribeLogic(Context context, RemoteCallbackList callbacks, Bundle bundle) {
        super(context, callbacks, bundle);
        this.params = getCommonParams();
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallableTask<CommonResponse>(defaultCallBack) {

            @Override
            public Object call() {
                // Calling cancelSubscribe here is the only difference in behaviour from
                // PaiAddSubscribeLogic.
                return NewsRepository.getInstance(context).getMediaManager().cancelSubscribe(params);
            }
        });
    }

}
