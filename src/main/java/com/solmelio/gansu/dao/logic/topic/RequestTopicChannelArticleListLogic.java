/*
 * Passes TopicChannelArticleParams, from the news params package, to the video manager's
 * getTopicChannels inside a task, and the TopicChannelArticleListResponse goes to defaultCallBack.
 */
package com.solmelio.gansu.dao.logic.topic;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.concurrent.task.callable.CallableTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.api.NewsRepository;
import com.solmelio.gansu.dao.model.params.news.TopicChannelArticleParams;
import com.solmelio.gansu.dao.model.response.topic.TopicChannelArticleListResponse;

/**
 * 获取专题频道
 */
public class RequestTopicChannelArticleListLogic extends BaseLogic {
    private TopicChannelArticleParams params;

    public RequestTopicChannelArticleListLogic(Context context, RemoteCallbackList callbacks, Bundle bundle) {
        super(context, callbacks, bundle);
        // The public constructor, taking a RemoteCallbackList; params is read from the Bundle only
        // after BaseLogic's constructor has run.
        params = getCommonParams();
    }

    protected RequestTopicChannelArticleListLogic(Context context, Messenger messenger, Bundle bundle) {
        super(context, messenger, bundle);
        params = getCommonParams();
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallableTask<TopicChannelArticleListResponse>(defaultCallBack) {
            @Override
            public Object call() {
                return NewsRepository.getInstance(context).getVideoManager().getTopicChannels(params);
            }
        });
    }
}
