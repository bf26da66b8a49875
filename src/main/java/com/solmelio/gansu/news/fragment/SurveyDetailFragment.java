/*
 * Reuses VoteDetailFragment's loading and changes only the detail request: the id goes to
 * requestSurveyDetail, and the parent's handleSurveyDetail loads the result into the web view.
 */
package com.solmelio.gansu.news.fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.solmelio.gansu.dao.model.params.news.SurveyDetailParams;

/**
 * 问卷详情：问卷页是网页，按参数 web_url 加载；没有 web_url 时加载问卷详情里的页面
 */
@Route(path = "/news/SurveyDetailFragment")
public class SurveyDetailFragment extends VoteDetailFragment {

    @Override
    protected void requestDetail(String contentId) {
        SurveyDetailParams params = new SurveyDetailParams();
        params.setSurveyId(contentId);
        presenter.requestSurveyDetail(params);
    }
}
