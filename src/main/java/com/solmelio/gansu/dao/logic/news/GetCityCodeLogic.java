/*
 * Fetches the city code list and returns the CityCodeListBean as the result of a CallableTask
 * passed to fireConcurrenceTask. No parameters are read: both constructors only forward to
 * BaseLogic.
 */
package com.solmelio.gansu.dao.logic.news;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.concurrent.task.callable.CallableTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.api.NewsRepository;
import com.solmelio.gansu.dao.model.response.news.CityCodeListBean;

/**
 * 获取城市编码列表
 */

public class GetCityCodeLogic extends BaseLogic {
    /**
     * Both constructors are protected, so this logic is created from this package or from
     * subclasses.
     */
    protected GetCityCodeLogic(Context pContext, Messenger pMessenger, Bundle pParam) {
        super(pContext,pMessenger,pParam);
    }

    protected GetCityCodeLogic(Context pContext, RemoteCallbackList pRawListeners, Bundle pParam) {
        super(pContext,pRawListeners,pParam);
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallableTask<CityCodeListBean>(defaultCallBack){
            @Override
            public CityCodeListBean call() {
                // Goes through getNewsService() on the repository rather than a wrapper method on
                // NewsRepository, and passes no arguments.
                return NewsRepository.getInstance(context).getNewsService().getCityCodeList();
            }
        });
    }
}
