package com.solmelio.gansu.news.fragment;

/**
 * 投票详情：投票页是网页，按参数 web_url 加载
 */
public class VoteDetailFragment extends WebLiveDetailFragment {
}
