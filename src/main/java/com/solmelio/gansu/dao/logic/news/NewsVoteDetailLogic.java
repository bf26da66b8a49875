/*
 * Loads vote details. NewsRepository.getNewsVote receives the NewsVoteParams set in the
 * constructor, inside a CallableTask run via fireConcurrenceTask, with VoteDetailListBean as the
 * declared result. NewsVoteLogic submits choices using a different params type.
 */
package com.solmelio.gansu.dao.logic.news;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.concurrent.task.callable.CallableTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.api.NewsRepository;
import com.solmelio.gansu.dao.model.params.news.NewsVoteParams;
import com.solmelio.gansu.dao.model.response.news.VoteDetailListBean;

/**
 * Description: 获取投票详情
 */
public class NewsVoteDetailLogic extends BaseLogic {

    /**
     * Filled from getCommonParams() once per instance and read only inside call().
     */
    private NewsVoteParams requestParam;


    public NewsVoteDetailLogic(Context context, RemoteCallbackList callbacks, Bundle bundle) {
        super(context, callbacks, bundle);
        requestParam = getCommonParams();
    }

    protected NewsVoteDetailLogic(Context context, Messenger messenger, Bundle bundle) {
        super(context, messenger, bundle);
        requestParam = getCommonParams();
    }

    @Override
    public void invokeLogic() {
        // defaultCallBack, inherited from BaseLogic, is the only handler this task is built with.
        fireConcurrenceTask(new CallableTask<VoteDetailListBean>(defaultCallBack) {
            @Override
            public Object call() {
                return NewsRepository.getInstance(context).getNewsVote(requestParam);
            }
        });
    }
}
