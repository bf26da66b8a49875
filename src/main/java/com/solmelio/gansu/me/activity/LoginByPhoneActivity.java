/*
 * Signs a user in either with a phone number and SMS code, or with a WeChat, QQ or Weibo account
 * authorised through UMShareAPI. Both paths call a login method on the presenter. The login result
 * callbacks keep only the user id and ask for the full profile. handleUserInfo then either opens
 * phone binding or stores the user, posts the login and integral events, and closes the screen.
 * tv_register acts as the get-code button: it stays disabled from the moment a code is sent until
 * the 60-second countdown ends or the send fails.
 */
package com.solmelio.gansu.me.activity;

import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.common.util.ToastUtils2;
import com.solmelio.gansu.common.widget.ClearableEditText;
import com.solmelio.gansu.common.widget.LoadingDialog;
import com.solmelio.gansu.core.base.BaseActivity;
import com.solmelio.gansu.core.utils.StatisticsUtils;
import com.solmelio.gansu.dao.appConifg.AppThemeInstance;
import com.solmelio.gansu.dao.appConifg.UserManager;
import com.solmelio.gansu.dao.logic.user.SendCodeLogic;
import com.solmelio.gansu.dao.model.events.AddIntegralEvent;
import com.solmelio.gansu.dao.model.events.LoginSuccessEvent;
import com.solmelio.gansu.dao.model.events.LoginSuccessWithPhoneEvent;
import com.solmelio.gansu.dao.model.gsStat.CheckVersionParams;
import com.solmelio.gansu.dao.model.gsStat.CheckVersionResponse;
import com.solmelio.gansu.dao.model.others.WebBean;
import com.solmelio.gansu.dao.model.params.user.LoginByCodeParams;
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
import com.solmelio.gansu.dao.presenter.user.LoginPresenter;
import com.solmelio.gansu.dao.wrapper.user.LoginWrapper;
import com.solmelio.gansu.me.R;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.greenrobot.eventbus.EventBus;

import java.util.Map;

/**
 * 手机号验证码登录: the server sends a code to the phone, the code signs the user in. WeChat, QQ
 * and Weibo sign-in go through the share SDK.
 */
@Route(path = "/me/loginByPhone")
public class LoginByPhoneActivity extends BaseActivity<LoginPresenter> implements LoginWrapper.View {

    ImageButton rightBtn;
    ClearableEditText etUserPhone;
    /** Holds the SMS code. */
    ClearableEditText etUserPwd;
    Button btnLogin;
    /** The "get code" button, counting down while a sent code is fresh. */
    TextView tv_register;
    TextView mTvTerm;
    TextView mTvPrivacy;
    /** Selected once the user agrees to the terms. */
    TextView mTvSelected;
    TextView tvFindPwd;
    TextView tvTitle;
    View v_register_divider;

