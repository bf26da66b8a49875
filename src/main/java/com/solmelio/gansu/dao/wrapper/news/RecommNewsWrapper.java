/*
 * Pairs the requests of the recommended channel with their handlers: a version check, banners,
 * style cards, pinned and recommended news, live programs, and following or unfollowing media
 * accounts. Five handlers take the same NewsContentResult, so which handler is called is what
 * tells a banner from a style card or a news block.
 */
package com.solmelio.gansu.dao.wrapper.news;

import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.dao.model.params.main.NewsVersionParams;
import com.solmelio.gansu.dao.model.params.news.CarouseListParams;
import com.solmelio.gansu.dao.model.params.news.GetNewsRecommmentDataParams;
import com.solmelio.gansu.dao.model.params.news.NewsLiveProgramParams;
import com.solmelio.gansu.dao.model.params.news.NewsStyleCardParams;
import com.solmelio.gansu.dao.model.params.news.RecommNewsParams;
import com.solmelio.gansu.dao.model.params.subscribe.FollowMediaParams;
import com.solmelio.gansu.dao.model.response.main.NewsVersionResponse;
import com.solmelio.gansu.dao.model.response.news.NewsContentResult;
import com.solmelio.gansu.dao.model.response.practice.NewsLiveProgramResponse;
import com.solmelio.gansu.dao.wrapper.IBasePresenter;
import com.solmelio.gansu.dao.wrapper.IBaseView;

/**
 * 推荐频道 契约接口
 */
public interface RecommNewsWrapper {
    interface View extends IBaseView<Presenter> {
        void handleNewsVersionResult(NewsVersionResponse response);

        void handleBannerResult(NewsContentResult result);

        void handleStyleCardResult(NewsContentResult result);

        //置顶新闻
        void handleTopDataResult(NewsContentResult result);

        //推荐新闻
        void handleRecommDataResult(NewsContentResult result);

        //混排新闻
        void handleRecommNewsResult(NewsContentResult result);

        void handleNewsLiveProgramList(NewsLiveProgramResponse response);

        /**
         * Follow results also carry FollowMediaParams, which lets the screen find the media item
         * the response is about.
         */
        void handleAddFollowSubscribe(CommonResponse response, FollowMediaParams params);

        /**
         * Shares its signature with handleAddFollowSubscribe; only the method called tells an
         * unfollow from a follow.
         */
        void handleCancelFollowSubscribe(CommonResponse response, FollowMediaParams params);
    }

    interface Presenter extends IBasePresenter {
        void requestNewsVersion(NewsVersionParams params);

        void requestBannerResult(CarouseListParams params);

        void requestStyleCardResult(NewsStyleCardParams params);

        void requestTopNewsResult(RecommNewsParams params);

        void requestRecommNewsDataResult(GetNewsRecommmentDataParams params);

        void requestLiveProgram(NewsLiveProgramParams params);

        void addFollowSubscribe(FollowMediaParams params);

        void cancelFollowSubscribe(FollowMediaParams params);
    }
}
