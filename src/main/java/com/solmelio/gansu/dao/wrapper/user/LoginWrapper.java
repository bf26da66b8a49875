/*
 * Defines the contract for the login screen and its presenter. It covers phone, code and
 * third-party login, verification codes, user info, banners, site info, unread message count,
 * sign-in, personal integral and a mini app version check. Each Presenter request has a typed View
 * handle callback for its outcome. Third-party login reports through its own ThirdLoginResult
 * callback rather than the shared LoginResult one.
 */
package com.solmelio.gansu.dao.wrapper.user;

import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.dao.model.gsStat.CheckVersionParams;
import com.solmelio.gansu.dao.model.gsStat.CheckVersionResponse;
import com.solmelio.gansu.dao.model.params.news.AddIntegralParam;
import com.solmelio.gansu.dao.model.params.news.CarouseListParams;
import com.solmelio.gansu.dao.model.params.user.LoginByCodeParams;
import com.solmelio.gansu.dao.model.params.user.LoginParams;
import com.solmelio.gansu.dao.model.params.user.SendCodeParams;
import com.solmelio.gansu.dao.model.params.user.ThirdLoginParams;
import com.solmelio.gansu.dao.model.params.user.UserInfoParams;
import com.solmelio.gansu.dao.model.response.main.RequestSiteInfoResult;
import com.solmelio.gansu.dao.model.response.news.AddIntegralResponse;
import com.solmelio.gansu.dao.model.response.news.NewsContentResult;
import com.solmelio.gansu.dao.model.response.user.LoginResult;
import com.solmelio.gansu.dao.model.response.user.PersonalIntegralResponse;
import com.solmelio.gansu.dao.model.response.user.ThirdLoginResult;
import com.solmelio.gansu.dao.model.response.user.UnReadMsgResponse;
import com.solmelio.gansu.dao.model.response.user.UserInfoBean;
import com.solmelio.gansu.dao.wrapper.IBasePresenter;
import com.solmelio.gansu.dao.wrapper.IBaseView;

public interface LoginWrapper {
    interface View extends IBaseView<Presenter> {
        /**
         * Receives LoginResult; both loginByPhone and loginByCode take params types whose results
         * fit this callback.
         */
        void handleLoginResult(LoginResult result);

        void handleThirdLoginResult(ThirdLoginResult result);

        void handleSendCodeResult(CommonResponse response);

        void handleUserInfo(UserInfoBean result);

        void handleBannerResult(NewsContentResult result);

        void handleSiteInfoResult(RequestSiteInfoResult result);

        void handleUnReadMsgCount(UnReadMsgResponse result);

        /**
         * Sign-in reports an AddIntegralResponse, the same type family as integral additions.
         */
        void handleSignIn(AddIntegralResponse result);

        /**
         * Same callback signature as in IntegralDetailActivityWrapper, so one view could implement
         * both.
         */
        void handlePersonalIntegral(PersonalIntegralResponse result);

        /**
         * The only callback here that gets its request params back with the response.
         */
        void handleMiniAppVersion(CheckVersionParams params,CheckVersionResponse checkVersionResponse);
    }

    interface Presenter extends IBasePresenter {
        void loginByPhone(LoginParams params);

        void loginByCode(LoginByCodeParams params);

        void loginByThirdParty(ThirdLoginParams params);

        void sendCode(SendCodeParams params);

        void getUserInfoDetail(UserInfoParams params);

        void requestBannerResult(CarouseListParams params);

        /**
         * Site info, unread count and personal integral requests take no argument.
         */
        void requestSiteInfo();

        void requestUnReadMsgCount();

        void signIn(AddIntegralParam addIntegralParam);

        void getPersonalIntegral();

        void requestMiniAppVersion(CheckVersionParams checkVersionParams);
    }
}
