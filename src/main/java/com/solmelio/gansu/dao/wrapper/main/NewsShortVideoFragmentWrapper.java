/*
 * Declares the contract for the short-video news screen. It covers banners, news lists and detail,
 * collecting, two separate praise flows, media detail, following media, live detail and
 * subscription, and other-site info. News praise uses NewsAddPraiseParams with NewsPraiseBean
 * results. Media praise uses AddPraiseParams, and its callbacks get only the NewsPraiseBean. Some
 * requests, such as requestStyleCardContents, mediaAddCollect and mediaDelCollect, have no View
 * callback named for them.
 */
package com.solmelio.gansu.dao.wrapper.main;

import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.dao.model.params.allive.IsSubscribeParams;
import com.solmelio.gansu.dao.model.params.allive.LiveDetailParams;
import com.solmelio.gansu.dao.model.params.news.AddCollectParams;
import com.solmelio.gansu.dao.model.params.news.CancelCollectParams;
import com.solmelio.gansu.dao.model.params.news.CarouseListParams;
import com.solmelio.gansu.dao.model.params.news.NewsAddPraiseParams;
import com.solmelio.gansu.dao.model.params.news.NewsContentListParams;
import com.solmelio.gansu.dao.model.params.news.NewsDetailParams;
import com.solmelio.gansu.dao.model.params.news.OtherSiteParams;
import com.solmelio.gansu.dao.model.params.news.StyleCardContentsParams;
import com.solmelio.gansu.dao.model.params.subscribe.AddPraiseParams;
import com.solmelio.gansu.dao.model.params.subscribe.FollowMediaParams;
import com.solmelio.gansu.dao.model.params.subscribe.MediaAddCollectParams;
import com.solmelio.gansu.dao.model.params.subscribe.MediaContentDetailParams;
import com.solmelio.gansu.dao.model.response.allive.AlLiveDetailResponse;
import com.solmelio.gansu.dao.model.response.allive.IsSubscribeResponse;
import com.solmelio.gansu.dao.model.response.news.NewsContentResult;
import com.solmelio.gansu.dao.model.response.news.NewsDetailResult;
import com.solmelio.gansu.dao.model.response.news.NewsPraiseBean;
import com.solmelio.gansu.dao.model.response.news.OtherSiteResult;
import com.solmelio.gansu.dao.model.response.subscribe.MediaBean;
import com.solmelio.gansu.dao.wrapper.IBasePresenter;
import com.solmelio.gansu.dao.wrapper.IBaseView;

public interface NewsShortVideoFragmentWrapper {

    interface View extends IBaseView<Presenter> {
        void handleBannerResult(NewsContentResult result);
        void handleNewsListResult(NewsContentResult result);
        void handleNewsDetailResult(NewsDetailResult result);
        /**
         * Collect and cancel-collect results come with a plain String id instead of the params
         * object, which is how the view tells which item changed.
         */
        void handleAddCollect(CommonResponse response, String Id);
        void handleCancelCollect(CommonResponse response, String Id);
        /**
         * News praise callbacks get the NewsAddPraiseParams back with the result, so the view can
         * find the item that was praised or unpraised.
         */
        void handleAddPraise(NewsPraiseBean data, NewsAddPraiseParams object);
        void handleCancelPraise(NewsPraiseBean data, NewsAddPraiseParams object);
        void handleMediaDetail(MediaBean result);
        /**
         * Media praise callbacks receive only the NewsPraiseBean, with no params, so they cannot
         * be matched to a request by params.
         */
        void handleMediaAddPraise(NewsPraiseBean data);
        void handleMediaDelPraise(NewsPraiseBean data);
        void handleFollowMedia(CommonResponse response, FollowMediaParams params);
        /**
         * Both live callbacks carry the request params alongside the response, one for
         * subscription state and one for live detail.
         */
        void handleLiveSubscribe(IsSubscribeResponse response,IsSubscribeParams params);
        void handLiveDetail(AlLiveDetailResponse response,LiveDetailParams params);
        /**
         * The module string comes with the OtherSiteResult so one callback can serve requests made
         * for different modules.
         */
        void handleOtherSiteInfo(OtherSiteResult result, String module);
    }

    interface Presenter extends IBasePresenter {
        void requestBannerResult(CarouseListParams object);
        void requestNewsListResult(NewsContentListParams object);
        void requestMediaDetail(MediaContentDetailParams object);
        void requestNewsDetailResult(NewsDetailParams object);
        void addCollect(AddCollectParams object);
        void cancelCollect(CancelCollectParams object);
        void addPraise(NewsAddPraiseParams object);
        void cancelPraise(NewsAddPraiseParams object);
        void requestFollowMedia(FollowMediaParams object);
        void requestStyleCardContents(StyleCardContentsParams object);
        void mediaAddPraise(AddPraiseParams object);
        void mediaDelPraise(AddPraiseParams object);
        void mediaAddCollect(MediaAddCollectParams object);
        void mediaDelCollect(MediaAddCollectParams object);
        void getLiveDetail(LiveDetailParams object);
        void isSubscribe(IsSubscribeParams object);
        void requestOtherSiteInfo(OtherSiteParams object);
    }

}
