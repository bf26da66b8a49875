/*
 * Shows a topic's child articles as a paged list with pull-to-refresh. initData injects the extras
 * and builds the views, then requests page 1. The presenter answers through one of three
 * callbacks. handleTopicChannelList pages by a page count, handleTopicDetailJson pages by a next
 * JSON path kept in nextJsonUrl, and handleError keeps the page. Each success advances pageNum,
 * and requestChannelList reads it to choose which path to send. A scroll listener releases a video
 * that leaves the visible rows. Follow taps go through the presenter, EventBus events rebind
 * matching rows, and the lifecycle methods forward to VideoPlayerManager.
 */
package com.solmelio.gansu.news.detail;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.common.util.ToastUtils2;
import com.solmelio.gansu.common.widget.EmptyLayout;
import com.solmelio.gansu.core.adapter.BaseListAdapter;
import com.solmelio.gansu.core.adapter.NewsItemAdapter;
import com.solmelio.gansu.core.base.BaseActivity;
import com.solmelio.gansu.core.utils.AppRouter;
import com.solmelio.gansu.core.utils.NewsListUpdater;
import com.solmelio.gansu.core.utils.ShareDialogManager;
import com.solmelio.gansu.core.utils.StatisticsUtils;
import com.solmelio.gansu.core.utils.StatusBarUtil;
import com.solmelio.gansu.core.utils.VideoAutoPlayHelper;
import com.solmelio.gansu.core.widget.floatUtil.FloatWindowManager;
import com.solmelio.gansu.core.utils.VideoPlayerManager;
import com.solmelio.gansu.dao.appConifg.UserManager;
import com.solmelio.gansu.dao.model.events.NotifyItemChangedEvent;
import com.solmelio.gansu.dao.model.others.ShareInfo;
import com.solmelio.gansu.dao.model.params.news.TopicChildrenArticleParams;
import com.solmelio.gansu.dao.model.params.subscribe.FollowMediaParams;
import com.solmelio.gansu.dao.model.response.news.NewsContentResult;
import com.solmelio.gansu.dao.model.response.news.NewsItemBean;
import com.solmelio.gansu.dao.model.response.subscribe.AudioBean;
import com.solmelio.gansu.dao.model.response.subscribe.MediaBean;
import com.solmelio.gansu.dao.model.response.topic.NewsTopicBean;
import com.solmelio.gansu.dao.model.response.topic.TopicDetailJsonResponse;
import com.solmelio.gansu.dao.model.response.topic.TopicDetailResult;
import com.solmelio.gansu.dao.presenter.news.TopicChannelListPresenter;
import com.solmelio.gansu.dao.wrapper.news.TopicChannelListWrapper;
import com.solmelio.gansu.news.R;
import com.solmelio.gansu.news.R2;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Opened through ARouter at this path. The fields below stay unset until initData calls inject.
 */
@Route(path = "/news/topicChannelList")
public class TopicChannelListActivity extends BaseActivity<TopicChannelListPresenter> implements TopicChannelListWrapper.View {

    /**
     * When present, its id and group JSON URL replace contentId and groupJsonPath in initData, and
     * it supplies the groupId and title for sharing.
     */
    @Autowired
    NewsTopicBean topicBean;
    /**
     * Used only by the share button, which does nothing when this is null.
     */
    @Autowired
    TopicDetailResult topicDetail;
    @Autowired
    String contentId;
    /**
     * JSON path for page 1 only; every later page sends nextJsonUrl instead.
     */
    @Autowired
    String groupJsonPath;
    @BindView(R2.id.left_btn)
    ImageButton leftBtn;
    @BindView(R2.id.title_tv)
    TextView titleTv;
    @BindView(R2.id.right_btn)
    ImageButton rightBtn;
    @BindView(R2.id.recyclerview)
    LRecyclerView recyclerView;
    @BindView(R2.id.empty_view)
    EmptyLayout emptyView;
    protected LRecyclerViewAdapter lRecyclerViewAdapter;
    protected DividerDecoration divider;

