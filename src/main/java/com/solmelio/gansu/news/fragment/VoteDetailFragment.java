/*
 * Loads a web page, either the web_url argument through WebLiveDetailFragment or, when that is
 * empty, the URL from a detail request by contentId. SurveyDetailFragment changes only
 * requestDetail, and errors just show a toast.
 */
package com.solmelio.gansu.news.fragment;

import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.solmelio.gansu.common.util.ToastUtils2;
import com.solmelio.gansu.dao.model.params.news.VoteDetailParams;
import com.solmelio.gansu.dao.model.response.news.SurveyDetailResult;
import com.solmelio.gansu.dao.model.response.news.VoteDetailResult;
import com.solmelio.gansu.dao.wrapper.news.VoteDetailWrapper;

/**
 * 投票详情：投票页是网页，按参数 web_url 加载；没有 web_url 时加载投票详情里的页面
 */
@Route(path = "/news/VoteDetailFragment")
public class VoteDetailFragment extends WebLiveDetailFragment implements VoteDetailWrapper.View {
    /**
     * Set through setPresenter; protected so SurveyDetailFragment can send its own request.
     */
    protected VoteDetailWrapper.Presenter presenter;

    @Override
    protected void initData() {
        // isEmpty covers both a missing and an empty web_url; getArguments() must not be null.
        if (TextUtils.isEmpty(getArguments().getString("web_url"))) {
            requestDetail(getArguments().getString("contentId"));
        } else {
            // The parent's initData runs only in this branch, not when the detail is fetched.
            super.initData();
        }
    }

    protected void requestDetail(String contentId) {
        VoteDetailParams params = new VoteDetailParams();
        params.setVoteId(contentId);
        presenter.requestVoteDetail(params);
    }

    @Override
    public void handleVoteDetail(VoteDetailResult result) {
        webView.loadUrl(result.getUrl());
    }

    @Override
    public void handleSurveyDetail(SurveyDetailResult result) {
        webView.loadUrl(result.getUrl());
    }

    @Override
    public void setPresenter(VoteDetailWrapper.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void handleError(boolean isSuccess, String requestLogic, int errorCode, String errorMsg) {
        // Only the message is shown; the page stays as it is.
        ToastUtils2.showShort(errorMsg);
    }
}
