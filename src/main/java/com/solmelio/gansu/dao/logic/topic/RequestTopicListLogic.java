/*
 * Runs the topic-list request. Each constructor fills params through getCommonParams(), then
 * invokeLogic() wraps the video manager's getTopicList call in a CallableTask carrying
 * defaultCallBack and hands it to fireConcurrenceTask.
 */
package com.solmelio.gansu.dao.logic.topic;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.concurrent.task.callable.CallableTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.api.NewsRepository;
import com.solmelio.gansu.dao.model.params.news.TopicListParams;
import com.solmelio.gansu.dao.model.response.topic.TopicListResult;

/**
 * 获取专题列表
 */
public class RequestTopicListLogic extends BaseLogic {
    private TopicListParams params;

    public RequestTopicListLogic(Context context, RemoteCallbackList callbacks, Bundle bundle) {
        super(context, callbacks, bundle);
        // This assignment runs only after super(...) has returned, so getCommonParams() can rely
        // on anything the base constructor set up.
        params = getCommonParams();
    }

    protected RequestTopicListLogic(Context context, Messenger messenger, Bundle bundle) {
        super(context, messenger, bundle);
        params = getCommonParams();
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallableTask<TopicListResult>(defaultCallBack) {
            @Override
            public Object call() {
                // Runs when the submitted task executes, not inside invokeLogic(). It reads
                // context and params from the enclosing instance at that moment.
                return NewsRepository.getInstance(context).getVideoManager().getTopicList(params);
            }
        });
    }
}
