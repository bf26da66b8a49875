/*
 * Runs a one-key login screen for mobile carriers. initData hands the GYManager SDK this page's
 * number, button, checkbox and privacy views, and the token the SDK returns goes through
 * loginByOneKeyToken to the presenter. The WeChat, QQ and Weibo buttons go through UMShareAPI and
 * authListener to the presenter's third-party login. Both paths answer in handleLoginResult or
 * handleThirdLoginResult, which request the user's details. handleUserInfo then either routes to
 * phone binding or stores the user, posts login events and closes the screen. The terms checkbox
 * gates the one-key and social logins, and EventBus lets login events from other screens close
 * this one.
 */
package com.solmelio.gansu.me.activity

import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.text.SpannableString
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat

import butterknife.BindView
import butterknife.OnClick

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.solmelio.gansu.common.util.ToastUtils
import com.g.gysdk.EloginActivityParam
import com.g.gysdk.GYManager
import com.g.gysdk.GYResponse
import com.g.gysdk.GyCallBack
import com.solmelio.gansu.common.base.CommonResponse
import com.solmelio.gansu.common.util.AppInstallUtils
import com.solmelio.gansu.common.util.ConfigUtils
import com.solmelio.gansu.common.util.SpUtils
import com.solmelio.gansu.common.util.ToastUtils2
import com.solmelio.gansu.common.widget.LoadingDialog
import com.solmelio.gansu.core.base.BaseActivity
import com.solmelio.gansu.core.callback.NavigationCallback
import com.solmelio.gansu.core.utils.AppRouter
import com.solmelio.gansu.core.utils.StatisticsUtils
import com.solmelio.gansu.core.utils.theme.ThemeUtils
import com.solmelio.gansu.dao.appConifg.AppThemeInstance
import com.solmelio.gansu.dao.appConifg.UserManager
import com.solmelio.gansu.dao.model.events.AddIntegralEvent
import com.solmelio.gansu.dao.model.events.LoginSuccessEvent
import com.solmelio.gansu.dao.model.events.LoginSuccessWithPhoneEvent
import com.solmelio.gansu.dao.model.events.ThirdLoginSuccessEvent
import com.solmelio.gansu.dao.model.gsStat.CheckVersionParams
import com.solmelio.gansu.dao.model.gsStat.CheckVersionResponse
import com.solmelio.gansu.dao.model.others.WebBean
import com.solmelio.gansu.dao.model.params.user.LoginParams
import com.solmelio.gansu.dao.model.params.user.ThirdLoginParams
import com.solmelio.gansu.dao.model.params.user.UserInfoParams
import com.solmelio.gansu.dao.model.response.main.RequestSiteInfoResult
import com.solmelio.gansu.dao.model.response.news.AddIntegralResponse
import com.solmelio.gansu.dao.model.response.news.NewsContentResult
import com.solmelio.gansu.dao.model.response.user.LoginResult
import com.solmelio.gansu.dao.model.response.user.PersonalIntegralResponse
import com.solmelio.gansu.dao.model.response.user.RegisterResult
import com.solmelio.gansu.dao.model.response.user.ThirdLoginResult
import com.solmelio.gansu.dao.model.response.user.UnReadMsgResponse
import com.solmelio.gansu.dao.model.response.user.UserInfoBean
import com.solmelio.gansu.dao.presenter.user.LoginPresenter
import com.solmelio.gansu.dao.wrapper.user.LoginWrapper
import com.solmelio.gansu.me.R
import com.solmelio.module_uar.statistic.StatisticsReporter
import com.umeng.socialize.UMAuthListener
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.UMShareConfig
import com.umeng.socialize.bean.SHARE_MEDIA

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

/**
 * 运营商一键登录
 */
@Route(path = "/me/loginByPhoneOneKey")
class LoginByPhoneOneKeyActivity : BaseActivity<LoginPresenter>(), LoginWrapper.View {


    /**
     * ARouter's inject call in initData fills this from the "BIND_PHONE" extra. handleUserInfo
     * reads it to choose between opening the bind-phone route and finishing.
     */
    @JvmField
    @Autowired(name = "BIND_PHONE")
    var bindPhone: Boolean = false


    private var thirdLogin = false


    companion object {
        private val TAG = LoginByPhoneOneKeyActivity::class.java.simpleName
    }

