/*
 * Likes a news item by passing NewsAddPraiseParams to NewsRepository.praiseNews inside a
 * CallableTask run through fireConcurrenceTask. NewsCancelPraiseLogic reuses the same params type
 * for the reverse request.
 */
package com.solmelio.gansu.dao.logic.news;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.concurrent.task.callable.CallableTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.api.NewsRepository;
import com.solmelio.gansu.dao.model.params.news.NewsAddPraiseParams;
import com.solmelio.gansu.dao.model.response.news.NewsPraiseBean;

public class NewsAddPraiseLogic extends BaseLogic {
    /**
     * Assigned after super in both constructors, so invokeLogic uses the value the base class
     * supplies through getCommonParams().
     */
    private NewsAddPraiseParams params;

    public NewsAddPraiseLogic(Context context, RemoteCallbackList callbacks, Bundle bundle) {
        super(context, callbacks, bundle);
        params = getCommonParams();
    }

    protected NewsAddPraiseLogic(Context context, Messenger messenger, Bundle bundle) {
        super(context, messenger, bundle);
        params = getCommonParams();
    }

    @Override
    public void invokeLogic() {
        // Built with defaultCallBack and typed NewsPraiseBean, matching the live like and unlike
        // requests.
        fireConcurrenceTask(new CallableTask<NewsPraiseBean>(defaultCallBack) {
            @Override
            public Object call() {
                return NewsRepository.getInstance(context).praiseNews(params);
            }
        });
    }
}
