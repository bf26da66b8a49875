/*
 * Fetches entry detail through NewsRepository.getEntryDetail, using an EntryDetailParams read once
 * at construction. invokeLogic wraps that call in a CallableTask with defaultCallBack and hands it
 * to fireConcurrenceTask.
 */
package com.solmelio.gansu.dao.logic.news;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.concurrent.task.callable.CallableTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.api.NewsRepository;
import com.solmelio.gansu.dao.model.params.news.EntryDetailParams;
import com.solmelio.gansu.dao.model.response.news.EntryDetailResult;

/**
 * 获取报名详情
 */
public class RequestEntryDetailLogic extends BaseLogic {
    private EntryDetailParams params;

    public RequestEntryDetailLogic(Context context, RemoteCallbackList callbacks, Bundle bundle) {
        super(context, callbacks, bundle);
        params = getCommonParams();
    }

    /**
     * Only this package or subclasses can use the protected Messenger variant. Like the public
     * one, it lets BaseLogic take the bundle before getCommonParams is called.
     */
    protected RequestEntryDetailLogic(Context context, Messenger messenger, Bundle bundle) {
        super(context, messenger, bundle);
        params = getCommonParams();
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallableTask<EntryDetailResult>(defaultCallBack) {
            @Override
            public Object call() {
                return NewsRepository.getInstance(context).getEntryDetail(params);
            }
        });
    }
}
