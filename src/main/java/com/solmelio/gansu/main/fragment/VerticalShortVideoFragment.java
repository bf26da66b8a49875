/*
 * Shows a channel's short videos as a two-column grid with pull-to-refresh and paged load-more.
 * initData reads the channel argument, wires the recycler view and refresh listeners, then asks
 * the presenter for page 1. The presenter answers through handleNewsListResult or handleError. The
 * shared pageNum is advanced by load-more, reset by refresh or retry, and stepped back on a failed
 * later page. The version from each list result is sent back with the next request. A separate
 * properties request fills praise, visit and comment counts into items already in the adapter.
 */
package com.solmelio.gansu.main.fragment;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.common.widget.EmptyLayout;
import com.solmelio.gansu.core.adapter.BaseListAdapter;
import com.solmelio.gansu.core.adapter.ShortVideoImgAdapter;
import com.solmelio.gansu.core.base.BasePresenterFragment;
import com.solmelio.gansu.core.utils.AppRouter;
import com.solmelio.gansu.core.widget.floatUtil.FloatWindowManager;
import com.solmelio.gansu.core.widget.media.MediaPlayerManager;
import com.solmelio.gansu.core.widget.refreshHeader.SmartRefreshHeaderView2;
import com.solmelio.gansu.dao.logic.news.RequestNewsListResultLogic;
import com.solmelio.gansu.dao.logic.news.RequestNewsPropertiesLogic;
import com.solmelio.gansu.dao.model.params.news.GetRecommendInfoParams;
import com.solmelio.gansu.dao.model.params.news.Hot24Params;
import com.solmelio.gansu.dao.model.params.news.NewsContentListParams;
import com.solmelio.gansu.dao.model.params.news.NewsPropertiesParams;
import com.solmelio.gansu.dao.model.params.subscribe.FollowMediaParams;
import com.solmelio.gansu.dao.model.response.ChannelBean;
import com.solmelio.gansu.dao.model.response.live.DoAdvanceResult;
import com.solmelio.gansu.dao.model.response.main.ChannelInfoResponse;
import com.solmelio.gansu.dao.model.response.main.NewsVersionResponse;
import com.solmelio.gansu.dao.model.response.news.Hot24ListBean;
import com.solmelio.gansu.dao.model.response.news.NewsArticleBean;
import com.solmelio.gansu.dao.model.response.news.NewsContentResult;
import com.solmelio.gansu.dao.model.response.news.NewsItemBean;
import com.solmelio.gansu.dao.model.response.news.NewsPropertiesBean;
import com.solmelio.gansu.dao.model.response.news.NewsPropertiesResult;
import com.solmelio.gansu.dao.model.response.practice.MyInstituteResponse;
import com.solmelio.gansu.dao.model.response.practice.NewsLiveProgramResponse;
import com.solmelio.gansu.dao.model.response.subscribe.MediaBean;
import com.solmelio.gansu.dao.presenter.main.NewsFragmentPresenter;
import com.solmelio.gansu.dao.wrapper.news.NewsFragmentWrapper;
import com.solmelio.gansu.main.R;
import com.solmelio.gansu.main.R2;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/main/VerticalShortVideoFragment")
public class VerticalShortVideoFragment extends BasePresenterFragment<NewsFragmentPresenter> implements NewsFragmentWrapper.View {


    @BindView(R2.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R2.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R2.id.empty_view)
    EmptyLayout emptyView;

    /**
     * Read from the "channel" argument in initData; every list request and every item click use
     * it, so it must be set before requestNewsList runs.
     */
    private ChannelBean channel;
    private ShortVideoImgAdapter newsAdapter;
    private NewsContentListParams listParams;
    /**
     * Version returned by the last list result, sent back as currentTimeMillis in the next list
     * request.
     */
    private long version;
    /**
     * Ceiling of total / pageSize, computed in handleNewsListResult; it decides whether load-more
     * stays enabled.
     */
    private int totalPages;
    private int total;
    private NewsPropertiesParams propertiesParams;
    /**
     * Set by pull refresh or the empty-view retry, carried by the next request only, then cleared
     * in requestNewsList.
     */
    protected boolean pullRefresh = false;

    /**
     * Reuses one params object and refills every field from the current channel, pageNum,
     * pageSize, version and pullRefresh before each call.
     */
    private void requestNewsList() {
        if (listParams == null) {
            listParams = new NewsContentListParams();
        }
        listParams.setChannelId(channel.getId());
        listParams.setPageNum(pageNum);
        listParams.setPageSize(pageSize);
        listParams.setJsonPath(channel.getJsonPath());
        listParams.setCurrentTimeMillis(version);
        listParams.setPullRefresh(pullRefresh);
        presenter.requestNewsListResult(listParams);
        // Cleared after sending, so load-more requests that follow a refresh go out with false.
        pullRefresh = false;
    }

