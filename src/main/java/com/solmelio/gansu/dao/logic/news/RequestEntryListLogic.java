/*
 * Requests the entry list. The params come from getCommonParams in a field initializer, and
 * invokeLogic runs NewsRepository.getEntryList in a CallableTask sent to fireConcurrenceTask.
 */
package com.solmelio.gansu.dao.logic.news;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.dao.model.response.news.EntryListResult;
import com.solmelio.gansu.common.concurrent.task.callable.CallableTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.api.NewsRepository;
import com.solmelio.gansu.dao.model.params.news.EntryListParams;

/**
 * 我的报名列表
 */
public class RequestEntryListLogic extends BaseLogic {

    /**
     * Java runs this initializer after the super constructor returns, so getCommonParams is called
     * once BaseLogic has the bundle.
     */
    private EntryListParams params = getCommonParams();

    /**
     * Only the RemoteCallbackList constructor exists, so this class has no Messenger route.
     */
    public RequestEntryListLogic(Context context, RemoteCallbackList callBackRemoteCallbackList, Bundle params) {
        super(context, callBackRemoteCallbackList, params);
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallableTask<EntryListResult>(defaultCallBack) {
            @Override
            public EntryListResult call() {
                return NewsRepository.getInstance(context).getEntryList(params);
            }
        });
    }
}
