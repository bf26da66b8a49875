/*
 * Fetches the report phone number: invokeLogic hands fireConcurrenceTask a CallableTask tied to
 * defaultCallBack, and its call() asks the repository's getContentCache() member.
 */
package com.solmelio.gansu.dao.logic.allive;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.concurrent.task.callable.CallableTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.api.NewsRepository;
import com.solmelio.gansu.dao.model.response.news.ReportPhoneBean;

/**
 * 举报电话
 */
public class RequestReportPhoneLogic extends BaseLogic {
    public RequestReportPhoneLogic(Context context, RemoteCallbackList callbacks, Bundle bundle) {
        // No params are read from the bundle, since the request takes no caller input.
        super(context, callbacks, bundle);
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallableTask<ReportPhoneBean>(defaultCallBack) {
            @Override
            public Object call() {
                return NewsRepository.getInstance(context).getContentCache().getReportPhone();
            }
        });
    }
}