    /**
     * Joins the content ids of items whose id is non-empty into one comma-separated string and
     * sends a single properties request; the answer comes back in handleNewsPropertiesResult. If
     * no id was collected, nothing is sent.
     */
    private void requestNewsProperties(NewsContentResult result) {
        String ids = "";
        for (NewsItemBean itemBean : result.getList()) {
            if (!TextUtils.isEmpty(itemBean.getId())) {
                ids += itemBean.getContentId() + ",";
            }
        }
        // Drops the trailing comma, e.g. "a,b," becomes "a,b".
        if (ids.length() > 0) {
            ids = ids.substring(0, ids.length() - 1);
        }
        if (!TextUtils.isEmpty(ids)) {
            if (propertiesParams == null) {
                propertiesParams = new NewsPropertiesParams();
            }
            propertiesParams.setContentIds(ids);
            presenter.requestNewsPropertiesResult(propertiesParams);
        }

    }


    private void initRecyclerView() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
        recyclerView.setLayoutManager(gridLayoutManager);
        newsAdapter = new ShortVideoImgAdapter(activity);
        recyclerView.setAdapter(newsAdapter);

        newsAdapter.setItemClickListener(new BaseListAdapter.ItemClickListener() {
            @Override
            public void itemClick(int position, Object data) {
                // The cast expects the adapter list to be an ArrayList. The whole list and the
                // tapped position go to the short-video screen, so it can page through the same
                // items.
                ArrayList<NewsItemBean> dataList = (ArrayList<NewsItemBean>) newsAdapter.getDataList();
                AppRouter.openShortVideoFromChannel(channel, dataList, position);

            }
        });


        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page advances before the request; handleError steps it back if this page
                // fails.
                pageNum++;
                requestNewsList();
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh restarts at page 1 and re-enables load-more, which the last page of an
                // earlier load may have switched off.
                pageNum = 1;
                pullRefresh = true;
                refreshLayout.setEnableLoadMore(true);
                requestNewsList();
            }
        });

    }

    /**
     * Builds the fragment through the route declared on this class and passes the channel as the
     * parcelable that initData reads back.
     */
    public static VerticalShortVideoFragment newInstance(ChannelBean channel) {
        return (VerticalShortVideoFragment) ARouter.getInstance()
                .build("/main/VerticalShortVideoFragment")
                .withParcelable("channel", channel)
                .navigation();
    }


    @Override
    public void handleError(boolean isSuccess, String requestLogic, int errorCode, String errorMsg) {
        // requestLogic holds the class name of the failing request logic. Only list and properties
        // failures are handled; both stop the refresh and load-more animations.
        if (RequestNewsListResultLogic.class.getName().equalsIgnoreCase(requestLogic)) {
            refreshLayout.finishRefresh();//结束上一次刷新
            refreshLayout.finishLoadMore();//取消加载更多
            // A failed page 1 leaves nothing to show, so the no-data view appears. On a later page
            // the number rolls back: if pageNum 3 fails it becomes 2, and the next load-more asks
            // for 3 again.
            if (pageNum == 1) {
                emptyView.setErrorType(EmptyLayout.NODATA);
            } else {
                pageNum--;
            }
        }

        if (RequestNewsPropertiesLogic.class.getName().equalsIgnoreCase(requestLogic)) {
            refreshLayout.finishRefresh();//结束上一次刷新
            refreshLayout.finishLoadMore();//取消加载更多
        }
    }

    @Override
    public void handleAddFollowSubscribe(CommonResponse result, FollowMediaParams params) {

    }

    @Override
    public void handleCancelFollowSubscribe(CommonResponse result, FollowMediaParams params) {

    }


    @Override
    public void handleNewsVersionResult(NewsVersionResponse result) {

    }

    @Override
    public void handleBannerResult(NewsContentResult result) {

    }

    @Override
    public void handleNewsListResult(NewsContentResult result) {
        // unbind sets the bound views to null, so a response that arrives after the view is
        // destroyed is dropped here.
        if (refreshLayout == null) {
            return;
        }
        refreshLayout.finishRefresh();//结束上一次刷新
        refreshLayout.finishLoadMore();//取消加载更多
        total = result.getTotal();
        version = result.getVersion();
        // Rounds up. For example, total 25 with pageSize 10 gives 2; since 20 < 25, the next line
        // raises it to 3.
        totalPages = result.getTotal() / pageSize;
        if (totalPages * pageSize < result.getTotal()) {
            totalPages++;
        }
        emptyView.setErrorType(EmptyLayout.HIDE_LAYOUT);
        // With 3 pages, load-more stays on after pages 1 and 2 and turns off once page 3 arrives.
        refreshLayout.setEnableLoadMore(totalPages > pageNum);
        if (result.getList() != null && result.getList().size() > 0) {
            // The first argument is true only for page 1.
            newsAdapter.setData(pageNum == 1, result.getList());
        } else {
            // An empty later page keeps the items already shown; the no-data view appears only
            // when the adapter holds nothing.
            if (newsAdapter.getItemCount() == 0) {
                emptyView.setErrorType(EmptyLayout.NODATA);
            }
        }
    }

    @Override
    public void handleLocalNewsListResult(NewsContentResult result) {

    }

    @Override
    public void handleStyleCardResult(NewsContentResult result) {

    }

    @Override
    public void handleStyleCardContents(NewsContentResult result) {

    }

    @Override
    public void handleChannelInfo(ChannelInfoResponse result) {

    }

    @Override
    public void handleNewsLiveProgramList(NewsLiveProgramResponse result) {

    }

    @Override
    public void handleInstituteList(MyInstituteResponse result) {

    }

    @Override
    public void handleRecommendInfoList(NewsContentResult result, GetRecommendInfoParams params) {
    }

    @Override
    public void handleHot24Response(Hot24ListBean result, Hot24Params hot24Params) {

    }

    @Override
    public void handleDoAdvance(DoAdvanceResult result) {

    }

    @Override
    public void handleCancelAdvance(DoAdvanceResult result) {

    }

    @Override
    public void handleNewsPropertiesResult(NewsPropertiesResult result) {
        // For each returned bean, scans every adapter item. Items of contentType 13 are matched on
        // the media bean id and the others on the article bean id. Matching items get the bean's
        // praise, visit and comment counts. One notifyDataSetChanged at the end redraws the grid;
        // the work grows as beans × items.
        emptyView.setErrorType(EmptyLayout.HIDE_LAYOUT);
        List<NewsPropertiesBean> list = result.getList();
        if (list != null && !list.isEmpty()) {
            NewsArticleBean articleBean;
            for (NewsPropertiesBean bean : list) {
                for (int j = 0; j < newsAdapter.getDataList().size(); j++) {
                    if (bean != null) {
                        if (newsAdapter.getDataList().get(j).getContentType() == 13) {
                            MediaBean mediaBean = newsAdapter.getDataList().get(j).getMediaBean();
                            if (TextUtils.equals(bean.getContentId(), mediaBean.getId())) {
                                mediaBean.setPraiseCount(bean.getPraiseCount());
                                mediaBean.setVisitCount(bean.getVisitCount());
                                mediaBean.setCommentCount(bean.getCommentCount());
                                newsAdapter.getDataList().get(j).setMediaBean(mediaBean);
                            }
                        } else {
                            articleBean = newsAdapter.getDataList().get(j).getArticleBean();
                            if (TextUtils.equals(bean.getContentId(), articleBean.getId())) {
                                articleBean.setPraiseCount(bean.getPraiseCount());
                                articleBean.setInitvisitCount(bean.getVisitCount());
                                articleBean.setCommentCount(bean.getCommentCount());
                                newsAdapter.getDataList().get(j).setArticleBean(articleBean);
                            }
                        }
                    }
                }
            }
            newsAdapter.notifyDataSetChanged();
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_vertical_shortvideo;
    }

    /**
     * The channel is read first because the listeners and the first request depend on it. The
     * loading state shows until the first result or error arrives.
     */
    @Override
    protected void initData() {
        if (getArguments() != null) {
            channel = getArguments().getParcelable("channel");
        }
        emptyView.setErrorType(EmptyLayout.NETWORK_LOADING);
        initRecyclerView();
        refreshLayout.setRefreshHeader(new SmartRefreshHeaderView2(getContext()));
        refreshLayout.setRefreshFooter(new ClassicsFooter(getContext()));

        // Retrying from the empty view works like a pull refresh: it flags pullRefresh, shows
        // loading and restarts at page 1.
        emptyView.setOnLayoutClickListener(v -> {
            pullRefresh = true;
            emptyView.setErrorType(EmptyLayout.NETWORK_LOADING);
            pageNum = 1;
            requestNewsList();
        });

        pageNum = 1;
        requestNewsList();
    }


    @Override
    public void setPresenter(NewsFragmentWrapper.Presenter presenter) {
        this.presenter = (NewsFragmentPresenter) presenter;
    }

    @Override
    public boolean onBackPressed() {
        // Returns true only when the media player consumed the back press, so the host handles it
        // otherwise.
        if (MediaPlayerManager.handleBackPress(getContext())) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // When the fragment becomes hidden, all players are released unless a floating window is
        // showing, which keeps it playing.
        if (!getUserVisibleHint() && !FloatWindowManager.isShowing()) {
            MediaPlayerManager.releaseAll();
        }
    }
}
