/*
 * Drives the login screen and the follow-up data it loads. It covers phone, code and third-party
 * login, sending a code, user info, points, site info, unread message count, version check,
 * banners and sign-in. Each public method sends its params, or none, through the inherited request
 * with its own logic class. handleSuccessReply finds the view callback by comparing logicName with
 * those class names one after another. Every error reaches the view through handleError.
 */
package com.solmelio.gansu.dao.presenter.user;

import android.content.Context;
import android.os.Parcelable;
import android.text.TextUtils;

import com.solmelio.gansu.common.base.BaseResponse;
import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.dao.logic.main.RequestSiteInfoLogic;
import com.solmelio.gansu.dao.logic.news.AddIntegralResultLogic;
import com.solmelio.gansu.dao.logic.news.RequestBannerResultLogic;
import com.solmelio.gansu.dao.logic.stat.CheckVersionLogic;
import com.solmelio.gansu.dao.logic.user.LoginByCodeLogic;
import com.solmelio.gansu.dao.logic.user.LoginLogic;
import com.solmelio.gansu.dao.logic.user.PersonalIntegralLogic;
import com.solmelio.gansu.dao.logic.user.RequestUnReadMsgLogic;
import com.solmelio.gansu.dao.logic.user.SendCodeLogic;
import com.solmelio.gansu.dao.logic.user.ThirdLoginLogic;
import com.solmelio.gansu.dao.logic.user.UserInfoLogic;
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
import com.solmelio.gansu.dao.presenter.BasePresenter;
import com.solmelio.gansu.dao.wrapper.user.LoginWrapper;

public class LoginPresenter extends BasePresenter implements LoginWrapper.Presenter {

    private LoginWrapper.View mView;

    public LoginPresenter(Context context, LoginWrapper.View view) {
        super(context);
        this.mView = view;
    }

    @Override
    public void loginByPhone(LoginParams params) {
        request(params, LoginLogic.class);
    }

    @Override
    public void loginByThirdParty(ThirdLoginParams params) {
        request(params, ThirdLoginLogic.class);
    }

    /**
     * Uses the parameterless request overload, as requestSiteInfo and requestUnReadMsgCount also
     * do.
     */
    @Override
    public void getPersonalIntegral() {
        request(PersonalIntegralLogic.class);
    }

    @Override
    public void handleError(boolean isNetWorkError, String exceptionMag, int code, String msg) {
        mView.handleError(isNetWorkError, exceptionMag, code, msg);
    }

    /**
     * The checks run in order and stop at the first match; a logicName that matches none,
     * including null, produces no callback. Each cast assumes the reply type of that logic, so a
     * mismatch throws ClassCastException.
     */
    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String logicName, T resp, P params) {
        // Password login and code login share handleLoginResult, so the view gets the same
        // LoginResult type whichever path was used.
        if (TextUtils.equals(LoginLogic.class.getName(), logicName) ||
                TextUtils.equals(LoginByCodeLogic.class.getName(), logicName)) {
            mView.handleLoginResult((LoginResult) resp);
        } else if (TextUtils.equals(ThirdLoginLogic.class.getName(), logicName)) {
            mView.handleThirdLoginResult((ThirdLoginResult) resp);
        } else if (TextUtils.equals(UserInfoLogic.class.getName(), logicName)) {
            mView.handleUserInfo((UserInfoBean) resp);
        } else if (TextUtils.equals(logicName, PersonalIntegralLogic.class.getName())) {
            mView.handlePersonalIntegral((PersonalIntegralResponse) resp);
        } else if (TextUtils.equals(logicName, RequestSiteInfoLogic.class.getName())) {
            mView.handleSiteInfoResult((RequestSiteInfoResult) resp);
        } else if (TextUtils.equals(logicName, RequestUnReadMsgLogic.class.getName())) {
            mView.handleUnReadMsgCount((UnReadMsgResponse) resp);
        } else if (SendCodeLogic.class.getName().equals(logicName)) {
            mView.handleSendCodeResult((CommonResponse) resp);
        } else if (CheckVersionLogic.class.getName().equals(logicName)) {
            // The view gets the original CheckVersionParams along with the response, so it knows
            // which version query the answer belongs to.
            mView.handleMiniAppVersion((CheckVersionParams) params, (CheckVersionResponse) resp);
        }else if(RequestBannerResultLogic.class.getName().equals(logicName)){
            mView.handleBannerResult((NewsContentResult) resp);
        }else if(AddIntegralResultLogic.class.getName().equals(logicName)){
            // A sign-in reply is an AddIntegralResponse, sent by signIn through
            // AddIntegralResultLogic.
            mView.handleSignIn((AddIntegralResponse) resp);
        }
    }

    @Override
    public void loginByCode(LoginByCodeParams params) {
        request(params, LoginByCodeLogic.class);
    }

    @Override
    public void getUserInfoDetail(UserInfoParams params) {
        request(params, UserInfoLogic.class);
    }

    @Override
    public void requestSiteInfo() {
        request(RequestSiteInfoLogic.class);
    }

    @Override
    public void requestUnReadMsgCount() {
        request(RequestUnReadMsgLogic.class);
    }

    /**
     * A successful send produces only a CommonResponse, which goes to handleSendCodeResult.
     */
    @Override
    public void sendCode(SendCodeParams params) {
        request(params, SendCodeLogic.class);
    }

    @Override
    public void requestMiniAppVersion(CheckVersionParams params) {
        request(params, CheckVersionLogic.class);
    }

    @Override
    public void requestBannerResult(CarouseListParams params) {
        request(params, RequestBannerResultLogic.class);
    }

    /**
     * The param is passed through unchanged, and success comes back as handleSignIn.
     */
    @Override
    public void signIn(AddIntegralParam param) {
        request(param, AddIntegralResultLogic.class);
    }

    @Override
    public void start() {
        // The view is given this presenter before the base lifecycle start runs.
        mView.setPresenter(this);
        onStart(context);
    }

    @Override
    public void stop() {
        onStop(context);
    }

}
