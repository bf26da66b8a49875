package com.solmelio.gansu.dao.logic.user;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.dao.model.response.user.UserRankResult;
import com.solmelio.gansu.common.concurrent.task.callable.CallableTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.api.NewsRepository;
import com.solmelio.gansu.dao.model.params.user.RequestUserRankParams;

/**
 * 积分排名
 */
public class UserRankLogic extends BaseLogic {

    private RequestUserRankParams params = getCommonParams();

    public UserRankLogic(Context context, RemoteCallbackList callBackRemoteCallbackList, Bundle params) {
        super(context, callBackRemoteCallbackList, params);
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallableTask<UserRankResult>(defaultCallBack) {
            @Override
            public UserRankResult call() {
                return NewsRepository.getInstance(context).getCommentManager().getUserRank(params);
            }
        });
    }
}
