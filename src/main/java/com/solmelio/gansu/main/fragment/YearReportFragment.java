/*
 * Hosts a web page described by a WebBean argument and keeps it in step with the user's login
 * state. initView reads the bean, finds the web view and empty layout, and adds user details to
 * the user agent for matching URLs when logged in. It then loads the page, or shows a network
 * error while offline. Event bus handlers react to account cancellation, login with phone, plain
 * login and new URLs. A new URL is held in pendingUrl until onResume finds a logged-in user.
 */
package com.solmelio.gansu.main.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.Unbinder;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.solmelio.gansu.common.util.NetworkUtils;
import com.solmelio.gansu.common.util.ToastUtils2;
import com.solmelio.gansu.common.widget.EmptyLayout;
import com.solmelio.gansu.core.base.BaseWebViewFragment;
import com.solmelio.gansu.core.callback.NavigationCallback;
import com.solmelio.gansu.core.utils.AppRouter;
import com.solmelio.gansu.dao.appConifg.AppThemeInstance;
import com.solmelio.gansu.dao.appConifg.UserManager;
import com.solmelio.gansu.dao.model.events.CancellationEvent;
import com.solmelio.gansu.dao.model.events.LoadUrlEvent;
import com.solmelio.gansu.dao.model.events.LoginSuccessEvent;
import com.solmelio.gansu.dao.model.events.LoginSuccessWithPhoneEvent;
import com.solmelio.gansu.dao.model.others.WebBean;
import com.solmelio.gansu.main.R;
import com.tencent.smtt.sdk.WebView;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.MessageFormat;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

@Route(path = "/main/yearReportFragment")
public class YearReportFragment extends BaseWebViewFragment {
    /**
     * Makes initView run once per view; onDestroyView resets it so a recreated view is initialised
     * again.
     */
    private boolean viewInitialized;
    private boolean loaded;
    private Unbinder unbinder;

    private EmptyLayout emptyLayout;
    private WebBean webBean;
    /**
     * Set by LoadUrlEvent and consumed in onResume once the user is logged in.
     */
    private String pendingUrl;
    @Override
    public int getContentView() {
        return R.layout.fragment_year_report;
    }

    /**
     * Needs webBean to be set. An empty URL shows a toast and finishes the host activity. When
     * offline, the web view is hidden and the network-error layout is shown, whose click listener
     * retries the load.
     */
    private void loadWebPage() {
        if (TextUtils.isEmpty(webBean.getUrl())) {
            ToastUtils2.showToast(R.string.url_empty);
            getActivity().finish();
            return;
        }
        if (NetworkUtils.getNetworkType(activity) == NetworkUtils.NetworkType.NONE) {
            webView.setVisibility(View.GONE);
            emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
        } else {
            webView.setVisibility(View.VISIBLE);
            emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
            webView.loadUrl(webBean.getUrl(), true);

        }
    }

    public static YearReportFragment newInstance(WebBean infoBean) {
        return (YearReportFragment) ARouter.getInstance()
                .build("/main/yearReportFragment")
                .withParcelable("web_bean", infoBean)
                .navigation();
    }

    public static YearReportFragment newInstance(WebBean webBean, boolean getHtmlTitle) {
        Postcard postcard = ARouter.getInstance()
                .build("/main/yearReportFragment")
                .withParcelable("web_bean", webBean)
                .withBoolean("getHtmlTitle", getHtmlTitle);
        return (YearReportFragment) postcard.navigation();
    }

