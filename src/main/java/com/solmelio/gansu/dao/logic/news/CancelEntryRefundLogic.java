/*
 * Withdraws a refund application. Parameters obtained from getCommonParams are passed to the
 * repository's editEntry inside a concurrent task, and the result is typed as CommonResponse.
 */
package com.solmelio.gansu.dao.logic.news;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.common.concurrent.task.callable.CallableTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.api.NewsRepository;
import com.solmelio.gansu.dao.model.params.news.EntryParams;

/**
 * 取消退款申请 (entryapi order/cancelApplyRefund)
 */
public class CancelEntryRefundLogic extends BaseLogic {

    /**
     * Initialized after super completes, so the base class is ready when getCommonParams is
     * called.
     */
    private EntryParams params = getCommonParams();

    /**
     * The Bundle here is named params, yet the field of the same name is set by its initializer
     * and not from this argument.
     */
    public CancelEntryRefundLogic(Context context, RemoteCallbackList callBackRemoteCallbackList, Bundle params) {
        super(context, callBackRemoteCallbackList, params);
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallableTask<CommonResponse>(defaultCallBack) {
            @Override
            public CommonResponse call() {
                // Declares CommonResponse as its return type, so no cast is needed for the task's
                // result type.
                return NewsRepository.getInstance(context).editEntry(params);
            }
        });
    }
}
