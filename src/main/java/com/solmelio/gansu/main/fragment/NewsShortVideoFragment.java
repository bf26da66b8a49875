/*
 * Shows one style card's short videos as a two-column staggered grid, paging through the card's
 * contents and then filling in praise, visit and comment counts for each page. Every load goes
 * through loadStyleCardContents(), which sends the card ids and the current page to the presenter.
 * The presenter answers in handleStyleCardContents(), which hands off to handleNewsListResult();
 * that method adds the page to the adapter and asks for the page's properties.
 * handleNewsPropertiesResult() then merges those counts into the adapter's items. Praise counts
 * changed elsewhere arrive over EventBus, and playback stops when the fragment is hidden.
 */
package com.solmelio.gansu.main.fragment;

import android.text.TextUtils;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.solmelio.gansu.common.R;
import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.common.widget.EmptyLayout;
import com.solmelio.gansu.core.adapter.BaseListAdapter;
import com.solmelio.gansu.core.adapter.ShortVideoImgAdapter;
import com.solmelio.gansu.core.base.BaseRecyclerViewFragment;
import com.solmelio.gansu.core.utils.AppRouter;
import com.solmelio.gansu.core.widget.floatUtil.FloatWindowManager;
import com.solmelio.gansu.core.widget.media.MediaPlayerManager;
import com.solmelio.gansu.dao.logic.news.RequestNewsListResultLogic;
import com.solmelio.gansu.dao.logic.news.RequestNewsPropertiesLogic;
import com.solmelio.gansu.dao.model.events.ShortVideoResultUpdateEvent;
import com.solmelio.gansu.dao.model.params.news.GetRecommendInfoParams;
import com.solmelio.gansu.dao.model.params.news.Hot24Params;
import com.solmelio.gansu.dao.model.params.news.NewsPropertiesParams;
import com.solmelio.gansu.dao.model.params.news.StyleCardContentsParams;
import com.solmelio.gansu.dao.model.params.subscribe.FollowMediaParams;
import com.solmelio.gansu.dao.model.response.live.DoAdvanceResult;
import com.solmelio.gansu.dao.model.response.main.ChannelInfoResponse;
import com.solmelio.gansu.dao.model.response.main.NewsVersionResponse;
import com.solmelio.gansu.dao.model.response.news.Hot24ListBean;
import com.solmelio.gansu.dao.model.response.news.NewsArticleBean;
import com.solmelio.gansu.dao.model.response.news.NewsContentResult;
import com.solmelio.gansu.dao.model.response.news.NewsItemBean;
import com.solmelio.gansu.dao.model.response.news.NewsPropertiesBean;
import com.solmelio.gansu.dao.model.response.news.NewsPropertiesResult;
import com.solmelio.gansu.dao.model.response.news.StyleCardBean;
import com.solmelio.gansu.dao.model.response.practice.MyInstituteResponse;
import com.solmelio.gansu.dao.model.response.practice.NewsLiveProgramResponse;
import com.solmelio.gansu.dao.model.response.subscribe.MediaBean;
import com.solmelio.gansu.dao.presenter.main.NewsFragmentPresenter;
import com.solmelio.gansu.dao.wrapper.news.NewsFragmentWrapper;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 新闻 短视频
 */
