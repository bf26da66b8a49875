/*
 * Fetches the invite count. InviteNumParams come from getCommonParams() in a field initializer,
 * and invokeLogic() submits a CallableTask whose call() hands them to the comment manager's
 * getInviteNum, returning a GetInviteNumResult.
 */
package com.solmelio.gansu.dao.logic.user;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.concurrent.task.callable.CallableTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.api.NewsRepository;
import com.solmelio.gansu.dao.model.params.user.InviteNumParams;
import com.solmelio.gansu.dao.model.response.user.GetInviteNumResult;

public class GetInviteNumLogic extends BaseLogic {

    /**
     * This initializer runs after either constructor's super(...) call and before its body, which
     * is empty here.
     */
    private InviteNumParams params = getCommonParams();

    protected GetInviteNumLogic(Context context, Messenger callback, Bundle params) {
        super(context, callback, params);
    }

    public GetInviteNumLogic(Context context, RemoteCallbackList callBackRemoteCallbackList, Bundle params) {
        super(context, callBackRemoteCallbackList, params);
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallableTask<GetInviteNumResult>(defaultCallBack) {
            @Override
            public GetInviteNumResult call() {
                // Executed later by the submitted task, so it reads context and params at run
                // time.
                return NewsRepository.getInstance(context).getCommentManager().getInviteNum(params);
            }
        });
    }
}
