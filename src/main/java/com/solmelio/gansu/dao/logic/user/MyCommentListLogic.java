/*
 * Lists the user's news comments. MyCommentsParams come from getCommonParams() in a field
 * initializer, and invokeLogic() submits a CallableTask whose call() passes them to the comment
 * manager's getNewsComments, returning a CommentListResult.
 */
package com.solmelio.gansu.dao.logic.user;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.dao.model.response.news.CommentListResult;
import com.solmelio.gansu.common.concurrent.task.callable.CallableTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.api.NewsRepository;
import com.solmelio.gansu.dao.model.params.user.MyCommentsParams;

/**
 * 我的资讯评论列表
 */
public class MyCommentListLogic extends BaseLogic {

    /**
     * Evaluated after super(...) in the single constructor.
     */
    private MyCommentsParams params = getCommonParams();

    /**
     * Only a RemoteCallbackList constructor is provided, and there is no Messenger variant.
     */
    public MyCommentListLogic(Context context, RemoteCallbackList callBackRemoteCallbackList, Bundle params) {
        super(context, callBackRemoteCallbackList, params);
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallableTask<CommentListResult>(defaultCallBack) {
            @Override
            public CommentListResult call() {
                return NewsRepository.getInstance(context).getCommentManager().getNewsComments(params);
            }
        });
    }
}
