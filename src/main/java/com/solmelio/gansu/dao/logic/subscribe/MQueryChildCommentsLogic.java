/*
 * Loads the replies under a comment: the params taken from the Bundle at construction are passed
 * to queryChildComments on the NewsRepository user manager when invokeLogic's task runs, and the
 * task is created with defaultCallBack.
 */
package com.solmelio.gansu.dao.logic.subscribe;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.concurrent.task.callable.CallableTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.api.NewsRepository;
import com.solmelio.gansu.dao.model.params.subscribe.MQueryChildCommentsParams;
import com.solmelio.gansu.dao.model.response.subscribe.MNewsCommentListResponse;

public class MQueryChildCommentsLogic extends BaseLogic {
    private MQueryChildCommentsParams params;
    /**
     * The Messenger and RemoteCallbackList constructors differ only in the reply channel given to
     * BaseLogic, and only the RemoteCallbackList one is public.
     */
    protected MQueryChildCommentsLogic(Context context, Messenger remoteMessenger, Bundle param) {
        super(context, remoteMessenger, param);
        params = getCommonParams();
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallableTask<MNewsCommentListResponse>(defaultCallBack){

            @Override
            public Object call() {
                return NewsRepository.getInstance(context)
                        .getUserManager()
                        .queryChildComments(params);
            }
        });
    }

    public MQueryChildCommentsLogic(Context context, RemoteCallbackList list, Bundle param) {
        super(context, list, param);
        params = getCommonParams();
    }
}
