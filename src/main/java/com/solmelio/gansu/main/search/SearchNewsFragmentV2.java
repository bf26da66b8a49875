/*
 * Shows news search results filtered by content types, news type, time range and keyword scope,
 * with the values first injected through ARouter. loadFirstPage injects those arguments, then lets
 * a saved SearchTitleResponse JSON replace the filter values, and asks for page 1. Later filter
 * changes arrive as SearchTitleResponse EventBus events, which overwrite the same fields and
 * refresh. Requests go out only while the fragment is resumed and contentTypes is non-empty.
 * handleSearchNewsResult pages the list, shows or removes a report banner header on page 1, and
 * hides the parent SearchMainFragment's loading view.
 */
package com.solmelio.gansu.main.search;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.luck.picture.lib.tools.ScreenUtils;
import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.common.data.json.JsonUtils;
import com.solmelio.gansu.common.util.LayoutRatioHelper;
import com.solmelio.gansu.common.util.SpUtils;
import com.solmelio.gansu.common.widget.EmptyLayout;
import com.solmelio.gansu.core.adapter.BaseListAdapter;
import com.solmelio.gansu.core.adapter.NewsItemAdapter;
import com.solmelio.gansu.core.base.BaseRecyclerViewFragment;
import com.solmelio.gansu.core.utils.AppRouter;
import com.solmelio.gansu.core.utils.NewsListUpdater;
import com.solmelio.gansu.core.utils.StatisticsUtils;
import com.solmelio.gansu.core.utils.theme.ThemeUtils;
import com.solmelio.gansu.core.widget.media.MediaPlayerManager;
import com.solmelio.gansu.dao.appConifg.UserManager;
import com.solmelio.gansu.dao.logic.news.GetChannelAllContentsLogic;
import com.solmelio.gansu.dao.model.others.WebBean;
import com.solmelio.gansu.dao.model.params.news.SearchNewsByContentTypeParams;
import com.solmelio.gansu.dao.model.params.subscribe.FollowMediaParams;
import com.solmelio.gansu.dao.model.response.news.NewsContentResult;
import com.solmelio.gansu.dao.model.response.news.NewsItemBean;
import com.solmelio.gansu.dao.model.response.news.NewsPropertiesResult;
import com.solmelio.gansu.dao.model.response.news.SearchTitleResponse;
import com.solmelio.gansu.dao.model.response.subscribe.AudioBean;
import com.solmelio.gansu.dao.model.response.subscribe.MediaBean;
import com.solmelio.gansu.dao.presenter.main.SearchNewsFragmentPresenter;
import com.solmelio.gansu.dao.wrapper.main.SearchNewsFragmentWrapper;
import com.solmelio.gansu.main.R;
import com.solmelio.gansu.main.widget.SearchFilterView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 搜索二
 */
@Route(path = "/main/SearchNewsFragmentV2")
public class SearchNewsFragmentV2 extends BaseRecyclerViewFragment implements SearchNewsFragmentWrapper.View {

    private NewsItemAdapter newsAdapter;

    /**
     * The fields from here to enableAnalyzer are filled by the generated ARouter injector and
     * later may be overwritten by a saved or posted SearchTitleResponse.
     */
    @Autowired
    String keyword;

    @Autowired
    String contentTypes;
    @Autowired
    String newsType;

    @Autowired(name = "publishTimeStartingPoint")
    String publishTimeStart;
    @Autowired(name = "publishTimeEndPoint")
    String publishTimeEnd;
    @Autowired(name = "titleKeyword")
    String titleKeyword;
    @Autowired(name = "textKeyword")
    String textKeyword;
    @Autowired(name = "enableAnalyzer")
    int enableAnalyzer;

    private List<NewsItemBean> newsItems = new ArrayList<>();
    private SearchNewsFragmentWrapper.Presenter mPresenter;

    /**
     * Set by onFragmentResume and cleared by onFragmentPause; loadSearchResults sends nothing
     * while it is false.
     */
    private boolean resumed;

    @Override
    protected void loadFirstPage() {
        // Must come first, so that the filter fields hold the routed arguments before the saved
        // JSON below may replace them.
        ARouter.getInstance().inject(this);
        if (mPresenter == null) {
            mPresenter = new SearchNewsFragmentPresenter(context, this);
        }
        emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);

        // Same follow-button handling as the channel search list: a current state of 1 unfollows,
        // others follow, and logged-out users go to login.
        newsAdapter.setViewClickListener((adapter1, view, position) -> {
            NewsItemBean itemBean = (NewsItemBean) adapter.getItem(position);
            switch (view.getId()) {
                case R.id.follow_btn:
                    if (UserManager.getInstance().hasUserId()) {
                        if (itemBean.isSubscribe()) {
                            MediaBean bean = itemBean.getMediaBean();
                            toggleSubscribe(bean.getMediaId(), bean.getIsSubScribe() == 1);
                            StatisticsUtils.recordSubscribe(bean.getIsSubScribe() != 1, 1, bean.getMediaId());
                        }
                    } else {
                        AppRouter.startOneKeyLogin();
                    }
                    break;
            }
        });

