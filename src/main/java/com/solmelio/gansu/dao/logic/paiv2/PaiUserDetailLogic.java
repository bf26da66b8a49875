/*
 * Fetches pai user details. PaiUserDetailParams are read through getCommonParams at construction.
 * invokeLogic submits a task typed PaiUserBean that calls getPaiUserDetail on the media manager
 * and is built with defaultCallBack.
 */
package com.solmelio.gansu.dao.logic.paiv2;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.concurrent.task.callable.CallableTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.api.NewsRepository;
import com.solmelio.gansu.dao.model.params.paiv2.PaiUserDetailParams;
import com.solmelio.gansu.dao.model.response.paiv2.PaiUserBean;

public class PaiUserDetailLogic extends BaseLogic {

    /**
     * Both constructors set this. call reads it when the task runs, not when it is submitted.
     */
    private PaiUserDetailParams params;

    protected PaiUserDetailLogic(Context context, Messenger handler, Bundle bundle) {
        super(context, handler, bundle);
        this.params = getCommonParams();
    }

    public PaiUserDetailLogic(Context context, RemoteCallbackList callbacks, Bundle bundle) {
        super(context, callbacks, bundle);
        this.params = getCommonParams();
    }

    @Override
    public void invokeLogic() {
        // This task is typed PaiUserBean, while the fans list logic uses PaiUserListResponse.
        fireConcurrenceTask(new CallableTask<PaiUserBean>(defaultCallBack) {

            @Override
            public Object call() {
                return NewsRepository.getInstance(context).getMediaManager().getPaiUserDetail(params);
            }
        });
    }

}