    @BindView(R.id.right_btn)
    lateinit var rightBtn: ImageButton

    @BindView(R.id.one_key_btn_login)
    lateinit var oneKeyBtnLogin: Button

    @BindView(R.id.one_key_tv_exchange)
    lateinit var oneKeyTvExchange: TextView

    @BindView(R.id.iv_login_wechat)
    lateinit var ivLoginWechat: ImageView

    @BindView(R.id.iv_login_qq)
    lateinit var ivLoginByQQ: ImageView

    @BindView(R.id.iv_login_weibo)
    lateinit var ivLoginByWeibo: ImageView

    @BindView(R.id.cb_contract)
    lateinit var mCbContract: AppCompatCheckBox

    @BindView(R.id.one_key_tv_phone)
    lateinit var oneKeyTvPhone: TextView

    @BindView(R.id.one_key_tv_contract)
    lateinit var oneKeyTvContract: TextView

    @BindView(R.id.one_key_iv_logo)
    lateinit var oneKeyIvLogo: AppCompatImageView

    @BindView(R.id.one_key_tv_logo)
    lateinit var oneKeyTvLogo: AppCompatTextView

    private var isAnimation = false

    var eloginActivityParam: EloginActivityParam? = null

    /**
     * Filled from the social profile in authListener.onComplete, before the third-party login
     * request is sent.
     */
    private var userInfoBean: UserInfoBean? = null

    override fun finish() {
        super.finish()
        // The close animation replaces the default exit transition only when isAnimation is true.
        if (isAnimation) {
            this@LoginByPhoneOneKeyActivity.overridePendingTransition(
                0,
                R.anim.activity_close
            )
        }
    }


    /**
     * onNewIntent runs this again, so every step here must tolerate a second run on the same
     * activity.
     */
    override fun initData() {

        // Injection comes first so that bindPhone reflects the current intent before anything
        // reads it.
        ARouter.getInstance().inject(this)

        // The check stops a second run from onNewIntent from registering twice. onDestroy
        // unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        // Assumes the button's background is a GradientDrawable, and throws ClassCastException
        // otherwise. refreshLoginButton at the next step sets the colour again either way.
        val gradientDrawable: GradientDrawable = oneKeyBtnLogin.background as GradientDrawable
        gradientDrawable.setColor(
            ContextCompat.getColor(
                this,
                ThemeUtils.getThemeColorResId()
            )
        )


        initToolbar()

        mCbContract.setBackgroundResource(R.drawable.cb_policy_selected_state)
        // Restores the terms checkbox from "terms_check_onekey", which handleUserInfo sets to true
        // after a successful login.
        mCbContract.isChecked = SpUtils.getBoolean(this, "terms_check_onekey")

        // Applies the enabled state once before the listener exists, so the first screen already
        // matches the checkbox and the pre-login state.
        refreshLoginButton()

        //条款checkBox
        mCbContract.setOnCheckedChangeListener { buttonView, isChecked ->
            mCbContract.isChecked = isChecked
            // Each toggle re-evaluates whether one-key login may be pressed.
            refreshLoginButton()
        }

        //条款使用说明
        initPrivacyTv()

        //一键登录
        initOneKeyLogin()
    }

