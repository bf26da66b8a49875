/*
 * Submits vote choices by passing NewsVoteIdsParams to NewsRepository.submitVoteIds inside a
 * CallableTask started by fireConcurrenceTask. The declared result is the generic CommonResponse
 * rather than a vote-specific type.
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
import com.solmelio.gansu.dao.model.params.news.NewsVoteIdsParams;

/**
 * Description: 提交投票
 */
public class NewsVoteLogic extends BaseLogic {

    /**
     * This is not the NewsVoteParams type that the detail request uses. Both constructors fill it
     * from getCommonParams() after super.
     */
    private NewsVoteIdsParams requestParam;


    public NewsVoteLogic(Context context, RemoteCallbackList callbacks, Bundle bundle) {
        super(context, callbacks, bundle);
        requestParam = getCommonParams();
    }

    protected NewsVoteLogic(Context context, Messenger messenger, Bundle bundle) {
        super(context, messenger, bundle);
        requestParam = getCommonParams();
    }

    @Override
    public void invokeLogic() {
        // The type argument only declares the expected response. call() returns Object, so the
        // repository result is passed on without a cast here.
        fireConcurrenceTask(new CallableTask<CommonResponse>(defaultCallBack) {
            @Override
            public Object call() {
                return NewsRepository.getInstance(context).submitVoteIds(requestParam);
            }
        });
    }
}
