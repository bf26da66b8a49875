/*
 * Hosts a web page described by a WebBean inside a fragment reached through the ARouter route,
 * with a toolbar whose buttons depend on the bean's type number. initView reads the arguments,
 * sets the web view's user agent, sets up the toolbar, and either loads the page or shows a
 * network error. It runs from onViewCreated unless viewInitialized says it has already run for
 * this view. Callbacks from the base class drive the progress bar, the back button and user-agent
 * swaps between page kinds. EventBus subscribers react to login, logout and URL events, either
 * passing login data to the page through JavaScript or loading new URLs.
 */
package com.solmelio.gansu.main.fragment;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.material.appbar.AppBarLayout;
import com.solmelio.gansu.common.util.NetworkUtils;
import com.solmelio.gansu.common.util.ToastUtils2;
import com.solmelio.gansu.common.widget.EmptyLayout;
import com.solmelio.gansu.core.base.BaseWebViewFragment;
import com.solmelio.gansu.core.callback.RouterNavigationCallback;
import com.solmelio.gansu.core.utils.AppRouter;
import com.solmelio.gansu.core.utils.ShareDialogManager;
import com.solmelio.gansu.core.utils.theme.ThemeUtils;
import com.solmelio.gansu.dao.appConifg.AppThemeInstance;
import com.solmelio.gansu.dao.appConifg.UserManager;
import com.solmelio.gansu.dao.model.events.CancellationEvent;
import com.solmelio.gansu.dao.model.events.LoadUrlEvent;
import com.solmelio.gansu.dao.model.events.LoginSuccessEvent;
import com.solmelio.gansu.dao.model.events.LoginSuccessWithPhoneEvent;
import com.solmelio.gansu.dao.model.others.ShareInfo;
import com.solmelio.gansu.dao.model.others.WebBean;
import com.solmelio.gansu.main.R;
import com.solmelio.gansu.main.R2;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;

import java.text.MessageFormat;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

@Route(path = "/main/UrlFragment")
public class UrlFragment extends BaseWebViewFragment {

    /**
     * Replaced by onRefresh. For type 6 its URL is overwritten with the last finished page, so
     * retries and refreshes reload that page.
     */
    private WebBean webBean;
    private Unbinder unbinder;
    @BindView(R2.id.left_btn)
    ImageButton leftBtn;
    @BindView(R2.id.title_tv)
    TextView titleTv;
    @BindView(R2.id.right_btn)
    ImageButton rightBtn;
    @BindView(R2.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R2.id.appbar_layout)
    AppBarLayout appBarLayout;

    /**
     * Set from the getHtmlTitle argument. When true, the page's own title replaces the toolbar
     * title as it arrives.
     */
    private boolean showHtmlTitle;
    private EmptyLayout emptyLayout;
    /**
     * URL from a LoadUrlEvent, held until onResume finds a logged-in user and cleared only once it
     * has been loaded.
     */
    private String pendingUrl;
    /**
     * Guards initView against running twice for one view. It is reset in onDestroyView so a
     * recreated view is set up again.
     */
    private boolean viewInitialized;
    /** The web view's own user agent, and the one with the login data that only pages isWenmingUrl accepts get. */
    private String userAgent;
    /**
     * Stays null when the first page doesn't qualify or no user is logged in, which turns off
     * user-agent switching in onWebViewLoading.
     */
    private String loginUserAgent;

    /**
     * Builds the fragment through the router so the bean arrives as the "web_bean" argument.
     * Without the flag, getHtmlTitle reads as false.
     */
    public static UrlFragment newInstance(WebBean webBean) {
        return (UrlFragment) ARouter.getInstance()
                .build("/main/UrlFragment")
                .withParcelable("web_bean", webBean)
                .navigation();
    }

    public static UrlFragment newInstance(WebBean webBean, boolean getHtmlTitle) {
        return (UrlFragment) ARouter.getInstance()
                .build("/main/UrlFragment")
                .withParcelable("web_bean", webBean)
                .withBoolean("getHtmlTitle", getHtmlTitle)
                .navigation();
    }

