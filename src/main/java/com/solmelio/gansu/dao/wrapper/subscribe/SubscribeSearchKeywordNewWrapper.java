/*
 * Defines the contract for a keyword search screen for subscription media. The presenter loads
 * media lists, style-card media and news search results, and adds or removes subscriptions. Each
 * outcome goes back to the View through a typed handle callback.
 */
package com.solmelio.gansu.dao.wrapper.subscribe;

import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.dao.model.params.subscribe.FollowMediaParams;
import com.solmelio.gansu.dao.model.params.subscribe.HotListParams;
import com.solmelio.gansu.dao.model.params.subscribe.SearchMediaItemParams;
import com.solmelio.gansu.dao.model.response.news.NewsContentResult;
import com.solmelio.gansu.dao.model.response.subscribe.SubscribeRecommendListResult;
import com.solmelio.gansu.dao.wrapper.IBasePresenter;
import com.solmelio.gansu.dao.wrapper.IBaseView;

public interface SubscribeSearchKeywordNewWrapper {
    interface View extends IBaseView<Presenter> {
        void handleMediaList(SubscribeRecommendListResult response);

        /**
         * Style-card media comes back as NewsContentResult, the same type as the search list, even
         * though its request takes SearchMediaItemParams.
         */
        void handleStyleCardMediaResult(NewsContentResult response);

        void handleSearchListResult(NewsContentResult response);

        /**
         * Both subscription callbacks return the FollowMediaParams with the response, so results
         * can be tied to the item clicked.
         */
        void handleAddSubscribe(CommonResponse response, FollowMediaParams followMediaParams);

        void handleDelSubscribe(CommonResponse response, FollowMediaParams followMediaParams);
    }

    interface Presenter extends IBasePresenter {
        void requestMediaList(SearchMediaItemParams params);

        /**
         * The only request here that takes HotListParams rather than SearchMediaItemParams.
         */
        void requestSearchList(HotListParams params);

        void requestStyleCardMedia(SearchMediaItemParams params);

        void requestAddSubscribe(FollowMediaParams params);

        void requestDelSubscribe(FollowMediaParams params);
    }
}
