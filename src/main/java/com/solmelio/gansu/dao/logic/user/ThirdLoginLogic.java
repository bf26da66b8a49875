package com.solmelio.gansu.dao.logic.user;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.concurrent.task.callable.CallableTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.api.NewsRepository;
import com.solmelio.gansu.dao.model.params.user.ThirdLoginParams;
import com.solmelio.gansu.dao.model.response.user.ThirdLoginResult;

public class ThirdLoginLogic extends BaseLogic {

    private ThirdLoginParams params = getCommonParams();

    protected ThirdLoginLogic(Context context, Messenger callback, Bundle params) {
        super(context, callback, params);
    }

    public ThirdLoginLogic(Context context, RemoteCallbackList callBackRemoteCallbackList, Bundle params) {
        super(context, callBackRemoteCallbackList, params);
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallableTask<ThirdLoginResult>(defaultCallBack) {
            @Override
            public ThirdLoginResult call() {
                return NewsRepository.getInstance(context).getCommentManager().thirdLogin(params);
            }
        });
    }
}
