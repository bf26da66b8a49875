/*
 * Shows a challenge's content as a two-column staggered grid, with pull-to-refresh and automatic
 * load-more. onViewCreated finds the views and builds TakeHandAdapter, then initEvent reads
 * searchKey and challengeId, shows the empty layout as a loading state, sets up the grid and
 * starts the first refresh. Each request goes through presenter.requestChallengeDetailList.
 * handlePaiDetailList takes the server's page number, applies the items, finishes the refresh or
 * load-more, then advances pageNum so the next load-more asks for the following page. Tapping an
 * item records read history and passes the whole loaded list, with paging values, to
 * MediaShortVideoListActivity.
 */
package com.solmelio.gansu.subscribe.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.common.util.ClickUtils;
import com.solmelio.gansu.common.widget.EmptyLayout;
import com.solmelio.gansu.common.widget.NewsSmartRefreshLayout;
import com.solmelio.gansu.core.adapter.BaseListAdapter;
import com.solmelio.gansu.core.base.BasePresenterFragment;
import com.solmelio.gansu.core.adapter.ItemSpacingDecoration;
import com.solmelio.gansu.core.utils.theme.ThemeUtils;
import com.solmelio.gansu.core.widget.floatUtil.FloatWindowManager;
import com.solmelio.gansu.dao.model.events.AddIntegralEvent;
import com.solmelio.gansu.dao.model.params.subscribe.ChallengeDetailParams;
import com.solmelio.gansu.dao.model.response.news.NewsContentResult;
import com.solmelio.gansu.dao.model.response.news.NewsItemBean;
import com.solmelio.gansu.dao.model.response.subscribe.CanPaiPaiResponse;
import com.solmelio.gansu.dao.model.response.subscribe.ChallengeDetailBean;
import com.solmelio.gansu.dao.model.response.subscribe.MediaIdCreateResponse;
import com.solmelio.gansu.dao.model.response.subscribe.PaiChallengeListResponse;
import com.solmelio.gansu.dao.model.response.user.UserInfoBean;
import com.solmelio.gansu.dao.presenter.subscribe.PaiChallengePresenter;
import com.solmelio.gansu.dao.utils.ReadHistoryCache;
import com.solmelio.gansu.dao.wrapper.subscribe.PaiChallengeListWrapper;
import com.solmelio.gansu.subscribe.R;
import com.solmelio.gansu.subscribe.activity.MediaShortVideoListActivity;
import com.solmelio.gansu.subscribe.adapter.TakeHandAdapter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;

@Route(path = "/subscribe/PaiChallengeMoreFragment")
public class PaiChallengeMoreFragment extends BasePresenterFragment<PaiChallengePresenter> implements BaseListAdapter.ItemClickListener, PaiChallengeListWrapper.View {

