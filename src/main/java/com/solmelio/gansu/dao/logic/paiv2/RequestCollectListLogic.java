/*
 * Loads a list through the media manager's getPaiList. RequestPaiListParams are read through
 * getCommonParams once. invokeLogic submits a task that is typed NewsContentResult and built with
 * defaultCallBack.
 */
package com.solmelio.gansu.dao.logic.paiv2;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.concurrent.task.callable.CallableTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.api.NewsRepository;
import com.solmelio.gansu.dao.model.params.paiv2.RequestPaiListParams;
import com.solmelio.gansu.dao.model.response.news.NewsContentResult;

public class RequestCollectListLogic extends BaseLogic {

    /**
     * call forwards this directly to getPaiList, so these values alone decide what the request
     * asks for.
     */
    private RequestPaiListParams params;

    protected RequestCollectListLogic(Context context, Messenger handler, Bundle bundle) {
        super(context, handler, bundle);
        this.params = getCommonParams();
    }

    public RequestCollectListLogic(Context context, RemoteCallbackList callbacks, Bundle bundle) {
        super(context, callbacks, bundle);
        this.params = getCommonParams();
    }

    @Override
    public void invokeLogic() {
        // NewsContentResult is the same task type the news search and topic requests use, so these
        // lists share one result type.
        fireConcurrenceTask(new CallableTask<NewsContentResult>(defaultCallBack) {

            @Override
            public Object call() {
                return NewsRepository.getInstance(context).getMediaManager().getPaiList(params);
            }
        });
    }

}
