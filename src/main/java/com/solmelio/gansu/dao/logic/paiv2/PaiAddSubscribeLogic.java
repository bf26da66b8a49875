/*
 * Adds a subscribe through the media manager. PaiAddSubscribeParams come from getCommonParams at
 * construction. A CommonResponse task submitted to fireConcurrenceTask passes them to
 * addSubscribe, and the task carries defaultCallBack.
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

public class PaiAddSubscribeLogic extends BaseLogic {

    /**
     * This type is shared with PaiDelSubscribeLogic, which sends it to cancelSubscribe.
     */
    private PaiAddSubscribeParams params;

    protected PaiAddSubscribeLogic(Context context, Messenger handler, Bundle bundle) {
        super(context, handler, bundle);
        this.params = getCommonParams();
    }

    public PaiAddSubscribeLogic(Context context, RemoteCallbackList callbacks, Bundle bundle) {
        super(context, callbacks, bundle);
        this.params = getCommonParams();
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallableTask<CommonResponse>(defaultCallBack) {

            @Override
            public Object call() {
                // The media manager is fetched inside call, so this object holds no reference to
                // it between runs.
                return NewsRepository.getInstance(context).getMediaManager().addSubscribe(params);
            }
        });
    }

}