    @Override
    public int getContentView() {
        return R.layout.fragment_url;
    }

    /**
     * The bean must be non-null here, since its URL is read without a check. super.initView runs
     * after webView and emptyLayout are assigned and before the toolbar and the first load.
     */
    @Override
    protected void initView() {
        if (getArguments() != null) {
            webBean = getArguments().getParcelable("web_bean");
            showHtmlTitle = getArguments().getBoolean("getHtmlTitle");
        }
        lightStatusBar = true;
        webView = rootView.findViewById(R.id.webView);
        loginUserAgent = null;
        // Only a non-empty URL that isWenmingUrl accepts, with a logged-in user, gets the extended
        // agent, e.g. the default agent followed by " username/u token/t phone/p". Both fields are
        // kept so later navigations can switch between them.
        if (!TextUtils.isEmpty(webBean.getUrl()) && AppRouter.isWenmingUrl(webBean.getUrl()) && UserManager.getInstance().isLoggedIn()) {
            String ua = webView.getSettings().getUserAgentString();
            String newUa = ua + " username/" + UserManager.getInstance().getUserInfo().getUsername() + " token/" + UserManager.getInstance().getToken()
                    + " phone/" + UserManager.getInstance().getUserInfo().getPhone();
            webView.getSettings().setUserAgentString(newUa);
            userAgent = ua;
            loginUserAgent = newUa;
        }
        emptyLayout = rootView.findViewById(R.id.empty_view);
        // Tapping the error layout retries the bean's current URL.
        emptyLayout.setOnLayoutClickListener(v -> {
            if (webView != null) {
                if (!TextUtils.isEmpty(webBean.getUrl())) {
                    webView.loadUrl(webBean.getUrl(),true);
                 }
            }
        });
        super.initView();
        updateToolbar();

        loadPageContent();

        viewInitialized = true;
    }

