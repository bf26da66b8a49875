/*
 * Fetches the comment list. A constructor stores the CommentListParams from getCommonParams, then
 * invokeLogic passes them to NewsRepository.getCommentList inside a CallableTask that it hands to
 * fireConcurrenceTask.
 */
package com.solmelio.gansu.dao.logic.news;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.concurrent.task.callable.CallableTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.api.NewsRepository;
import com.solmelio.gansu.dao.model.params.news.CommentListParams;
import com.solmelio.gansu.dao.model.response.news.CommentListResult;

/**
 * 获取评论列表
 */
public class RequestCommentListLogic extends BaseLogic {
    private CommentListParams params;

    /**
     * Both constructors call super first, so getCommonParams runs only after BaseLogic has taken
     * the bundle. This public one replies through a RemoteCallbackList.
     */
    public RequestCommentListLogic(Context context, RemoteCallbackList callbacks, Bundle bundle) {
        super(context, callbacks, bundle);
        params = getCommonParams();
    }

    protected RequestCommentListLogic(Context context, Messenger messenger, Bundle bundle) {
        super(context, messenger, bundle);
        params = getCommonParams();
    }

    @Override
    public void invokeLogic() {
        // The repository call sits in call(), not here, so invokeLogic only builds the task and
        // hands it off. The task carries the inherited defaultCallBack.
        fireConcurrenceTask(new CallableTask<CommentListResult>(defaultCallBack) {
            @Override
            public Object call() {
                return NewsRepository.getInstance(context).getCommentList(params);
            }
        });
    }
}