    /**
     * 分享登录事件
     */
    var authListener: UMAuthListener = object : UMAuthListener {
        // Turns the social profile into ThirdLoginParams. For example, QQ with gender "女" gives
        // type "qq", sex 2 (sent as "2"), and an oauthConsumerKey from QQ_APPID.
        override fun onComplete(platform: SHARE_MEDIA, action: Int, data: MutableMap<String, String>) {

            val openid = data["uid"]
            val name = data["name"]
            val gender = data["gender"]
            val iconUrl = data["iconurl"]
            val refreshToken = data["refreshToken"]
            val accessToken = data["accessToken"]

            // Platforms other than WeChat, QQ and Weibo produce an empty type.
            val type = when (platform) {
                SHARE_MEDIA.WEIXIN -> {
                    "wx"
                }
                SHARE_MEDIA.QQ -> {
                    "qq"
                }
                SHARE_MEDIA.SINA -> {
                    "wb"
                }
                else -> {
                    ""
                }
            }
            // "男" maps to 1, "女" maps to 2, and any other value, including a missing gender, maps
            // to 0.
            var sex = 2
            if (gender == "男") {
                sex = 1
            } else if (gender == "女") {
                sex = 2
            } else {
                sex = 0
            }

            userInfoBean = UserInfoBean()
            userInfoBean!!.sex = sex
            userInfoBean!!.username = name
            userInfoBean!!.headimg = iconUrl
            val params = ThirdLoginParams()

            params.headimg = iconUrl
            params.sex = "" + sex
            params.username = name
            params.openid = openid
            params.type = type
            // Uses the same device token source as loginByOneKeyToken.
            params.deviceToken = AppThemeInstance.getInstance().gtClintId

            params.refreshToken = refreshToken
            params.accessToken = accessToken
            // Only QQ sends oauthConsumerKey. Other platforms leave it unset.
            when (platform) {
                SHARE_MEDIA.QQ -> {
                    params.oauthConsumerKey = ConfigUtils.getValue("QQ_APPID")
                }
                else -> {}
            }
            // The answer arrives in handleThirdLoginResult, or in handleError on failure.
            presenter!!.loginByThirdParty(params)
        }


        override fun onCancel(platform: SHARE_MEDIA, action: Int) {
            ToastUtils2.show(getString(R.string.string_cancel))
        }

        override fun onError(platform: SHARE_MEDIA, action: Int, t: Throwable) {
            ToastUtils2.show("授权登录失败：" + t.message)
        }

        override fun onStart(platform: SHARE_MEDIA) {
        }
    }

    /**
     * Returning true consumes the long press on the privacy text, so no default long-click
     * handling runs.
     */
    private fun onPrivacyLongClick(v: View): Boolean {
        return true
    }

    private fun oneKeyLogin() {
        // Gives the SDK this page's number, login button, checkbox, privacy and slogan views to
        // work with.
        val eloginParam = EloginActivityParam().setActivity(this@LoginByPhoneOneKeyActivity)
            .setNumberTextview(oneKeyTvPhone)
            .setLoginButton(oneKeyBtnLogin)
            .setPrivacyCheckbox(mCbContract)
            .setPrivacyTextview(oneKeyTvContract)
            .setSloganTextview(oneKeyTvLogo)
            .setUiErrorListener { msg ->
                Log.e(TAG, "UIErrorListener.onError:$msg")
                // A UI error only logs and dismisses the loading dialog. The screen stays open.
                LoadingDialog.dismiss()
            }
            .setLoginOnClickListener { v ->
                if (!mCbContract.isChecked) {
                    // The throw stops this listener before LoadingDialog.show, so no loading
                    // dialog appears while the terms are unchecked.
                    ToastUtils.show(this@LoginByPhoneOneKeyActivity, "请先勾选上方“登录即同意各项服务条款”")
                    throw IllegalStateException("请先仔细阅读协议并勾选，然后再点击登录")
                }
                LoadingDialog.show(this@LoginByPhoneOneKeyActivity, "登录中...")
            }
        GYManager.getInstance().eAccountLogin(eloginParam, 5000, object : GyCallBack() {
            override fun onFailed(response: GYResponse) {
                // Any failure closes this screen as well as dismissing the dialog.
                this@LoginByPhoneOneKeyActivity.finish()
                LoadingDialog.dismiss()
            }

            override fun onSuccess(response: GYResponse) {
                try {
                    // Expects msg to be JSON with data.token and data.expiredTime. A missing key
                    // makes the org.json getters throw, which lands in the catch, where the dialog
                    // is only dismissed.
                    val jsonObject = JSONObject(response.msg)
                    val dataJson = jsonObject.getJSONObject("data")
                    val token = dataJson.getString("token")
                    val gyuid = response.gyuid
                    val expiredTime = dataJson.getLong("expiredTime")
                    // Logs in only when the SDK reports success and the token is non-empty.
                    // Otherwise it opens phone login without finishing this screen.
                    if (response.isSuccess && !TextUtils.isEmpty(token)) {
                        this@LoginByPhoneOneKeyActivity.loginByOneKeyToken(token, gyuid)
                    } else {
                        AppRouter.openRoute("/me/loginByPhone")
                        LoadingDialog.dismiss()
                    }
                } catch (e: Exception) {
                    LoadingDialog.dismiss()
                    e.printStackTrace()
                }
            }
        })

    }


