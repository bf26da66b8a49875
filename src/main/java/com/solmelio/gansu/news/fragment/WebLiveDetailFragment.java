/*
 * Shows a web page taken from the "web_url" argument inside the base web-view fragment, with a
 * progress bar that follows loading and hides when loading is done.
 */
package com.solmelio.gansu.news.fragment;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.solmelio.gansu.core.base.BaseWebViewFragment;
import com.solmelio.gansu.news.R;
import com.solmelio.gansu.news.R2;
import com.tencent.smtt.sdk.WebView;

@Route(path = "/news/WebLiveDetailFragment")
public class WebLiveDetailFragment extends BaseWebViewFragment {

    @BindView(R2.id.progress_bar)
    ProgressBar progressBar;

    private String webUrl;

    @Override
    public int getContentView() {
        return R.layout.fragment_web_live_detail;
    }

    protected void initData() {
        webUrl = getArguments().getString("web_url");
        loadWebUrl();
    }

    @Override
    protected void initView() {
        ARouter.getInstance().inject(this);
        // webView is looked up before super.initView runs, and initData loads the URL only after
        // that base setup has finished.
        webView = rootView.findViewById(R.id.webView);
        super.initView();
        initData();

    }

    @Override
    public boolean onBackPressed() {
        getActivity().finish();
        return true;
    }

    /**
     * 加载网页URL
     */
    private void loadWebUrl() {
        webView.loadUrl(webUrl);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onProgressChanged(int newProgress) {
        progressBar.setProgress(newProgress);
        // The bar stays visible below 100 and hides at 100; for example, 40 shows the bar at 40
        // percent.
        progressBar.setVisibility(newProgress>=100?View.INVISIBLE:View.VISIBLE);
    }

    @Override
    public void onWebViewPageFinished(WebView webView, String url) {
        // Hides the bar when the page finishes, whatever progress value was reported last.
        progressBar.setVisibility(View.INVISIBLE);
    }
}
