/*
 * Shows a media matrix: a list of matrix entries is requested once and shown in a five-column
 * grid, in a horizontal strip that appears only while the app bar is collapsed, and above a pager
 * of news pages. loadMatrixList sends the request through the presenter, and handleOfficeList or
 * handleError receive the outcome and switch the EmptyLayout between loading, error, no-data and
 * hidden states. App bar scrolling is turned into an alpha value posted over EventBus, and an
 * incoming RefreshEvent expands the bar and starts a pull refresh that refreshes the current pager
 * page. Tapping an entry in either list opens a detail screen for that entry, and selectedIndex is
 * shared by both lists and the pager.
 */
package com.solmelio.gansu.subscribe.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.github.jdsjlzx.recyclerview.AppBarStateChangeListener;
import com.google.android.material.appbar.AppBarLayout;
import com.solmelio.gansu.common.util.ToastUtils2;
import com.solmelio.gansu.common.widget.EmptyLayout;
import com.solmelio.gansu.common.widget.NoScrollViewPager;
import com.solmelio.gansu.core.adapter.FragmentTabAdapter;
import com.solmelio.gansu.core.base.LazyPresenterFragment;
import com.solmelio.gansu.core.utils.AppRouter;
import com.solmelio.gansu.core.widget.floatUtil.FloatWindowManager;
import com.solmelio.gansu.core.widget.media.MediaPlayerManager;
import com.solmelio.gansu.core.widget.refreshHeader.SmartRefreshHeaderView2;
import com.solmelio.gansu.dao.appConifg.AppThemeInstance;
import com.solmelio.gansu.dao.logic.subscribe.MatrixListLogic;
import com.solmelio.gansu.dao.model.events.MatrixChangeAlphaEvent;
import com.solmelio.gansu.dao.model.events.RefreshEvent;
import com.solmelio.gansu.dao.model.params.subscribe.MatrixListParams;
import com.solmelio.gansu.dao.model.response.subscribe.MatrixBean;
import com.solmelio.gansu.dao.model.response.subscribe.MatrixListResponse;
import com.solmelio.gansu.dao.presenter.subscribe.MatrixListPresenter;
import com.solmelio.gansu.dao.wrapper.subscribe.MatrixListWrapper;
import com.solmelio.gansu.subscribe.R;
import com.solmelio.gansu.subscribe.adapter.MatrixHomeAdapter;
import com.solmelio.gansu.subscribe.widget.SmoothScrollLayoutManager;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 类说明：媒体矩阵
 */
@Route(path = "/subscribe/fragment/MatrixFragment")
public class MatrixFragment extends LazyPresenterFragment<MatrixListPresenter> implements MatrixListWrapper.View, OnRefreshLoadMoreListener {
    private EmptyLayout emptyLayout;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView horizontalRecycler;
    private NoScrollViewPager newsViewPager;
    private AppBarLayout appBar;
    private RecyclerView gridRecycler;
    private MatrixHomeAdapter gridAdapter;
    private MatrixHomeAdapter horizontalAdapter;
    private SmoothScrollLayoutManager scrollLayoutManager;
    private FragmentTabAdapter pagerAdapter;

    /**
     * Index of the entry marked selected, scrolled to in the strip and shown in the pager; nothing
     * in this class assigns it, so it stays 0.
     */
    private int selectedIndex = 0;
    /**
     * Backs both adapters; it is cleared and refilled on each response, and its size gates
     * refreshEvent.
     */
    private List<MatrixBean> matrixList = new ArrayList<>();
    /**
     * Pager pages; one MatrixDailyNewsFragment is appended for each non-empty response, and
     * onRefresh casts these pages to that type.
     */
    private List<Fragment> fragments = new ArrayList<>();

    public static MatrixFragment getInstance() {
        return new MatrixFragment();
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_matrix;
    }

    @Override
    protected void initData() {
    }

    @Override
    public void setPresenter(MatrixListWrapper.Presenter presenter) {
    }

    @Override
    public void handleError(boolean isSuccess, String requestLogic, int errorCode, String errorMsg) {
        // requestLogic carries the class name of the logic that failed, so a failed matrix list
        // request gets the dark background and any other failure gets a transparent one.
        if (TextUtils.equals(MatrixListLogic.class.getName(), requestLogic)) {
            emptyLayout.setBackgrout(R.color.color_bg_ff_1d1d1e);
        } else {
            emptyLayout.setBackgrout(R.color.transparent);
        }
        emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
        ToastUtils2.showToast(errorMsg);
    }