@Route(path = "/main/NewsShortVideoFragment")
public class NewsShortVideoFragment
        extends BaseRecyclerViewFragment
        implements NewsFragmentWrapper.View {


    private ArrayList<NewsItemBean> newsList;

    private NewsPropertiesParams propertiesParams;

    /**
     * Total from the last list response; requestNewsProperties() compares the adapter size with it
     * to end paging.
     */
    private int totalCount;
    private int pageCount;
    private long version;

    /**
     * Style card passed in the arguments; its channel id, id and json path go into every contents
     * request.
     */
    private StyleCardBean styleCardBean;


    private NewsFragmentWrapper.Presenter presenter;

    @Override
    protected BaseListAdapter createAdapter() {
        // Reuses the existing adapter, so a second call returns the same ShortVideoImgAdapter.
        if (adapter == null) {
            adapter = new ShortVideoImgAdapter(context);
        }
        return adapter;
    }

    @Override
    protected void initData() {
        // Read before delegating to super.initData(), since every content request reads
        // styleCardBean.
        if (null != getArguments()) {
            styleCardBean = getArguments().getParcelable("styleCardBean");
        }
        super.initData();
    }

    @Override
    protected void loadFirstPage() {
        // The presenter is created once, lazily; later calls keep it, and setPresenter() may
        // replace it.
        if (null == presenter) {
            presenter = new NewsFragmentPresenter(context, this);
        }
        //设置recyclerView页面状态
        initRecyclerView();
        //加载loading页面
        emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        loadStyleCardContents();
    }

    @Override
    protected void loadMoreData() {
        loadStyleCardContents();
    }

    @Override
    public void onRefresh() {
        //重置加载页
        page = 1;
        // Clears the no-more flag so that load-more works again after an earlier last page.
        recyclerView.setNoMore(false);
        loadStyleCardContents();
    }

    @Override
    public boolean onBackPressed() {
        // The media player gets the back press first; when it handles it, the fragment consumes
        // the event.
        if (MediaPlayerManager.handleBackPressed(context)) {
            return true;
        }
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null != presenter) {
            presenter.stop();
        }
        // Unregistered only here, so events also arrive while the fragment is stopped but not yet
        // destroyed.
        EventBus.getDefault().unregister(this);
    }


    private void initRecyclerView() {
        StaggeredGridLayoutManager staggeredGridLayoutManager;
        // Two vertical columns; GAP_HANDLING_NONE keeps items from being moved between columns to
        // close gaps.
        staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        staggeredGridLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        recyclerView.setLayoutManager(staggeredGridLayoutManager);
        //设置下拉刷新样式
        recyclerView.setRefreshProgressStyle(23);
        //设置刷新时图片
        recyclerView.setArrowImageView(R.drawable.ic_pulltorefresh_arrow);
        //设置加载样式
        recyclerView.setLoadingMoreProgressStyle(23);
        //设置空布局
        recyclerView.setEmptyView(emptyLayout);
    }

    private void loadStyleCardContents() {
        StyleCardContentsParams params = new StyleCardContentsParams();
        params.setChannelId(styleCardBean.getChannelId());
        params.setStyleCardId(styleCardBean.getId());
        // page is 1 after a refresh and advances in handleNewsListResult() after each non-empty
        // page.
        params.setPageNum(page);
        params.setPageSize(pageSize);
        params.setJsonPath(styleCardBean.getJsonPath());
        presenter.requestStyleCardContents(params);
    }

    @Override
    public void handleError(boolean isSuccess, String requestLogic, int errorCode, String errorMsg) {
        // Only failures of the list request go to the base error handling; a failed properties
        // request just ends the refresh or load-more indicator, so the items already shown stay.
        if (RequestNewsListResultLogic.class.getName().equalsIgnoreCase(requestLogic)) {
            super.handleError(errorCode, errorMsg);
        }
        if (RequestNewsPropertiesLogic.class.getName().equalsIgnoreCase(requestLogic)) {
            recyclerView.refreshComplete(pageSize);
        }
    }

    @Override
    public void setPresenter(NewsFragmentWrapper.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void handleBannerResult(NewsContentResult result) {

    }

    @Override
    public void handleRecommendInfoList(NewsContentResult result, GetRecommendInfoParams params) {

    }

    @Override
    public void handleNewsVersionResult(NewsVersionResponse result) {

    }

    @Override
    public void handleNewsListResult(NewsContentResult result) {
        this.totalCount = result.getTotal();
        this.version = result.getVersion();
        // Page count is rounded up: with total 25 and pageSize 10, 25/10 gives 2, and since 20 <
        // 25 it becomes 3.
        this.pageCount = result.getTotal() / this.pageSize;
        if (this.pageCount * this.pageSize < result.getTotal()) {
            this.pageCount++;
        }
        if (result.getList() != null && result.getList().size() > 0) {
            emptyLayout.setErrorType(EmptyLayout.NODATA);
            adapter.addData(page == 1, result.getList());
            // The end of the list comes from the server's page count, not from pageCount; with 3
            // pages, the flag is set when page is 3.
            recyclerView.setNoMore(page == result.getPages());
            requestNewsProperties(result);
            // page moves on only after a non-empty response, so an empty page does not advance it.
            page++;
        } else {
            recyclerView.refreshComplete(pageSize);
            emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
            // The full empty view (NODATA) shows only when there are no items and no header views;
            // otherwise an empty first page just marks the list finished.
            if (adapter.getItemCount() == 0 && wrapperAdapter.getHeaderViewsCount() <= 0) {
                emptyLayout.setErrorType(EmptyLayout.NODATA);
            } else if (page == 1) {
                recyclerView.setNoMore(true);
            }
        }
    }

    private void requestNewsProperties(NewsContentResult result) {
        // Joins, separated by commas, the content ids of items that have an id; no properties
        // request is sent when none qualify.
        String contentIds = "";
        for (NewsItemBean bean : result.getList()) {
            if (!TextUtils.isEmpty(bean.getId())) {
                contentIds += bean.getContentId() + ",";
            }
        }
        if (contentIds.length() > 0) {
            // Drops the trailing comma, so "a,b," becomes "a,b".
            contentIds = contentIds.substring(0, contentIds.length() - 1);
        }

        // Without ids, no properties response will stop the refresh indicator, so this branch
        // stops it and settles the empty and no-more states itself.
        if (TextUtils.isEmpty(contentIds)) {
            recyclerView.refreshComplete(pageSize);
            emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
            if (result.getList().size() == 0 && adapter.getItemCount() == 0) {
                emptyLayout.setErrorType(EmptyLayout.NODATA);
            }
            // Paging ends once the adapter holds at least totalCount items, for example 20 of 20.
            if (adapter.getItemCount() >= totalCount) {
                recyclerView.setNoMore(true);
            }
            return;
        }
        // One params object is reused; only its content ids change for each page.
        if (null == propertiesParams) {
            propertiesParams = new NewsPropertiesParams();
        }
        propertiesParams.setContentIds(contentIds);
        presenter.requestNewsPropertiesResult(propertiesParams);
    }

    @Override
    public void handleNewsPropertiesResult(NewsPropertiesResult result) {
        // Any properties response ends the loading state, even one with no entries.
        emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        recyclerView.refreshComplete(pageSize);
        List<NewsPropertiesBean> list = result.getList();
        if (list == null || list.isEmpty()) {
            return;
        }
        // Each returned entry is checked against every loaded item, so all items with a matching
        // id get the counts, not just those of the current page.
        for (NewsPropertiesBean bean : list) {
            for (int i = 0; i < ((ShortVideoImgAdapter) adapter).getDataList().size(); i++) {
                if (bean != null) {
                    // Items of content type 13 carry their counts in the media bean and all others
                    // in the article bean, where the visit count goes to the initial visit count.
                    if (((NewsItemBean) ((ShortVideoImgAdapter) adapter).getDataList().get(i)).getContentType() == 13) {
                        MediaBean mediaBean = ((NewsItemBean) ((ShortVideoImgAdapter) adapter).getDataList().get(i)).getMediaBean();
                        if (TextUtils.equals(bean.getContentId(), mediaBean.getId())) {
                            mediaBean.setPraiseCount(bean.getPraiseCount());
                            mediaBean.setVisitCount(bean.getVisitCount());
                            mediaBean.setCommentCount(bean.getCommentCount());
                            ((NewsItemBean) ((ShortVideoImgAdapter) adapter).getDataList().get(i)).setMediaBean(mediaBean);
                        }
                    } else {
                        NewsArticleBean articleBean = ((NewsItemBean) ((ShortVideoImgAdapter) adapter).getDataList().get(i)).getArticleBean();
                        if (TextUtils.equals(bean.getContentId(), articleBean.getId())) {
                            articleBean.setPraiseCount(bean.getPraiseCount());
                            articleBean.setInitvisitCount(bean.getVisitCount());
                            articleBean.setCommentCount(bean.getCommentCount());
                            ((NewsItemBean) ((ShortVideoImgAdapter) adapter).getDataList().get(i)).setArticleBean(articleBean);
                        }
                    }
                }

            }
        }
        // One full redraw after all merges; with an empty list the method returns before this and
        // nothing is redrawn.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void handleCancelAdvance(DoAdvanceResult result) {

    }

    @Override
    public void handleDoAdvance(DoAdvanceResult result) {

    }

    @Override
    public void handleChannelInfo(ChannelInfoResponse response) {

    }

    @Override
    public void handleNewsLiveProgramList(NewsLiveProgramResponse response) {

    }

    @Override
    public void handleInstituteList(MyInstituteResponse response) {

    }

    @Override
    public void handleHot24Response(Hot24ListBean hotBean, Hot24Params params) {

    }

    @Override
    public void handleStyleCardContents(NewsContentResult data) {
        // Style card contents get the same handling as a news list page.
        handleNewsListResult(data);
    }

    @Override
    public void handleStyleCardResult(NewsContentResult data) {
    }

    @Override
    public void handleLocalNewsListResult(NewsContentResult mData) {
    }

    @Override
    public void handleAddFollowSubscribe(CommonResponse data, FollowMediaParams params) {

    }

    @Override
    public void handleCancelFollowSubscribe(CommonResponse data, FollowMediaParams params) {

    }

    @Override
    public void itemClick(int position, Object object) {

        // The player gets the whole loaded list and the tapped position, so it can page through
        // the same items.
        ArrayList data = (ArrayList) adapter.getDataList();
        AppRouter.openShortVideoFromStyleCard(styleCardBean, data, position);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ShortVideoResultUpdateEvent event) {
        ArrayList data = (ArrayList) adapter.getDataList();
        // Nothing to merge when the event carries no items.
        if (event.getmNewsList() == null || event.getmNewsList().size() <= 0) {
            return;
        }
        // Copies praise counts from the event onto loaded items with the same id; loaded items
        // without an id are skipped.
        for (int i = 0; i < data.size(); i++) {
            for (int j = 0; j < event.getmNewsList().size(); j++) {
                if (((NewsItemBean) data.get(i)).getId() != null && ((NewsItemBean) data.get(i)).getId().equals(((NewsItemBean) event.getmNewsList().get(j)).getId())) {
                    ((NewsItemBean) adapter.getDataList().get(i)).setPraiseCount(((NewsItemBean) event.getmNewsList().get(j)).getPraiseCount());
                }
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The check avoids registering twice when onStart runs again after a stop, since
        // unregistering happens only in onDestroy.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Hiding the page stops playback unless the floating window is showing, which keeps a
        // floating player running.
        if (!getUserVisibleHint() && !FloatWindowManager.isFloatShowing()) {
            MediaPlayerManager.stopPlayback();
        }
    }
}
