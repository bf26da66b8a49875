/*
 * Declares the contract for a short video and content detail screen that works with three families
 * of items, each with its own params types: news content (NewsAddPraiseParams, AddCollectParams),
 * media content (AddPraiseParams, MediaAddCollectParams) and pai items (PaiAddPraiseParams,
 * PaiAddCollectParams). Beyond praise and collect, the Presenter covers detail and list loading,
 * publishing, unpublishing and deleting pai, following media, pai subscribe and unsubscribe, and a
 * challenge detail list. Praise results arrive as NewsPraiseBean and many others as
 * CommonResponse, some with a content id or the request params attached.
 */
package com.solmelio.gansu.dao.wrapper.subscribe;

import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.dao.model.params.alrecord.GetMyPaipaiParams;
import com.solmelio.gansu.dao.model.params.alrecord.PublishPaipaiParams;
import com.solmelio.gansu.dao.model.params.news.AddCollectParams;
import com.solmelio.gansu.dao.model.params.news.CancelCollectParams;
import com.solmelio.gansu.dao.model.params.news.NewsAddPraiseParams;
import com.solmelio.gansu.dao.model.params.news.NewsContentListParams;
import com.solmelio.gansu.dao.model.params.news.NewsDetailParams;
import com.solmelio.gansu.dao.model.params.news.OtherSiteParams;
import com.solmelio.gansu.dao.model.params.paiv2.PaiAddCollectParams;
import com.solmelio.gansu.dao.model.params.paiv2.PaiAddPraiseParams;
import com.solmelio.gansu.dao.model.params.paiv2.PaiAddSubscribeParams;
import com.solmelio.gansu.dao.model.params.paiv2.RequestPaiDetailParams;
import com.solmelio.gansu.dao.model.params.paiv2.RequestPaiListParams;
import com.solmelio.gansu.dao.model.params.subscribe.AddPraiseParams;
import com.solmelio.gansu.dao.model.params.subscribe.ChallengeDetailParams;
import com.solmelio.gansu.dao.model.params.subscribe.DeletePaiPaiParams;
import com.solmelio.gansu.dao.model.params.subscribe.FollowMediaParams;
import com.solmelio.gansu.dao.model.params.subscribe.GetContentListByTypeParams;
import com.solmelio.gansu.dao.model.params.subscribe.MediaAddCollectParams;
import com.solmelio.gansu.dao.model.params.subscribe.MediaContentDetailParams;
import com.solmelio.gansu.dao.model.params.subscribe.ObtainAllPaiParams;
import com.solmelio.gansu.dao.model.response.news.NewsContentResult;
import com.solmelio.gansu.dao.model.response.news.NewsDetailResult;
import com.solmelio.gansu.dao.model.response.news.NewsPraiseBean;
import com.solmelio.gansu.dao.model.response.news.OtherSiteResult;
import com.solmelio.gansu.dao.model.response.subscribe.MediaBean;
import com.solmelio.gansu.dao.wrapper.IBasePresenter;
import com.solmelio.gansu.dao.wrapper.IBaseView;

public interface MediaShortVideoWrapper {
    /**
     * Handlers that also receive a contentId or the request params let the View find the item a
     * result belongs to without keeping its own record of pending requests.
     */
    interface View extends IBaseView<MediaShortVideoWrapper.Presenter> {
        /**
         * The contentId arrives next to the result so the View can attach other-site info to the
         * right item.
         */
        void handleOtherSiteInfo(OtherSiteResult result, String contentId);

        /**
         * Collect and cancel-collect results both carry the contentId, while the praise handlers
         * get only a NewsPraiseBean.
         */
        void handleAddCollect(CommonResponse response, String contentId);

        /**
         * The news and media praise handlers all take NewsPraiseBean. No handler is named for pai
         * praise.
         */
        void handleAddPraise(NewsPraiseBean newsPraiseBean);

        void handleCancelCollect(CommonResponse response, String contentId);

        void handleCancelPraise(NewsPraiseBean newsPraiseBean);

        void handleNewsDetailResult(NewsDetailResult newsDetailResult);

        void handleMediaDetail(MediaBean mediaDetailResult);

        /**
         * This is the only handler named for a list, and it takes NewsContentResult. The Presenter
         * has several list requests (all pai, my pai, pai list, media news, news list) with
         * different params types.
         */
        void handlePaiList(NewsContentResult allPaiList);

