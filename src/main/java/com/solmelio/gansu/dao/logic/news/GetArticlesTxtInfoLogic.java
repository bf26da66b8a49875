/*
 * Fetches an article's text information through the repository's getArticlesTxtInfo call and
 * returns the GetArticlesTxtInfoResponse as the result of a CallableTask passed to
 * fireConcurrenceTask. The params are parsed from the bundle in the constructor, so they are
 * already set when invokeLogic builds the task.
 */
package com.solmelio.gansu.dao.logic.news;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.concurrent.task.callable.CallableTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.api.NewsRepository;
import com.solmelio.gansu.dao.model.params.news.GetArticlesTxtInfoParams;
import com.solmelio.gansu.dao.model.response.news.GetArticlesTxtInfoResponse;

/**
 * 获取稿件文本信息
 */

public class GetArticlesTxtInfoLogic extends BaseLogic {
    /**
     * Set in each constructor through the generic getCommonParams and read only inside call().
     */
    private GetArticlesTxtInfoParams params;

    protected GetArticlesTxtInfoLogic(Context pContext, Messenger pMessenger, Bundle pParam) {
        super(pContext,pMessenger,pParam);
        params = getCommonParams();
    }

    /**
     * Public, while the Messenger constructor is protected; the two store params in the same way.
     */
    public GetArticlesTxtInfoLogic(Context pContext, RemoteCallbackList pRawListeners, Bundle pParam) {
        super(pContext,pRawListeners,pParam);
        params = getCommonParams();
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallableTask<GetArticlesTxtInfoResponse>(defaultCallBack){

            @Override
            public GetArticlesTxtInfoResponse call() {
                return NewsRepository.getInstance(context).getArticlesTxtInfo(params);
            }
        });
    }
}
