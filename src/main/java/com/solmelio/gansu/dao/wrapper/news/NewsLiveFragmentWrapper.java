/*
 * Live channel contract: its View extends HomeNewsFragmentWrapper.View with a live notice list
 * handler. Its Presenter extends no base interface and declares only the matching request.
 */
package com.solmelio.gansu.dao.wrapper.news;

import com.solmelio.gansu.dao.model.params.news.LiveNoticeListParams;
import com.solmelio.gansu.dao.model.response.news.LiveNoticeListResponse;

/**
 * 直播 契约接口
 */
public interface NewsLiveFragmentWrapper{
    interface View extends HomeNewsFragmentWrapper.View {
        void handleLiveNoticeList(LiveNoticeListResponse liveNoticeListResponse);

    }

    interface Presenter {
        void requestLiveNoticeList(LiveNoticeListParams liveNoticeListParams);


    }
}
