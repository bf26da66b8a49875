/*
 * Requests the user's media comment list: a constructor pulls CommentListParams from the incoming
 * Bundle via getCommonParams, and invokeLogic later wraps one call to the user manager of
 * NewsRepository in a CallableTask fired with defaultCallBack.
 */
package com.solmelio.gansu.dao.logic.subscribe;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.concurrent.task.callable.CallableTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.api.NewsRepository;
import com.solmelio.gansu.dao.model.params.news.CommentListParams;
import com.solmelio.gansu.dao.model.response.subscribe.MyMediaComment;

public class MMCommentListLogic extends BaseLogic {
    private CommentListParams params;
    protected MMCommentListLogic(Context context, Messenger remoteMessenger, Bundle param) {
        super(context, remoteMessenger, param);
        params = getCommonParams();
    }

    @Override
    public void invokeLogic() {
        // Nothing is fetched here; the repository call happens only when the fired task invokes
        // call(), and its return value, of whatever type, goes out as Object.
        fireConcurrenceTask(new CallableTask<MyMediaComment>(defaultCallBack){

            @Override
            public Object call() {
                return NewsRepository.getInstance(context)
                        .getUserManager()
                        .getMyMediaComments(params);
            }
        });
    }

    public MMCommentListLogic(Context context, RemoteCallbackList list, Bundle param) {
        super(context, list, param);
        params = getCommonParams();
    }
}
