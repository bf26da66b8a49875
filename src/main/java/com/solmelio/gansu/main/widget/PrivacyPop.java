/*
 * Shows a web page in a popup with a title and two buttons. The page's title fills the title view,
 * or a fixed string when it is empty. Links to any other address open in the privacy activity
 * instead of inside the popup. Either button dismisses the popup, first passing the tapped view to
 * an optional listener with a Boolean tag telling ok from cancel.
 */
package com.solmelio.gansu.main.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.solmelio.gansu.main.R;

import razerdp.basepopup.BasePopupWindow;

public class PrivacyPop extends BasePopupWindow {
    private View.OnClickListener clickListener;
    /**
     * @param context 上下文
     * @param w       宽度
     * @param h       高度
     * @param url     页面地址
     */
    public PrivacyPop(Context context, int w, int h, String url) {
        super(context, w, h);
        setContentView(R.layout.pop_privacy);
        setPopupAnimationStyle(R.style.dialogWindowAnim);
        // buttonClickListener is a field initializer, so it is already set here: instance
        // initializers run after the super call and before the rest of this body.
        findViewById(R.id.tv_ok).setOnClickListener(buttonClickListener);
        findViewById(R.id.tv_cancel).setOnClickListener(buttonClickListener);
        titleView = findViewById(R.id.tv_title);
        webView = findViewById(R.id.web_view);
        webView.getSettings().setBuiltInZoomControls(false);
        webView.getSettings().setUseWideViewPort(true);// 设置此属性，可任意比例缩放
        webView.getSettings().setLoadWithOverviewMode(true); // 缩放至屏幕的大小
        webView.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                if (TextUtils.isEmpty(title)) {
                    titleView.setText(context.getString(R.string.string_privacy_title));
                } else {
                    titleView.setText(title);
                }
            }
        });
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String newUrl) {
                // A link is handed off only when it is non-empty, differs from the page first
                // loaded and does not end in manuscript-404.html. Returning true keeps the popup's
                // WebView on its current page.
                if (!TextUtils.isEmpty(newUrl) && !TextUtils.equals(url, newUrl) && !(newUrl.endsWith("manuscript-404.html"))) {
                    //在隐私页中打开新链接
                    ARouter.getInstance()
                            .build("/main/PrivacyActivity")
                            .withString("url", newUrl)
                            .navigation(context);
                    return true;
                }
                return super.shouldOverrideUrlLoading(view, url);
            }
        });
        webView.loadUrl(url);
    }

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    TextView titleView;
    WebView webView;

    private View.OnClickListener buttonClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (clickListener != null) {
                // The tag is true for the ok button and false for cancel, so one listener can tell
                // them apart.
                v.setTag(Boolean.valueOf(v.getId() == R.id.tv_ok));
                clickListener.onClick(v);
            }
            dismiss();
        }
    };

    @Override
    public boolean onBackPressed() {
        return true;
    }
}
