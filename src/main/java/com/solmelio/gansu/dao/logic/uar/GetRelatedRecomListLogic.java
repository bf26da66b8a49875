/*
 * Requests related recommendations. params comes from getCommonParams() at construction, and
 * invokeLogic() submits a CallableTask whose call() asks the repository's news service for
 * getRelatedRecomList(params); defaultCallBack is given to the task.
 */
package com.solmelio.gansu.dao.logic.uar;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.concurrent.task.callable.CallableTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.api.NewsRepository;
import com.solmelio.gansu.dao.model.response.news.NewsContentResult;
import com.solmelio.module_uar.bean.param.GetRelatedRecomListParams;

/**
 * 获取相关推荐
 */
public class GetRelatedRecomListLogic extends BaseLogic {
    private GetRelatedRecomListParams params;

    /**
     * The two constructors differ only in passing a RemoteCallbackList or a Messenger to super.
     * The Messenger variant is protected, so only this package or subclasses can use it.
     */
    public GetRelatedRecomListLogic(Context context, RemoteCallbackList callbacks, Bundle bundle) {
        super(context, callbacks, bundle);
        params = getCommonParams();
    }

    protected GetRelatedRecomListLogic(Context context, Messenger messenger, Bundle bundle) {
        super(context, messenger, bundle);
        params = getCommonParams();
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallableTask<NewsContentResult>(defaultCallBack) {
            @Override
            public Object call() {
                // Evaluated lazily inside the task, so the repository is looked up on each run
                // rather than cached in a field.
                return NewsRepository.getInstance(context).getNewsService().getRelatedRecomList(params);
            }
        });
    }
}
