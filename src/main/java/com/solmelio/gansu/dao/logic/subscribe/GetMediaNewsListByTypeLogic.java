/*
 * Retrieves a media content list filtered by type through the user manager's getContentListByType.
 * BaseLogic stores the context, Bundle and callback, and params is derived from them. invokeLogic
 * passes a CallableTask bound to defaultCallBack to fireConcurrenceTask, whose call() returns the
 * NewsContentResult.
 */
package com.solmelio.gansu.dao.logic.subscribe;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.concurrent.task.callable.CallableTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.api.NewsRepository;
import com.solmelio.gansu.dao.model.params.subscribe.GetContentListByTypeParams;
import com.solmelio.gansu.dao.model.response.news.NewsContentResult;

public class GetMediaNewsListByTypeLogic extends BaseLogic {

    /**
     * The field is assigned after the BaseLogic constructor returns, so getCommonParams can depend
     * on what that constructor stored.
     */
    private GetContentListByTypeParams params = getCommonParams();


    protected GetMediaNewsListByTypeLogic(Context context, Messenger callback, Bundle params) {
        super(context, callback, params);
    }

    @Override
    public void invokeLogic() {

        fireConcurrenceTask(new CallableTask<NewsContentResult>(defaultCallBack) {
            @Override
            public NewsContentResult call() {
                // The result type is the NewsContentResult also used by the audio and
                // recommendation logic classes.
                return NewsRepository.getInstance(context).getUserManager().getContentListByType(params);
            }
        });

    }

    public GetMediaNewsListByTypeLogic(Context context, RemoteCallbackList callBackRemoteCallbackList, Bundle params) {
        super(context, callBackRemoteCallbackList, params);
    }
}
