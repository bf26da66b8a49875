/*
 * Retrieves the audio items around a topic by calling NewsRepository.getTopicAudioAround with a
 * GetTopicAudioAroundParams. The call is wrapped in a CallableTask and started by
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
import com.solmelio.gansu.dao.model.params.subscribe.GetTopicAudioAroundParams;
import com.solmelio.gansu.dao.model.response.news.NewsContentResult;

public class GetTopicAudioListLogic extends BaseLogic {

    /**
     * The params type comes from the subscribe package, although the call goes to NewsRepository.
     * It is assigned right after super in each constructor.
     */
    private GetTopicAudioAroundParams params;

    public GetTopicAudioListLogic(Context context, RemoteCallbackList callbacks, Bundle bundle) {
        super(context, callbacks, bundle);
        params = getCommonParams();
    }

    protected GetTopicAudioListLogic(Context context, Messenger messenger, Bundle bundle) {
        super(context, messenger, bundle);
        params = getCommonParams();
    }

    @Override
    public void invokeLogic() {
        // The result is typed NewsContentResult, the same response type that GetRecommendInfoLogic
        // and GetNewsBySiteCodeLogic declare.
        fireConcurrenceTask(new CallableTask<NewsContentResult>(defaultCallBack) {
            @Override
            public Object call() {
                return NewsRepository.getInstance(context).getTopicAudioAround(params);
            }
        });
    }
}
