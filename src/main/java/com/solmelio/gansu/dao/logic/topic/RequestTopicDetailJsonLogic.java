/*
 * Passes TopicArticleParams from the Bundle to the video manager's getTopicDetailJson in a task,
 * and the TopicDetailJsonResponse reaches the caller through defaultCallBack.
 */
package com.solmelio.gansu.dao.logic.topic;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.concurrent.task.callable.CallableTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.api.NewsRepository;
import com.solmelio.gansu.dao.model.params.topic.TopicArticleParams;
import com.solmelio.gansu.dao.model.response.topic.TopicDetailJsonResponse;

/**
 * 读取专题静态文件
 */
public class RequestTopicDetailJsonLogic extends BaseLogic {
    /**
     * Same params type as the topic article list request, so a Bundle prepared for that request
     * also has the type this one expects.
     */
    private TopicArticleParams params;

    public RequestTopicDetailJsonLogic(Context context, RemoteCallbackList callbacks, Bundle bundle) {
        super(context, callbacks, bundle);
        params = getCommonParams();
    }

    protected RequestTopicDetailJsonLogic(Context context, Messenger messenger, Bundle bundle) {
        super(context, messenger, bundle);
        params = getCommonParams();
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallableTask<TopicDetailJsonResponse>(defaultCallBack) {
            @Override
            public Object call() {
                // Returns Object, so the TopicDetailJsonResponse type is stated only by the task's
                // type argument.
                return NewsRepository.getInstance(context).getVideoManager().getTopicDetailJson(params);
            }
        });
    }
}
