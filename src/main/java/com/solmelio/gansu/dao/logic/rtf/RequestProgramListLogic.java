/*
 * Requests a channel's programme list as a ProgramListResult using ProgramListParams. It takes the
 * same parameter type as RequestAllProgramListLogic but calls getProgramList instead of
 * getProgramChoices, so the two return different result types.
 */
package com.solmelio.gansu.dao.logic.rtf;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.concurrent.task.callable.CallableTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.api.NewsRepository;
import com.solmelio.gansu.dao.model.params.rft.ProgramListParams;
import com.solmelio.gansu.dao.model.response.rtf.ProgramListResult;

/**
 * 频道节目单
 */
public class RequestProgramListLogic extends BaseLogic {
    private ProgramListParams params;

    public RequestProgramListLogic(Context context, RemoteCallbackList callbacks, Bundle bundle) {
        super(context, callbacks, bundle);
        // This is the only constructor, so every instance is built with a RemoteCallbackList.
        params = getCommonParams();
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallableTask<ProgramListResult>(defaultCallBack) {
            @Override
            public Object call() {
                // A single repository call; nothing is cached between runs.
                return NewsRepository.getInstance(context).getPaperManager().getProgramList(params);
            }
        });
    }
}