    /**
     * Clears the stored user, then after 1000 ms posts LoginSuccessEvent with null, which also
     * reaches ryLogin, and opens the main route with the cancellation flag and a fade.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void cancellation(CancellationEvent cancellationEvent) {
        if (cancellationEvent != null) {
            UserManager.getInstance().setUserInfo(null);
            webView.postDelayed(new Runnable() {
                @Override
                public void run() {

                    EventBus.getDefault().post(new LoginSuccessEvent(null));
                    ARouter.getInstance()
                            .build("/main/main")
                            .withBoolean("cancellation", true)
                            .withTransition(R.anim.fade_in,R.anim.fade_out)
                            .navigation(activity, new NavigationCallback(activity));
                }
            }, 1000);
        }
    }

    @Override
    public void onWebViewPageFinished(WebView view, String url) {
        if (NetworkUtils.getNetworkType(activity) != NetworkUtils.NetworkType.NONE)

            emptyLayout.setVisibility(View.GONE);
        // For type 6 with history to go back to, the latest URL is stored, so the retry listener
        // and onRefresh reload the page the user reached.
        if ((webBean.getType() == 6) && view.canGoBack() && !TextUtils.isEmpty(url)) {
            webBean.setUrl(url);
        }
    }

    @Override
    public void onProgressChanged(int newProgress) {
        if (NetworkUtils.getNetworkType(activity) == NetworkUtils.NetworkType.NONE) {
            // nothing to do while offline
        }
    }

    @Override
    protected void initView() {
        // Later code dereferences webBean, so the "web_bean" argument is expected.
        if (getArguments() != null) {
            webBean = getArguments().getParcelable("web_bean");
        }
        webInitialized = true;
        webView = rootView.findViewById(R.id.webView);
        // For URLs accepted by AppRouter.isWenmingUrl and a logged-in user, appends username,
        // token and phone to the user agent string, so they go with each page request.
        if (!TextUtils.isEmpty(webBean.getUrl()) && AppRouter.isWenmingUrl(webBean.getUrl()) && UserManager.getInstance().isLoggedIn()) {
            webView.getSettings().setUserAgentString(webView.getSettings().getUserAgentString() +
                    " username/" + UserManager.getInstance().getUserInfo().getUsername() +
                    " token/" + UserManager.getInstance().getEncryptedPhone() +
                    " phone/" + UserManager.getInstance().getUserInfo().getPhone());
        }

        emptyLayout = rootView.findViewById(R.id.empty_view);
        emptyLayout.setOnLayoutClickListener(v -> {
            if (webView != null && !TextUtils.isEmpty(webBean.getUrl())) {
                webView.loadUrl(webBean.getUrl(), true);
            }
        });



        // super.initView runs only after webView and emptyLayout are assigned, and the page loads
        // after that.
        super.initView();
        loadWebPage();
        viewInitialized = true;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (!viewInitialized) {
            initView();
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
        viewInitialized = false;
    }


    @Override
    public void onResume() {
        super.onResume();
        //加载了新的Url时 webView重新加载该Url
        if (!TextUtils.isEmpty(pendingUrl) && webView != null) {
            // A URL delivered by LoadUrlEvent is reloaded only when a user id exists and the user
            // is logged in. Otherwise one-key login starts and pendingUrl is kept for the
            // next resume.
            if (!UserManager.getInstance().hasUserId()) {
                AppRouter.startOneKeyLogin();
                return;
            }
            //已经第一次登录获取过userId 但是没有登录成功过
            if (!UserManager.getInstance().isLoggedIn()) {
                AppRouter.startOneKeyLogin();
                return;
            }

            // Cleared before loading, so a later resume does not load the same URL again.
            String url = pendingUrl;
            pendingUrl = null;
            webView.loadUrl(url);

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleLogin(LoginSuccessWithPhoneEvent loginSuccessWithPhoneEvent) {
        // Acts when the event reports a phone or the user is already logged in.
        if (loginSuccessWithPhoneEvent != null && (loginSuccessWithPhoneEvent.isHasPhone() || UserManager.getInstance().isLoggedIn())) {
            onRefreshLogin();
        }
    }

    public void onRefreshLogin() {
        // In MessageFormat, two single quotes produce one literal quote, so ''Android'' yields
        // 'Android' and '''' yields an empty JS string ''. The other four arguments are quoted by
        // jsString. The script's return value is only logged.
        webView.evaluateJavascript(MessageFormat.format("javascript:loginSuccess({0},{1},''Android'',{2},'''',{3})", jsString(UserManager.getInstance().getUserId()), jsString(UserManager.getInstance().getUserInfo().getUsername()), jsString(UserManager.getInstance().getUserInfo().getPhone()), jsString(UserManager.getInstance().getEncryptedPhone())), value -> {
            Log.e(TAG, "onRefreshLogin: ------>" + value);
        });

    }

    /**
     * JSONObject.quote wraps the text in double quotes and escapes it, e.g. a"b becomes "a\"b". A
     * null value becomes the quoted text "null".
     */
    private static String jsString(Object value) {
        return JSONObject.quote(String.valueOf(value));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ryLogin(LoginSuccessEvent loginSuccessEvent) {
        // Runs only when the JS bridge holds login params as JSON. ryredirect and application are
        // read with optString, which gives "" when a key is missing, then URL-encoded as UTF-8 and
        // combined with the user id, site id and sign. A parse or encoding error prints the stack
        // trace and loads nothing.
        if (jsBridge != null && !TextUtils.isEmpty(jsBridge.getLoginParams())) {
            String ryToUrl;
            try {
                JSONObject object = new JSONObject(jsBridge.getLoginParams());
                String key = object.optString("key");
                ryToUrl = object.optString("ryredirect");
                String application = object.optString("application");
                String baseUrl = "https://points-mall.example/integralshopapi/api/ryPlatform/autologin?ryredirect=" + URLEncoder.encode(ryToUrl, "UTF-8") +
                        "&userId=" + UserManager.getInstance().getUserId() +
                        "&siteId=" + AppThemeInstance.getInstance().getAppTheme().getSiteId() +
                        "&sign=" + AppThemeInstance.getInstance().getAppTheme().getApiSign() +
                        "&application=" + URLEncoder.encode(application, "UTF-8");
                webView.loadUrl(baseUrl);
            } catch (JSONException | UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onFragmentResume() {
        super.onFragmentResume();
        if (webView != null) {
            webView.onResume();
            webView.dispatchWindowVisibilityChanged(View.VISIBLE);
        }

    }


    @Override
    public void onFragmentPause() {
        super.onFragmentPause();
        if (webView != null) {
            webView.onPause();
            // Besides pausing this view, timers are paused while the fragment is in the
            // background.
            webView.pauseTimers();
            webView.dispatchWindowVisibilityChanged(View.INVISIBLE);
        }
        if (jsBridge != null) {
            jsBridge.onPause();
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loadNewUrl(LoadUrlEvent loadUrlEvent) {
        if (loadUrlEvent != null) {
            pendingUrl = loadUrlEvent.getUrl();
        }
    }


    /**
     * Replaces webBean only when a bean is given; otherwise the current one is reloaded. An empty
     * URL is handled as in loadWebPage, but there is no network check here.
     */
    public void onRefresh(WebBean bean) {
        if (bean != null) {
            webBean = bean;
        }
        if (TextUtils.isEmpty(webBean.getUrl())) {
            ToastUtils2.showToast(R.string.url_empty);
            getActivity().finish();
            return;
        }
        webView.loadUrl(webBean.getUrl(), true);
    }
}
