/*
 * Fetches matrix news content: each constructor pulls MediaMatrixNewsParams from the Bundle, and
 * invokeLogic fires a CallableTask that asks the NewsRepository user manager's
 * getMatrixNewsContent for a NewsContentResult.
 */
package com.solmelio.gansu.dao.logic.subscribe;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.concurrent.task.callable.CallableTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.api.NewsRepository;
import com.solmelio.gansu.dao.model.params.subscribe.MediaMatrixNewsParams;
import com.solmelio.gansu.dao.model.response.news.NewsContentResult;

public class MediaMatrixNewsLogic extends BaseLogic {
    /**
     * Shares its params type with MediaMatrixListLogic; only the repository method and expected
     * result type differ between them.
     */
    private MediaMatrixNewsParams params;
    protected MediaMatrixNewsLogic(Context context, Messenger remoteMessenger, Bundle param) {
        super(context, remoteMessenger, param);
        params = getCommonParams();
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallableTask<NewsContentResult>(defaultCallBack){

            @Override
            public Object call() {
                // Evaluated only when the task runs, so the repository and user manager are looked
                // up at that time, not at construction.
                return NewsRepository.getInstance(context)
                        .getUserManager()
                        .getMatrixNewsContent(params);
            }
        });
    }

    public MediaMatrixNewsLogic(Context context, RemoteCallbackList list, Bundle param) {
        super(context, list, param);
        params = getCommonParams();
    }
}
