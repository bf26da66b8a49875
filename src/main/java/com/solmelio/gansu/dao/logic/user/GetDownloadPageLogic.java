/*
 * Requests the download or promotion page data. A field initializer obtains PromotionParams, and
 * invokeLogic() submits a CallableTask whose call() passes them to the comment manager's
 * getPromotion and returns a GetDownloadPageResult.
 */
package com.solmelio.gansu.dao.logic.user;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.concurrent.task.callable.CallableTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.api.NewsRepository;
import com.solmelio.gansu.dao.model.params.user.PromotionParams;
import com.solmelio.gansu.dao.model.response.user.GetDownloadPageResult;

public class GetDownloadPageLogic extends BaseLogic {

    /**
     * Filled after the base constructor completes. Both constructors share this single
     * initializer.
     */
    private PromotionParams params = getCommonParams();

    protected GetDownloadPageLogic(Context context, Messenger callback, Bundle params) {
        super(context, callback, params);
    }

    public GetDownloadPageLogic(Context context, RemoteCallbackList callBackRemoteCallbackList, Bundle params) {
        super(context, callBackRemoteCallbackList, params);
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallableTask<GetDownloadPageResult>(defaultCallBack) {
            @Override
            public GetDownloadPageResult call() {
                // The repository is fetched via getInstance(context) on each execution of the
                // task.
                return NewsRepository.getInstance(context).getCommentManager().getPromotion(params);
            }
        });
    }
}