    /**
     * The presenter answers in handleLoginResult or handleError.
     */
    private fun loginByOneKeyToken(token: String, gYuid: String) {
        val loginParams = LoginParams()
        loginParams.deviceToken = AppThemeInstance.getInstance().gtClintId
        loginParams.gyuid = gYuid
        loginParams.token = token
        presenter!!.loginByPhone(loginParams)
    }


    /**
     * The right toolbar button becomes a close icon, and onViewClicked finishes the screen on it.
     */
    private fun initToolbar() {
        rightBtn.visibility = View.VISIBLE
        rightBtn.setImageResource(R.drawable.ic_close_black)
    }

    private fun initOneKeyLogin() {


        // oneKeyLogin needs a valid pre-login result. If there is none, pre-login runs first,
        // with an 8000 ms timeout. Any failure opens phone login.
        if (!GYManager.getInstance().isPreLoginResultValid) {
            GYManager.getInstance().ePreLogin(8000, object : GyCallBack() {
                override fun onFailed(gyResponse: GYResponse) {
                    // Opens phone login but leaves this screen open beneath it.
                    AppRouter.openRoute("/me/loginByPhone")
                }

                override fun onSuccess(gyResponse: GYResponse) {
                    Log.d("initGTOneKeyLogin", "初始化时 提前预登录成功 prelogin:$gyResponse")
                    if (gyResponse.isSuccess) {
                        oneKeyLogin()
                        // Runs after pre-login succeeds, so the button can become enabled now that
                        // the pre-login result is valid.
                        refreshLoginButton()
                    } else {
                        AppRouter.openRoute("/me/loginByPhone")
                    }
                }
            })
        } else {
            oneKeyLogin()
        }
    }


    /**
     * 刷新登录按钮
     */
    private fun refreshLoginButton() {
        // The button is enabled only when both conditions hold. A ticked box with an invalid
        // pre-login result still gives a disabled button in login_btn_unselect.
        if (GYManager.getInstance().isPreLoginResultValid && mCbContract.isChecked) {
            oneKeyBtnLogin.isEnabled = true
            val oneKeyBtnLoginBackground = oneKeyBtnLogin.background as GradientDrawable
            oneKeyBtnLoginBackground.setColor(ThemeUtils.getThemeColor())
        } else {
            oneKeyBtnLogin.isEnabled = false
            val oneKeyBtnLoginBackground = oneKeyBtnLogin.background as GradientDrawable
            oneKeyBtnLoginBackground.setColor(ContextCompat.getColor(this, R.color.login_btn_unselect))
        }
    }


    /**
     * Makes the whole name clickable. A click opens the url through UrlClickableSpan.
     */
    private fun generateSpan(name: String, url: String): SpannableString {
        val spannableString = SpannableString(name)
        spannableString.setSpan(UrlClickableSpan(url, this), 0, name.length, 33)
        return spannableString
    }


    private fun initPrivacyTv() {

        val textView = oneKeyTvContract
        textView.setLineSpacing(8f, 1f)
        // ClickableSpan receives clicks only with LinkMovementMethod. The transparent highlight
        // hides the press background.
        textView.movementMethod = LinkMovementMethod.getInstance()
        textView.setOnLongClickListener { v -> onPrivacyLongClick(v) }
        textView.highlightColor = textView.resources.getColor(android.R.color.transparent)

        // The first link's name and url come from the SDK's pre-login result. The other two links
        // come from the app's agreement and privacy statement urls.
        val gyuIResponse = GYManager.getInstance().preLoginResult
        // Clearing first keeps a rerun from onNewIntent from appending the sentence twice.
        textView.text = ""
        textView.append("登录即代表同意")
        val privacyTxt =
            "《" + gyuIResponse.privacyName + "》"
        val privacyUrl = gyuIResponse.privacyUrl
        textView.append(generateSpan(privacyTxt, privacyUrl))

        textView.append("和")

        val userTxt = "《用户条款》"
        val userUrl = AppThemeInstance.getInstance().getAgreementUrl();
        textView.append(generateSpan(userTxt, userUrl))

        textView.append("、")
        val privacyTxt_1 = "《隐私协议》"
        val privacyUrl_1 = AppThemeInstance.getInstance().getPrivacyStatementUrl();
        textView.append(generateSpan(privacyTxt_1, privacyUrl_1))
    }

