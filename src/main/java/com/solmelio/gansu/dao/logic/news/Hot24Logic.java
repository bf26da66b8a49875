/*
 * Requests the Hot24 list from NewsRepository.getHot24 with a Hot24Params, placing the call in a
 * CallableTask that fireConcurrenceTask runs.
 */
package com.solmelio.gansu.dao.logic.news;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.concurrent.task.callable.CallableTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.api.NewsRepository;
import com.solmelio.gansu.dao.model.params.news.Hot24Params;
import com.solmelio.gansu.dao.model.response.news.Hot24ListBean;

public class Hot24Logic extends BaseLogic {


    /**
     * Set from getCommonParams() in both constructors and never reassigned afterwards in this
     * class.
     */
    private Hot24Params params;

    public Hot24Logic(Context context, RemoteCallbackList callbacks, Bundle bundle) {
        super(context, callbacks, bundle);
        params = getCommonParams();
    }

    protected Hot24Logic(Context context, Messenger messenger, Bundle bundle) {
        super(context, messenger, bundle);
        params = getCommonParams();
    }

    @Override
    public void invokeLogic() {
        // call() is the only place the repository is touched. defaultCallBack, inherited from
        // BaseLogic, is the handler passed to the task.
        fireConcurrenceTask(new CallableTask<Hot24ListBean>(defaultCallBack) {
            @Override
            public Object call() {
                return NewsRepository.getInstance(context).getHot24(params);
            }
        });
    }
}
