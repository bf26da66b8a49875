/*
 * Declares the contract for the news search screen. There are two content queries,
 * searchNewsByContentType and requestChannelAllContents, while the View has one NewsContentResult
 * callback. News properties have their own request and callback. Subscribing and unsubscribing
 * return a CommonResponse together with the FollowMediaParams that were sent.
 */
package com.solmelio.gansu.dao.wrapper.main;

import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.dao.model.params.news.GetChannelAllContentsParams;
import com.solmelio.gansu.dao.model.params.news.NewsPropertiesParams;
import com.solmelio.gansu.dao.model.params.news.SearchNewsByContentTypeParams;
import com.solmelio.gansu.dao.model.params.subscribe.FollowMediaParams;
import com.solmelio.gansu.dao.model.response.news.NewsContentResult;
import com.solmelio.gansu.dao.model.response.news.NewsPropertiesResult;
import com.solmelio.gansu.dao.wrapper.IBasePresenter;
import com.solmelio.gansu.dao.wrapper.IBaseView;

public interface SearchNewsFragmentWrapper {

    interface View extends IBaseView<Presenter> {

        /**
         * This is the only View method that takes a NewsContentResult, although two requests here
         * deal in content lists.
         */
        void handleSearchNewsResult(NewsContentResult result);
        void handleNewsPropertiesResult(NewsPropertiesResult result);
        /**
         * The FollowMediaParams come back with each subscribe or unsubscribe response so the view
         * can identify the item it concerns.
         */
        void handleAddSubscribe(CommonResponse response, FollowMediaParams params);
        void handleDelSubscribe(CommonResponse response, FollowMediaParams params);

    }

    interface Presenter extends IBasePresenter {
        void searchNewsByContentType(SearchNewsByContentTypeParams params);
        void requestChannelAllContents(GetChannelAllContentsParams object);
        void requestNewsPropertiesResult(NewsPropertiesParams params);
        void requestAddSubscribe(FollowMediaParams params);
        void requestDelSubscribe(FollowMediaParams params);
    }

}
