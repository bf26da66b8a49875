/*
 * Declares the contract between the main activity and its presenter, the largest in this package.
 * It covers user info, version and mini-app version checks, site info, app configuration, pop-up
 * and floating news, recommendations, posters and app download progress. It also covers several
 * counters: praise, read, share, visit, integral and live praise. Some Presenter methods, such as
 * addReadCount, addShareCount and setOpenApp, have no View callback named for them in this
 * contract. Others pair with a callback by result type.
 */
package com.solmelio.gansu.dao.wrapper.main;

import com.solmelio.gansu.dao.model.gsStat.CheckVersionParams;
import com.solmelio.gansu.dao.model.gsStat.CheckVersionResponse;
import com.solmelio.gansu.dao.model.params.main.PopNewsParams;
import com.solmelio.gansu.dao.model.params.main.VersionUpdateParams;
import com.solmelio.gansu.dao.model.params.news.AddIntegralParam;
import com.solmelio.gansu.dao.model.params.news.AddPraiseCountParams;
import com.solmelio.gansu.dao.model.params.news.AddReadCountParams;
import com.solmelio.gansu.dao.model.params.news.AddShareCountParams;
import com.solmelio.gansu.dao.model.params.news.GetNewsRecommmentDataParams;
import com.solmelio.gansu.dao.model.params.news.LiveAddPraiseParams;
import com.solmelio.gansu.dao.model.params.politics.AddContentVisitParams;
import com.solmelio.gansu.dao.model.params.subscribe.FollowMediaParams;
import com.solmelio.gansu.dao.model.params.user.UserInfoParams;
import com.solmelio.gansu.dao.model.response.main.PosterResponse;
import com.solmelio.gansu.dao.model.response.main.RequestSiteInfoResult;
import com.solmelio.gansu.dao.model.response.main.VersionUpdateResult;
import com.solmelio.gansu.dao.model.response.news.AddIntegralResponse;
import com.solmelio.gansu.dao.model.response.news.PopNewsBean;
import com.solmelio.gansu.dao.model.response.news.ShakeNewsBean;
import com.solmelio.gansu.dao.model.response.news.ShakeNewsListBean;
import com.solmelio.gansu.dao.model.response.user.UserInfoBean;
import com.solmelio.gansu.dao.wrapper.IBasePresenter;
import com.solmelio.gansu.dao.wrapper.IBaseView;

public interface MainActivityWrapper {
    interface View extends IBaseView<Presenter> {
        void handleUserInfo(UserInfoBean bean);
        void handleVersionUpdateResult(VersionUpdateResult result);
        void handleSiteInfoResult(RequestSiteInfoResult bean);
        void handleRecommendDataResult(ShakeNewsBean bean);
        void handleFloatNews(PopNewsBean bean);
        /**
         * Takes only the nested DataBean of a PopNewsBean, whereas handleFloatNews takes the whole
         * PopNewsBean.
         */
        void handlePopNews(PopNewsBean.DataBean data);
        void handleRecommendNewsHotResult(ShakeNewsListBean bean);
        void handleAddIntegral(AddIntegralResponse result);
        /**
         * Receives a single boolean, while setWebStyle on the Presenter side takes no argument.
         */
        void handleWebStyle( boolean NORMAL);
        void handlePosterResult(PosterResponse bean);
        /**
         * Reports progress as two byte counts plus a completion flag. For example, 512 downloaded
         * of 2048 total is one quarter done. A view deriving a fraction must handle a total of
         * zero.
         */
        void handleDownloadProcess(long downloaded, long total, boolean completed);
        /**
         * Carries no data and forms a pair with handleDownloadProcess for the transfer started
         * through downloadApp.
         */
        void handleStartDownload();
        /**
         * Gets the CheckVersionParams that requestMiniAppVersion was called with, so the view can
         * tell which mini app the response describes.
         */
        void handleMiniAppVersion(CheckVersionParams object, CheckVersionResponse response);
        void canSlide(boolean status);
    }

    interface Presenter extends IBasePresenter {

        void userInfo(UserInfoParams object);
        void requestVersionUpdate(VersionUpdateParams object);
        void requestSiteInfo();
        /**
         * The boolean passes through the caller's choice of whether the floating news should be
         * shown.
         */
        void userLocalData(boolean needShowFloat);
        void requestAppConfig();
        void requestPopupsNews(PopNewsParams object);
        void requestRecommendNewsDataResult(GetNewsRecommmentDataParams object);
        void requestRecommendShakeHotResult();
        void addPraiseCount(AddPraiseCountParams object);
        void setOpenApp();
        void setWebStyle();
        void addContentVisit(AddContentVisitParams object);
        void addReadCount(AddReadCountParams object);
        void notifyFollowMedia(FollowMediaParams object);
        void addIntegral(AddIntegralParam object);
        /**
         * Takes a plain String rather than a params object, and no View method is named for its
         * result.
         */
        void requestAppAd(String object);
        void requestRunTypeJson();
        void addLivePraise(LiveAddPraiseParams object);
        void requestPoster();
        void downloadApp(String url);
        void addShareCount(AddShareCountParams object);
        void requestMiniAppVersion(CheckVersionParams object);
    }

}
