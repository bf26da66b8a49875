/*
 * Removes a like from a news item by calling NewsRepository.cancelPraiseNews with
 * NewsAddPraiseParams, the same type the add request uses. The call runs inside a CallableTask
 * that fireConcurrenceTask starts.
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

/**
 * Description: 资讯取消点赞
 *
 */
public class NewsCancelPraiseLogic extends BaseLogic {
    /**
     * Shared with NewsAddPraiseLogic. Between the two classes, only the repository method differs.
     */
    private NewsAddPraiseParams params;

    public NewsCancelPraiseLogic(Context context, RemoteCallbackList callbacks, Bundle bundle) {
        super(context, callbacks, bundle);
        params = getCommonParams();
    }

    /**
     * The Messenger constructor is protected, so only subclasses or this package reach it. It sets
     * params the same way as the public one.
     */
    protected NewsCancelPraiseLogic(Context context, Messenger messenger, Bundle bundle) {
        super(context, messenger, bundle);
        params = getCommonParams();
    }

    @Override
    public void invokeLogic() {
        // call() builds no request of its own and forwards the stored params object directly to
        // cancelPraiseNews.
        fireConcurrenceTask(new CallableTask<NewsPraiseBean>(defaultCallBack) {
            @Override
            public Object call() {
                return NewsRepository.getInstance(context).cancelPraiseNews(params);
            }
        });
    }
}
