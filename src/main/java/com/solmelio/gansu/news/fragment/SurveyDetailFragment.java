package com.solmelio.gansu.news.fragment;

/**
 * 问卷详情：问卷页是网页，按参数 web_url 加载
 */
public class SurveyDetailFragment extends WebLiveDetailFragment {
}
