/*
 * Loads a live comment list. Parameters are read from the base class at construction and passed
 * unchanged to the repository's getLiveCommentList inside a concurrent task. Only the
 * RemoteCallbackList constructor exists here, so this class has no Messenger path.
 */
package com.solmelio.gansu.dao.logic.live;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.concurrent.task.callable.CallableTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.api.NewsRepository;
import com.solmelio.gansu.dao.model.params.live.LiveCommentListParams;
import com.solmelio.gansu.dao.model.response.live.LiveCommentListResult;

/**
 * 直播评论列表
 */
public class RequestLiveCommentListLogic extends BaseLogic {
    /**
     * Typed request parameters obtained from getCommonParams at construction.
     */
    private LiveCommentListParams params;

    public RequestLiveCommentListLogic(Context context, RemoteCallbackList callbacks, Bundle bundle) {
        super(context, callbacks, bundle);
        params = getCommonParams();
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallableTask<LiveCommentListResult>(defaultCallBack) {
            @Override
            public Object call() {
                // The repository is looked up inside call, so nothing is requested until the task
                // actually runs.
                return NewsRepository.getInstance(context).getLiveCommentList(params);
            }
        });
    }
}
