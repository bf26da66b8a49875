/*
 * Loads a programme's on-demand list as a VodProgramListResult using VodProgramListParams captured
 * in the constructor. The repository call runs inside a CallableTask given to fireConcurrenceTask.
 */
package com.solmelio.gansu.dao.logic.rtf;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.concurrent.task.callable.CallableTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.api.NewsRepository;
import com.solmelio.gansu.dao.model.params.rft.VodProgramListParams;
import com.solmelio.gansu.dao.model.response.rtf.VodProgramListResult;

/**
 * 节目的点播列表
 */
public class RequestVodProgramListLogic extends BaseLogic {
    private VodProgramListParams params;

    public RequestVodProgramListLogic(Context context, RemoteCallbackList callbacks, Bundle bundle) {
        super(context, callbacks, bundle);
        // Filled after super(...) from the base's getCommonParams.
        params = getCommonParams();
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallableTask<VodProgramListResult>(defaultCallBack) {
            @Override
            public Object call() {
                // A single manager call; this class does no paging or merging of results.
                return NewsRepository.getInstance(context).getPaperManager().getVodProgramList(params);
            }
        });
    }
}