    /**
     * Closes the screen only when the event carries a non-empty userId. The LoginSuccessEvent that
     * handleUserInfo posts also reaches this subscriber.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginChangedEvent(event: LoginSuccessEvent) {
        if (!TextUtils.isEmpty(event.userId)) {
            finish()
        }
    }

    /**
     * Assumes the presenter is a LoginPresenter, and throws ClassCastException otherwise.
     */
    override fun setPresenter(presenter: LoginWrapper.Presenter) {
        this.presenter = presenter as LoginPresenter
    }


    override fun getContentView(): Int {
        return R.layout.activity_login_one_key
    }

    @OnClick(
        R.id.right_btn,
        R.id.one_key_btn_login,
        R.id.one_key_tv_exchange,
        R.id.iv_login_wechat,
        R.id.iv_login_qq,
        R.id.iv_login_weibo,
        R.id.cb_contract
    )
    /**
     * one_key_btn_login and cb_contract are bound here but have no branch, so their clicks do
     * nothing in this method. The login button's checks live in the listener given to
     * EloginActivityParam.
     */
    fun onViewClicked(view: View) {
        when (view.id) {
            R.id.right_btn -> {
                finish()
            }

            R.id.iv_login_wechat -> {
                // WeChat and QQ check that their app package is installed before authorizing.
                // Weibo goes straight to authorization.
                if (AppInstallUtils.isInstalled(activity, "com.tencent.mm")) {
                    umShareLogin(SHARE_MEDIA.WEIXIN)
                } else {
                    ToastUtils2.showRes(R.string.check_we_chat)
                }
            }

            R.id.iv_login_qq -> {
                if (AppInstallUtils.isInstalled(activity, "com.tencent.mobileqq")) {
                    umShareLogin(SHARE_MEDIA.QQ)
                } else {
                    ToastUtils2.showRes(R.string.check_qq)
                }

            }

            R.id.iv_login_weibo -> {
                umShareLogin(SHARE_MEDIA.SINA)
            }

            // Switches to phone-number login without finishing this screen.
            R.id.one_key_tv_exchange ->  {
                AppRouter.openRoute("/me/loginByPhone")
            }
        }
    }

    /**
     * Social login is refused with a toast while the terms are unchecked. The profile result is
     * delivered to authListener.
     */
    private fun umShareLogin(platConfig: SHARE_MEDIA) {
        if (!mCbContract.isChecked) {
            ToastUtils.show(this@LoginByPhoneOneKeyActivity, "请先勾选上方“登录即同意各项服务条款”")
            return
        }
        val config = UMShareConfig()
        config.isNeedAuthOnGetUserInfo(true)
        UMShareAPI.get(this).setShareConfig(config)
        UMShareAPI.get(this).getPlatformInfo(this, platConfig, authListener)

    }

    override fun handleUnReadMsgCount(response: UnReadMsgResponse) {
        //do nothing
    }

    override fun handleBannerResult(result: NewsContentResult?) {
        //do nothing
    }

    override fun handleSendCodeResult(result: CommonResponse) {
        //do nothing
    }

    override fun handleMiniAppVersion(params: CheckVersionParams?, response: CheckVersionResponse?) {
        //do nothing
    }

    override fun handleSignIn(response: AddIntegralResponse?) {
        //do nothing
    }

    override fun handleSiteInfoResult(result: RequestSiteInfoResult) {
    }

    /**
     * Re-enables the login button without checking the pre-login or checkbox state, then shows the
     * server message.
     */
    override fun handleError(success: Boolean, logicName: String, errorCode: Int, errorMsg: String) {
        oneKeyBtnLogin.isEnabled = true
        LoadingDialog.dismiss()
        ToastUtils2.show(errorMsg)
    }

    override fun handleLoginResult(result: LoginResult) {

        // Only status 200 counts as success. The returned id is then used to fetch full user
        // details, which arrive in handleUserInfo.
        if (result.status == 200) {
            val id = result.id
            requestUserDetail(id)
        } else {
            oneKeyBtnLogin.isEnabled = true
            LoadingDialog.dismiss()
            ToastUtils2.show(result.msg)
        }
    }

