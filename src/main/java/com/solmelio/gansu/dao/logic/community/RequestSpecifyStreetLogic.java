/*
 * Fetches followed-street information for a location: the constructor pulls typed parameters from
 * the base class, and invokeLogic wraps a call to the article manager's getAttentionInfo in a task
 * built with the inherited defaultCallBack. The constructor has to run first, because the task
 * reads the params field it sets.
 */
package com.solmelio.gansu.dao.logic.community;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.concurrent.task.callable.CallableTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.api.NewsRepository;
import com.solmelio.gansu.dao.model.params.community.RequestSpecifyStreetParams;
import com.solmelio.gansu.dao.model.response.community.SpecifyStreetResponse;

/**
 * 按位置获取关注的街道
 */
public class RequestSpecifyStreetLogic extends BaseLogic {
    /**
     * Set once in the constructor from getCommonParams; invokeLogic uses this reference and does
     * not fetch the parameters again.
     */
    private RequestSpecifyStreetParams params;

    public RequestSpecifyStreetLogic(Context context, RemoteCallbackList callbacks, Bundle bundle) {
        super(context, callbacks, bundle);
        params = getCommonParams();
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallableTask<SpecifyStreetResponse>(defaultCallBack) {
            @Override
            public Object call() {
                return NewsRepository.getInstance(context).getArticleManager().getAttentionInfo(params);
            }
        });
    }
}
