/*
 * Fetches a channel's activities as an RftBaseActivityResult. RftActivityParams are built once in
 * the constructor and sent when the CallableTask given to fireConcurrenceTask runs.
 */
package com.solmelio.gansu.dao.logic.rtf;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.concurrent.task.callable.CallableTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.api.NewsRepository;
import com.solmelio.gansu.dao.model.params.rft.RftActivityParams;
import com.solmelio.gansu.dao.model.response.rtf.RftBaseActivityResult;

/**
 * 频道互动活动
 */
public class RequestRftActivityLogic extends BaseLogic {
    private RftActivityParams params;

    public RequestRftActivityLogic(Context context, RemoteCallbackList callbacks, Bundle bundle) {
        super(context, callbacks, bundle);
        // Set after super(...); it stays the same for every later invokeLogic call on this
        // instance.
        params = getCommonParams();
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallableTask<RftBaseActivityResult>(defaultCallBack) {
            @Override
            public Object call() {
                // call() has no exception handling, so unchecked failures propagate to whoever
                // invokes the task.
                return NewsRepository.getInstance(context).getPaperManager().getRftActivity(params);
            }
        });
    }
}