    /**
     * Set after each handleTopicDetailJson page. A refresh does not clear it, but page 1 never
     * reads it.
     */
    String nextJsonUrl;
    private NewsItemAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_topic_channel_list;
    }

    /**
     * isFollowed is the current state, so true sends a cancel and false sends an add. The list
     * changes only when handleAddFollowSubscribe or handleCancelFollowSubscribe reports back.
     */
    private void updateFollow(String mediaId, boolean isFollowed) {
        FollowMediaParams params = new FollowMediaParams();
        params.setMediaId(mediaId);
        if (isFollowed) {
            presenter.cancelFollowSubscribe(params);
        } else {
            presenter.addFollowSubscribe(params);
        }
    }

    /**
     * Builds one request from the current pageNum and pageSize. For example, after page 1 loads
     * pageNum is 2, so the path sent is nextJsonUrl and not groupJsonPath. The callbacks advance
     * pageNum, but handleError leaves it, so a retry asks for the same page.
     */
    private void requestChannelList() {
        TopicChildrenArticleParams params = new TopicChildrenArticleParams();
        params.setGroupId(contentId);
        params.setPageNum(pageNum);
        params.setPageSize(pageSize);
        params.setGroupJsonPath(pageNum == 1 ? groupJsonPath : nextJsonUrl);
        presenter.requestTopicChannel(params);
    }

    private void initViews() {
        titleTv.setVisibility(View.VISIBLE);
        titleTv.setText(R.string.news_special);
        leftBtn.setVisibility(View.VISIBLE);
        leftBtn.setImageResource(R.drawable.ic_left_back_black);

        rightBtn.setVisibility(View.VISIBLE);
        rightBtn.setImageResource(R.drawable.ic_share_black);
        adapter = new NewsItemAdapter(context);
        // The recycler view gets the LRecyclerViewAdapter wrapper, while data changes and item
        // lookups go through the inner NewsItemAdapter.
        lRecyclerViewAdapter = new LRecyclerViewAdapter(adapter);
        divider = new DividerDecoration.Builder(context)
                .setHeight(R.dimen.lrecyclerview_divider_height)
                .setPadding(R.dimen.lrecyclerview_divider_padding)
                .setColorResource(R.color.common_line)
                .build();
        recyclerView.addItemDecoration(divider);
        recyclerView.setAdapter(lRecyclerViewAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setRefreshProgressStyle(23);
        recyclerView.setArrowImageView(R.drawable.ic_pulltorefresh_arrow);
        recyclerView.setLoadingMoreProgressStyle(23);
        recyclerView.setFooterViewHint(getString(R.string.list_footer_loading), getString(R.string.list_footer_end), getString(R.string.list_footer_network_error));
        // Load-more repeats the request with the pageNum already advanced by the last success.
        // Refresh resets it to 1 first.
        recyclerView.setOnLoadMoreListener(this::loadMore);
        recyclerView.setOnRefreshListener(this::onRefresh);

        adapter.setItemClickListener(new BaseListAdapter.ItemClickListener() {
            @Override
            public void itemClick(int position, Object item) {
                // Each row opens with an AudioBean of fromType 3 and is tagged with this topic's
                // contentId before routing. The cast expects every clicked row to be a
                // NewsItemBean.
                NewsItemBean newsBean = (NewsItemBean) item;
                AudioBean audioBean = new AudioBean();
                audioBean.setFromType(3);
                newsBean.setTopicChildID(contentId);
                AppRouter.openNewsItemWithAudio(newsBean, audioBean);
            }
        });
        adapter.setViewClickListener((parent, view, position) -> {
            if (view.getId() == R.id.follow_btn) {//关注
                // Logged-out users go to login instead. getIsSubScribe() == 1 counts as followed,
                // so 1 cancels and records an unfollow, and any other value adds and records a
                // follow.
                if (UserManager.getInstance().isLoggedIn()) {
                    NewsItemBean model = (NewsItemBean) adapter.getDataList().get(position);
                    MediaBean mediaBean = model.getMediaBean();
                    updateFollow(mediaBean.getMediaId(), mediaBean.getIsSubScribe() == 1);
                    StatisticsUtils.recordFollow(!(mediaBean.getIsSubScribe() == 1), 1, mediaBean.getMediaId());
                } else {
                    AppRouter.startOneKeyLogin();
                }
            }
        });

        // The autoplay window runs in pixels from topSet down to buttom. buttom is the screen
        // height minus dimen48 and the navigation bar. For example, a 2000 px screen with 144 px
        // dimen48 and a 120 px bar gives 1736. topSet is dimen42 plus the status bar height.
        int buttom = CommonUtil.getScreenHeight(context);
        int naviHeight = StatusBarUtil.getNavigationBarHeight(context);
        buttom = buttom - context.getResources().getDimensionPixelSize(com.solmelio.gansu.core.R.dimen.dimen48) - naviHeight;
        final int topSet = context.getResources().getDimensionPixelSize(com.solmelio.gansu.core.R.dimen.dimen42) + CommonUtil.getStatusBarHeight(context);

        final VideoAutoPlayHelper videoAutoPlayHelper = new VideoAutoPlayHelper(com.solmelio.gansu.core.R.id.video_view, topSet, buttom);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            int firstVisibleItem;
            int lastVisibleItem;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Autoplay reacts to scroll state only on Wi-Fi, so off Wi-Fi no video is started
                // by scrolling.
                if (CommonUtil.isWifiConnected(context)) {
                    videoAutoPlayHelper.onScrollState(recyclerView, newState);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
                    LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    if (manager != null) {
                        // The work runs only when the first visible position changes.
                        // lastVisibleItem is one past the last visible position, an exclusive end.
                        if (firstVisibleItem != manager.findFirstVisibleItemPosition()) {
                            firstVisibleItem = manager.findFirstVisibleItemPosition();
                            lastVisibleItem = manager.findLastVisibleItemPosition() + 1;
                            videoAutoPlayHelper.updateVisibleRange(firstVisibleItem, lastVisibleItem);
                            int firstPos = firstVisibleItem;
                            int lastPos = lastVisibleItem;

                            // release the playing video once it has scrolled out of the visible range
                            int playPosition = GSYVideoManager.instance().getPlayPosition();
                            // A negative play position is skipped. With rows 3 to 6 visible (first
                            // 3, last 7), a video at 2 or 7 is released unless it is full screen.
                            if (playPosition >= 0) {
                                if ((playPosition < firstPos || playPosition >= lastPos)) {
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

    private void loadMore() {
        requestChannelList();
    }

    private void onRefresh() {
        pageNum = 1;
        // Turns load-more back on after an earlier last page set no-more, because refresh starts
        // over from page 1.
        recyclerView.setNoMore(false);
        requestChannelList();
    }

    @Override
    public void handleAddFollowSubscribe(CommonResponse result, FollowMediaParams params) {
        // Applies the new followed state for the media id that was sent in the request to the
        // adapter's rows.
        NewsListUpdater.updateSubscribeState(params.getMediaId(), true, adapter);
    }

    @Override
    public void handleCancelFollowSubscribe(CommonResponse result, FollowMediaParams params) {
        NewsListUpdater.updateSubscribeState(params.getMediaId(), false, adapter);
    }

    @Override
    public void handleError(boolean isSuccess, String requestLogic, int errorCode, String errorMsg) {
        // Ends the spinner in either case. With an empty list the full network-error page shows.
        // Otherwise the footer's network-error tap retries loadMore with the unchanged pageNum.
        recyclerView.refreshComplete(pageSize);
        if (adapter.getItemCount() <= 0) {
            //如果没有数据，显示无网页面
            emptyView.setErrorType(EmptyLayout.NETWORK_ERROR);
        } else {
            recyclerView.setOnNetWorkErrorListener(this::loadMore);
        }
        ToastUtils2.show(errorMsg);
    }

    @Override
    public void handleTopicChannelList(NewsContentResult data) {
        recyclerView.refreshComplete(pageSize);
        // The flag passed to setData is true only when pageNum is 1, the first page or a refresh.
        adapter.setData(pageNum == 1, data.getList());
        emptyView.setErrorType(EmptyLayout.HIDE_LAYOUT);
        // The empty view is hidden first and then switched to no-data only when the list ended up
        // empty.
        if (adapter.getItemCount() == 0) {
            emptyView.setErrorType(EmptyLayout.NODATA);
        }
        // Paging stops when pageNum reaches getPages(). With 3 pages, loading page 3 sets no-more,
        // and pageNum then becomes 4.
        recyclerView.setNoMore(pageNum >= data.getPages());
        pageNum++;
    }

    @Override
    public void handleTopicDetailJson(TopicDetailJsonResponse response) {
        recyclerView.refreshComplete(pageSize);
        adapter.setData(pageNum == 1, response.getContentList());
        emptyView.setErrorType(EmptyLayout.HIDE_LAYOUT);
        if (adapter.getItemCount() == 0) {
            emptyView.setErrorType(EmptyLayout.NODATA);
        }
        // This path pages by the response's hasNext flag instead of a page count. It stores the
        // next JSON path for the next requestChannelList.
        recyclerView.setNoMore(!response.isHasNext());
        nextJsonUrl = response.getNextJsonUrl();
        pageNum++;
    }

    @Override
    public boolean isEventBus() {
        return true;
    }

    @Override
    protected void initData() {
        // Injection must come first because the fields are unset until then. initViews must run
        // before the request, since every callback touches the adapter and the views.
        ARouter.getInstance().inject(this);
        if (topicBean != null) {
            contentId = topicBean.getId();
            groupJsonPath = topicBean.getGroupJsonUrl();
        }
        initViews();
        emptyView.setErrorType(EmptyLayout.NETWORK_LOADING);
        requestChannelList();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void notifyItemChangedEvent(NotifyItemChangedEvent event) {
        // Runs on the main thread. It rebinds every NewsItemBean row whose id equals the event's
        // content id, and events with no content id are ignored.
        if (event != null && !TextUtils.isEmpty(event.getContentId())) {
            int size = adapter.getItemCount();
            if (size > 0) {
                for (int i = 0; i < size; i++) {
                    if (adapter.getDataList().get(i) instanceof NewsItemBean) {
                        NewsItemBean newsItemBean = (NewsItemBean) adapter.getDataList().get(i);
                        if (!TextUtils.isEmpty(newsItemBean.getId()) && newsItemBean.getId().equals(event.getContentId())) {
                            adapter.notifyItemChanged(i);
                        }
                    }
                }
            }
        }
    }


    @OnClick({R2.id.left_btn, R2.id.right_btn})
    public void onViewClicked(View view) {
        int id = view.getId();
        // Back finishes the activity, and share builds its ShareInfo from topicDetail after
        // filling in groupId.
        if (id == R.id.left_btn) {
            finish();
        } else if (id == R.id.right_btn) {
            // Sharing needs the topicDetail extra, and without it the tap does nothing. The
            // groupId and title are taken from topicBean when passed, else groupId is contentId.
            if (topicDetail == null) {
                return;
            }
            if (topicBean != null) {
                topicDetail.addUrl("groupId", topicBean.getId());
                topicDetail.setTitle(topicBean.getTitle());
            } else {
                topicDetail.addUrl("groupId", contentId);
            }
            ShareInfo shareInfo = ShareInfo.getShareInfo(topicDetail);
            ShareDialogManager.getInstance().showShare(activity, shareInfo, false);
        }
    }

    @Override
    public void onBackPressed() {
        // When VideoPlayerManager.handleBackPressed returns true, the press is consumed and the
        // activity stays open.
        if (VideoPlayerManager.handleBackPressed(this)) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Paused and resumed with the activity, so a playing list video stops while the screen is
        // not in front.
        VideoPlayerManager.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        VideoPlayerManager.resume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Playback is released on destroy unless the floating window is showing, which leaves that
        // video in place.
        if (!FloatWindowManager.isShowing()) {
            VideoPlayerManager.release();
        }
    }

    @Override
    public void setPresenter(TopicChannelListWrapper.Presenter presenter) {
        // Any presenter that is not a TopicChannelListPresenter throws ClassCastException here.
        this.presenter = (TopicChannelListPresenter) presenter;
    }
}
