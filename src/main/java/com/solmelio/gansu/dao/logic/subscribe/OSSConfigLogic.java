/*
 * Fetches an OSS configuration: each constructor reads OSSConfigParams from the Bundle under the
 * key logic_param_key, and invokeLogic fires a CallableTask that calls getOssConfig on the
 * NewsRepository user manager for an OSSConfigBean.
 */
package com.solmelio.gansu.dao.logic.subscribe;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.concurrent.task.callable.CallableTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.api.NewsRepository;
import com.solmelio.gansu.dao.model.params.subscribe.OSSConfigParams;
import com.solmelio.gansu.dao.model.response.subscribe.OSSConfigBean;

public class OSSConfigLogic extends BaseLogic {

    private OSSConfigParams params;

    protected OSSConfigLogic(Context context, Messenger remoteMessenger, Bundle param) {
        super(context, remoteMessenger, param);
        // Reads the Bundle directly instead of via getCommonParams; a missing key leaves params
        // null, and a null Bundle throws NullPointerException here.
        params = param.getParcelable("logic_param_key");
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallableTask<OSSConfigBean>(defaultCallBack) {

            @Override
            public Object call() {
                return  NewsRepository.getInstance(context).getUserManager().getOssConfig(params);
            }
        });
    }

    public OSSConfigLogic(Context context, RemoteCallbackList list, Bundle param) {
        super(context, list, param);
        // Same key as the Messenger constructor, so both paths read the same entry.
        params = param.getParcelable("logic_param_key");
    }
}
