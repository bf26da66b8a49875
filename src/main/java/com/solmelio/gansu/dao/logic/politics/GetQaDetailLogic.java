/*
 * Loads one Q&A detail by handing GetQaDetailParams to the home manager's getQaDetail and
 * expecting a GetQaDetailResponse. The params are captured from BaseLogic at construction, and
 * invokeLogic defers the lookup into a CallableTask run by fireConcurrenceTask.
 */
package com.solmelio.gansu.dao.logic.politics;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.concurrent.task.callable.CallableTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.api.NewsRepository;
import com.solmelio.gansu.dao.model.params.politics.GetQaDetailParams;
import com.solmelio.gansu.dao.model.response.politics.GetQaDetailResponse;

public class GetQaDetailLogic extends BaseLogic {
    /**
     * This is set by the field initialiser, which Java runs after super(...), so it reflects what
     * getCommonParams returns once BaseLogic is fully constructed.
     */
    private  GetQaDetailParams params = getCommonParams();

    protected GetQaDetailLogic(Context context, Messenger messageHandler, Bundle inputBundle) {
        super(context, messageHandler, inputBundle);
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallableTask<GetQaDetailResponse>(defaultCallBack) {
            @Override
            public Object call() {
                return NewsRepository.getInstance(context)
                        .getHomeManager().getQaDetail(params);
            }
        });
    }

    public GetQaDetailLogic(Context context, RemoteCallbackList ipcCallBackList,
                             Bundle inputBundle) {
        super(context, ipcCallBackList, inputBundle);
    }
}
