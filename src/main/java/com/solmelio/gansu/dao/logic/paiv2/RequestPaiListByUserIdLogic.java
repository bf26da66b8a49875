/*
 * Fetches a news list through the media manager's getPaiNewList, using RequestPaiListParams held
 * by BaseLogic. It shares RequestPaiListLogic's params and result types but calls a different
 * repository method, and the call itself is deferred into a CallableTask that fireConcurrenceTask
 * schedules.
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

public class RequestPaiListByUserIdLogic extends BaseLogic {
    private RequestPaiListParams params = (RequestPaiListParams)this.getCommonParams();

    protected RequestPaiListByUserIdLogic(Context context, Messenger messageHandler, Bundle inputBundle) {
        super(context, messageHandler, inputBundle);
    }
    @Override
    public void invokeLogic() {
        this.fireConcurrenceTask(new CallableTask<NewsContentResult>(this.defaultCallBack) {
            @Override
            public Object call() {
                // Context and params are read through the outer instance. The returned Object goes
                // back to CallableTask, whose type argument names NewsContentResult as the
                // expected result.
                return NewsRepository.getInstance(RequestPaiListByUserIdLogic.this.context).getMediaManager().getPaiNewList(RequestPaiListByUserIdLogic.this.params);
            }
        });
    }

    public RequestPaiListByUserIdLogic(Context context, RemoteCallbackList ipcCallBackList, Bundle inputBundle) {
        super(context, ipcCallBackList, inputBundle);
    }
}
