/*
 * Base for fragments that host an X5 web view: onCreateView inflates the layout and binds views
 * with ButterKnife, then initView attaches a JS bridge and page and chrome clients that forward
 * events to overridable hooks. The view is paused and resumed with the visibility BaseFragment
 * reports rather than with the lifecycle, and is destroyed with the fragment's view. initFontSize
 * applies the stored word size as text zoom.
 */
package com.solmelio.gansu.core.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solmelio.gansu.common.util.SpUtils;
import com.solmelio.gansu.core.widget.X5WebView;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;

import butterknife.ButterKnife;

/**
 * A fragment showing getContentView() with an X5 web view. The subclass sets webView in initView
 * before calling super.initView(), which wires the page callbacks and the JS bridge.
 */
public abstract class BaseWebViewFragment extends BaseFragment {

    /** Text zoom for the word sizes 1..4 chosen in the share panel (2 is normal). */
    private static final int[] TEXT_ZOOM = {85, 100, 115, 130};

    protected View rootView;
    protected X5WebView webView;
    protected JsBridge jsBridge;
    protected boolean lightStatusBar;
    protected boolean isInitialized;
    protected boolean webInitialized;
    protected boolean dataLoaded;
    /**
     * Set when the fragment object is built, not when its view is created.
     */
    protected long enterTime = System.currentTimeMillis();
    private boolean newPaperReset = true;

    public abstract int getContentView();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(getContentView(), container, false);
        // Binding first lets a subclass's bound webView field be set before initView reads it.
        ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    @Override
    protected void initView() {
        // Without a web view nothing is wired, and the later hooks that check webView skip it.
        if (webView == null) {
            return;
        }
        // The fragment becomes the bridge's event listener only if it implements
        // OnWebEventListener; otherwise null is passed.
        jsBridge = new JsBridge(getActivity(), webView, this instanceof JsBridge.OnWebEventListener ? (JsBridge.OnWebEventListener) this : null);
        // Page scripts reach the bridge as window.android.
        webView.addJavascriptInterface(jsBridge, "android");
        // true: links with schemes other than http(s) are handed to the system instead of loading
        // here.
        webView.setWebViewClient(new BaseWebViewClient(true) {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                onWebViewPageFinished(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Short-circuit: onWebViewLoading is asked only when the base client returned
                // false, that is for http(s) links or a null url.
                return super.shouldOverrideUrlLoading(view, url) || onWebViewLoading(view, url);
            }

            @Override
            public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
                super.doUpdateVisitedHistory(view, url, isReload);
                // Runs after each history change, so a back button can follow whether the page can
                // go back.
                updateLeftButton(view.canGoBack());
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            private View customView;

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                BaseWebViewFragment.this.onProgressChanged(newProgress);
            }

            @Override
            public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback callback) {
                // Kept so that onHideCustomView removes the same view; a hide with nothing shown
                // does nothing.
                customView = view;
                showVideoView(view);
            }

            @Override
            public void onHideCustomView() {
                if (customView != null) {
                    hideVideoView(customView);
                    customView = null;
                }
            }
        });
    }

    public void onWebViewPageFinished(WebView webView, String url) {
    }

    public void onProgressChanged(int newProgress) {
    }

    /** Called before the view follows a link to an http(s) url; true when the fragment has loaded it itself. */
    protected boolean onWebViewLoading(WebView webView, String url) {
        return false;
    }

    protected void updateLeftButton(boolean canGoBack) {
    }

    /**
     * A page's full-screen video goes over the whole screen.
     */
    protected void showVideoView(View videoView) {
        ((ViewGroup) requireActivity().findViewById(android.R.id.content)).addView(videoView,
                new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    protected void hideVideoView(View videoView) {
        ((ViewGroup) requireActivity().findViewById(android.R.id.content)).removeView(videoView);
    }

    /**
     * Whether the page text follows the word size set in the share panel (off for pages that
     * are not the app's own articles).
     */
    public void setNewPaperReset(boolean newPaperReset) {
        this.newPaperReset = newPaperReset;
    }

    protected void initFontSize() {
        if (webView != null && newPaperReset) {
            int size = SpUtils.getInt(context, "WORD_SIZE", 2);
            // The stored size is clamped to 1..4 before indexing: 0 gives index 0 (85), 7 gives
            // index 3 (130) and the default 2 gives 100.
            webView.getSettings().setTextZoom(TEXT_ZOOM[Math.max(1, Math.min(4, size)) - 1]);
        }
    }

    @Override
    public void onFragmentResume() {
        super.onFragmentResume();
        if (webView != null) {
            // The page runs only while the fragment is really visible, not merely resumed.
            webView.onResume();
        }
    }

    @Override
    public void onFragmentPause() {
        super.onFragmentPause();
        if (webView != null) {
            webView.onPause();
        }
    }

    @Override
    public void onDestroyView() {
        if (webView != null) {
            // Destroyed before super and set to null, so visibility callbacks after this skip the
            // view.
            webView.destroy();
            webView = null;
        }
        super.onDestroyView();
    }
}
