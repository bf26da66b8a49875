/*
 * Fetches the area list from the repository's user manager. The request takes no parameters, so
 * unlike its sibling logic classes this one keeps no params field and only passes the Bundle on to
 * BaseLogic.
 */
package com.solmelio.gansu.dao.logic.subscribe;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.concurrent.task.callable.CallableTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.api.NewsRepository;
import com.solmelio.gansu.dao.model.response.subscribe.AreaListBean;

public class GetAreaLogic extends BaseLogic {


    /**
     * Both constructors here are protected, so only code in this package or a subclass can create
     * an instance.
     */
    protected GetAreaLogic(Context context, Messenger callback, Bundle params) {
        super(context, callback, params);
    }

    @Override
    public void invokeLogic() {

        // The task is built with the inherited defaultCallBack, and the AreaListBean that call()
        // returns is its result.
        fireConcurrenceTask(new CallableTask<AreaListBean>(defaultCallBack) {
            @Override
            public AreaListBean call() {
                return NewsRepository.getInstance(context).getUserManager().getAreaList();
            }
        });

    }

    protected GetAreaLogic(Context context, RemoteCallbackList callBackRemoteCallbackList, Bundle params) {
        super(context, callBackRemoteCallbackList, params);
    }
}