    /**
     * Created on each successful send and cancelled in onDestroy, so ticks do not touch the views
     * of a destroyed screen.
     */
    private CountDownTimer codeTimer;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login_by_phone;
    }

    @Override
    protected void initData() {
        // The title bar's right button becomes a close button; onViewClicked matches it by
        // right_btn and finishes.
        rightBtn.setVisibility(View.VISIBLE);
        rightBtn.setImageResource(R.drawable.ic_close_black);
    }

    public void onViewClicked(View view) {
        // Dispatches on view id; any id not listed here is ignored.
        int id = view.getId();
        if (id == R.id.right_btn) {
            finish();
        } else if (id == R.id.tv_register) {
            sendCode();
        } else if (id == R.id.btn_login) {
            login();
        } else if (id == R.id.tv_selected) {
            // Toggles agreement to the terms; checkTerms reads only this selected state.
            mTvSelected.setSelected(!mTvSelected.isSelected());
        } else if (id == R.id.tv_user_terms) {
            openUrl(AppThemeInstance.getInstance().getAgreementUrl());
        } else if (id == R.id.tv_privacy_agreement) {
            openUrl(AppThemeInstance.getInstance().getPrivacyStatementUrl());
        } else if (id == R.id.iv_login_wechat) {
            thirdLogin(SHARE_MEDIA.WEIXIN);
        } else if (id == R.id.iv_login_qq) {
            thirdLogin(SHARE_MEDIA.QQ);
        } else if (id == R.id.iv_login_weibo) {
            thirdLogin(SHARE_MEDIA.SINA);
        }
    }

    private String phone() {
        // Trimmed, so spaces typed around the number do not fail the check.
        return etUserPhone.getText().toString().trim();
    }

    private boolean checkPhone() {
        // matches must cover the whole string: exactly 11 digits starting with 1. For example
        // "13800000000" passes, while a 10-digit number or one with a "+86" prefix fails.
        if (!phone().matches("1\\d{10}")) {
            ToastUtils2.show(getString(R.string.me_input_right_phone));
            return false;
        }
        return true;
    }

    private boolean checkTerms() {
        // Shows a toast when unchecked and still returns the state, so callers only need to return
        // on false.
        if (!mTvSelected.isSelected()) {
            ToastUtils2.show("请先勾选“登录即同意各项服务条款”");
        }
        return mTvSelected.isSelected();
    }

    private void sendCode() {
        if (!checkPhone()) {
            return;
        }
        // Disabled before the request so repeated taps cannot send again. The countdown's onFinish
        // or handleError for SendCodeLogic enables it again.
        tv_register.setEnabled(false);
        SendCodeParams params = new SendCodeParams();
        params.setPhone(phone());
        presenter.sendCode(params);
    }

    private void login() {
        String code = etUserPwd.getText().toString().trim();
        // Short-circuit order means only one toast shows: the phone is checked first, then the
        // terms, then the code.
        if (!checkPhone() || !checkTerms()) {
            return;
        }
        if (TextUtils.isEmpty(code)) {
            ToastUtils2.show(getString(R.string.me_input_code));
            return;
        }
        LoginByCodeParams params = new LoginByCodeParams();
        params.setPhone(phone());
        params.setAuthCode(code);
        params.setDeviceToken(AppThemeInstance.getInstance().getGtClintId());
        // Stays disabled with the loading dialog shown until handleError enables it again;
        // handleUserInfo dismisses the dialog.
        btnLogin.setEnabled(false);
        LoadingDialog.show(this, "登录中...");
        presenter.loginByCode(params);
    }

    private void openUrl(String url) {
        ARouter.getInstance().build("/main/url")
                .withParcelable("web_bean", new WebBean(4, "", url))
                .withBoolean("getHtmlTitle", true)
                .navigation(this);
    }

    private void thirdLogin(SHARE_MEDIA platform) {
        if (!checkTerms()) {
            return;
        }
        // The terms are checked before the platform's authorisation starts. On success, the
        // profile map is forwarded to the presenter.
        UMShareAPI.get(this).getPlatformInfo(this, platform, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA media) {
            }

            @Override
            public void onComplete(SHARE_MEDIA media, int action, Map<String, String> data) {
                ThirdLoginParams params = new ThirdLoginParams();
                // Reads the share SDK's profile map keys; an absent key leaves that parameter
                // null.
                params.setOpenid(data.get("uid"));
                params.setUsername(data.get("name"));
                params.setHeadimg(data.get("iconurl"));
                params.setAccessToken(data.get("accessToken"));
                params.setRefreshToken(data.get("refreshToken"));
                // Any platform other than WEIXIN or QQ maps to "wb"; thirdLogin is only called
                // with SINA in that case.
                params.setType(media == SHARE_MEDIA.WEIXIN ? "wx" : media == SHARE_MEDIA.QQ ? "qq" : "wb");
                params.setDeviceToken(AppThemeInstance.getInstance().getGtClintId());
                presenter.loginByThirdParty(params);
            }

            @Override
            public void onError(SHARE_MEDIA media, int action, Throwable t) {
                ToastUtils2.show("授权登录失败：" + t.getMessage());
            }

            @Override
            public void onCancel(SHARE_MEDIA media, int action) {
                ToastUtils2.show(getString(R.string.string_cancel));
            }
        });
    }

    /**
     * Both login paths end here: only the id is taken from the login result, and the full profile
     * arrives in handleUserInfo.
     */
    private void requestUserDetail(String userId) {
        UserInfoParams params = new UserInfoParams();
        params.userId = userId;
        presenter.getUserInfoDetail(params);
    }

    @Override
    public void handleSendCodeResult(CommonResponse response) {
        ToastUtils2.show(getString(R.string.me_code_sent));
        // Counts 60 s in 1 s steps. onTick shows whole seconds left, so 45_300 ms remaining
        // displays 45. The button stays disabled until onFinish.
        codeTimer = new CountDownTimer(60_000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                tv_register.setText(getString(R.string.me_code_resend_in, millisUntilFinished / 1000));
            }

            @Override
            public void onFinish() {
                tv_register.setEnabled(true);
                tv_register.setText(R.string.me_get_code);
            }
        }.start();
    }

    @Override
    public void handleLoginResult(LoginResult result) {
        requestUserDetail(result.getId());
    }

    @Override
    public void handleThirdLoginResult(ThirdLoginResult result) {
        // The third-party result nests the user, unlike the code login result, which carries the
        // id directly.
        requestUserDetail(result.getUser().getId());
    }

    @Override
    public void handleUserInfo(UserInfoBean infoBean) {
        LoadingDialog.dismiss();
        // An account without a phone goes to phone binding with its id. Nothing is stored, no
        // events are posted and this screen stays open.
        if (TextUtils.isEmpty(infoBean.getPhone())) {
            ARouter.getInstance().build("/me/bindPhone")
                    .withBoolean("BIND_PHONE", false)
                    .withBoolean("thirdLogin", true)
                    .withString("user_id", infoBean.getId())
                    .navigation();
            return;
        }
        // The user is stored before the events are posted, so UserManager already holds it when
        // subscribers receive them.
        UserManager.getInstance().setUserInfo(infoBean);
        StatisticsUtils.onLogin();
        EventBus.getDefault().post(new LoginSuccessEvent(infoBean.getId()));
        // Two integral events with an empty id and 0 follow each sign-in: one for login and one
        // for continuous login.
        EventBus.getDefault().post(new AddIntegralEvent("", 0, AddIntegralEvent.OPT_LOGIN));
        EventBus.getDefault().post(new AddIntegralEvent("", 0, AddIntegralEvent.OPT_COTINUOUS));
        EventBus.getDefault().post(new LoginSuccessWithPhoneEvent(infoBean.getPhone()));
        finish();
    }

    @Override
    public void handleError(boolean retry, String logicName, int errorCode, String errorMsg) {
        LoadingDialog.dismiss();
        btnLogin.setEnabled(true);
        if (TextUtils.equals(logicName, SendCodeLogic.class.getName())) {
            tv_register.setEnabled(true);
        }
        ToastUtils2.show(errorMsg);
    }

    @Override
    public void setPresenter(LoginWrapper.Presenter presenter) {
        this.presenter = (LoginPresenter) presenter;
    }

    @Override
    public void finish() {
        super.finish();
        // This must run after super.finish. With the extra set, the screen below gets no entry
        // animation and this screen closes with activity_close.
        if (getIntent().getBooleanExtra("isAnimation", false)) {
            overridePendingTransition(0, R.anim.activity_close);
        }
    }

    @Override
    protected void onDestroy() {
        // The timer is null when no code was sent.
        if (codeTimer != null) {
            codeTimer.cancel();
        }
        super.onDestroy();
    }

    /**
     * This callback and the five after it are part of LoginWrapper.View but unused by this screen,
     * so they are left empty.
     */
    @Override
    public void handleBannerResult(NewsContentResult result) {
    }

    @Override
    public void handleSiteInfoResult(RequestSiteInfoResult result) {
    }

    @Override
    public void handleUnReadMsgCount(UnReadMsgResponse result) {
    }

    @Override
    public void handleSignIn(AddIntegralResponse result) {
    }

    @Override
    public void handlePersonalIntegral(PersonalIntegralResponse result) {
    }

    @Override
    public void handleMiniAppVersion(CheckVersionParams params, CheckVersionResponse checkVersionResponse) {
    }
}
