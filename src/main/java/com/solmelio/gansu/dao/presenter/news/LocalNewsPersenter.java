/*
 * Requests a local news list and a city code table through the inherited request method and hands
 * each successful reply to the view. The news list goes through as it came. The city code reply is
 * first reshaped into two lookup maps. start gives the view this presenter and calls onStart, and
 * errors pass straight to the view.
 */
package com.solmelio.gansu.dao.presenter.news;

import android.content.Context;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;
import com.solmelio.gansu.dao.logic.news.GetCityCodeLogic;
import com.solmelio.gansu.dao.logic.news.LocalNewsLogic;
import com.solmelio.gansu.dao.model.params.news.LocalNewsParams;
import com.solmelio.gansu.dao.model.response.ChannelListResult;
import com.solmelio.gansu.dao.model.response.news.CityCodeBean;
import com.solmelio.gansu.dao.model.response.news.CityCodeListBean;
import com.solmelio.gansu.dao.presenter.BasePresenter;
import com.solmelio.gansu.dao.wrapper.news.LocalNewsWrapper;

import java.util.HashMap;
import java.util.Map;

/**
 * 本地
 *
 */

public class LocalNewsPersenter extends BasePresenter implements LocalNewsWrapper.Presenter{

    private LocalNewsWrapper.View mView;

    public LocalNewsPersenter(Context context, LocalNewsWrapper.View view) {
        super(context);
        this.mView = view;
    }

    @Override
    public void start() {
        mView.setPresenter(this);
        onStart(context);
    }

    @Override
    public void stop() {
        onStop(context);
    }

    @Override
    public void requestLocalNewsList(LocalNewsParams params) {
        request(params, LocalNewsLogic.class);
    }

    @Override
    public void requestCityCode() {
        // City codes need no params, so the request overload that takes only the logic class is
        // used.
        request(GetCityCodeLogic.class);
    }



    @Override
    public void handleError(boolean override, String tag, int code, String message) {
        mView.handleError(override,tag,code,message);
    }

    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String tag, T response, P parcelable) {
        if (equalClass(tag,LocalNewsLogic.class)){
            mView.handleLocalNewsList((ChannelListResult)response);
        } else if (equalClass(tag,GetCityCodeLogic.class)){
            CityCodeListBean listBean = (CityCodeListBean) response;
            // Both maps hold the same value, getColumn1, under different keys: localMap by channel
            // id and serviceMap by getColumn10. If two beans share a key, the later one in the
            // list overwrites the earlier one.
            Map<String, Integer> localMap = new HashMap<>();
            Map<String, Integer> serviceMap = new HashMap<>();
            for (CityCodeBean bean:listBean.getList()){
                localMap.put(bean.getChannelId(),bean.getColumn1());
                serviceMap.put(bean.getColumn10(),bean.getColumn1());
            }
            mView.handleCityCode(localMap,serviceMap);
        }
    }
}
