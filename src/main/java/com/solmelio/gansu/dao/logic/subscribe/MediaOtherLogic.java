/*
 * Loads recommended media: RecommendMediaListParams come from the Bundle through getCommonParams,
 * and invokeLogic fires a CallableTask that calls getRecommendMediaList on the NewsRepository user
 * manager for a SubscribeRecommendListResult.
 */
package com.solmelio.gansu.dao.logic.subscribe;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.concurrent.task.callable.CallableTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.api.NewsRepository;
import com.solmelio.gansu.dao.model.response.subscribe.RecommendMediaListParams;
import com.solmelio.gansu.dao.model.response.subscribe.SubscribeRecommendListResult;

/**
 * RecommendMediaListParams is imported from the response subpackage, unlike the params types of
 * its sibling logic classes.
 */
public class MediaOtherLogic extends BaseLogic {

    /**
     * Package-private rather than private, so other classes in this package can read or replace it
     * before invokeLogic runs the task.
     */
    RecommendMediaListParams params;

    protected MediaOtherLogic(Context context, Messenger remoteMessenger, Bundle param) {
        super(context, remoteMessenger, param);
        params = getCommonParams();
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallableTask<SubscribeRecommendListResult>(defaultCallBack) {
            @Override
            public Object call() {
                return NewsRepository.getInstance(context).getUserManager().getRecommendMediaList(params);
            }
        });
    }

    public MediaOtherLogic(Context context, RemoteCallbackList list, Bundle param) {
        super(context, list, param);
        params = getCommonParams();
    }
}
