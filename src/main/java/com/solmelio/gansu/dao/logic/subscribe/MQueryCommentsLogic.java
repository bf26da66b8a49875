/*
 * Fetches a comment list for news, with MQueryCommentsParams read from the Bundle at construction;
 * invokeLogic fires a CallableTask whose call() asks the NewsRepository user manager's
 * queryComments for an MNewsCommentListResponse.
 */
package com.solmelio.gansu.dao.logic.subscribe;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.concurrent.task.callable.CallableTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.api.NewsRepository;
import com.solmelio.gansu.dao.model.params.subscribe.MQueryCommentsParams;
import com.solmelio.gansu.dao.model.response.subscribe.MNewsCommentListResponse;

public class MQueryCommentsLogic extends BaseLogic {
    /**
     * Assigned once in each constructor and read again only inside call(), so the request uses
     * whatever getCommonParams returned when the object was built.
     */
    private MQueryCommentsParams params;
    protected MQueryCommentsLogic(Context context, Messenger remoteMessenger, Bundle param) {
        super(context, remoteMessenger, param);
        params = getCommonParams();
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallableTask<MNewsCommentListResponse>(defaultCallBack){

            @Override
            public Object call() {
                // getInstance(context) is looked up on each run rather than cached in a field.
                return NewsRepository.getInstance(context)
                        .getUserManager()
                        .queryComments(params);
            }
        });
    }

    public MQueryCommentsLogic(Context context, RemoteCallbackList list, Bundle param) {
        super(context, list, param);
        params = getCommonParams();
    }
}
