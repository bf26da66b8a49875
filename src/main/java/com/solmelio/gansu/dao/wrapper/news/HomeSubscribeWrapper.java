/*
 * Extends the news list view with a handler for the regular subscribed list only, so implementers
 * must also provide every NewsFragmentWrapper.View handler. Its Presenter stands alone and extends
 * no base interface.
 */
package com.solmelio.gansu.dao.wrapper.news;

import com.solmelio.gansu.dao.model.params.news.HomeSubscribeParams;
import com.solmelio.gansu.dao.model.response.news.NewsContentResult;

/**
 * 首页-订阅 契约接口
 */
public interface HomeSubscribeWrapper {
    interface View extends NewsFragmentWrapper.View {
        /**
         * 只加载 订阅的常规新闻列表
         */
        void handleSubscribeListResult(NewsContentResult result);
    }

    interface Presenter {
        void requestSubscribeList(HomeSubscribeParams params);
    }
}
