/*
 * Passes FollowMediaListParams from the Bundle to the user manager's getFollowMediaList inside a
 * task, and reports the SubscribeRecommendListResult through defaultCallBack. The group media list
 * request returns the same result type.
 */
package com.solmelio.gansu.dao.logic.subscribe;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.concurrent.task.callable.CallableTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.api.NewsRepository;
import com.solmelio.gansu.dao.model.params.subscribe.FollowMediaListParams;
import com.solmelio.gansu.dao.model.response.subscribe.SubscribeRecommendListResult;

/**
 * 已关注媒体号列表
 */
public class RequestFollowMediaListLogic extends BaseLogic {

    private FollowMediaListParams params = getCommonParams();

    protected RequestFollowMediaListLogic(Context context, Messenger callback, Bundle params) {
        super(context, callback, params);
    }

    /**
     * Public entry point, taking a list of remote callbacks rather than a single Messenger.
     */
    public RequestFollowMediaListLogic(Context context, RemoteCallbackList callBackRemoteCallbackList, Bundle params) {
        super(context, callBackRemoteCallbackList, params);
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallableTask<SubscribeRecommendListResult>(defaultCallBack) {
            @Override
            public SubscribeRecommendListResult call() {
                // Whatever this returns is the task result; the repository singleton is looked up
                // with the inherited context.
                return NewsRepository.getInstance(context).getUserManager().getFollowMediaList(params);
            }
        });
    }
}