    /**
     * Starts from a hidden back arrow, then each type sets the buttons. Type 1 and type 8 get back
     * plus share; types 2 and 7 get back only; type 3 hides the whole app bar. Types 4 and 5 get a
     * close button on the right and leave the back arrow to updateLeftButton. Type 6 gets a close
     * icon on the left and no right button. Any other type keeps just the hidden arrow. The title
     * is only set when the bean has one, so an empty title leaves the previous text.
     */
    private void updateToolbar() {
        leftBtn.setVisibility(View.INVISIBLE);
        leftBtn.setImageResource(R.drawable.ic_left_back_black);
        switch (webBean.getType()) {
            case 1:
                leftBtn.setVisibility(View.VISIBLE);
                rightBtn.setVisibility(View.VISIBLE);
                rightBtn.setImageResource(R.drawable.ic_share_black);
                break;
            case 2:
                leftBtn.setVisibility(View.VISIBLE);
                break;
            case 3:
                appBarLayout.setVisibility(View.GONE);
                break;
            case 4:
            case 5:
                leftBtn.setVisibility(View.INVISIBLE);
                rightBtn.setImageResource(R.drawable.ic_url_close);
                rightBtn.setVisibility(View.VISIBLE);
                break;
            case 6:
                leftBtn.setVisibility(View.VISIBLE);
                leftBtn.setImageResource(R.drawable.ic_close_black);
                rightBtn.setImageResource(R.drawable.ic_share_black);
                rightBtn.setVisibility(View.GONE);
                break;
            case 7:
                leftBtn.setVisibility(View.VISIBLE);
                break;
            case 8:
                leftBtn.setVisibility(View.VISIBLE);
                leftBtn.setImageResource(R.drawable.ic_left_back_black);
                rightBtn.setImageResource(R.drawable.ic_share_black);
                rightBtn.setVisibility(View.VISIBLE);
                break;
        }

        if (!TextUtils.isEmpty(webBean.getTitle())) {
            titleTv.setText(webBean.getTitle());
            titleTv.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Tints the progress layer of url_progress with the theme colour. The layer is only
        // recoloured when it is a ShapeDrawable; otherwise it keeps its own colour.
        LayerDrawable progressLayer = (LayerDrawable) ContextCompat
                .getDrawable(requireActivity(), R.drawable.url_progress);
        Drawable progressDrawable = progressLayer.findDrawableByLayerId(android.R.id.progress);
        if (progressDrawable instanceof ShapeDrawable) {
            ((ShapeDrawable) progressDrawable).getPaint().setColor(ThemeUtils.getThemeColor());
        }
        progressBar.setProgressDrawable(progressLayer);
        // initView runs here once the view exists, unless it has already run for this view.
        if (!viewInitialized) {
            initView();
        }
    }

    /**
     * An empty URL shows a toast and closes the host activity without loading. With no network,
     * the web view is hidden and the layout shows the network error; tapping it retries the load.
     */
    private void loadPageContent() {
        if (showHtmlTitle) {
            // The title listener is installed before the load so the first page's title is caught.
            webView.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onReceivedTitle(WebView webView, String s) {
                    super.onReceivedTitle(webView, s);
                    if (!TextUtils.isEmpty(s)) {
                        titleTv.setText(s);
                    }
                }
            });
        }
        if (TextUtils.isEmpty(webBean.getUrl())) {
            ToastUtils2.showShort(R.string.url_empty);
            getActivity().finish();
            return;
        }
        if (NetworkUtils.getNetworkType(activity) == NetworkUtils.NetworkType.NONE) {
            webView.setVisibility(View.GONE);
            emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
            progressBar.setVisibility(View.GONE);
        } else {
            webView.setVisibility(View.VISIBLE);
            emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
            webView.loadUrl(webBean.getUrl(), true);
        }
    }

    @Override
    public void onProgressChanged(int newProgress) {
        // Progress is ignored while offline, so the bar stays hidden behind the error layout. A
        // value of 40 shows the bar at 40 percent; 100 hides it.
        if (NetworkUtils.getNetworkType(activity) != NetworkUtils.NetworkType.NONE) {
            progressBar.setProgress(newProgress);
            progressBar.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    protected boolean onWebViewLoading(WebView view, String url) {
        // Picks the agent the target URL should carry. When it differs from the current one, the
        // method reloads with it and returns true so the original navigation is dropped; false
        // lets the web view load normally. With loginUserAgent null the check stops before ua is
        // used.
        String ua = AppRouter.isWenmingUrl(url) ? loginUserAgent : userAgent;
        if (loginUserAgent == null || ua.equals(view.getSettings().getUserAgentString())) {
            return false;
        }
        // A link off the trusted pages loads without the login data, and one back to them with it.
        view.getSettings().setUserAgentString(ua);
        view.loadUrl(url);
        return true;
    }

    @Override
    protected void updateLeftButton(boolean canGoBack) {
        // Only types 4 and 5 let the history decide the back arrow; other types keep what
        // updateToolbar set.
        if (webBean.getType() == 4 || webBean.getType() == 5) {
            leftBtn.setVisibility(canGoBack ? View.VISIBLE : View.INVISIBLE);
        }
    }

    @Override
    public void onWebViewPageFinished(WebView webView, String url) {
        // Hides the progress bar and, when online, the error layout.
        progressBar.setVisibility(View.GONE);
        if (NetworkUtils.getNetworkType(activity) != NetworkUtils.NetworkType.NONE) {
            emptyLayout.setVisibility(View.GONE);
        }
        // For type 6 the bean's URL follows the page once the user has navigated past the first
        // one. The retry tap and onRefresh then reload the current page rather than the starting
        // one.
        if (webBean.getType()==6 && webView.canGoBack() && !TextUtils.isEmpty(url)) {
            webBean.setUrl(url);
        }
    }

    @OnClick({R2.id.right_btn, R2.id.left_btn})
    public void click(View v) {
        int id = v.getId();
        // Type 1 shares the bean's URL, using its title as both title and summary. Types 6 and 8
        // ask the page for share data, and any other type closes the activity.
        if (id == R.id.right_btn) {
            if (webBean.getType() == 1) {
                ShareInfo shareInfo = new ShareInfo();
                shareInfo.setShareUrl(webBean.getUrl());
                shareInfo.setShareTitle(webBean.getTitle());
                shareInfo.setShareSummary(webBean.getTitle());
                ShareDialogManager.getInstance().showShareDefault(getActivity(), shareInfo);
            } else if (webBean.getType()==6 || webBean.getType()==8) {
                // 点击右边按钮，获取实时分享参数，进行分享
                if (getActivity()!=null) {
                    // The page's getShareParams result arrives as a JSON string holding shareLink,
                    // shareTitle and description. The callback re-checks the activity and switches
                    // to the UI thread before showing the dialog. An empty result or unparsable
                    // JSON shows nothing.
                    webView.evaluateJavascript("javascript:getShareParams()", new ValueCallback<String>() {
                        @Override
                        public void onReceiveValue(String value) {
                            if (getActivity() == null) {
                                return;
                            }
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (!TextUtils.isEmpty(value)) {
                                        try {
                                            JSONObject jsonObject = new JSONObject(value);
                                            String shareLink = jsonObject.optString("shareLink");
                                            String shareTitle = jsonObject.optString("shareTitle");
                                            String description = jsonObject.optString("description");
                                            String shareImage = jsonObject.optString("shareImage");

                                            ShareInfo shareInfo = new ShareInfo();
                                            shareInfo.setShareUrl(shareLink);
                                            shareInfo.setShareTitle(shareTitle);
                                            shareInfo.setShareSummary(description);
                                            ShareDialogManager.getInstance().showShare(activity,shareInfo,false);
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }
                            });
                        }
                    });
                }
            } else {
                getActivity().finish();
            }
        } else if (id == R.id.left_btn) {
            // Type 2 goes to the main route instead of closing.
            if (webBean.getType()==2) {
                ARouter.getInstance()
                        .build("/main/main")
                        .withTransition(R.anim.fade_in, R.anim.fade_out)
                        .navigation(getContext(), new RouterNavigationCallback(getContext()));
            } else {
                if (webBean.getType() == 4 || webBean.getType()==8) {// 支持回退功能
                    // Types 4 and 8 step back through history and close only when there is none.
                    // After going back, type 8 keeps the arrow visible, while type 4 hides it on
                    // the first page.
                    if (webView == null || !webView.canGoBack()) {
                        getActivity().finish();
                    } else {
                        webView.goBack();
                        leftBtn.setVisibility(webView.canGoBack() || webBean.getType() == 8 ? View.VISIBLE : View.INVISIBLE);
                    }
                } else if (webBean.getType()==6){// 左边按钮为关闭按钮
                    getActivity().finish();
                } else {
                    getActivity().finish();
                }

            }
        }
    }

    /**
     * A null bean keeps the current one. The toolbar is rebuilt for the bean's type before
     * reloading, and an empty URL closes the activity as in loadPageContent.
     */
    public void onRefresh(WebBean webBean) {
        if (webBean != null) {
            this.webBean = webBean;
        }
        if (TextUtils.isEmpty(this.webBean.getUrl())) {
            ToastUtils2.showShort(R.string.url_empty);
            getActivity().finish();
            return;
        }
        updateToolbar();
        webView.loadUrl(this.webBean.getUrl(),true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loadNewUrl(LoadUrlEvent urlEvent){
        if (urlEvent != null) {
            pendingUrl = urlEvent.getUrl();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleLogin(LoginSuccessWithPhoneEvent event) {
        if (event != null) {
            onRefreshLogin(!event.isHasPhone() && !UserManager.getInstance().isLoggedIn());
        }
    }

    /**
     * Passes the login to the page through its loginSuccess function, and only when the current
     * page is one isWenmingUrl accepts. In MessageFormat a doubled quote yields one literal quote,
     * so the call becomes loginSuccess('id','name','Android','phone','','token'). The id is "0"
     * when a phone must be bound. The result is only logged.
     */
    public void onRefreshLogin(boolean needBindPhone) {
        String currentUrl = webView.getUrl();
        if (TextUtils.isEmpty(currentUrl) || !AppRouter.isWenmingUrl(currentUrl)) {
            return;
        }
        webView.evaluateJavascript(MessageFormat.format("javascript:loginSuccess(''{0}'',''{1}'',''Android'',''{2}'','''',''{3}'')", needBindPhone ? "0" : UserManager.getInstance().getUserId(), UserManager.getInstance().getUserInfo().getUsername(), UserManager.getInstance().getUserInfo().getPhone(), UserManager.getInstance().getToken()), value -> {
            Log.e(TAG, "onRefreshLogin: ------>" + value);
        });
    }

    @Override
    public void onDestroyView() {
        // viewInitialized is cleared so onViewCreated runs initView again for a new view.
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
        viewInitialized = false;
    }

    @Override
    public void onFragmentPause() {
        super.onFragmentPause();
        // Pauses the page, its timers and the bridge while the fragment is hidden.
        // onFragmentResume resumes the page and restores its visibility.
        if (webView != null) {
            webView.onPause();
            webView.pauseTimers();
            webView.dispatchWindowVisibilityChanged(View.INVISIBLE);
        }
        if (jsBridge != null) {
            jsBridge.onPause();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ryLogin(LoginSuccessEvent event) {
        // After a login, if the bridge holds login parameters as JSON, loads an auto-login URL.
        // The URL is built from the encoded ryredirect and application values, the user id, and
        // the theme's site id and sign. Missing or unparsable parameters leave the page as it is.
        if (jsBridge!=null && !TextUtils.isEmpty(jsBridge.getLoginParams())) {
            try {
                JSONObject jsonObject = new JSONObject(jsBridge.getLoginParams());
                String key = jsonObject.optString("key");
                String ryRedirect = jsonObject.optString("ryredirect");
                String application = jsonObject.optString("application");

                String url = "https://points.example/integralshopapi/api/ryPlatform/autologin" +
                        "?ryredirect="+ Uri.encode(ryRedirect) +
                        "&userId="+ UserManager.getInstance().getUserId() +
                        "&siteId=" + AppThemeInstance.getInstance().getAppTheme().getSiteId() +
                        "&sign=" + AppThemeInstance.getInstance().getAppTheme().getApiSign() +
                        "&application=" + Uri.encode(application);
                webView.loadUrl(url);
            } catch (JSONException e) {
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
    public void onResume() {
        super.onResume();
        // 有待加载的地址时，需先登录
        if (!TextUtils.isEmpty(pendingUrl) && webView != null) {
            if (!UserManager.getInstance().hasUserId()) {
                AppRouter.startOneKeyLogin();
                return;
            }
            if (!UserManager.getInstance().isLoggedIn()) {
                AppRouter.startOneKeyLogin();
                return;
            }
            webView.loadUrl(pendingUrl);
            pendingUrl = null;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void cancellation(CancellationEvent event){
        // 清除本地登录信息
        if (event!=null) {
            UserManager.getInstance().setUserInfo(null);

            webView.postDelayed(() -> {
                EventBus.getDefault().post(new LoginSuccessEvent(null));

                ARouter.getInstance()
                        .build("/main/main")
                        .withBoolean("cancellation",true)
                        .withTransition(R.anim.fade_in, R.anim.fade_out)
                        .navigation(activity, new RouterNavigationCallback(activity));
            },1000);
        }
    }

}
