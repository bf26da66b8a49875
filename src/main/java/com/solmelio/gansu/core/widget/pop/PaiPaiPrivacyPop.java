/*
 * Shows a web page in a popup with OK and cancel buttons and reports which button was tapped. The
 * constructor wires both buttons to one shared listener, titles the popup from the loaded page,
 * and loads the given url in an X5WebView. Links to any other address open through an ARouter
 * route instead of inside the popup. Back presses are consumed, so the buttons are the only way
 * out, and each tap dismisses the popup.
 */
package com.solmelio.gansu.core.widget.pop;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.solmelio.gansu.core.R;
import com.solmelio.gansu.core.widget.X5WebView;
import com.solmelio.gansu.dao.model.others.WebBean;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import razerdp.basepopup.BasePopupWindow;

/**
 * @Description : 用户协议弹框
 */
public class PaiPaiPrivacyPop extends BasePopupWindow {

    private TextView okButton;
    private View.OnClickListener clickListener;
    TextView titleView;
    X5WebView webView;

    public PaiPaiPrivacyPop(Context context, int width, int height, String url) {
        super(context, width, height);
        setContentView(R.layout.paipai_privacy);
        setPopupAnimationStyle(R.style.dialogWindowAnim);
        okButton = findViewById(R.id.tv_ok);
        // Both buttons share buttonClickListener, and the tag it sets is how the caller tells them
        // apart.
        okButton.setOnClickListener(buttonClickListener);
        findViewById(R.id.tv_cancel).setOnClickListener(buttonClickListener);
        titleView = findViewById(R.id.tv_title);
        webView = findViewById(R.id.web_view);
        webView.getSettings().setBuiltInZoomControls(false);
        //新版支持分辨率的桥梁
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // A page with no title, or an empty one, falls back to the privacy string
                // resource.
                if (TextUtils.isEmpty(title)) {
                    titleView.setText(context.getString(R.string.paipai_user_privacy));
                } else {
                    titleView.setText(title);
                }
            }
        });
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String s) {
                //如果是原页面，则加载，如果不是原页面则通过ARouter跳转到新页面
                if (!TextUtils.equals(url, s)) {
                    // Any address that is not exactly equal to the constructor's url is opened as
                    // a new route carrying a WebBean of type 4. Returning true stops the web view
                    // from loading that address itself.
                    ARouter.getInstance().build("/main/url")
                            .withParcelable("web_bean", new WebBean(4, null, s))
                            .withBoolean("getHtmlTitle", true)
                            .withTransition(R.anim.activity_open, R.anim.activity_un_anim)
                            .navigation(context);
                    return true;
                } else {
                    return super.shouldOverrideUrlLoading(webView, url);
                }
            }
        });
        // Loaded last, so the chrome and web clients set above already handle the first page and
        // its links.
        webView.loadUrl(url);
    }

    public void setClickListener(View.OnClickListener listener) {
        clickListener = listener;
    }

    @Override
    public boolean onBackPressed() {
        // Returning true consumes the back key, so the popup stays open until one of the buttons
        // is tapped.
        return true;
    }

    private View.OnClickListener buttonClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (clickListener != null) {
                // The tag is Boolean true for OK and false for cancel, and it is set only when a
                // listener is registered.
                v.setTag(v.getId() == R.id.tv_ok);
                clickListener.onClick(v);
            }
            // Runs whether or not a listener was set, so every tap closes the popup.
            dismiss();
        }
    };
}
