/*
 * Returns a VodIsClassificationResult from the paper manager's getVodClassification. The params
 * are a LiveListParams, read in either constructor after super. They are used when the
 * CallableTask handed to fireConcurrenceTask runs.
 */
package com.solmelio.gansu.dao.logic.rtf;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.concurrent.task.callable.CallableTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.api.NewsRepository;
import com.solmelio.gansu.dao.model.params.rft.LiveListParams;
import com.solmelio.gansu.dao.model.response.rtf.VodIsClassificationResult;

/**
 * 获取点播是否分类
 */
public class RequestVodIsCategoryLogic extends BaseLogic {
    /**
     * Reuses the live-list parameter type rather than a dedicated one.
     */
    private LiveListParams params;

    public RequestVodIsCategoryLogic(Context context, RemoteCallbackList callbacks, Bundle bundle) {
        super(context, callbacks, bundle);
        params = getCommonParams();
    }

    /**
     * Protected; it builds the same request but passes a Messenger to the base class.
     */
    protected RequestVodIsCategoryLogic(Context context, Messenger messenger, Bundle bundle) {
        super(context, messenger, bundle);
        params = getCommonParams();
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallableTask<VodIsClassificationResult>(defaultCallBack) {
            @Override
            public Object call() {
                // The result is returned from call() as it is.
                return NewsRepository.getInstance(context).getPaperManager().getVodClassification(params);
            }
        });
    }
}
