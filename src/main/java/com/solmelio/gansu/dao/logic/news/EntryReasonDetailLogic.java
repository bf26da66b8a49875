/*
 * Fetches the reason for a cancellation or rejection. Parameters come from getCommonParams and go
 * to the repository's getEntryReason in a background task, which returns an EntryReasonDetail.
 */
package com.solmelio.gansu.dao.logic.news;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.dao.model.response.news.EntryReasonDetail;
import com.solmelio.gansu.common.concurrent.task.callable.CallableTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.api.NewsRepository;
import com.solmelio.gansu.dao.model.params.news.EntryParams;

/**
 * 取消/拒绝原因 (entryapi order/reasonDetail)
 */
public class EntryReasonDetailLogic extends BaseLogic {

    /**
     * Evaluated once, after the super constructor, and used unchanged by call.
     */
    private EntryParams params = getCommonParams();

    /**
     * The Bundle argument named params is passed to the base class and never stored here.
     */
    public EntryReasonDetailLogic(Context context, RemoteCallbackList callBackRemoteCallbackList, Bundle params) {
        super(context, callBackRemoteCallbackList, params);
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallableTask<EntryReasonDetail>(defaultCallBack) {
            @Override
            public EntryReasonDetail call() {
                // Typed as EntryReasonDetail instead of Object, matching the task's type argument.
                return NewsRepository.getInstance(context).getEntryReason(params);
            }
        });
    }
}
