/*
 * Likes a comment by passing NormalCommentPraiseParams to NewsRepository.praiseComment in a
 * CallableTask run via fireConcurrenceTask, with CommentPraiseBean as the declared result.
 * NormalCommentDelPraiseLogic is its reverse and uses identical types.
 */
package com.solmelio.gansu.dao.logic.news;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.concurrent.task.callable.CallableTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.api.NewsRepository;
import com.solmelio.gansu.dao.model.params.news.NormalCommentPraiseParams;
import com.solmelio.gansu.dao.model.response.subscribe.CommentPraiseBean;

/**
 * Description: 评论点赞
 */
public class NormalCommentPraiseLogic extends BaseLogic {



    /**
     * Taken from getCommonParams() in both constructors and passed as is when call() runs.
     */
    private NormalCommentPraiseParams params;

    public NormalCommentPraiseLogic(Context context, RemoteCallbackList callbacks, Bundle bundle) {
        super(context, callbacks, bundle);
        params = getCommonParams();
    }

    protected NormalCommentPraiseLogic(Context context, Messenger messenger, Bundle bundle) {
        super(context, messenger, bundle);
        params = getCommonParams();
    }

    @Override
    public void invokeLogic() {
        // The repository is looked up with the inherited context inside call(), not in the
        // constructor, so the lookup happens only when the task runs.
        fireConcurrenceTask(new CallableTask<CommentPraiseBean>(defaultCallBack) {
            @Override
            public Object call() {
                return NewsRepository.getInstance(context).praiseComment(params);
            }
        });
    }
}
