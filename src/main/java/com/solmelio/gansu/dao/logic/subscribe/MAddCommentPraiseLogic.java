/*
 * Likes a comment through the user manager's praiseComment. BaseLogic receives the constructor
 * arguments, and params is derived from them. invokeLogic submits a CallableTask bound to
 * defaultCallBack to fireConcurrenceTask, and call() returns the CommentPraiseBean.
 */
package com.solmelio.gansu.dao.logic.subscribe;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.concurrent.task.callable.CallableTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.api.NewsRepository;
import com.solmelio.gansu.dao.model.params.subscribe.MCommentPraiseParams;
import com.solmelio.gansu.dao.model.response.subscribe.CommentPraiseBean;

public class MAddCommentPraiseLogic extends BaseLogic {

    /**
     * MCommentPraiseParams is shared with MDelCommentPraiseLogic, so the same request shape serves
     * both adding and cancelling a like.
     */
    private MCommentPraiseParams params = getCommonParams();


    protected MAddCommentPraiseLogic(Context context, Messenger callback, Bundle params) {
        super(context, callback, params);
    }

    @Override
    public void invokeLogic() {

        fireConcurrenceTask(new CallableTask<CommentPraiseBean>(defaultCallBack) {
            @Override
            public CommentPraiseBean call() {
                // The server reply is returned unchanged as the task result.
                return NewsRepository.getInstance(context).getUserManager().praiseComment(params);
            }
        });

    }

    public MAddCommentPraiseLogic(Context context, RemoteCallbackList callBackRemoteCallbackList, Bundle params) {
        super(context, callBackRemoteCallbackList, params);
    }
}
