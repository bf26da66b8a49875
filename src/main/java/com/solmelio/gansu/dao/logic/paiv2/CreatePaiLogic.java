/*
 * Sends a create request through the media manager. The constructor reads CreateALPaipaiParams
 * through getCommonParams. invokeLogic submits a task that calls getMediaManager().createPaipai;
 * the task is typed CreatPaipaiResponse and built with defaultCallBack.
 */
package com.solmelio.gansu.dao.logic.paiv2;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.concurrent.task.callable.CallableTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.api.NewsRepository;
import com.solmelio.gansu.dao.model.params.alrecord.CreateALPaipaiParams;
import com.solmelio.gansu.dao.model.response.alrecord.CreatPaipaiResponse;

public class CreatePaiLogic extends BaseLogic {
    private CreateALPaipaiParams params;

    protected CreatePaiLogic(Context context, Messenger handler, Bundle bundle) {
        super(context, handler, bundle);
        // Both constructors assign this.params the same way, so choosing the Messenger or the
        // RemoteCallbackList form does not change what call passes on.
        this.params = getCommonParams();
    }

    public CreatePaiLogic(Context context, RemoteCallbackList callbacks, Bundle bundle) {
        super(context, callbacks, bundle);
        this.params = getCommonParams();
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallableTask<CreatPaipaiResponse>(defaultCallBack) {

            @Override
            public Object call() {
                // This goes through getMediaManager rather than a NewsRepository method, so the
                // request is served by the media manager object.
                return NewsRepository.getInstance(context).getMediaManager().createPaipai(params);
            }
        });
    }

}
