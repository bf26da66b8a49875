/*
 * Fetches information about other sites. Typed parameters read at construction are passed to the
 * repository's getOtherSite inside a concurrent task carrying defaultCallBack. The callback-list
 * and Messenger constructors prepare the request identically.
 */
package com.solmelio.gansu.dao.logic.news;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.concurrent.task.callable.CallableTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.api.NewsRepository;
import com.solmelio.gansu.dao.model.params.news.OtherSiteParams;
import com.solmelio.gansu.dao.model.response.news.OtherSiteResult;

/**
 * 获取其他站点信息
 */
public class OtherSiteLogic extends BaseLogic {
    /**
     * Request parameters captured once from getCommonParams.
     */
    private OtherSiteParams params;

    public OtherSiteLogic(Context context, RemoteCallbackList callbacks, Bundle bundle) {
        super(context, callbacks, bundle);
        params = getCommonParams();
    }

    protected OtherSiteLogic(Context context, Messenger messenger, Bundle bundle) {
        super(context, messenger, bundle);
        params = getCommonParams();
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallableTask<OtherSiteResult>(defaultCallBack) {
            @Override
            public Object call() {
                // Looked up inside call, so the repository is touched only when the task runs, not
                // during invokeLogic.
                return NewsRepository.getInstance(context).getOtherSite(params);
            }
        });
    }
}
