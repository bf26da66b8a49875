/*
 * Loads one detail record as a MediaBean by handing RequestPaiDetailParams to the media manager's
 * getPaiDetail. Construction captures the params from BaseLogic, and invokeLogic wraps the lookup
 * in a CallableTask bound to defaultCallBack, which fireConcurrenceTask then runs.
 */
package com.solmelio.gansu.dao.logic.paiv2;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.concurrent.task.callable.CallableTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.api.NewsRepository;
import com.solmelio.gansu.dao.model.params.paiv2.RequestPaiDetailParams;
import com.solmelio.gansu.dao.model.response.subscribe.MediaBean;

/*
* 获取号详情
* */
public class RequestPaiDetailLogic extends BaseLogic {
    /**
     * The cast happens at construction time, so a mismatched params type surfaces as
     * ClassCastException when the logic is created rather than when the request runs.
     */
    private RequestPaiDetailParams params = (RequestPaiDetailParams)this.getCommonParams();

    protected RequestPaiDetailLogic(Context context, Messenger messageHandler, Bundle inputBundle) {
        super(context, messageHandler, inputBundle);
    }
    @Override
    public void invokeLogic() {
        this.fireConcurrenceTask(new CallableTask<MediaBean>(this.defaultCallBack) {
            @Override
            public Object call() {
                return NewsRepository.getInstance(RequestPaiDetailLogic.this.context).getMediaManager().getPaiDetail(RequestPaiDetailLogic.this.params);
            }
        });
    }

    public RequestPaiDetailLogic(Context context, RemoteCallbackList ipcCallBackList, Bundle inputBundle) {
        super(context, ipcCallBackList, inputBundle);
    }
}
