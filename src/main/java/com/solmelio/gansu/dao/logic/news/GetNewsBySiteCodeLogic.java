/*
 * Requests news for a site code. invokeLogic wraps NewsRepository.getNewsBySiteCode in a
 * CallableTask and passes it to fireConcurrenceTask, using the GetNewsBySiteCodeParams taken from
 * getCommonParams() when the object is built.
 */
package com.solmelio.gansu.dao.logic.news;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.concurrent.task.callable.CallableTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.api.NewsRepository;
import com.solmelio.gansu.dao.model.params.news.GetNewsBySiteCodeParams;
import com.solmelio.gansu.dao.model.response.news.NewsContentResult;

public class GetNewsBySiteCodeLogic extends BaseLogic {


    private GetNewsBySiteCodeParams params;

    /**
     * This constructor is used when the caller holds a RemoteCallbackList. The protected Messenger
     * variant below sets params the same way, so either path fills the field before invokeLogic.
     */
    public GetNewsBySiteCodeLogic(Context context, RemoteCallbackList callbacks, Bundle bundle) {
        super(context, callbacks, bundle);
        params = getCommonParams();
    }

    protected GetNewsBySiteCodeLogic(Context context, Messenger messenger, Bundle bundle) {
        super(context, messenger, bundle);
        params = getCommonParams();
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallableTask<NewsContentResult>(defaultCallBack) {
            @Override
            public Object call() {
                return NewsRepository.getInstance(context).getNewsBySiteCode(params);
            }
        });
    }
}
