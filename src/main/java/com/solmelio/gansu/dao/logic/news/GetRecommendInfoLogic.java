/*
 * Fetches recommended news. The GetRecommendInfoParams set in the constructor is passed to
 * NewsRepository.getRecommendInfo inside a CallableTask that fireConcurrenceTask runs. The result
 * type NewsContentResult is shared with GetNewsBySiteCodeLogic and GetTopicAudioListLogic.
 */
package com.solmelio.gansu.dao.logic.news;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.concurrent.task.callable.CallableTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.api.NewsRepository;
import com.solmelio.gansu.dao.model.params.news.GetRecommendInfoParams;
import com.solmelio.gansu.dao.model.response.news.NewsContentResult;

/**
 * Description: 获取推荐资讯
 */
public class GetRecommendInfoLogic extends BaseLogic {

    /**
     * The anonymous task captures this field through the outer instance, so call() sees whatever
     * value the field holds when it executes.
     */
    private GetRecommendInfoParams requestParam;


    public GetRecommendInfoLogic(Context context, RemoteCallbackList callbacks, Bundle bundle) {
        super(context, callbacks, bundle);
        requestParam = getCommonParams();
    }

    /**
     * The constructor is protected, so only subclasses or classes in this package can build the
     * Messenger-based variant.
     */
    protected GetRecommendInfoLogic(Context context, Messenger messenger, Bundle bundle) {
        super(context, messenger, bundle);
        requestParam = getCommonParams();
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallableTask<NewsContentResult>(defaultCallBack) {
            @Override
            public Object call() {
                return NewsRepository.getInstance(context).getRecommendInfo(requestParam);
            }
        });
    }
}
