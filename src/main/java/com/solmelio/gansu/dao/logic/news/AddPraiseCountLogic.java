/*
 * Adds a like through the repository's addPraiseCount call and returns its CommonResponse as the
 * result of a CallableTask passed to fireConcurrenceTask. The parameters are read from the bundle
 * in the constructor, and the task reads them when it runs.
 */
package com.solmelio.gansu.dao.logic.news;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.common.concurrent.task.callable.CallableTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.api.NewsRepository;
import com.solmelio.gansu.dao.model.params.news.AddPraiseCountParams;

/**
 * 添加点赞
 */

public class AddPraiseCountLogic extends BaseLogic {
    /**
     * Package-private, unlike most params fields in these logics, so classes in this package can
     * read or replace it before invokeLogic runs.
     */
    AddPraiseCountParams params;
    protected AddPraiseCountLogic(Context pContext, Messenger pMessenger, Bundle pParam) {
        super(pContext, pMessenger, pParam);
        params = getCommonParams();
    }

    public AddPraiseCountLogic(Context pContext, RemoteCallbackList pRawListeners, Bundle pParam) {
        super(pContext, pRawListeners, pParam);
        params = getCommonParams();
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallableTask<CommonResponse>(defaultCallBack) {
            @Override
            public CommonResponse call() {
                return NewsRepository.getInstance(context).addPraiseCount(params);
            }
        });
    }
}
