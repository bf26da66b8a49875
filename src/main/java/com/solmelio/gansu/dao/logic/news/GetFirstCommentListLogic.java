/*
 * Fetches first-level comments through the repository's getFirstComments call and returns the
 * CommentListResult as the result of a CallableTask passed to fireConcurrenceTask. The
 * GetFirstCommentListParams are read from the bundle in the constructor and used by the task.
 */
package com.solmelio.gansu.dao.logic.news;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.concurrent.task.callable.CallableTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.api.NewsRepository;
import com.solmelio.gansu.dao.model.params.news.GetFirstCommentListParams;
import com.solmelio.gansu.dao.model.response.news.CommentListResult;

/**
 * 获取一级评论列表
 */

public class GetFirstCommentListLogic extends BaseLogic {
    /**
     * Set in each constructor through the generic getCommonParams and read only inside call().
     */
    private GetFirstCommentListParams params;

    protected GetFirstCommentListLogic(Context pContext, Messenger pMessenger, Bundle pParam) {
        super(pContext,pMessenger,pParam);
        params = getCommonParams();
    }

    /**
     * Public, unlike the protected Messenger constructor; both store the same params.
     */
    public GetFirstCommentListLogic(Context pContext, RemoteCallbackList pRawListeners, Bundle pParam) {
        super(pContext,pRawListeners,pParam);
        params = getCommonParams();
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallableTask<CommentListResult>(defaultCallBack){
            @Override
            public CommentListResult call() {
                return NewsRepository.getInstance(context).getFirstComments(params);
            }
        });
    }
}
