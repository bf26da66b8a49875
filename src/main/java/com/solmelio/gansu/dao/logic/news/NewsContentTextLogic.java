/*
 * Fetches a news item's text content through NewsRepository.getNewsService().getNewsContentText.
 * The call runs as a CallableTask via fireConcurrenceTask, with the NewsContentTextParams fixed at
 * construction.
 */
package com.solmelio.gansu.dao.logic.news;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.concurrent.task.callable.CallableTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.api.NewsRepository;
import com.solmelio.gansu.dao.model.params.news.NewsContentTextParams;
import com.solmelio.gansu.dao.model.response.news.NewsContentTextBean;

public class NewsContentTextLogic extends BaseLogic {
    /**
     * The anonymous task reads this field through the enclosing instance, so the value held at
     * call time is the one that gets sent.
     */
    private NewsContentTextParams params;

    public NewsContentTextLogic(Context context, RemoteCallbackList callbacks, Bundle bundle) {
        super(context, callbacks, bundle);
        params = getCommonParams();
    }

    protected NewsContentTextLogic(Context context, Messenger messenger, Bundle bundle) {
        super(context, messenger, bundle);
        params = getCommonParams();
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallableTask<NewsContentTextBean>(defaultCallBack) {
            @Override
            public Object call() {
                // Like LocalNewsLogic, this goes to the news service object rather than to a
                // repository method of its own. The result is declared as NewsContentTextBean.
                return NewsRepository.getInstance(context).getNewsService().getNewsContentText(params);
            }
        });
    }
}