    @Override
    public void handleOfficeList(MatrixListResponse response) {
        // The error view is hidden before the list is checked, then set to NODATA when the
        // response list is null or has no items.
        emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        matrixList.clear();
        if (response.getList() == null || response.getList().size() == 0) {
            emptyLayout.setErrorType(EmptyLayout.NODATA);
        } else {
            matrixList.addAll(response.getList());
            emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
            fragments.add(MatrixDailyNewsFragment.instance());
            // Index 0 is always valid here because this branch only runs with a non-empty list.
            matrixList.get(selectedIndex).setSelect(true);
            gridAdapter.setItems(true, matrixList);
            horizontalAdapter.setItems(true, matrixList);
            selectTab(selectedIndex);
            // Scrolls the strip so the selected entry is in view even while the strip is hidden.
            scrollLayoutManager.smoothScrollToPosition(horizontalRecycler, new RecyclerView.State(), selectedIndex);

            // The strip stays hidden until the app bar reports COLLAPSED in onStateChanged.
            horizontalRecycler.setVisibility(View.GONE);

            // Built on the child fragment manager so the pages are nested under this fragment.
            pagerAdapter = new FragmentTabAdapter(getChildFragmentManager(), fragments);
            newsViewPager.setAdapter(pagerAdapter);
            newsViewPager.setCurrentItem(selectedIndex);
        }
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    /**
     * Requests the whole list as a single page of up to 100 entries; the JSON path comes from the
     * app theme settings.
     */
    private void loadMatrixList() {
        MatrixListParams params = new MatrixListParams();
        params.setJson(AppThemeInstance.getInstance().getGanbaoMatrixJsonPath());
        params.setPageSize(100);
        params.setPageNum(1);
        params.setContentType(61);
        presenter.queryOfficeList(params);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // The player is released unless it is both attached to this activity and showing in the
        // floating window.
        if (!MediaPlayerManager.isPlayerAttached(requireActivity()) || !FloatWindowManager.isShowing()) {
            MediaPlayerManager.releasePlayer();
        }
        // Every pager page must be a MatrixDailyNewsFragment, or this cast throws. Pages are only
        // added after a non-empty list arrives, so the page refresh is skipped until then.
        if (!fragments.isEmpty()) {
            MatrixDailyNewsFragment.class.cast(fragments.get(newsViewPager.getCurrentItem())).onRefresh();
        }

        // Ends the refresh animation after a 1000 ms delay rather than waiting for the page to
        // finish loading.
        refreshLayout.finishRefresh(1000);
    }

    @RequiresApi(api = 23)
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        emptyLayout = view.findViewById(R.id.empty_view);
        refreshLayout = view.findViewById(R.id.refreshLayout);
        refreshLayout.setRefreshFooter(new ClassicsFooter(getContext()));
        refreshLayout.setRefreshHeader(new SmartRefreshHeaderView2(getContext()));
        // Pull-up loading is turned off, which leaves the empty onLoadMore untriggered.
        refreshLayout.setEnableLoadMore(false);

        horizontalRecycler = view.findViewById(R.id.horizontal_recycler);
        newsViewPager = view.findViewById(R.id.news_viewPager);

        // Horizontal, non-reversed layout; smoothScrollToPosition on this manager moves the strip
        // to selectedIndex.
        scrollLayoutManager = new SmoothScrollLayoutManager(requireActivity(), RecyclerView.HORIZONTAL, false);
        horizontalRecycler.setLayoutManager(scrollLayoutManager);
        horizontalAdapter = new MatrixHomeAdapter(requireActivity());
        horizontalAdapter.setLayoutMode(1);
        horizontalRecycler.setAdapter(horizontalAdapter);
        horizontalAdapter.setOnItemClickListener((position, item) -> {
            selectTab(position);
            scrollLayoutManager.smoothScrollToPosition(horizontalRecycler, new RecyclerView.State(), selectedIndex);
        });
        refreshLayout.setOnRefreshLoadMoreListener(this);

        gridRecycler = view.findViewById(R.id.grid_recycler);
        // Five entries per row in the grid shown inside the expandable app bar.
        gridRecycler.setLayoutManager(new GridLayoutManager(requireActivity(), 5));
        gridAdapter = new MatrixHomeAdapter(requireActivity());
        gridAdapter.setLayoutMode(0);
        gridRecycler.setAdapter(gridAdapter);
        gridAdapter.setOnItemClickListener((position, item) -> {
            selectTab(position);
            scrollLayoutManager.smoothScrollToPosition(horizontalRecycler, new RecyclerView.State(), selectedIndex);
        });
        // Pixel height subtracted in the alpha formula; the alpha reaches 0 once the grid's
        // visible part is no taller than this.
        final int replaceHeight = getResources().getDimensionPixelOffset(R.dimen.matrix_replace_height);
        appBar = view.findViewById(R.id.app_bar);
        appBar.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                super.onOffsetChanged(appBarLayout, verticalOffset);
                int refreshAreaHeight = gridRecycler.getMeasuredHeight();
                // Skipped until the grid has been measured, which also avoids dividing by zero.
                // verticalOffset is 0 when expanded and grows negative as the bar collapses.
                // Example: grid height 500, replaceHeight 100, offset -300 gives -300-100+500 =
                // 100 > 0, so alpha = 200/500 = 0.4; at offset -400 the sum is 0 and alpha is 0.
                if (refreshAreaHeight != 0) {
                    if (verticalOffset - replaceHeight + refreshAreaHeight <= 0) {
                        EventBus.getDefault().post(new MatrixChangeAlphaEvent(0.0F));
                    } else {
                        EventBus.getDefault().post(new MatrixChangeAlphaEvent(
                                Math.abs(verticalOffset + refreshAreaHeight) / (float) refreshAreaHeight));
                    }
                }
            }

            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                if (state == State.COLLAPSED) {
                    // The strip appears only when fully collapsed and is hidden in every other
                    // state.
                    horizontalRecycler.setVisibility(View.VISIBLE);
                    if (firstCollapse) {
                        firstCollapse = false;
                        // Posted so the scroll runs after the now-visible strip has been laid out,
                        // and only on the first collapse.
                        horizontalRecycler.post(() -> scrollLayoutManager.smoothScrollToPosition(horizontalRecycler,
                                new RecyclerView.State(), selectedIndex));
                    }
                } else {
                    horizontalRecycler.setVisibility(View.GONE);
                }
            }
        });

        emptyLayout.setBackgrout(0);
        // Shows the loading state until the first response, and tapping the empty layout retries
        // the request.
        emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        emptyLayout.setOnLayoutClickListener(view1 -> {
            emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
            loadMatrixList();
        });
        loadMatrixList();

        // These listeners open the detail screen for the tapped entry, whose item is cast to
        // MatrixBean.
        gridAdapter.setOnItemClickListener((position, item) -> openMatrixDetail((MatrixBean) item));
        horizontalAdapter.setOnItemClickListener((position, item) -> openMatrixDetail((MatrixBean) item));
    }

    @Override
    public boolean isEventBus() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshEvent(RefreshEvent event) {
        // Acts only once the list has loaded and this fragment is visible; when nested, the parent
        // must also report itself visible to the user.
        if (matrixList.size() > 0 && this.isVisible() && getUserVisibleHint()) {
            Fragment parentFragment = getParentFragment();
            if (parentFragment != null && parentFragment.getUserVisibleHint()) {
                // Expands the bar, then again with animation, before autoRefresh triggers
                // onRefresh on this fragment.
                appBar.setExpanded(true);
                appBar.setExpanded(true, true);
                refreshLayout.scrollBy(0, 0);
                refreshLayout.autoRefresh();
            } else if (parentFragment == null) {
                appBar.setExpanded(true);
                appBar.setExpanded(true, true);
                refreshLayout.scrollBy(0, 0);
                refreshLayout.autoRefresh();
            }
        }
    }

    private void selectTab(int position) {
    }

    /**
     * The entry is passed as a Parcelable under the key "response_flag", so MatrixBean must
     * implement Parcelable.
     */
    private void openMatrixDetail(MatrixBean bean) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("response_flag", bean);
        AppRouter.openRouteWithBundle("/subscribe/MediaMatrixDetailActivity", bundle);
    }
    /**
     * True until the first COLLAPSED state, and used to scroll the strip to selectedIndex just
     * once.
     */
    boolean firstCollapse = true;
}
