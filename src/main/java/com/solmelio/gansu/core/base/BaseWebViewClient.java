package com.solmelio.gansu.core.base;

import android.content.Intent;
import android.net.Uri;

import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

/**
 * Loads http(s) links in the view itself; other schemes (tel:, mailto:, app links) are handed to
 * the system when openOtherSchemes is set, and ignored otherwise.
 */
public class BaseWebViewClient extends WebViewClient {

    private final boolean openOtherSchemes;

    public BaseWebViewClient(boolean openOtherSchemes) {
        this.openOtherSchemes = openOtherSchemes;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (url == null || url.startsWith("http://") || url.startsWith("https://")) {
            return false;
        }
        if (openOtherSchemes) {
            try {
                view.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            } catch (Exception ignored) {
                // no app handles the scheme
            }
        }
        return true;
    }
}
