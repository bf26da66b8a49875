/*
 * Defines the contract for the recommended media list screen. It covers other-media lists,
 * recommend lists, carousels, a cloud channel list and subscribe toggles. Presenter requests take
 * parameter objects, and the View receives results by type through handle callbacks.
 */
package com.solmelio.gansu.dao.wrapper.subscribe;

import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.dao.model.params.news.CarouseListParams;
import com.solmelio.gansu.dao.model.params.subscribe.FollowMediaParams;
import com.solmelio.gansu.dao.model.params.subscribe.MediaItemListParams;
import com.solmelio.gansu.dao.model.response.news.NewsContentResult;
import com.solmelio.gansu.dao.model.response.subscribe.NewCloudChannelListResponse;
import com.solmelio.gansu.dao.model.response.subscribe.RecommendMediaListParams;
import com.solmelio.gansu.dao.model.response.subscribe.SubscribeRecommendListResult;
import com.solmelio.gansu.dao.wrapper.IBasePresenter;
import com.solmelio.gansu.dao.wrapper.IBaseView;

/**
 * 推荐的更多号订列表
 */

public interface SubscribeRecommendListWrapper {
    interface View extends IBaseView<Presenter> {
        /**
         * Other-media and recommend results share SubscribeRecommendListResult, so only the
         * callback name separates them.
         */
        void handleMediaOtherListResult(SubscribeRecommendListResult response);

        void handleRecommendListResult(SubscribeRecommendListResult response);

        void handleCarousesResult(NewsContentResult response);

        void handleNewCloudChannelResult(NewCloudChannelListResponse response);

        /**
         * Unlike the other subscribe contracts, these callbacks get only the CommonResponse and no
         * FollowMediaParams, so the view cannot tell from the call which item it concerns.
         */
        void handleAddSubscribe(CommonResponse response);

        void handleDelSubscribe(CommonResponse response);
    }

    interface Presenter extends IBasePresenter {
        void requestMediaOtherList(RecommendMediaListParams params);

        /**
         * Overloaded with the RecommendMediaListParams version below; passing a bare null argument
         * is ambiguous and needs a cast to pick one.
         */
        void requestRecommendList(MediaItemListParams params);

        /**
         * Shares CarouseListParams with requestCarouses, while the results come back through
         * different callbacks and types.
         */
        void requestNewCloudChannel(CarouseListParams params);

        void requestRecommendList(RecommendMediaListParams params);

        void requestCarouses(CarouseListParams params);

        void requestAddSubscribe(FollowMediaParams params);

        void requestDelSubscribe(FollowMediaParams params);
    }
}
