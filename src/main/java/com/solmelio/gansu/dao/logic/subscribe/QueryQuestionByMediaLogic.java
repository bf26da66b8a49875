/*
 * Passes QueryQuestionByMediaParams from the Bundle to the user manager's queryQuestionByMedia
 * inside a task, and reports the QueryQuestionByCodeBean result through defaultCallBack.
 */
package com.solmelio.gansu.dao.logic.subscribe;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.concurrent.task.callable.CallableTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.api.NewsRepository;
import com.solmelio.gansu.dao.model.params.subscribe.QueryQuestionByMediaParams;
import com.solmelio.gansu.dao.model.response.subscribe.QueryQuestionByCodeBean;

/**
 * One page of the questions put to a media account.
 */
public class QueryQuestionByMediaLogic extends BaseLogic {
    private QueryQuestionByMediaParams params;

    protected QueryQuestionByMediaLogic(Context context, Messenger remoteMessenger, Bundle param) {
        super(context, remoteMessenger, param);
        // Assigned here rather than in a field initializer; either way it runs after super(...)
        // has taken the Bundle. Each constructor must repeat this line, or params stays null for
        // invokeLogic.
        params = getCommonParams();
    }

    public QueryQuestionByMediaLogic(Context context, RemoteCallbackList list, Bundle param) {
        super(context, list, param);
        params = getCommonParams();
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallableTask<QueryQuestionByCodeBean>(defaultCallBack) {
            @Override
            public Object call() {
                return NewsRepository.getInstance(context).getUserManager().queryQuestionByMedia(params);
            }
        });
    }
}
