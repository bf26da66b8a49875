package com.solmelio.gansu.dao.logic.user;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.concurrent.task.callable.CallableTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.api.NewsRepository;
import com.solmelio.gansu.dao.model.params.user.UserInfoParams;
import com.solmelio.gansu.dao.model.response.user.UserInfoBean;

public class UserInfoLogic extends BaseLogic {

    private UserInfoParams params = getCommonParams();

    protected UserInfoLogic(Context context, Messenger callback, Bundle params) {
        super(context, callback, params);
    }

    public UserInfoLogic(Context context, RemoteCallbackList callBackRemoteCallbackList, Bundle params) {
        super(context, callBackRemoteCallbackList, params);
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallableTask<UserInfoBean>(defaultCallBack) {
            @Override
            public UserInfoBean call() {
                return NewsRepository.getInstance(context).getCommentManager().getUserInfo(params);
            }
        });
    }
}
