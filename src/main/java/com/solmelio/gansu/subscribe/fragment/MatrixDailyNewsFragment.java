/*
 * Shows a four-column grid of media accounts above a paged news list, both inside one
 * NestedScrollView, with video autoplay in the news list. initData wires both lists, reads an
 * optional MatrixBean from the arguments and calls requestMatrixList. Without a matrix it loads
 * the media grid first and then news; with one it loads news directly. More news pages are fetched
 * when the outer scroll view reaches its bottom, guarded by hasMore and loadingNews. The
 * userVisible, firstVisiblePending and activityCreated flags turn lifecycle callbacks and
 * visibility hints into single show and hide transitions through dispatchUserVisibleHint.
 */
package com.solmelio.gansu.subscribe.fragment;

import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solmelio.gansu.common.widget.EmptyLayout;
import com.solmelio.gansu.core.adapter.BaseListAdapter;
import com.solmelio.gansu.core.adapter.NewsItemAdapter;
import com.solmelio.gansu.core.base.BasePresenterFragment;
import com.solmelio.gansu.core.utils.AppRouter;
import com.solmelio.gansu.core.utils.NewsListUpdater;
import com.solmelio.gansu.core.utils.StatusBarUtil;
import com.solmelio.gansu.core.utils.VideoAutoPlayHelper;
import com.solmelio.gansu.dao.logic.subscribe.MediaMatrixListLogic;
import com.solmelio.gansu.dao.model.events.NotifyItemChangedEvent;
import com.solmelio.gansu.dao.model.events.PatternChangeEvent;
import com.solmelio.gansu.dao.model.params.subscribe.MatrixListParams;
import com.solmelio.gansu.dao.model.params.subscribe.MediaMatrixNewsParams;
import com.solmelio.gansu.dao.model.response.news.NewsContentResult;
import com.solmelio.gansu.dao.model.response.news.NewsItemBean;
import com.solmelio.gansu.dao.model.response.subscribe.AudioBean;
import com.solmelio.gansu.dao.model.response.subscribe.MatrixBean;
import com.solmelio.gansu.dao.model.response.subscribe.MediaMatrixListResponse;
import com.solmelio.gansu.dao.presenter.subscribe.MatrixDetailPresenter;
import com.solmelio.gansu.dao.wrapper.subscribe.MatrixDetailWrapper;
import com.solmelio.gansu.subscribe.R;
import com.solmelio.gansu.subscribe.adapter.MediaOfMatrixAdapter;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MatrixDailyNewsFragment extends BasePresenterFragment implements
        MatrixDetailWrapper.View, BaseListAdapter.ItemClickListener {
    private NestedScrollView nestedScrollView;
    private RecyclerView mediaRecycler;
    private EmptyLayout emptyLayout;
    private RecyclerView newsRecycler;
    private MatrixDetailPresenter presenter;
    /**
     * Null when the fragment is built with the no-argument instance; whether it is null decides if
     * the media grid is loaded.
     */
    private MatrixBean matrix;
    private FrameLayout mediaContainer;
    private MediaOfMatrixAdapter mediaAdapter;
    private NewsItemAdapter newsAdapter;
    /**
     * Cleared once a page comes back shorter than pageSize or without a list; onRefresh sets it
     * back to true.
     */
    private boolean hasMore = true;
    /**
     * True while a news request is outstanding, so scrolling near the bottom cannot start a second
     * request for the same page. Both handleNews and handleError clear it.
     */
    private boolean loadingNews = false;
    protected VideoAutoPlayHelper videoHelper;
    /**
     * Set from the configuration; in landscape the scroll listener skips the autoplay helper.
     */
    protected boolean landscape = false;
    /**
     * Ensures onFragmentFirstVisible runs only on the first show.
     */
    private boolean firstVisiblePending = true;
    /**
     * Until onActivityCreated sets this, setUserVisibleHint only records the hint through super.
     */
    private boolean activityCreated = false;
    /**
     * Whether the fragment is currently treated as shown. dispatchUserVisibleHint compares against
     * it to ignore repeated calls.
     */
    private boolean userVisible = false;

    private void requestMatrixList() {
        if (matrix == null) {
            MatrixListParams matrixListParams = new MatrixListParams();
            // A single request for page 1, with up to 100 entries, fetches the grid; the grid is
            // not paged beyond that.
            matrixListParams.setPageSize(100);
            matrixListParams.setPageNum(1);
            presenter.requestMediaMatrixList(matrixListParams);
        } else {
            // With a matrix supplied, no grid request is made and news loads right away.
            requestNews();
        }
    }

    private void requestNews() {
        MediaMatrixNewsParams mediaMatrixNewsParams = new MediaMatrixNewsParams();
        // Without a matrix no id is set, so the news request carries only the paging values.
        if (matrix != null) {
            mediaMatrixNewsParams.setMatrixId(matrix.getId());
        }
        mediaMatrixNewsParams.setPageNum(page);
        mediaMatrixNewsParams.setPageSize(pageSize);
        // Set before the call so the scroll listener sees the request as in flight at once.
        loadingNews = true;
        presenter.requestNews(mediaMatrixNewsParams);
    }

    public static MatrixDailyNewsFragment instance(MatrixBean matrixBean) {
        MatrixDailyNewsFragment fragment = new MatrixDailyNewsFragment();
        Bundle bundle = new Bundle();
        // The bean is stored under "response_flag", the key initData reads back.
        bundle.putParcelable("response_flag", matrixBean);
        fragment.setArguments(bundle);
        return fragment;
    }


    /**
     * Requests the current page without resetting page or hasMore.
     */
    protected void reloadNews() {
        requestNews();
    }


    @Override
    public void dispatchUserVisibleHint(boolean visible) {
        // While isLocked() reports true, a show is ignored but a hide still goes through.
        if (visible && isLocked()) {
            return;
        }
        // Calls that repeat the current state return early, so resume, pause and media visibility
        // change only once per transition.
        if (this.userVisible == visible) {
            return;
        }
        this.userVisible = visible;
        if (visible) {
            // On the first show onFragmentFirstVisible runs and then onFragmentResume; every later
            // show runs only onFragmentResume. On a hide the order is reversed: media is hidden
            // before onFragmentPause.
            if (firstVisiblePending) {
                firstVisiblePending = false;
                onFragmentFirstVisible();
            }
            onFragmentResume();
            setMediaVisible(true);
        } else {
            setMediaVisible(false);
            onFragmentPause();
        }
    }

    @Override
    public boolean isEventBus() {
        return true;
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void setPresenter(MatrixDetailWrapper.Presenter presenter) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_matrix_news_fragment;
    }

    @Override
    public void handleError(boolean isSuccess, String requestLogic, int errorCode, String errorMsg) {
        // Hides the loading view for any failure and clears loadingNews so a later bottom scroll
        // can retry. Page is not advanced, so the retry asks for the same page.
        emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        loadingNews = false;
        // Failures are told apart by the logic class name. When the grid request fails, the grid
        // is hidden and news is still requested, so the list can appear without the grid.
        if (TextUtils.equals(requestLogic, MediaMatrixListLogic.class.getName())) {
            mediaContainer.setVisibility(View.GONE);
            requestNews();
        }
    }

    @Override
    public void handleMediaMatrixList(List<MediaMatrixListResponse.MediaMatrixResponse> list) {
        // An empty grid hides its container. In either case news is requested next, which keeps
        // the order of grid first, then news.
        if (list == null || list.size() == 0) {
            mediaContainer.setVisibility(View.GONE);
        } else {
            mediaContainer.setVisibility(View.VISIBLE);
            mediaAdapter.setData(true, list);
        }
        requestNews();
    }

    @Override
    public void handleNews(NewsContentResult newsContentResult) {
        emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        loadingNews = false;
        // An empty first page hides the news list and leaves hasMore true.
        if (page == 1 && (newsContentResult.getList() == null || newsContentResult.getList().size() == 0)) {
            newsRecycler.setVisibility(View.GONE);
            return;
        }
        newsRecycler.setVisibility(View.VISIBLE);
        // A null list on a later page stops paging.
        if (newsContentResult.getList() == null) {
            hasMore = false;
            return;
        }
        // Page 1 replaces the rows and later pages append.
        newsAdapter.setData(page == 1, newsContentResult.getList());
        // With a pageSize of 20, a page of 20 rows keeps hasMore true and the next bottom scroll
        // asks for the next page. A page of 7 rows stops further requests.
        hasMore = newsContentResult.getList().size() >= pageSize;
        page++;
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    protected void initData() {
        nestedScrollView = rootView.findViewById(R.id.nestedscrollview);
        mediaRecycler = rootView.findViewById(R.id.media_recycler);
        emptyLayout = rootView.findViewById(R.id.empty_view);
        newsRecycler = rootView.findViewById(R.id.recyclerview);
        newsRecycler.setLayoutManager(new LinearLayoutManager(requireActivity()));
        newsRecycler.setAdapter(newsAdapter = new NewsItemAdapter(requireActivity()));
        newsAdapter.setItemClickListener(this);
        mediaContainer = rootView.findViewById(R.id.fl_media_container);
        mediaRecycler.setLayoutManager(new GridLayoutManager(requireActivity(), 4));
        mediaRecycler.setAdapter(mediaAdapter = new MediaOfMatrixAdapter(requireActivity()));
        // The tapped entry is read from the adapter's list by position rather than from the item
        // argument.
        mediaAdapter.setItemClickListener((position, item) -> {//媒体号
            AppRouter.openMediaMatrixItem((MediaMatrixListResponse.MediaMatrixResponse) mediaAdapter.getDataList().get(position));
        });
        // View.setOnScrollChangeListener needs API 23, so on older versions neither scroll
        // listener is set. There is then no autoplay and no load-more by scrolling.
        if (Build.VERSION.SDK_INT >= 23) {
            // The autoplay band runs from the status bar plus dimen42 down to the screen height
            // minus dimen48 and the navigation bar.
            int bottomHeight = CommonUtil.getScreenHeight(requireActivity());
            int navigationBarHeight = requireActivity().getResources().getDimensionPixelSize(com.solmelio.gansu.core.R.dimen.dimen48)
                    + StatusBarUtil.getNavigationBarHeight(requireActivity());
            int statusBarHeight = requireActivity().getResources().
                    getDimensionPixelSize(com.solmelio.gansu.core.R.dimen.dimen42) +
                    CommonUtil.getStatusBarHeight(requireActivity());
            videoHelper = new VideoAutoPlayHelper(R.id.video_view,
                    statusBarHeight, bottomHeight - navigationBarHeight);
            newsRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    // Scroll-state changes reach the autoplay helper only while on Wi-Fi.
                    if (CommonUtil.isWifiConnected(requireActivity())) {
                        videoHelper.onScrollStateChanged(recyclerView, newState);
                    }
                }
            });
            // The news list sits inside the NestedScrollView, so visibility and bottom detection
            // follow the outer scroll rather than the list's own.
            nestedScrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                int firstVisiblePosition = 0, lastVisiblePosition = 0;

                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    if (newsRecycler.getLayoutManager() instanceof LinearLayoutManager) {
                        LinearLayoutManager layoutManager = (LinearLayoutManager) newsRecycler.getLayoutManager();
                        if (layoutManager != null) {
                            firstVisiblePosition = layoutManager.findFirstVisibleItemPosition();
                            // Adding 1 makes the end exclusive. With a first visible position of 3
                            // and a last of 6, the window runs from 3 up to 7, and a video playing
                            // at position 8 is released.
                            lastVisiblePosition = layoutManager.findLastVisibleItemPosition() + 1;

                            if (!landscape) {
                                videoHelper.onScroll(lastVisiblePosition, requireActivity());
                            }
                            int playPosition = GSYVideoManager.instance().getPlayPosition();
                            // Playback is kept when returning from full screen; otherwise a video
                            // outside the window is released.
                            if (playPosition >= 0 && (playPosition < firstVisiblePosition || playPosition >= lastVisiblePosition) && !GSYVideoManager.backFromWindowFull(requireActivity())) {
                                GSYVideoManager.releaseAllVideos();
                            }
                        }
                    }
                    // The bottom is reached when scrollY covers the content height minus the
                    // viewport height. With 3000 px of content and an 1800 px viewport, a scrollY
                    // of 1200 triggers a request.
                    if (scrollY >= (nestedScrollView.getChildAt(0).getMeasuredHeight() - nestedScrollView.getMeasuredHeight())) {
                        //至底
                        if (hasMore && !loadingNews) {
                            requestNews();
                        }
                    }
                }
            });
        }
        // The no-argument factory leaves the bundle empty, so matrix is null and the grid-loading
        // path is taken.
        matrix = (MatrixBean) (getArguments().getParcelable("response_flag"));
        presenter = new MatrixDetailPresenter(requireActivity(), this);
        // Shows loading until the first news answer or failure; handleNews and handleError both
        // hide it.
        emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        requestMatrixList();
    }

    @Override
    public boolean isSupportVisible() {
        return super.isSupportVisible();
    }

    @Override
    public void itemClick(int position, Object item) {
        // A tapped news item opens with an AudioBean built from 2.
        AppRouter.openNewsItemWithAudio((NewsItemBean) item, new AudioBean(2));
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void notifyItemChangedEvent(NotifyItemChangedEvent event) {
        // Ignores events without a content id; otherwise the rows with that id are refreshed in
        // the news adapter.
        if (event != null && !TextUtils.isEmpty(event.getContentId())) {
            NewsListUpdater.refreshItemsById(event.getContentId(), newsAdapter);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        this.activityCreated = true;
        // Replays a visible hint that arrived before the activity was created and was only
        // recorded.
        if (!isHidden() && getUserVisibleHint()) {
            dispatchUserVisibleHint(true);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        landscape = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    @Override
    public void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
    }


    @Override
    public void onPause() {
        super.onPause();
        // A pause of the host becomes a hide transition while the fragment is shown.
        if (userVisible && getUserVisibleHint()) {
            dispatchUserVisibleHint(false);
        }
    }

    public void onRefresh() {
        // Resets paging, scrolls to the top and reloads from the grid step, so without a matrix
        // the grid is reloaded too. Page 1 then replaces the news rows.
        hasMore = true;
        page = 1;
        nestedScrollView.scrollTo(0, 0);
        requestMatrixList();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restores the shown state after a pause. The first show is left to onActivityCreated or
        // setUserVisibleHint, because firstVisiblePending must already be false here.
        if (!firstVisiblePending && !isHidden() && !userVisible && getUserVisibleHint()) {
            dispatchUserVisibleHint(true);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void patternChange(PatternChangeEvent event) {
        // The adapter may not exist yet if the event arrives before initData; otherwise every row
        // is rebound.
        if (newsAdapter != null) {
            newsAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (!activityCreated) {
            return;
        }
        // Only a change relative to userVisible is forwarded.
        if (isVisibleToUser && !userVisible) {
            dispatchUserVisibleHint(true);
        } else if (!isVisibleToUser && userVisible) {
            dispatchUserVisibleHint(false);
        }
    }


    /**
     * Empty arguments leave matrix null, so this fragment loads the media grid before news.
     */
    public static MatrixDailyNewsFragment instance() {
        MatrixDailyNewsFragment fragment = new MatrixDailyNewsFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

}