    /**
     * 获取用户详细信息
     */
    private fun requestUserDetail(userId: String) {
        val params = UserInfoParams()
        params.userId = userId
        presenter!!.getUserInfoDetail(params)
    }

    /**
     * A user without a phone number is sent to bind-phone with thirdLogin true and their id. In
     * that case the user is not stored, no events are posted and this screen stays open.
     */
    override fun handleUserInfo(infoBean: UserInfoBean) {
        if (TextUtils.isEmpty(infoBean.phone)) {
            ARouter.getInstance().build("/me/bindPhone")
                .withBoolean("BIND_PHONE", false)
                .withBoolean("thirdLogin", true)
                .withString("user_id", infoBean.id)
                .navigation()
        } else {
            UserManager.getInstance().userInfo = infoBean

            // Remembers the accepted terms so the checkbox starts ticked on the next visit.
            SpUtils.putBoolean(
                this, "terms_check_onekey",
                true
            )

            StatisticsUtils.onLogin()
            EventBus.getDefault()
                .post(LoginSuccessEvent(infoBean.id))
            // Posts two integral events, for login and for continuous login, both with an empty
            // string and 0.
            EventBus.getDefault()
                .post(AddIntegralEvent("", 0, AddIntegralEvent.OPT_LOGIN))
            EventBus.getDefault()
                .post(AddIntegralEvent("", 0, AddIntegralEvent.OPT_COTINUOUS))
            // When bindPhone is set and UserManager does not report a login, bind-phone opens with
            // a navigation callback. Otherwise the stored phone number is broadcast and the screen
            // finishes.
            if (bindPhone && !UserManager.getInstance().isLoggedIn) {
                ARouter.getInstance()
                    .build("/me/bindPhone")
                    .withBoolean("BIND_PHONE", true)
                    .navigation(this, NavigationCallback(this))
            } else {
                EventBus.getDefault()
                    .post(LoginSuccessWithPhoneEvent(UserManager.getInstance().userInfo.phone))
                finish()
            }
        }
    }

    override fun handleThirdLoginResult(result: ThirdLoginResult) {

        // On success, the user id from the third-party result is used to fetch details. On
        // failure, only a toast is shown.
        if (result.status == 200) {
            thirdLogin = true
            requestUserDetail(result.user.id)
        } else {
            ToastUtils2.show(result.msg)
        }
    }

    override fun handlePersonalIntegral(mResponse: PersonalIntegralResponse) {

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwarding the result lets UMShareAPI complete the authorization that umShareLogin
        // started.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registration in initData.
        EventBus.getDefault().unregister(this)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // The intent must be replaced before initData, so that ARouter injection reads the new
        // extras.
        setIntent(intent)
        initData()
    }

    @Subscribe
    fun thirdLoginBindSuccess(event: ThirdLoginSuccessEvent?) {
        finish()
    }


    /**
     * 注册成功后在此处进行统计
     */
    @Subscribe
    fun onRegisterSuccess(event: RegisterResult) {
        // Only registrations that carry a phone number are reported.
        if (!TextUtils.isEmpty(event.phone)) {
            reportRegisterStats(event)
        }
    }

    /**
     * 注册成功 功能统计
     */
    private fun reportRegisterStats(result: RegisterResult) {
        StatisticsReporter.reportRegister(result.id, result.username, result.phone, result.sex)
    }

    /**
     * Holds the activity so that a click can navigate from it and drawing can read its resources.
     */
    internal class UrlClickableSpan(private val url: String, private val activity: LoginByPhoneOneKeyActivity) :
        ClickableSpan() {

        override fun onClick(widget: View) {
            // Opens the "/main/url" route with the url wrapped in a WebBean and getHtmlTitle set
            // to true.
            ARouter.getInstance()
                .build("/main/url")
                .withParcelable("web_bean", WebBean(4, "", url))
                .withBoolean("getHtmlTitle", true)
                .withTransition(R.anim.activity_open, R.anim.activity_un_anim)
                .navigation(activity.activity)
        }

        override fun updateDrawState(ds: TextPaint) {
            try {
                // Links are drawn in common_title without an underline. Any error is printed so
                // that drawing continues.
                ds.color = activity.resources.getColor(R.color.common_title)
                ds.isUnderlineText = false
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
    }
}
