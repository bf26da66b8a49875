/*
 * Submits AddRTFCommandParams through the paper manager's addRtfCommand, wrapping the call in a
 * CallableTask built with defaultCallBack. Construction only fills params; nothing is sent until
 * invokeLogic runs and the task is called.
 */
package com.solmelio.gansu.dao.logic.rtf;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.concurrent.task.callable.CallableTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.api.NewsRepository;
import com.solmelio.gansu.dao.model.params.rft.AddRTFCommandParams;
import com.solmelio.gansu.common.base.CommonResponse;

/**
 * 聊天室发表评论
 */
public class AddRTFCommandLogic extends BaseLogic {
    private AddRTFCommandParams params;

    public AddRTFCommandLogic(Context context, RemoteCallbackList callbacks, Bundle bundle) {
        // super(...) must come first, so getCommonParams is called only after the base constructor
        // has received the bundle.
        super(context, callbacks, bundle);
        params = getCommonParams();
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallableTask<CommonResponse>(defaultCallBack) {
            @Override
            public Object call() {
                // Makes one repository call per task run and returns its result unchanged.
                return NewsRepository.getInstance(context).getPaperManager().addRtfCommand(params);
            }
        });
    }
}
