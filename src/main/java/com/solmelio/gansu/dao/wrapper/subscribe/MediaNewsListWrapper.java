/*
 * Declares the contract for a media news list screen: content lists by type, recommended content,
 * a live list, a push URL, and following or unfollowing a media. Content and live lists both use
 * NewsContentResult. Follow results and the push URL come back with the params of their request.
 */
package com.solmelio.gansu.dao.wrapper.subscribe;

import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.dao.model.params.subscribe.FollowMediaParams;
import com.solmelio.gansu.dao.model.params.subscribe.GetContentListByTypeParams;
import com.solmelio.gansu.dao.model.params.subscribe.GetRecommendContentListParams;
import com.solmelio.gansu.dao.model.params.subscribe.RequestPushUrlParams;
import com.solmelio.gansu.dao.model.params.subscribe.SearchLiveTypeParams;
import com.solmelio.gansu.dao.model.response.news.NewsContentResult;
import com.solmelio.gansu.dao.model.response.subscribe.GetPushUrlResult;
import com.solmelio.gansu.dao.wrapper.IBasePresenter;
import com.solmelio.gansu.dao.wrapper.IBaseView;

public interface MediaNewsListWrapper {
    interface View extends IBaseView<MediaNewsListWrapper.Presenter> {
        void handleMediaNewsList(NewsContentResult mediaNewsList);
        /**
         * Follow and unfollow results carry the FollowMediaParams, so the View can match each
         * response to the media it concerns.
         */
        void handleAddFollowSubscribe(CommonResponse response, FollowMediaParams followMediaParams);
        void handleCancelFollowSubscribe(CommonResponse response, FollowMediaParams followMediaParams);
        /**
         * Uses the same NewsContentResult type as handleMediaNewsList, so the two results are told
         * apart only by which handler receives them.
         */
        void handleLiveList(NewsContentResult liveListResult);
        /**
         * Unlike the follow handlers, the request params come first here and the result second.
         */
        void handlePushUrl(RequestPushUrlParams mRequestPushUrlParams, GetPushUrlResult getPushUrlRequest);
    }
    interface Presenter extends IBasePresenter {
        void requestMediaNewsList(GetContentListByTypeParams params);
        void addFollowSubscribe(FollowMediaParams followMediaParams);
        void cancelFollowSubscribe(FollowMediaParams followMediaParams);
        void requestLiveList(SearchLiveTypeParams params);
        void requestPushUrl(RequestPushUrlParams params);
        /**
         * No handler in this View is named for recommended content.
         */
        void requestRecommendContentList(GetRecommendContentListParams params);
    }
}
