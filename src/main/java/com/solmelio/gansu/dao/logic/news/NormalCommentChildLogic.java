/*
 * Fetches the child comments of a comment via NewsRepository.getChildComments with
 * GetChildCommentListParams. The call is wrapped in a CallableTask and handed to
 * fireConcurrenceTask, and the result is declared as CommentListResult.
 */
package com.solmelio.gansu.dao.logic.news;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.concurrent.task.callable.CallableTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.api.NewsRepository;
import com.solmelio.gansu.dao.model.params.news.GetChildCommentListParams;
import com.solmelio.gansu.dao.model.response.news.CommentListResult;

/**
 * Description: 获取评论的子评论
 */
public class NormalCommentChildLogic extends BaseLogic {

    /**
     * Assigned in each constructor right after super, so it is set before invokeLogic can be
     * called on the instance.
     */
    private GetChildCommentListParams params;

    public NormalCommentChildLogic(Context context, RemoteCallbackList callbacks, Bundle bundle) {
        super(context, callbacks, bundle);
        params = getCommonParams();
    }

    /**
     * This protected Messenger path is reachable only from subclasses or this package. It sets
     * params the same way as the public constructor.
     */
    protected NormalCommentChildLogic(Context context, Messenger messenger, Bundle bundle) {
        super(context, messenger, bundle);
        params = getCommonParams();
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallableTask<CommentListResult>(defaultCallBack) {
            @Override
            public Object call() {
                return NewsRepository.getInstance(context).getChildComments(params);
            }
        });
    }
}
