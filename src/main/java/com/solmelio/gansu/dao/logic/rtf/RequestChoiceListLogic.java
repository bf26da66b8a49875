/*
 * Retrieves an episode list through getChoiceList and returns a ChoiceListResult through a
 * CallableTask. It shares ChoiceListParams with RequestVodClassificationLogic, which calls a
 * different manager method with the same parameter type.
 */
package com.solmelio.gansu.dao.logic.rtf;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.concurrent.task.callable.CallableTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.api.NewsRepository;
import com.solmelio.gansu.dao.model.params.rft.ChoiceListParams;
import com.solmelio.gansu.dao.model.response.rtf.ChoiceListResult;

/**
 * 点播选集列表（未分类）
 */
public class RequestChoiceListLogic extends BaseLogic {
    private ChoiceListParams params;

    public RequestChoiceListLogic(Context context, RemoteCallbackList callbacks, Bundle bundle) {
        super(context, callbacks, bundle);
        // Assigned after the base constructor, the same way as in the other
        // RemoteCallbackList-only logics.
        params = getCommonParams();
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallableTask<ChoiceListResult>(defaultCallBack) {
            @Override
            public Object call() {
                // The result goes straight back from call() with no change.
                return NewsRepository.getInstance(context).getPaperManager().getChoiceList(params);
            }
        });
    }
}
