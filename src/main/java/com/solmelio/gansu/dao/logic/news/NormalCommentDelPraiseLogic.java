/*
 * Removes a like from a comment. NewsRepository.cancelCommentPraise gets the
 * NormalCommentPraiseParams stored at construction, run as a CallableTask through
 * fireConcurrenceTask. NormalCommentPraiseLogic uses the same params and CommentPraiseBean types
 * to add the like.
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
 * 评论取消点赞
 */
public class NormalCommentDelPraiseLogic extends BaseLogic {

    /**
     * Same type as the praise request; only the repository method differs.
     */
    private NormalCommentPraiseParams params;

    public NormalCommentDelPraiseLogic(Context context, RemoteCallbackList callbacks, Bundle bundle) {
        super(context, callbacks, bundle);
        params = getCommonParams();
    }

    protected NormalCommentDelPraiseLogic(Context context, Messenger messenger, Bundle bundle) {
        super(context, messenger, bundle);
        params = getCommonParams();
    }

    @Override
    public void invokeLogic() {
        // The CommentPraiseBean type argument comes from the subscribe response package, although
        // the call goes through NewsRepository.
        fireConcurrenceTask(new CallableTask<CommentPraiseBean>(defaultCallBack) {
            @Override
            public Object call() {
                return NewsRepository.getInstance(context).cancelCommentPraise(params);
            }
        });
    }
}
