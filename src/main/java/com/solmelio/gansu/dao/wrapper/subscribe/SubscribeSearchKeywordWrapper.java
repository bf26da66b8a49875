/*
 * Defines the contract for subscription keyword search. The presenter can search media by keyword
 * or by code, fetch style-card media, and toggle subscriptions. The View receives media lists,
 * style-card results and subscribe outcomes through handle callbacks.
 */
package com.solmelio.gansu.dao.wrapper.subscribe;

import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.dao.model.params.subscribe.FollowMediaParams;
import com.solmelio.gansu.dao.model.params.subscribe.MediaItemListParams;
import com.solmelio.gansu.dao.model.params.subscribe.SearchMediaParams;
import com.solmelio.gansu.dao.model.response.news.NewsContentResult;
import com.solmelio.gansu.dao.model.response.subscribe.SubscribeRecommendListResult;
import com.solmelio.gansu.dao.wrapper.IBasePresenter;
import com.solmelio.gansu.dao.wrapper.IBaseView;

/**
 * 订阅搜索关键字
 */

public interface SubscribeSearchKeywordWrapper {
    interface View extends IBaseView<Presenter> {
        /**
         * The only View callback taking SubscribeRecommendListResult, the sole result type shaped
         * as a media list here.
         */
        void handleMediaList(SubscribeRecommendListResult response);

        void handleStyleCardMediaResult(NewsContentResult response);

        void handleAddSubscribe(CommonResponse response, FollowMediaParams params);

        void handleDelSubscribe(CommonResponse response, FollowMediaParams params);

    }

    interface Presenter extends IBasePresenter {
        /**
         * Keyword search takes SearchMediaParams, while code search below takes
         * MediaItemListParams.
         */
        void searchMediaByKeyword(SearchMediaParams params);

        void searchMediaByCode(MediaItemListParams params);

        void requestAddSubscribe(FollowMediaParams params);

        void requestDelSubscribe(FollowMediaParams params);

        /**
         * Uses SearchMediaParams, whereas the newer keyword contract's style-card request takes
         * SearchMediaItemParams.
         */
        void requestStyleCardMedia(SearchMediaParams params);

    }
}
