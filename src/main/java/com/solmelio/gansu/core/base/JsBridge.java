package com.solmelio.gansu.core.base;

import android.app.Activity;
import android.net.Uri;
import android.webkit.JavascriptInterface;

import com.google.gson.Gson;
import com.solmelio.gansu.core.utils.AppRouter;
import com.solmelio.gansu.core.widget.X5WebView;
import com.solmelio.gansu.dao.model.others.VideoSingleBean;

/**
 * The object the app's web pages reach as window.android: sign-in requests, the entry's owner,
 * the server time stamp and taps on videos in the page. Sign-in requests, the entry's owner and
 * video taps are taken only while the view shows one of the app's own pages (isAppPage), not a
 * site that a link led to.
 */
public class JsBridge {

    public interface OnWebEventListener {
        void onClickVideo(VideoSingleBean videoSingleBean);

        boolean isWebStyle();
    }

    private final Activity activity;
    private final X5WebView webView;
    private final OnWebEventListener listener;
    private String loginParams;
    private String entryUserId;
    private long timestamp;

    public JsBridge(Activity activity, X5WebView webView, OnWebEventListener listener) {
        this.activity = activity;
        this.webView = webView;
        this.listener = listener;
    }

    /**
     * The page needs a signed-in user; params (JSON) are kept for the page's return after login.
     */
    @JavascriptInterface
    public void login(String params) {
        activity.runOnUiThread(() -> {
            if (isAppPage()) {
                loginParams = params;
                AppRouter.checkLoginOrRedirect(activity);
            }
        });
    }

    public String getLoginParams() {
        return loginParams;
    }

    @JavascriptInterface
    public void setEntryUserId(String userId) {
        activity.runOnUiThread(() -> {
            if (isAppPage()) {
                entryUserId = userId;
            }
        });
    }

    public String getEntryUserId() {
        return entryUserId;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    @JavascriptInterface
    public long getTimestamp() {
        return timestamp;
    }

    /**
     * json: {"url","poster","x","y","w","h"}, the box in dp.
     */
    @JavascriptInterface
    public void clickVideo(String json) {
        VideoSingleBean bean = new Gson().fromJson(json, VideoSingleBean.class);
        if (listener != null) {
            activity.runOnUiThread(() -> {
                if (isAppPage()) {
                    listener.onClickVideo(bean);
                }
            });
        }
    }

    @JavascriptInterface
    public boolean isWebStyle() {
        return listener != null && listener.isWebStyle();
    }

    /**
     * Whether the view's current page is on the host of the API base (setting gansu.api.base) or on
     * a *.example host. On the main thread only, as the view's methods must be.
     */
    private boolean isAppPage() {
        String host = Uri.parse(String.valueOf(webView.getUrl())).getHost();
        return host != null && (host.endsWith(".example")
                || host.equalsIgnoreCase(Uri.parse(System.getProperty("gansu.api.base", "")).getHost()));
    }

    /**
     * Stops the sound and video playing in the page when the page is left.
     */
    public void onPause() {
        webView.evaluateJavascript("document.querySelectorAll('video,audio').forEach(function(m){m.pause();})", null);
    }
}
