/*
 * Defines the contract between a news list screen and its presenter for subscribed, hot, searched
 * and recommended lists. Presenter methods start each load or action from a parameter object. The
 * View gets each outcome through its own handle callback. Several lists share result types, so a
 * maintainer has to go by the callback name to know which request a result answers.
 */
package com.solmelio.gansu.dao.wrapper.subscribe;

import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.dao.model.params.news.NewsPropertiesParams;
import com.solmelio.gansu.dao.model.params.subscribe.FollowListParams;
import com.solmelio.gansu.dao.model.params.subscribe.FollowMediaParams;
import com.solmelio.gansu.dao.model.params.subscribe.GsCloudMediaListParams;
import com.solmelio.gansu.dao.model.params.subscribe.HotListParams;
import com.solmelio.gansu.dao.model.response.news.NewsContentResult;
import com.solmelio.gansu.dao.model.response.news.NewsPropertiesResult;
import com.solmelio.gansu.dao.model.response.subscribe.RecommendMediaListParams;
import com.solmelio.gansu.dao.model.response.subscribe.SubscribeRecommendListResult;
import com.solmelio.gansu.dao.wrapper.IBasePresenter;
import com.solmelio.gansu.dao.wrapper.IBaseView;

/**
 * 订阅/热点/推荐新闻列表
 */

public interface SubscribeNewsListWrapper {
    interface View extends IBaseView<Presenter> {
        /**
         * Hot, search and follow lists all arrive as NewsContentResult, so these callbacks differ
         * only by name, not by type.
         */
        void handleHotListResult(NewsContentResult response);

        void handleSearchListResult(NewsContentResult response);

        void handleRecommendListResult(SubscribeRecommendListResult response);

        void handleFollowListResult(NewsContentResult response);

        void handleNewsPropertiesResult(NewsPropertiesResult response);

        /**
         * Both subscription callbacks also receive the FollowMediaParams, letting the view match a
         * CommonResponse to the item it acted on.
         */
        void handleAddSubscribe(CommonResponse response, FollowMediaParams params);

        void handleDelSubscribe(CommonResponse response, FollowMediaParams params);
    }

    interface Presenter extends IBasePresenter {
        void requestFollowList(FollowListParams params);

        void requestHotList(HotListParams params);

        /**
         * Takes RecommendMediaListParams, while the GsCloud recommend request below takes
         * GsCloudMediaListParams.
         */
        void requestRecommendList(RecommendMediaListParams params);

        /**
         * Takes the same HotListParams type as requestHotList, so one params object can feed
         * either call.
         */
        void searchNewsByCode(HotListParams params);

        void requestNewsPropertiesResult(NewsPropertiesParams params);

        void requestAddSubscribe(FollowMediaParams params);

        void requestDelSubscribe(FollowMediaParams params);

        void requestGsCloudRecommendList(GsCloudMediaListParams params);
    }
}
