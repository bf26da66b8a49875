/*
 * Fetches on-demand programmes as a VodProgramBaseResult through getChoiceVodProgram, using
 * ChoiceListParams taken at construction. invokeLogic wraps the call in a CallableTask and passes
 * it to fireConcurrenceTask.
 */
package com.solmelio.gansu.dao.logic.rtf;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.concurrent.task.callable.CallableTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.api.NewsRepository;
import com.solmelio.gansu.dao.model.params.rft.ChoiceListParams;
import com.solmelio.gansu.dao.model.response.rtf.VodProgramBaseResult;

/**
 * 点播列表（分类）
 */
public class RequestVodClassificationLogic extends BaseLogic {
    /**
     * This is the same type RequestChoiceListLogic uses; only the manager method called with it
     * differs.
     */
    private ChoiceListParams params;

    public RequestVodClassificationLogic(Context context, RemoteCallbackList callbacks, Bundle bundle) {
        super(context, callbacks, bundle);
        params = getCommonParams();
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallableTask<VodProgramBaseResult>(defaultCallBack) {
            @Override
            public Object call() {
                // Executed on each task run with the params set in the constructor.
                return NewsRepository.getInstance(context).getPaperManager().getChoiceVodProgram(params);
            }
        });
    }
}