        /**
         * Publish results arrive without params, whereas handleUnPublishPaiPai also gets the
         * PublishPaipaiParams back, even though both requests take that params type.
         */
        void handlePublishPaiPai(CommonResponse response);

        void handleMediaDelPraise(NewsPraiseBean newsPraiseBean);

        void handleMediaAddPraise(NewsPraiseBean newsPraiseBean);

        /**
         * Follow results come with the FollowMediaParams, but handleDelMedia gets only the
         * response, so the View has to know itself which media it asked about.
         */
        void handleFollowMedia(CommonResponse response, FollowMediaParams followMediaParams);

        void handleDelMedia(CommonResponse response);

        /**
         * Pai subscribe and unsubscribe results both carry the PaiAddSubscribeParams, the same
         * type PaiUserDetailWrapper uses for its own add and delete subscribe calls.
         */
        void handlePaiAddSubscribe(CommonResponse response, PaiAddSubscribeParams addSubscribeParams);

        void handlePaiDelSubscribe(CommonResponse response, PaiAddSubscribeParams addSubscribeParams);

        void handleDeletePai(CommonResponse response);

        void handleUnPublishPaiPai(CommonResponse response, PublishPaipaiParams publishPaipaiParams);
    }

    /**
     * Every method takes exactly one params object and returns void, so outcomes are never return
     * values.
     */
    interface Presenter extends IBasePresenter {
        void requestOtherSiteInfo(OtherSiteParams params);

        void requestMediaNewsList(GetContentListByTypeParams params);

        /**
         * News collect and praise use the news params package. cancelPraise reuses
         * NewsAddPraiseParams from addPraise, while cancelCollect has its own CancelCollectParams.
         */
        void addCollect(AddCollectParams addCollectParams);

        void addPraise(NewsAddPraiseParams newsAddPraiseParams);

        void cancelCollect(CancelCollectParams cancelCollectParams);

        void cancelPraise(NewsAddPraiseParams newsAddPraiseParams);

        void requestNewsDetailResult(NewsDetailParams newsDetailParams);

        void requestNewsListResult(NewsContentListParams newsContentListParams);

        void requestAllPaiList(ObtainAllPaiParams params);

        void publishPaiPai(PublishPaipaiParams publishPaipaiParams);

        void requestMediaDetail(MediaContentDetailParams params);

        /**
         * Media praise add and remove share AddPraiseParams from the subscribe package, which are
         * separate from the news praise params.
         */
        void mediaDelPraise(AddPraiseParams addPraiseParams);

        void mediaAddPraise(AddPraiseParams addPraiseParams);

        void requestFollowMedia(FollowMediaParams followMediaParams);

        void requestDelMediaFollow(FollowMediaParams followMediaParams);

        void requestMyPaiList(GetMyPaipaiParams getMyPaipaiParams);

        void requestPaiList(RequestPaiListParams params);

        void requestPaiDetail(RequestPaiDetailParams requestPaiDetailParams);

        /**
         * Pai praise add and remove share PaiAddPraiseParams, and pai collect add and remove share
         * PaiAddCollectParams.
         */
        void paiAddPraise(PaiAddPraiseParams addPraiseParams );

        void paiAddCollect(PaiAddCollectParams addPraiseParams );

        void paiDelCollect(PaiAddCollectParams addPraiseParams );

        void paiDelPraise(PaiAddPraiseParams addPraiseParams);

        void paiAddSubscribe(PaiAddSubscribeParams addSubscribeParams);

        void paiDelSubscribe(PaiAddSubscribeParams addSubscribeParams);

        /**
         * Deletion takes DeletePaiPaiParams, unlike unpublishing, which reuses the publish params.
         */
        void deletePaiPai(DeletePaiPaiParams paiPaiParams);

        /**
         * Media collect add and remove share MediaAddCollectParams, and no handler in this View is
         * named for media collect.
         */
        void mediaDelCollect(MediaAddCollectParams addCollectParams);

        void mediaAddCollect(MediaAddCollectParams addCollectParams);

        /**
         * Takes the same PublishPaipaiParams as publishPaiPai. The challenge detail list request
         * declared after it also appears with the same signature in PaiChallengeListWrapper.
         */
        void UnPublishPaiPaiLogic(PublishPaipaiParams paipaipaiLogic);
        //拍拍挑战赛

        void requestChallengeDetailList(ChallengeDetailParams params);
    }

}
