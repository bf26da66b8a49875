package com.solmelio.gansu.dao.logic.user;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.concurrent.task.callable.CallableTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.api.NewsRepository;
import com.solmelio.gansu.dao.model.params.user.UploadHeadImgParams;
import com.solmelio.gansu.dao.model.response.user.UploadHeadImgResult;

public class UploadHeadImgLogic extends BaseLogic {

    private UploadHeadImgParams params = getCommonParams();

    protected UploadHeadImgLogic(Context context, Messenger callback, Bundle params) {
        super(context, callback, params);
    }

    public UploadHeadImgLogic(Context context, RemoteCallbackList callBackRemoteCallbackList, Bundle params) {
        super(context, callBackRemoteCallbackList, params);
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallableTask<UploadHeadImgResult>(defaultCallBack) {
            @Override
            public UploadHeadImgResult call() {
                return NewsRepository.getInstance(context).getCommentManager().uploadHeadImg(params);
            }
        });
    }
}
