/*
 * Fetches the unit list through the manager returned by NewsRepository.getHomeManager, calling
 * getUnitList with GetUnitListParams set by a field initializer. invokeLogic defers that call into
 * a CallableTask for fireConcurrenceTask.
 */
package com.solmelio.gansu.dao.logic.politics;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.concurrent.task.callable.CallableTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.api.NewsRepository;
import com.solmelio.gansu.dao.model.params.politics.GetUnitListParams;
import com.solmelio.gansu.dao.model.response.politics.GetUnitListResponse;

/**
 * The units (offices) that answer questions.
 */
public class GetUnitListLogic extends BaseLogic {
    /**
     * In both constructors, Java runs this initializer after super returns, so getCommonParams is
     * called once BaseLogic has the bundle.
     */
    private GetUnitListParams params = getCommonParams();

    protected GetUnitListLogic(Context context, Messenger messageHandler, Bundle inputBundle) {
        super(context, messageHandler, inputBundle);
    }

    public GetUnitListLogic(Context context, RemoteCallbackList ipcCallBackList, Bundle inputBundle) {
        super(context, ipcCallBackList, inputBundle);
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallableTask<GetUnitListResponse>(defaultCallBack) {
            @Override
            public Object call() {
                // Unlike the news requests, this goes through the getHomeManager result instead of
                // calling a NewsRepository method directly.
                return NewsRepository.getInstance(context).getHomeManager().getUnitList(params);
            }
        });
    }
}
