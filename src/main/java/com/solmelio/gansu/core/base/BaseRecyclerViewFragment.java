/*
 * Base fragment for a pull-to-refresh, load-more list built on LRecyclerView, with an empty/error
 * layout and inline video handling. onCreateView inflates the root view once, and on the first
 * pass finds the list and empty layout, then runs initData, initView, the network watcher and the
 * scroll helper. loadFirstPage is requested when the view exists, the user-visible hint is true
 * and the adapter is empty, or when the user taps the empty layout. The network and scroll video
 * handling act only on a NewsItemAdapter, while any detached playing row is released unless in
 * fullscreen.
 */
package com.solmelio.gansu.core.base;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.github.jdsjlzx.interfaces.IRefreshHeader;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.solmelio.gansu.common.util.ToastUtils2;
import com.solmelio.gansu.common.widget.EmptyLayout;
import com.solmelio.gansu.core.R;
import com.solmelio.gansu.core.adapter.BaseListAdapter;
import com.solmelio.gansu.core.adapter.ItemSpacingDecoration;
import com.solmelio.gansu.core.adapter.NewsItemAdapter;
import com.solmelio.gansu.core.holder.BaseViewHolder;
import com.solmelio.gansu.core.holder.NewsVideoHolder;
import com.solmelio.gansu.core.utils.DividerUtils;
import com.solmelio.gansu.core.utils.NewsListUpdater;
import com.solmelio.gansu.core.utils.StatusBarUtil;
import com.solmelio.gansu.core.utils.VideoAutoPlayHelper;
import com.solmelio.gansu.core.widget.media.MediaNetEvent;
import com.solmelio.gansu.core.widget.media.MediaPlayerManager;
import com.solmelio.gansu.core.widget.media.PdmiVideoPlayer;
import com.solmelio.gansu.core.widget.refreshHeader.CustomRefreshHeader2;
import com.solmelio.gansu.dao.model.events.NotifyItemChangedEvent;
import com.solmelio.gansu.dao.model.events.PatternChangeEvent;
import com.solmelio.gansu.dao.model.events.RefreshEvent;
import com.solmelio.gansu.dao.model.response.news.NewsItemBean;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;
import com.shuyu.gsyvideoplayer.utils.NetInfoModule;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseRecyclerViewFragment<T, K extends BaseViewHolder> extends BaseFragment implements BaseListAdapter.ItemClickListener<T>, BaseListAdapter.ItemLongClickListener<T>, View.OnClickListener
{
    /**
     * The runtime subclass's simple name, not the base class name.
     */
    protected String className = this.getClass().getSimpleName();
    /**
     * Captured in onCreate and null before it; used for the layout manager, the divider and the
     * video measurements.
     */
    protected Context context;
    protected BaseListAdapter<T, K> adapter;
    protected LRecyclerView recyclerView;
    protected ItemSpacingDecoration itemDecoration;
    protected EmptyLayout emptyLayout;
    protected LRecyclerViewAdapter wrapperAdapter;
    protected View rootView;
    /**
     * pageSize is the count that handleError passes to refreshComplete.
     */
    protected int page = 1;
    protected int pageSize = 10;
    /**
     * Set in onViewCreated; it gates first-page loads and refreshEvent.
     */
    protected boolean isViewCreated = false;
    /**
     * Becomes true inside initData; while it is false, onCreateView performs the one-time view
     * setup.
     */
    protected boolean isDataInitialized = false;
    /**
     * True only during the loadFirstPage call made by onClick, so a subclass can tell a user retry
     * from other first-page loads.
     */
    protected boolean isRetrying = false;
    private CustomRefreshHeader2 refreshHeader;
    private NetInfoModule netInfoModule;
    protected VideoAutoPlayHelper videoScrollHelper;
    /**
     * Kept in step by onConfigurationChanged; while true, scrolling does not start autoplay.
     */
    protected boolean isLandscape = false;

    /**
     * Creates the watcher once. Its callback does nothing unless the media player is playing and
     * the adapter is a NewsItemAdapter. For the states "WIFI" and "MOBILE" it finds the row whose
     * id equals the play tag and hands that state to the row's big-picture video holder; other
     * states are ignored.
     */
    private void initNetWatcher() {
        if (netInfoModule == null) {
            netInfoModule = new NetInfoModule(getActivity().getApplicationContext(), new NetInfoModule.NetChangeListener() {

                @Override
                public void changed(String netWorkState) {
                    if (MediaPlayerManager.instance().isPlaying()) {
                        if (adapter == null || !(adapter instanceof NewsItemAdapter)) {
                            return;
                        }
                        if (TextUtils.equals(netWorkState, "WIFI")) {
                            for (int i = 0; i < adapter.getDataList().size(); i++) {
                                // Every list item is cast to NewsItemBean, so a NewsItemAdapter
                                // here must hold only those.
                                NewsItemBean item = (NewsItemBean) adapter.getDataList().get(i);
                                if (TextUtils.equals(MediaPlayerManager.instance().getPlayTag(), item.getId())) {
                                    NewsVideoHolder videoHolder = (NewsVideoHolder) ((NewsItemAdapter) adapter).findHolder(NewsItemAdapter.TYPE_VIDEO_BIG_PIC, item.getId());
                                    videoHolder.setVideoNetStatus(item.getId(), netWorkState);
                                }
                            }
                        } else if (TextUtils.equals(netWorkState, "MOBILE")) {
                            for (int i = 0; i < adapter.getDataList().size(); i++) {
                                NewsItemBean item = (NewsItemBean) adapter.getDataList().get(i);
                                if (TextUtils.equals(MediaPlayerManager.instance().getPlayTag(), item.getId())) {
                                    NewsVideoHolder videoHolder = (NewsVideoHolder) ((NewsItemAdapter) adapter).findHolder(NewsItemAdapter.TYPE_VIDEO_BIG_PIC, item.getId());
                                    videoHolder.setVideoNetStatus(item.getId(), netWorkState);
                                }
                            }
                        }
                    }
                }
            });
            // Started at once; onPause, onResume and setUserVisibleHint then pause and resume it.
            netInfoModule.onHostResume();
        }
    }

    /**
     * The autoplay zone runs from below the top bar plus status bar down to the screen height
     * minus the bottom bar and navigation bar. E.g. a 2000 px screen with a 120 px bottom dimen
     * and a 100 px navigation bar gives a lower bound of 1780.
     */
    private void initVideoScroll() {
        if (adapter == null || !(adapter instanceof NewsItemAdapter)) {
            return;
        }
        int screenHeight = CommonUtil.getScreenHeight(context);
        int paddingTop = context.getResources().getDimensionPixelSize(R.dimen.dimen42) + CommonUtil.getStatusBarHeight(context);
        int paddingBottom = context.getResources().getDimensionPixelSize(R.dimen.dimen48)+StatusBarUtil.getNavigationBarHeight(context);
        videoScrollHelper = new VideoAutoPlayHelper(R.id.video_view, paddingTop, screenHeight - paddingBottom);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // firstPosition starts at 0, so onScrolled acts only once the first visible row
            // differs from the one last seen.
            int firstPosition = 0;
            int lastPosition;

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Autoplay on scroll-state changes runs only on Wi-Fi; onScrolled below does not
                // check the network.
                if (CommonUtil.isWifiConnected(context)) {
                    // 滚动改变播放状态
                    videoScrollHelper.onScrollStateChanged(recyclerView, newState);
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
                    LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    if (null != linearLayoutManager) {
                        if (firstPosition != linearLayoutManager.findFirstVisibleItemPosition()) {
                            firstPosition = linearLayoutManager.findFirstVisibleItemPosition();
                            // lastPosition is exclusive: first visible 3 and last visible 7 give
                            // the range [3, 8).
                            lastPosition = linearLayoutManager.findLastVisibleItemPosition() + 1;
                            // The release check below still runs in landscape.
                            if (!isLandscape) {
                                // 视频自动播放
                                videoScrollHelper.onScroll(firstPosition, lastPosition);
                            }
                            // 视频是否已经全屏或者播放中，如果视频滑到其他位置之后如果未处于全屏，那么就释放；否则不处理
                            int playPosition = GSYVideoManager.instance().getPlayPosition();
                            // A negative play position skips the check; with range [3, 8), a row
                            // playing at 2 or 8 is released unless the activity is in fullscreen.
                            if (playPosition >= 0) {
                                //播放位置不一致
                                if ((playPosition < firstPosition || playPosition >= lastPosition)) {
                                    //如果当前不是全屏,释放
                                    if (!GSYVideoManager.isFullState((Activity) context)) {
                                        GSYVideoManager.releaseAllVideos();
                                    }
                                }
                            }
                        }
                    }
                }
            }
        });
    }

    protected void showNoData() {
        emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
    }

    protected void showErrorMessage(String msg) {
        emptyLayout.showError(EmptyLayout.NODATA, msg);
    }

    /**
     * Null-checked, unlike showNoData, showErrorMessage and showNetworkError, so it can run before
     * onCreateView has found emptyLayout.
     */
    protected void showLoading() {
        if (emptyLayout != null) {
            emptyLayout.setErrorType(7);
        }
    }

    protected void showNetworkError() {
        emptyLayout.setErrorType(3);
    }

    /**
     * Handles only type 99 events and only on a NewsItemAdapter. For the row whose id matches the
     * event, all videos are released, the holder is told to play on its surface, and that row is
     * redrawn; null items are skipped.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMediaNet(MediaNetEvent mediaNetEvent) {
        if (mediaNetEvent != null && mediaNetEvent.type == 99) {
            if (adapter == null || !(adapter instanceof NewsItemAdapter)) {
                return;
            }
            for (int i = 0; i < adapter.getDataList().size(); i++) {
                NewsItemBean item = (NewsItemBean) adapter.getDataList().get(i);
                if (item == null) {
                    continue;
                }
                if (TextUtils.equals(mediaNetEvent.id, item.getId())) {
                    GSYVideoManager.releaseAllVideos();
                    NewsVideoHolder videoHolder = (NewsVideoHolder) ((NewsItemAdapter) adapter).findHolder(NewsItemAdapter.TYPE_VIDEO_BIG_PIC, item.getId());
                    videoHolder.setSurfaceToPlay();
                    adapter.notifyItemChanged(i);
                }
            }
        }
    }

    /**
     * Ends the refresh or load-more state. With no rows the whole empty layout shows the network
     * error; otherwise only the footer does, and tapping it calls loadMoreData. The message is
     * toasted either way.
     */
    public void handleError(int errorCode, final String errorMsg) {
        recyclerView.refreshComplete(pageSize);
        if (adapter.getItemCount() <= 0) {
            emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
        } else {
            // set the error item clickListener
            recyclerView.setOnNetWorkErrorListener(BaseRecyclerViewFragment.this::loadMoreData);
        }
        ToastUtils2.show(errorMsg);
    }

    /**
     * A subclass may set adapter beforehand, or else createAdapter supplies it; the RecyclerView
     * is given the LRecyclerViewAdapter wrapper, not the adapter itself.
     */
    protected void initData() {
        if (adapter == null) {
            //创建适配器(通过抽象方法)
            adapter = createAdapter();
        }
        // 设置RecyclerView点击事件
        adapter.setItemClickListener(this);
        adapter.setItemLongClickListener(this);
        wrapperAdapter = new LRecyclerViewAdapter(adapter);
        recyclerView.setAdapter(wrapperAdapter);

        // Added on each run, and onCreateView runs this only while isDataInitialized is false.
        itemDecoration = createItemDecoration();
        recyclerView.addItemDecoration(itemDecoration);

        //设置布局管理器
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setRefreshProgressStyle(23);
        recyclerView.setArrowImageView(R.drawable.ic_pulltorefresh_arrow);
        recyclerView.setLoadingMoreProgressStyle(23);
        recyclerView.setFooterViewHint(getString(R.string.list_footer_loading), getString(R.string.list_footer_end), getString(R.string.list_footer_network_error));
        recyclerView.setOnLoadMoreListener(this::loadMoreData);
        //设置刷新监听事件
        recyclerView.setOnRefreshListener(this::onRefresh);
        //设置空view点击事件
        emptyLayout.setOnLayoutClickListener(this);
        isDataInitialized = true;
        // When a row holding a video_view leaves the window while playing, all videos are released
        // unless that player or the activity is in fullscreen.
        recyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {
            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
                PdmiVideoPlayer videoPlayer = view.findViewById(R.id.video_view);
                if (videoPlayer != null) {
                    if (videoPlayer.isIfCurrentIsFullscreen()) {
                        return;
                    }
                    if (MediaPlayerManager.isFullState(activity)) {
                        return;
                    }
                    if (videoPlayer.isInPlayingState()) {
                        MediaPlayerManager.releaseAllVideos();
                    }
                }
            }
        });
    }

    /**
     * 创建适配器
     */
    protected abstract BaseListAdapter createAdapter();

    /**
     * Forwards to onItemLongClick, which does nothing by default.
     */
    @Override
    public void itemLongClick(int position, T item) {
        onItemLongClick(position, item);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void notifyItemChangedEvent(NotifyItemChangedEvent event) {
        // Events with an empty content id are ignored; NewsListUpdater refreshes the matching
        // rows.
        if (event != null && !TextUtils.isEmpty(event.getContentId())) {
            NewsListUpdater.refreshItemsById(event.getContentId(), this.adapter);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // onViewCreated has already set isViewCreated, so this loads the first page for a fragment
        // that is visible on creation and still has no rows.
        if (isViewCreated && getUserVisibleHint()) {
            if (adapter != null && adapter.getItemCount() <= 0) {
                this.loadFirstPage();
            }
        }
    }

    @Override
    public void onClick(View view) {
        // Taps on the empty layout or its error image retry from the first page.
        if (view.getId() == R.id.empty_view || view.getId() == R.id.img_error_layout) {
            emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
            isRetrying = true;
            this.loadFirstPage();
            isRetrying = false;
        }
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (newConfig.orientation != Configuration.ORIENTATION_LANDSCAPE) {
            isLandscape = false;
        } else {
            isLandscape = true;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getContext();
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The root view survives onDestroyView and is returned again on later calls; it is
        // inflated without a parent, using fragment_base when getContentView returns -1.
        if (rootView == null) {
            rootView = inflater.inflate(getContentView() == -1 ? R.layout.fragment_base : getContentView(), null);
        }
        // One-time setup; initData must run before initVideoScroll, which needs the adapter it
        // creates.
        if (!isDataInitialized) {
            recyclerView = rootView.findViewById(R.id.recyclerview);
            recyclerView.setRefreshHeader(getRefreshHeader());
            emptyLayout = rootView.findViewById(R.id.empty_view);
            ButterKnife.bind(this, rootView);
            //初始化View
            initData();
            initView();
            initNetWatcher();
            initVideoScroll();
        }
        // Repeated on each call but guarded, and undone only in onDestroy, so events keep arriving
        // after the view is destroyed.
        if (isRegisterEventBus()) {
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }
        }
        return rootView;
    }

    @Override
    public void onDestroy() {
        if (isRegisterEventBus()) {
            if (EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().unregister(this);
            }
        }
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the network watcher together with the view.
        if (netInfoModule != null) {
            netInfoModule.onHostDestroy();
        }
    }

    @Override
    public void onPause() {
        if (netInfoModule != null) {
            netInfoModule.onHostPause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // If the inner adapter has no observers, the wrapper is set on the RecyclerView again.
        if (adapter != null && !adapter.hasObservers() && recyclerView != null) {
            recyclerView.setAdapter(wrapperAdapter);
        }
        if (netInfoModule != null) {
            netInfoModule.onHostResume();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs before onActivityCreated, so the check there can pass.
        isViewCreated = true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void patternChange(PatternChangeEvent event) {
        // Rebinds every row.
        if(adapter!=null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshEvent(RefreshEvent event) {
        // Ignored unless the view exists, the fragment is visible and its hint is true. With a
        // parent, the parent's hint must also be true; with no parent the list refreshes as well.
        if(!isViewCreated||!isVisible()||!getUserVisibleHint()){
            return;
        }
        Fragment parentFragment = getParentFragment();
        if (parentFragment != null && parentFragment.getUserVisibleHint()) {
            // Scrolls to the top first, then calls refresh 200 ms later.
            recyclerView.smoothScrollToPosition(0);
            recyclerView.postDelayed(() -> recyclerView.refresh(), 200);
        } else if (parentFragment == null) {
            recyclerView.smoothScrollToPosition(0);
            recyclerView.postDelayed(() -> recyclerView.refresh(), 200);
        }
    }

    /**
     * E.g. a page that gains the hint after its view exists with zero rows loads its first page,
     * resumes the watcher and calls onFragmentVisible; losing the hint, or getting it before the
     * view exists, only pauses the watcher.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        //setUserVisibleHint方法执行时Fragment组件可能未创建
        if (isViewCreated && getUserVisibleHint()) {
            if (adapter != null && adapter.getItemCount() <= 0) {
                this.loadFirstPage();
            }
            if (netInfoModule != null) {
                netInfoModule.onHostResume();
            }
            onFragmentVisible();
        } else {
            if (netInfoModule != null) {
                netInfoModule.onHostPause();
            }
        }
    }

    protected void hideEmptyState() {
        if (emptyLayout != null) {
            emptyLayout.dismiss();
        }
    }


    /**
     * 获取布局
     */
    protected int getContentView() {
        // -1 selects fragment_base; any other layout must also contain R.id.recyclerview and
        // R.id.empty_view, which onCreateView looks up.
        return -1;
    }

    /**
     * 创建ItemDecoration
     */
    protected ItemSpacingDecoration createItemDecoration() {
        return DividerUtils.createDivider(context);
    }

    /**
     * 获得刷新的头部
     */
    protected IRefreshHeader getRefreshHeader() {
        // Created once and reused as the RecyclerView's refresh header.
        if (refreshHeader == null) {
            refreshHeader = new CustomRefreshHeader2(getContext());
        }
        return refreshHeader;
    }

    /**
     * 下拉刷新监听事件
     */
    public abstract void onRefresh();

    /**
     * 是否注册事件分发
     */
    protected boolean isRegisterEventBus() {
        // Return true so that the @Subscribe methods here receive events.
        return false;
    }

    /**
     * 条目长按事件
     */
    public void onItemLongClick(int position, T item) {

    }

    /**
     * 加载第一页数据
     */
    protected abstract void loadFirstPage();

    /**
     * 加载更多数据
     */
    protected abstract void loadMoreData();

    /**
     * 当Fragment可见时回调
     */
    protected void onFragmentVisible() {

    }

}
