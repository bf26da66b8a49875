/*
 * Loads a media comment list through the user manager's getMediaCommentList. BaseLogic stores the
 * context, Bundle and callback, and params is read through getCommonParams. invokeLogic gives
 * fireConcurrenceTask a CallableTask bound to defaultCallBack, and call() returns the
 * MediaCommentResult.
 */
package com.solmelio.gansu.dao.logic.subscribe;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.concurrent.task.callable.CallableTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.api.NewsRepository;
import com.solmelio.gansu.dao.model.params.subscribe.RequestMCommentListParams;
import com.solmelio.gansu.dao.model.response.subscribe.MediaCommentResult;

public class MCommentListLogic extends BaseLogic {

    /**
     * Java runs this after the BaseLogic constructor, so getCommonParams depends on state that
     * constructor already stored.
     */
    private RequestMCommentListParams params = getCommonParams();


    protected MCommentListLogic(Context context, Messenger callback, Bundle params) {
        super(context, callback, params);
    }

    @Override
    public void invokeLogic() {

        fireConcurrenceTask(new CallableTask<MediaCommentResult>(defaultCallBack) {
            @Override
            public MediaCommentResult call() {
                // The list result is passed through unchanged, and no paging or filtering happens
                // here.
                return NewsRepository.getInstance(context).getUserManager().getMediaCommentList(params);
            }
        });

    }

    public MCommentListLogic(Context context, RemoteCallbackList callBackRemoteCallbackList, Bundle params) {
        super(context, callBackRemoteCallbackList, params);
    }
}
