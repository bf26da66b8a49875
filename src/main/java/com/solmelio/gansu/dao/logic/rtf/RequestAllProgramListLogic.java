/*
 * Asks the paper manager for a channel's program choices using ProgramListParams, and returns a
 * ChoiceListResult through a CallableTask. Both constructors fill params the same way, so the
 * Messenger and RemoteCallbackList routes build the same request from the same bundle.
 */
package com.solmelio.gansu.dao.logic.rtf;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.concurrent.task.callable.CallableTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.api.NewsRepository;
import com.solmelio.gansu.dao.model.params.rft.ProgramListParams;
import com.solmelio.gansu.dao.model.response.rtf.ChoiceListResult;

/**
 * 获取频道全部节目
 */
public class RequestAllProgramListLogic extends BaseLogic {
    private ProgramListParams params;

    public RequestAllProgramListLogic(Context context, RemoteCallbackList callbacks, Bundle bundle) {
        super(context, callbacks, bundle);
        // Read after super(...), so the base constructor has already run with the bundle.
        params = getCommonParams();
    }

    /**
     * Protected: reachable only from subclasses or from this package.
     */
    protected RequestAllProgramListLogic(Context context, Messenger messenger, Bundle bundle) {
        super(context, messenger, bundle);
        params = getCommonParams();
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallableTask<ChoiceListResult>(defaultCallBack) {
            @Override
            public Object call() {
                // Uses getProgramChoices, not getProgramList, so the result is a ChoiceListResult.
                return NewsRepository.getInstance(context).getPaperManager().getProgramChoices(params);
            }
        });
    }
}
