/*
 * Pairs the one request of a live-stream list, requestLiveNewsList, with its one handler,
 * handleLiveNewsList, which gets a NewsLiveListResult.
 */
package com.solmelio.gansu.dao.wrapper.news;

import com.solmelio.gansu.dao.model.params.live.RequestLiveListParams;
import com.solmelio.gansu.dao.model.response.live.NewsLiveListResult;
import com.solmelio.gansu.dao.wrapper.IBasePresenter;
import com.solmelio.gansu.dao.wrapper.IBaseView;

/**
 * 直播列表 契约接口
 */
public interface LiveFragmentWrapper {
    interface View extends IBaseView<Presenter> {
        void handleLiveNewsList(NewsLiveListResult result);
    }

    interface Presenter extends IBasePresenter {
        void requestLiveNewsList(RequestLiveListParams params);
    }
}
