/*
 * Retrieves a code list by calling the home manager's getCodeList with GetCodeListParams and
 * expecting a GetCodeListResponse. invokeLogic does no work itself beyond building the
 * CallableTask; the repository call happens when fireConcurrenceTask runs it.
 */
package com.solmelio.gansu.dao.logic.politics;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.concurrent.task.callable.CallableTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.api.NewsRepository;
import com.solmelio.gansu.dao.model.params.politics.GetCodeListParams;
import com.solmelio.gansu.dao.model.response.politics.GetCodeListResponse;

public class GetCodeListLogic extends BaseLogic {
    /**
     * This field is package-private rather than private. It is assigned without a cast after
     * super(...), so the declared return of getCommonParams must be assignable here.
     */
    GetCodeListParams params = getCommonParams();

    protected GetCodeListLogic(Context context, Messenger messageHandler, Bundle inputBundle) {
        super(context, messageHandler, inputBundle);
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallableTask<GetCodeListResponse>(defaultCallBack) {
            @Override
            public Object call() {
                return NewsRepository.getInstance(context)
                        .getHomeManager().getCodeList(params);
            }
        });
    }

    public GetCodeListLogic(Context context, RemoteCallbackList ipcCallBackList,
                            Bundle inputBundle) {
        super(context, ipcCallBackList, inputBundle);
    }
}
