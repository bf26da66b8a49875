/*
 * Gets survey details. SurveyDetailParams are read through getCommonParams in the constructor,
 * then invokeLogic defers NewsRepository.getSurveyDetail into a CallableTask with defaultCallBack
 * for fireConcurrenceTask.
 */
package com.solmelio.gansu.dao.logic.news;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.concurrent.task.callable.CallableTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.api.NewsRepository;
import com.solmelio.gansu.dao.model.params.news.SurveyDetailParams;
import com.solmelio.gansu.dao.model.response.news.SurveyDetailResult;

/**
 * 获取问卷详情
 */
public class RequestSurveyDetailLogic extends BaseLogic {
    private SurveyDetailParams params;

    /**
     * This public constructor takes a RemoteCallbackList of callbacks, and the protected one below
     * takes a Messenger. Both set params only after super.
     */
    public RequestSurveyDetailLogic(Context context, RemoteCallbackList callbacks, Bundle bundle) {
        super(context, callbacks, bundle);
        params = getCommonParams();
    }

    protected RequestSurveyDetailLogic(Context context, Messenger messenger, Bundle bundle) {
        super(context, messenger, bundle);
        params = getCommonParams();
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallableTask<SurveyDetailResult>(defaultCallBack) {
            @Override
            public Object call() {
                // call() reads params through the outer instance when the task runs, rather than
                // copying it when invokeLogic is called.
                return NewsRepository.getInstance(context).getSurveyDetail(params);
            }
        });
    }
}
