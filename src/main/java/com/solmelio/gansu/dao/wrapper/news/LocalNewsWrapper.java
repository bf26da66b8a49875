/*
 * Contract for the local channel screen: the presenter requests the channel list and the city
 * codes, and the view receives the channel list plus two city maps.
 */
package com.solmelio.gansu.dao.wrapper.news;

import com.solmelio.gansu.dao.model.params.news.LocalNewsParams;
import com.solmelio.gansu.dao.model.response.ChannelListResult;
import com.solmelio.gansu.dao.wrapper.IBasePresenter;
import com.solmelio.gansu.dao.wrapper.IBaseView;

import java.util.Map;

/**
 * 地方频道 契约接口
 */
public interface LocalNewsWrapper {
    interface View extends IBaseView<Presenter> {
        //地方频道列表结果
        void handleLocalNewsList(ChannelListResult result);
        /**
         * 处理一二级城市编码 map
         */
        void handleCityCode(Map<String, Integer> cityButtonMap, Map<String, Integer> cityCodeMap);
    }

    /**
     * requestCityCode takes no arguments. Its View counterpart, handleCityCode, takes two
     * String-to-Integer maps rather than a response object.
     */
    interface Presenter extends IBasePresenter {
        //请求地方频道列表
        void requestLocalNewsList(LocalNewsParams params);
        //请求城市编码
        void requestCityCode();
    }
}