    private String keyword;
    private String challengeId;
    /**
     * Used both as the adapter's list mode and as the "type" extra sent when an item is opened.
     */
    private int mediaType = 16;
    private NewsSmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private TakeHandAdapter videoAdapter;
    private EmptyLayout emptyLayout;
    private String impressionMain;
    /**
     * Taken from the server's total on each result and passed on when an item is opened.
     */
    private int total;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_challenge_pai_list;
    }

    /**
     * Left empty; all setup happens in onViewCreated through initEvent.
     */
    @Override
    protected void initData() {

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        emptyLayout = view.findViewById(R.id.empty_view);
        recyclerView = view.findViewById(R.id.recyclerView);
        refreshLayout = view.findViewById(R.id.refreshLayout);
        // Load-more fires on its own when the list reaches the bottom, without a pull-up gesture.
        refreshLayout.setEnableAutoLoadMore(true);
        refreshLayout.setDragRate(0.2F);
        // The adapter must exist before initEvent, which attaches it to the grid and sets its
        // click listener.
        videoAdapter = new TakeHandAdapter(requireActivity());

        initEvent();
    }

    private void initEvent() {
        if (getArguments() != null) {
            // Both values default to "" when absent, and both are sent on every request.
            keyword = getArguments().getString("searchKey", "");
            challengeId = getArguments().getString("challengeId", "");
        }
        // Covers the list with the empty layout until the first result arrives.
        setViewState(View.VISIBLE, 2, "");

        setupRecyclerView();

        onRefresh();
        // Tapping the empty layout shows the same state again and restarts from page 1.
        emptyLayout.setOnClickListener(v -> {
            setViewState(View.VISIBLE, 2, "");
            onRefresh();
        });
        videoAdapter.setItemClickListener(this);
    }

    private void onRefresh() {
        // Page 1 makes the response replace the adapter's data instead of appending.
        pageNum = 1;
        loadDetailList();
    }

    private void setupRecyclerView() {
        // Two columns laid out vertically.
        StaggeredGridLayoutManager gridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
//config the layoutManager
        gridLayoutManager.setOrientation(StaggeredGridLayoutManager.VERTICAL);
        // With GAP_HANDLING_NONE, items are not moved around later to fill column gaps.
        gridLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        recyclerView.setLayoutManager(gridLayoutManager);
        // No item animator, so data changes apply without animation.
        recyclerView.setItemAnimator(null);
        recyclerView.addItemDecoration(new ItemSpacingDecoration());
        // The list mode is set before the adapter is attached to the RecyclerView.
        videoAdapter.setListMode(mediaType);
        recyclerView.setAdapter(videoAdapter);

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // pageNum already points at the next page after each loaded result
                loadDetailList();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The qualified call reaches the fragment's onRefresh; an unqualified call would
                // resolve to this listener method and recurse.
                PaiChallengeMoreFragment.this.onRefresh();
            }
        });
    }

    private void loadDetailList() {
        ChallengeDetailParams params = new ChallengeDetailParams();
        params.setPageNum(pageNum);
        params.setChallengeId(challengeId);
        params.setKeyWord(keyword);
        // Sends the current theme colour as a hex string with each request.
        params.setColor(ThemeUtils.getThemeHexColor());
        presenter.requestChallengeDetailList(params);
    }

    /**
     * state applies to the empty layout, and the RecyclerView gets the opposite visibility.
     */
    private void setViewState(int state, int type, String tips) {
        emptyLayout.setErrorInfo(type, tips);
        emptyLayout.setVisibility(state);
        recyclerView.setVisibility(state == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void handleCanPaipai(CanPaiPaiResponse response) {

    }

    @Override
    public void handlePaiList(PaiChallengeListResponse response) {

    }

    @Override
    public void handlePaiDetailList(NewsContentResult newsContentResult) {
        // Example: a load-more sends pageNum 2, and the response's page 2 is appended; load-more
        // stays on if 2 is below getPages(), and pageNum then becomes 3.
        pageNum = newsContentResult.getPageNum();
        total = newsContentResult.getTotal();
        videoAdapter.setData(pageNum == 1, newsContentResult.getList());
        // Hides the empty layout and shows the grid.
        setViewState(View.GONE, 4, "");

        // The flag stays true while the returned page is below getPages(). This comparison runs
        // before the increment below.
        refreshLayout.setEnableLoadMore(pageNum < newsContentResult.getPages());
        // A page-1 result ends the refresh gesture, and any other page ends the load-more.
        if (pageNum == 1) {
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadMore();
        }
        // Checked after setData, so the empty state shows only when the merged list is empty.
        if (videoAdapter.getItemCount() == 0) {
            emptyLayout.setErrorType(TextUtils.isEmpty(keyword) ? 9 : 7);
        }
        pageNum++;
    }

    @Override
    public void handleChallengeDetail(ChallengeDetailBean bean) {

    }

    @Override
    public void handleRegisterMediaId(MediaIdCreateResponse mediaIdCreateResponse) {

    }

    @Override
    public void handleError(boolean isSuccess, String requestLogic, int errorCode, String errorMsg) {
        // Any error reported here only shows the empty layout when nothing is loaded, and hides it
        // otherwise. Any running refresh or load-more is finished, and the list is left as it is.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // Existing items stay visible after a failure, and the empty layout covers the grid only
        // when nothing has been loaded.
        if (videoAdapter.getDataList().size() > 0) {
            emptyLayout.setVisibility(View.GONE);
        } else {
            emptyLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setPresenter(PaiChallengeListWrapper.Presenter presenter) {
        this.presenter = (PaiChallengePresenter) presenter;
    }

    @Override
    public void handleUserInfo(UserInfoBean userInfo) {

    }

    @Override
    public void handleRegistapplyMedia(CommonResponse commonResponse) {

    }

    @Override
    public void itemClick(int position, Object item) {
        // Repeated taps that ClickUtils reports as too fast are dropped.
        if (ClickUtils.isFastClick()) {
            return;
        }
        NewsItemBean bean = (NewsItemBean) item;
        // Records the item in read history before the player opens.
        ReadHistoryCache.getInstance().addRecord(bean);
        Bundle bundle = new Bundle();
        // Hands over every item loaded so far, so the player can continue through the list.
        bundle.putParcelableArrayList("short_video_list", (ArrayList) videoAdapter.getDataList());
        // After handlePaiDetailList's increment, pageNum already names the next page to request.
        bundle.putInt("page_num", pageNum);
        bundle.putInt("pages", total);
        bundle.putInt("type", mediaType);
        bundle.putInt("mPosition", position);
        // Closes any floating window before the video list activity starts.
        if (FloatWindowManager.isShowing()) {
            FloatWindowManager.dismiss();
        }

        MediaShortVideoListActivity.startAction(context, bundle);
        // The AddIntegralEvent carries the item's id and content type and is posted after the
        // activity is launched.
        org.greenrobot.eventbus.EventBus.getDefault().post(new AddIntegralEvent(bean.getId(), bean.getContentType(), 0));
    }
}
