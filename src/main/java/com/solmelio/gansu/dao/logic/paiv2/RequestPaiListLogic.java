/*
 * Fetches a news list by calling the media manager's getPaiHotList with RequestPaiListParams. The
 * params come from BaseLogic at construction, and invokeLogic defers the repository call into a
 * CallableTask carrying defaultCallBack, submitted via fireConcurrenceTask.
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

public class RequestPaiListLogic extends BaseLogic {
    private RequestPaiListParams params = (RequestPaiListParams)this.getCommonParams();

    /**
     * There are two constructors. This one wires BaseLogic to a Messenger and the public one below
     * wires it to a RemoteCallbackList; both pass the same input bundle.
     */
    protected RequestPaiListLogic(Context context, Messenger messageHandler, Bundle inputBundle) {
        super(context, messageHandler, inputBundle);
    }
    @Override
    public void invokeLogic() {
        this.fireConcurrenceTask(new CallableTask<NewsContentResult>(this.defaultCallBack) {
            @Override
            public Object call() {
                return NewsRepository.getInstance(RequestPaiListLogic.this.context).getMediaManager().getPaiHotList(RequestPaiListLogic.this.params);
            }
        });
    }

    public RequestPaiListLogic(Context context, RemoteCallbackList ipcCallBackList, Bundle inputBundle) {
        super(context, ipcCallBackList, inputBundle);
    }
}
