/*
 * Submits a live report. The constructor reads ALAddInformParams from the bundle through
 * getCommonParams. invokeLogic later wraps one repository call in a CallableTask tied to
 * defaultCallBack and hands it to fireConcurrenceTask.
 */
package com.solmelio.gansu.dao.logic.allive;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.concurrent.task.callable.CallableTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.api.NewsRepository;
import com.solmelio.gansu.dao.model.params.allive.ALAddInformParams;
import com.solmelio.gansu.common.base.CommonResponse;

/**
 * 提交直播举报
 */
public class AddInformLogic extends BaseLogic {
    private ALAddInformParams params;

    public AddInformLogic(Context context, RemoteCallbackList callbacks, Bundle bundle) {
        super(context, callbacks, bundle);
        params = getCommonParams();
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallableTask<CommonResponse>(defaultCallBack) {
            @Override
            public Object call() {
                // The CommonResponse returned here becomes the task's result; the request goes
                // through the repository's getContentCache() member.
                return NewsRepository.getInstance(context).getContentCache().addInform(params);
            }
        });
    }
}