        // A JSON response saved under "SearchTitleResponse" in shared preferences takes precedence
        // over the routed keyword, analyzer flag and time range. An empty string means nothing is
        // saved, and the routed values stay in place.
        String json = SpUtils.getString(requireActivity(), "SearchTitleResponse", "");

        if (!TextUtils.isEmpty(json)) {
            SearchTitleResponse response =
                    JsonUtils.fromJson(json,SearchTitleResponse.class);
            keyword=response.getKeyword();
            enableAnalyzer=response.getEnableAnalyzer();
            publishTimeEnd=response.getEndTimeStr();
            publishTimeStart=response.getStartTimeStr();
            applyKeywordFilter(response);
        }

        // The first page is requested only if onFragmentResume has already set resumed; otherwise
        // loadSearchResults does nothing.
        page = 1;
        loadSearchResults(1);
        emptyLayout.setOnLayoutClickListener(v -> loadFirstPage());
    }

    /**
     * 切换订阅
     */
    private void toggleSubscribe(String mediaId, boolean isFollow) {
        if (mPresenter == null) {
            mPresenter = new SearchNewsFragmentPresenter(getContext(), this);
        }
        FollowMediaParams params = new FollowMediaParams();
        params.setMediaId(mediaId);
        if (isFollow) {
            mPresenter.requestDelSubscribe(params);
        } else {
            mPresenter.requestAddSubscribe(params);
        }
    }

    @Override
    protected void loadMoreData() {
        // page only grows when a full page arrives, so this asks for the next page after the last
        // full one.
        loadSearchResults(page);
    }

    @Override
    public void handleAddSubscribe(CommonResponse response, FollowMediaParams followMediaParams) {
        NewsListUpdater.updateSubscribeState(followMediaParams.getMediaId(), true, adapter);
    }

    @Override
    public void handleDelSubscribe(CommonResponse response, FollowMediaParams followMediaParams) {
        NewsListUpdater.updateSubscribeState(followMediaParams.getMediaId(), false, adapter);
    }

    @Override
    public void handleNewsPropertiesResult(NewsPropertiesResult result) {

    }

    /**
     * handle error
     */
    @Override
    public void handleError(boolean isSuccess, String requestLogic, int errorCode, String errorMsg) {
        super.handleError(errorCode, errorMsg);
        // Both this branch and a successful result dismiss the parent's loading layout; the cast
        // assumes the parent is a SearchMainFragment.
        if (GetChannelAllContentsLogic.class.getName().equalsIgnoreCase(requestLogic)) {
            ((SearchMainFragment) getParentFragment()).hideLoadingEmptyLayout();
            if (adapter.getItemCount() > 0) {
                emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
            } else {
                emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
            }
        }
    }

    @Override
    public void handleSearchNewsResult(NewsContentResult result) {
        ((SearchMainFragment) getParentFragment()).hideLoadingEmptyLayout();
        emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        recyclerView.refreshComplete(pageSize);
        newsItems.clear();
        // The report banner is checked only on page 1. If keyword and newsType equal the fixed
        // report strings, the banner is added once. On any other search, an existing banner is
        // removed, so it does not stay across searches.
        if (page == 1) {
            boolean isReport = keyword.equals("年度阅读报告") && newsType.equals("综合");
            if (isReport && wrapperAdapter.getHeaderViewsCount() < 1) {
                addReportHeader();

                wrapperAdapter.addHeaderView(reportHeaderView);
            } else if (!isReport && reportHeaderView != null && wrapperAdapter.getHeaderViewsCount() > 0) {
                wrapperAdapter.removeHeaderView();
            }
        }
        // Page 1 clears the old rows before the new ones are appended. Example: page 1 returns 10
        // items, so page becomes 2; a later page of 4 sets no-more and page stays put.
        if (result.getList() != null && result.getList().size() > 0) {
            newsItems = result.getList();
            if (page == 1) {
                adapter.clearData();
            }
            adapter.setData(false, newsItems);
            if (result.getList().size() < 10) {
                recyclerView.setNoMore(true);
            } else {
                page++;
            }
        } else {
            // An empty first page still clears the old rows. Error type 7 is shown only when there
            // is no banner header either, so the report banner alone stays visible.
            if (page == 1) {
                adapter.clearData();
            }
            recyclerView.refreshComplete(pageSize);
            if (adapter.getItemCount() == 0) {
                if (wrapperAdapter.getHeaderViewsCount() < 1)
                    emptyLayout.setErrorType(7);
            } else {
                recyclerView.setNoMore(true);
            }
        }
    }
    
    /**
     * Runs on the main thread for each posted SearchTitleResponse. It copies the new filter values
     * and applies the keyword scope, then reloads from page 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void requestNewsDate(SearchTitleResponse response) {

        this.keyword=response.getKeyword();
        this.enableAnalyzer=response.getEnableAnalyzer();
        this.publishTimeEnd=response.getEndTimeStr();
        this.publishTimeStart=response.getStartTimeStr();
        applyKeywordFilter(response);

        onRefresh();
    }

    /**
     * Maps the chosen keyword scope onto the request fields. The first key clears both, the second
     * searches titles only and the third searches body text only, using the current keyword. Any
     * other value leaves both fields as they were.
     */
    private void applyKeywordFilter(SearchTitleResponse response) {
        if (TextUtils.equals(response.getKeywordTitle(), SearchFilterView.KEYWORD_KEYS[0])) {
            titleKeyword = "";
            textKeyword = "";
        } else if (TextUtils.equals(response.getKeywordTitle(), SearchFilterView.KEYWORD_KEYS[1])) {
            titleKeyword = keyword;
            textKeyword = "";
        } else if (TextUtils.equals(response.getKeywordTitle(), SearchFilterView.KEYWORD_KEYS[2])) {
            textKeyword = keyword;
            titleKeyword = "";
        }
    }

    /**
     * item 点击之后的触发的方法
     */
    @Override
    public void itemClick(int position, Object obj) {
        // These results belong to no channel, so the AudioBean gets a null channel id.
        NewsItemBean item = (NewsItemBean) obj;
        AudioBean audioBean = new AudioBean(0);
        String channelId;
        channelId = null;
        audioBean.setChannelId(channelId);
        AppRouter.openNewsItemWithAudio(item, audioBean);
    }

    /**
     * 加载内容数据
     */
    private void loadSearchResults(int pageNumber) {
        // Nothing is sent unless contentTypes is non-empty and the fragment is resumed; there is
        // no error or empty state for this case.
        if (!TextUtils.isEmpty(contentTypes) && resumed) {
            SearchNewsByContentTypeParams params = new SearchNewsByContentTypeParams();
            params.setKeyword(keyword);
            params.setContentTypes(contentTypes);
            params.setColor(ThemeUtils.getThemeHexColor());
            params.setPageNum(pageNumber);
            params.setPageSize(pageSize);
            params.setEnableAnalyzer(enableAnalyzer);
            params.setPublishTimeEndPoint(publishTimeEnd);
            params.setPublishTimeStartingPoint(publishTimeStart);
            params.setTextKeyword(textKeyword);
            params.setTitleKeyword(titleKeyword);
            params.setColor(ThemeUtils.getThemeHexColor());
            mPresenter.searchNewsByContentType(params);
        }
    }

    @Override
    public void onRefresh() {
        // Resets paging and the no-more flag before asking again for page 1.
        page = 1;
        recyclerView.setNoMore(false);
        loadSearchResults(page);
    }

    @Override
    protected BaseListAdapter createAdapter() {
        return newsAdapter = new NewsItemAdapter(context);
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void setPresenter(SearchNewsFragmentWrapper.Presenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (!isVisibleToUser) {
            MediaPlayerManager.stopAll();
        }
    }

    @Override
    public void onFragmentResume() {
        super.onFragmentResume();
        // Only turns on the flag that lets requests go out; it does not load anything itself.
        resumed = true;
    }

    @Override
    public void onFragmentPause() {
        super.onFragmentPause();
        resumed = false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.stop();
        }
    }

    @Override
    protected boolean isRegisterEventBus() {
       return true;
    }

    /**
     * Inflated once and reused; handleSearchNewsResult adds it to, or removes it from, the wrapper
     * adapter's headers.
     */
    private View reportHeaderView;

    /**
     * 创建年度报告横幅
     */
    private void addReportHeader() {
        // The banner view is built only the first time. Later calls keep the cached view, and the
        // caller decides whether to attach it.
        if (reportHeaderView == null) {
            reportHeaderView = View.inflate(context, R.layout.news_item_report, null);
            ImageView reportBanner = reportHeaderView.findViewById(R.id.iv_report);
            // Sizes the banner to a 4:1 aspect ratio based on the screen width.
            LayoutRatioHelper.getInstance().setImageViewAspectString(context, reportBanner, 1, "4:1", 30, ScreenUtils.getScreenWidth(context));
            reportHeaderView.findViewById(R.id.iv_report).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Tapping the banner opens the year-report route with a WebBean page and
                    // getHtmlTitle set to false.
                    ARouter.getInstance().build("/main/yearReportActivity")
                            .withParcelable("web_bean", new WebBean(4, "", "https://reports.example/webplugins/traceReport/index.html"))
                            .withBoolean("getHtmlTitle", false).
                            navigation(activity);
                }
            });
        }
    }


}
