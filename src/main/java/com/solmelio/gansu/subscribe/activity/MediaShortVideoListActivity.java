/*
 * Shows short videos as full-screen vertical pages, one page per fling, and plays the page that
 * snaps into view after a short delay. The launching bundle supplies the videos, the start index
 * and the paging counters, and initData asks for the next page only when more pages remain. Like,
 * collect, follow, share, delete, publish and unpublish actions go to the presenter, and its
 * callbacks update the matching items in the adapter's list by id. Playback progress is cached
 * under this screen's hashCode joined with the item id, so a saved position can be restored when
 * the video plays again. EventBus carries list, praise, follow, delete and publish changes to and
 * from other screens, and each praise event is tagged with the sender's hash.
 */
package com.solmelio.gansu.subscribe.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.PagerSnapHelper;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.common.util.AppInstallUtils;
import com.solmelio.gansu.common.util.StatusBarUtils;
import com.solmelio.gansu.common.util.ToastUtils2;
import com.solmelio.gansu.common.widget.EmptyLayout;
import com.solmelio.gansu.common.widget.LoadingDialog;
import com.solmelio.gansu.core.adapter.VideoListAdapter;
import com.solmelio.gansu.core.base.BaseActivity;
import com.solmelio.gansu.core.holder.MediaVerticalVideoHolder;
import com.solmelio.gansu.core.holder.NormalVerticalVideoHolder;
import com.solmelio.gansu.core.holder.BaseItemHolder;
import com.solmelio.gansu.core.utils.ShareDialogManager;
import com.solmelio.gansu.core.utils.DeleteConfirmSheet;
import com.solmelio.gansu.core.utils.PaiActionSheet;
import com.solmelio.gansu.core.utils.AppRouter;
import com.solmelio.gansu.core.utils.StatisticsUtils;
import com.solmelio.gansu.core.widget.MineCommonDialogFragment;
import com.solmelio.gansu.core.widget.media.PdmiVerticalPlayer;
import com.solmelio.gansu.core.widget.media.VerticalBottomDialog;
import com.solmelio.gansu.core.widget.media.MediaPlayerManager;
import com.solmelio.gansu.dao.api.LocalDataManager;
import com.solmelio.gansu.dao.appConifg.UserManager;
import com.solmelio.gansu.dao.global.AppConstants;
import com.solmelio.gansu.dao.logic.news.NewsAddPraiseLogic;
import com.solmelio.gansu.dao.logic.news.NewsCancelPraiseLogic;
import com.solmelio.gansu.dao.logic.news.RequestNewsListResultLogic;
import com.solmelio.gansu.dao.logic.news.RequestNewsPropertiesLogic;
import com.solmelio.gansu.dao.logic.record.PublishPaiPaiLogic;
import com.solmelio.gansu.dao.logic.subscribe.DeletePaiPaiLogic;
import com.solmelio.gansu.dao.model.events.MediaFollowEvent;
import com.solmelio.gansu.dao.model.events.PaiDeleteEvent;
import com.solmelio.gansu.dao.model.events.PaiPraiseStateEvent;
import com.solmelio.gansu.dao.model.events.PublishSuccessEvent;
import com.solmelio.gansu.dao.model.events.ShortVideoResultUpdateEvent;
import com.solmelio.gansu.dao.model.events.UnPublicPaiPaiEvent;
import com.solmelio.gansu.dao.model.events.VerticalBottomEvent;
import com.solmelio.gansu.dao.model.others.ShareInfo;
import com.solmelio.gansu.dao.model.params.alrecord.GetMyPaipaiParams;
import com.solmelio.gansu.dao.model.params.alrecord.PublishPaipaiParams;
import com.solmelio.gansu.dao.model.params.news.AddCollectParams;
import com.solmelio.gansu.dao.model.params.news.CancelCollectParams;
import com.solmelio.gansu.dao.model.params.news.NewsAddPraiseParams;
import com.solmelio.gansu.dao.model.params.news.NewsDetailParams;
import com.solmelio.gansu.dao.model.params.news.OtherSiteParams;
import com.solmelio.gansu.dao.model.params.paiv2.PaiAddCollectParams;
import com.solmelio.gansu.dao.model.params.paiv2.PaiAddPraiseParams;
import com.solmelio.gansu.dao.model.params.paiv2.PaiAddSubscribeParams;
import com.solmelio.gansu.dao.model.params.paiv2.RequestPaiDetailParams;
import com.solmelio.gansu.dao.model.params.paiv2.RequestPaiListParams;
import com.solmelio.gansu.dao.model.params.subscribe.AddPraiseParams;
import com.solmelio.gansu.dao.model.params.subscribe.ChallengeDetailParams;
import com.solmelio.gansu.dao.model.params.subscribe.DeletePaiPaiParams;
import com.solmelio.gansu.dao.model.params.subscribe.FollowMediaParams;
import com.solmelio.gansu.dao.model.params.subscribe.GetContentListByTypeParams;
import com.solmelio.gansu.dao.model.params.subscribe.MediaAddCollectParams;
import com.solmelio.gansu.dao.model.params.subscribe.MediaContentDetailParams;
import com.solmelio.gansu.dao.model.params.subscribe.ObtainAllPaiParams;
import com.solmelio.gansu.dao.model.response.news.ArticleDetailResult;
import com.solmelio.gansu.dao.model.response.news.NewsArticleBean;
import com.solmelio.gansu.dao.model.response.news.NewsContentResult;
import com.solmelio.gansu.dao.model.response.news.NewsDetailResult;
import com.solmelio.gansu.dao.model.response.news.NewsItemBean;
import com.solmelio.gansu.dao.model.response.news.NewsPraiseBean;
import com.solmelio.gansu.dao.model.response.news.OtherSiteResult;
import com.solmelio.gansu.dao.model.response.subscribe.MediaBean;
import com.solmelio.gansu.dao.model.response.user.MediaIdListBean;
import com.solmelio.gansu.dao.model.response.user.MediaServiceBean;
import com.solmelio.gansu.dao.model.response.user.RuleBean;
import com.solmelio.gansu.dao.presenter.subscribe.MediaShortVideoPresenter;
import com.solmelio.gansu.dao.wrapper.subscribe.MediaShortVideoWrapper;
import com.solmelio.gansu.subscribe.R;
import com.solmelio.module_uar.bean.param.PageInfoBean;
import com.shuyu.gsyvideoplayer.utils.NetInfoModule;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 短视频列表页
 */
@Route(path = "/subscribe/MediaShortVideoListActivity")
public class MediaShortVideoListActivity extends BaseActivity implements MediaShortVideoWrapper.View {
    /**
     * Delay in milliseconds between a page becoming current and its video starting; both play
     * paths post startPlayTask with it, and a page switch, onPause and onDestroy remove the task.
     */
    private static final Long PLAY_DELAY_MS = 1500L;

    @BindView(R.id.empty_view)
    EmptyLayout empty_view;
    /**
     * Shown only when the bundle flag FLAG_me is true; readIntentExtras then gives the title the
     * same visibility.
     */
    @BindView(R.id.share)
    View share;
    @BindView(R.id.title)
    View title;

    /**
     * Paging list; the code treats one leading row as belonging to the wrapping adapter, so data
     * index = row - 1, which is why initData scrolls to position + 1 and updatePlayingItem
     * subtracts 1.
     */
    @BindView(R.id.recyclerView)
    LRecyclerView recyclerView;
    /**
     * Shared with snapHelper, which uses it to find the page that is currently snapped into view.
     */
    private LinearLayoutManager layoutManager;
    /**
     * Holds the data list that every presenter callback searches by id; lRecyclerAdapter only
     * wraps it for the paging list.
     */
    private VideoListAdapter listAdapter;
    private PagerSnapHelper snapHelper;
    private NetInfoModule netInfoModule;
    private MediaShortVideoWrapper.Presenter presenter;
    private LRecyclerViewAdapter lRecyclerAdapter;
    /**
     * Player inside the snapped page; it is reassigned on each idle scroll and on the first
     * scroll, and onResume and onPause act on it.
     */
    private PdmiVerticalPlayer currentPlayer;
    /**
     * Reads currentPlayer when it fires rather than when it was posted, so it starts whichever
     * player is current once the delay ends.
     */
    private Runnable startPlayTask = new Runnable() {
        @Override
        public void run() {
            if (currentPlayer != null) {
                currentPlayer.startPlayLogic();
            }
        }
    };
    /**
     * Updated on every onScrolled call; it is a row position of the wrapped list, not a data
     * index.
     */
    private int firstVisiblePosition;
    /**
     * True until the first onScrolled call has started the initial page; after that, plays start
     * only through the idle-scroll path in updatePlayingItem.
     */
    private boolean scrollPlayPending = true;

    /**
     * Replaced by the bundle's list in readIntentExtras, and set to null if the bundle has no such
     * entry, which is why initData checks for null.
     */
    private List<NewsItemBean> shortVideoList = new ArrayList<>();
    private String channelId;
    private String channelAlias;
    private String challengeId;
    private String mediaId;
    /**
     * Defaults to 1 when the bundle has no page_num; requestList sends this value, and
     * handlePaiList advances it after a successful load.
     */
    private int pageNum;
    /**
     * Defaults to 0, and 0 stops initData from requesting more items at startup.
     */
    private int totalPages;
    private int listType;
    /**
     * Start index from the bundle key mPosition; onPraiseClick later overwrites it with the index
     * of the item that was clicked.
     */
    private int position;
    private int isOwner;
    /**
     * Non-empty while a publish request is pending; handlePublishPaiPai and the publish branch of
     * handleError both reset it to "".
     */
    private String publishingPaiId;
    /**
     * Data index of the item last reported as exposed; -1 means none yet, so the share button and
     * onDestroy do nothing until a page has been handled.
     */
    private int currentItemIndex = -1;
    /**
     * Play tag of the last current player; updatePlayingItem compares it with the snapped player's
     * tag to detect a page switch.
     */
    private String currentPlayTag;
    private VerticalBottomDialog bottomDialog;
    /**
     * A value of 2 makes requestList run a keyword search with keyword instead of choosing by
     * listType.
     */
    int pageType;
    String keyword;

    /**
     * Set before a media profile opens, so that the next onResume skips its automatic resume once
     * and then clears the flag.
     */
    private boolean returningFromProfile;
    /**
     * Keyed by item id; once an id is present, requestDetailIfNeeded never asks for that item's
     * details again during this screen's life.
     */
    private Map<String, Integer> requestedContentTypes;
    /**
     * Stores playback positions under the key screenHash + id, for example hash 777 and id "v1"
     * give "777v1".
     */
    private LocalDataManager playProgressCache;
    /**
     * This instance's hashCode; it prefixes progress keys and tags outgoing praise events, so
     * changeItemState can ignore this screen's own events.
     */
    private int screenHash;
    /**
     * Statistics info of the item that was playing before the latest page switch; exposure reports
     * send it along as the previous page.
     */
    private PageInfoBean pageInfo;

    /**
     * 启动页面，bundle 中携带视频集合、分页信息及当前索引
     */
    public static void startAction(Context context, Bundle bundle) {
        // Copies every entry of the bundle into the intent; readIntentExtras reads the keys it
        // needs, each with its own default.
        Intent intent = new Intent(context, MediaShortVideoListActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Runs in a fixed order: hash and cache first, then presenter, extras, list setup, first page
     * fill, optional page request, empty or start state, initial scroll and network listener.
     */
    @Override
    protected void initData() {
        StatusBarUtils.setStatusBarLightMode(this, false);
        // Computed before anything else because clearPlayProgress later in this method builds its
        // key from it.
        screenHash = hashCode();
        playProgressCache = new LocalDataManager(this);
        // Lets ARouter fill this activity's injected fields; the class itself is reachable through
        // the route path on its @Route annotation.
        ARouter.getInstance().inject(this);
        requestedContentTypes = new HashMap<>();
        // Created only once; onDestroy stops it and sets it back to null.
        if (presenter == null) {
            presenter = new MediaShortVideoPresenter(mContext, this);
            presenter.start();
        }
        // Must run before the adapter is filled, because it sets shortVideoList, pageNum,
        // totalPages and position.
        readIntentExtras();
        initRecyclerView();
        // Both branches show the bundle's list; only when pages remain, for example page_num 2 and
        // pages 5, is requestList called with the current pageNum.
        if (totalPages > 0 && pageNum < totalPages) {
            listAdapter.updateData(true, shortVideoList);
            requestList();
        } else {
            listAdapter.updateData(true, shortVideoList);
        }
        //假如当前列表没有数据，则显示无数据提示
        if (shortVideoList == null || shortVideoList.size() == 0) {
            empty_view.setErrorType(EmptyLayout.NODATA);
        } else if (position < shortVideoList.size()) {
            clearPlayProgress(shortVideoList.get(position).getId());
        }

        // Offset by one row for the wrapper, so mPosition 2 scrolls to row 3; the first onScrolled
        // call then starts that page.
        recyclerView.scrollToPosition(position + 1);
        initNetChangeListener();
    }


    /**
     * Key is the int hash joined as text with the id; the null check covers calls made before
     * initData has created the cache.
     */
    private void clearPlayProgress(String id) {
        if (null != playProgressCache)
            playProgressCache.removeCacheEntry(screenHash + id);
    }

    /**
     * 通知其他页面同步列表数据
     */
    private void postVideoListUpdate() {
        // Sends the adapter's current list to other screens; both onBackClick and onKeyDown call
        // it before leaving.
        EventBus.getDefault().post(new ShortVideoResultUpdateEvent(listAdapter.getDataList()));
    }

    /**
     * Returns at once for an id it has seen before; the id is recorded before the request is sent,
     * so a failed request is not repeated for that id.
     */
    private void requestDetailIfNeeded(String contentId, String id, int contentType) {
        if (requestedContentTypes.containsKey(id)) {
            return;
        }
        //记录已请求过的内容类型
        requestedContentTypes.put(id, contentType);
        //视频翻页的时候去请求内容详情
        if (contentType == 131) {  //派派短视频
            // Type 131 asks for details by the item id only.
            RequestPaiDetailParams paramsDetailParams = new RequestPaiDetailParams();
            paramsDetailParams.setId(id);
            presenter.requestPaiDetail(paramsDetailParams);
        } else if (NewsItemBean.isSubscribe(contentType)) {
            // Subscribe types send the id as contentId and the item's contentId as CId;
            // handleMediaDetail applies the result.
            MediaContentDetailParams detailParams = new MediaContentDetailParams();
            detailParams.setContentId(id);
            detailParams.setCId(contentId);
            presenter.requestMediaDetail(detailParams);
        } else {
            // All other types send the id and type, and handleNewsDetailResult applies the result.
            NewsDetailParams detailParams = new NewsDetailParams();
            detailParams.setId(id);
            detailParams.setContentType(contentType);
            presenter.requestNewsDetailResult(detailParams);
        }
    }

    /**
     * Sends the delete request, tells other screens at once, removes the row locally, and after
     * the next layout picks the new current page; the server reply comes later in handleDeletePai
     * or handleError.
     */
    private void deletePai(MediaBean bean, int position) {
        DeletePaiPaiParams deletePaiPaiParams = new DeletePaiPaiParams();
        deletePaiPaiParams.setId(bean.getId());
        presenter.deletePaiPai(deletePaiPaiParams);

        // Posted before the server replies, so other screens drop the item at the same moment as
        // this list does.
        EventBus.getDefault().post(new PaiDeleteEvent(bean.getId()));

        // The last item is removed straight from the data list and the range from that index to
        // the end is notified; any other index goes through removeItem.
        if (position == listAdapter.getDataList().size() - 1) {
            listAdapter.getDataList().remove(position);
            listAdapter.notifyItemRemoved(position);
            listAdapter.notifyItemRangeRemoved(position, listAdapter.getItemCount() - position);
        } else {
            listAdapter.removeItem(position);
        }

        // The new snapped page is known only after the list has laid out again without the removed
        // row, so the update waits for the next global layout.
        recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // Removes itself first, so each deletion triggers this block only once.
                        recyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        updatePlayingItem();
                        ShareDialogManager.getInstance().dismissShareSheet();

                        // When the last remaining item has been deleted, the empty-data view is
                        // shown.
                        if (listAdapter.getDataList().size() == 0) {
                            empty_view.setErrorType(EmptyLayout.NODATA);
                        }

                    }
                });

    }

    /**
     * The position travels inside the params, so handleUnPublishPaiPai can include it in
     * UnPublicPaiPaiEvent.
     */
    private void unpublishPai(MediaBean bean, int position) {
        PublishPaipaiParams params = new PublishPaipaiParams();
        params.setId(bean.getId());
        params.setPosition(position);
        presenter.UnPublishPaiPaiLogic(params);
    }


    /**
     * 4g和wifi的切换
     */

    private void initNetChangeListener() {
        // Creates the listener only once; it reacts only while the shared player is playing and
        // ignores statuses other than WIFI and MOBILE.
        if (netInfoModule == null) {
            netInfoModule = new NetInfoModule(mContext.getApplicationContext(), new NetInfoModule.NetChangeListener() {

                @Override
                public void changed(String status) {
                    if (!MediaPlayerManager.getInstance().isPlaying()) {
                        return;
                    }
                    if (TextUtils.equals(status, "WIFI")) {
                        // Finds the item whose id equals the player's play tag and gives the
                        // status to its holder: subscribe items use holder type 1
                        // (MediaVerticalVideoHolder), other items type 2
                        // (NormalVerticalVideoHolder).
                        for (int i = 0; i < listAdapter.getDataList().size(); i++) {
                            NewsItemBean item = listAdapter.getDataList().get(i);
                            if (TextUtils.equals(MediaPlayerManager.getInstance().getPlayTag(), item.getId())) {
                                if (item.isSubscribe())
                                    ((MediaVerticalVideoHolder) listAdapter.findHolder(1, item.getId()))
                                            .setVideoNetStatus(item.getId(), status);
                                else
                                    ((NormalVerticalVideoHolder) listAdapter.findHolder(2, item.getId()))
                                            .setVideoNetStatus(item.getId(), status);
                            }
                        }
                    } else if (TextUtils.equals(status, "MOBILE")) {
                        // Same lookup as the WIFI branch, passing MOBILE on to the matching
                        // holder.
                        for (int i = 0; i < listAdapter.getDataList().size(); i++) {
                            NewsItemBean item = listAdapter.getDataList().get(i);
                            if (TextUtils.equals(MediaPlayerManager.getInstance().getPlayTag(), item.getId())) {
                                if (item.isSubscribe())
                                    ((MediaVerticalVideoHolder) listAdapter.findHolder(1, item.getId()))
                                            .setVideoNetStatus(item.getId(), status);
                                else
                                    ((NormalVerticalVideoHolder) listAdapter.findHolder(2, item.getId()))
                                            .setVideoNetStatus(item.getId(), status);
                            }
                        }
                    }
                }
            });
            // Paired with onHostPause in onDestroy.
            netInfoModule.onHostResume();
        }
    }

    /*
     * 更新正在播放的item项
     * */
    private void updatePlayingItem() {
        // Runs on each idle scroll and after a deletion; does nothing when no page is snapped into
        // view.
        View fv = snapHelper.findSnapView(layoutManager);
        //防止重复调用播放
        if (null != fv) {
            currentPlayer = fv.findViewById(R.id.video_view);
            if (currentPlayer != null) {
                // A switch is handled only when an earlier tag exists and differs from the snapped
                // player's tag; the very first page is started by onScrolled instead.
                if (!TextUtils.isEmpty(currentPlayTag) && !currentPlayTag.equals(currentPlayer.getPlayTag())) {
                    for (int i = 0; i < listAdapter.getDataList().size(); i++) {
                        NewsItemBean item = listAdapter.getDataList().get(i);

                        // For the outgoing item: remember it as the previous page, clear its
                        // cached progress, and report its viewing time measured from enterTime.
                        if (TextUtils.equals(currentPlayTag, item.getId())) {
                            pageInfo = buildPageInfo(item);
                            clearPlayProgress(currentPlayTag);
                            StatisticsUtils.reportDuration(pageInfo, 1.0, enterTime);
                        }
                    }
                    // Cancels a start still pending from the last switch, so only the newly
                    // snapped page can start.
                    currentPlayer.removeCallbacks(startPlayTask);
                    NewsItemBean item = (NewsItemBean) currentPlayer.getTag();
                    if (item != null) {
                        // An item with a pay amount above zero that is not from the same original
                        // site stops all playback and asks for its other-site info;
                        // handleOtherSiteInfo then updates the row.
                        if (item.getPayAmount() > 0 && !item.fromSameOriginalSite()) {
                            MediaPlayerManager.releaseAllVideos();
                            OtherSiteParams otherSiteParams = new OtherSiteParams();
                            otherSiteParams.setOtherSite(item.getDetailSiteId());
                            presenter.requestOtherSiteInfo(otherSiteParams);
                        } else {
                            // Any other item starts PLAY_DELAY_MS after the switch.
                            currentPlayer.postDelayed(startPlayTask, PLAY_DELAY_MS);
                        }
                    }
                    // Restarts timing, so the next duration report covers only the new item.
                    enterTime = System.currentTimeMillis();
                }
                // Recorded even when the tag did not change, so the next call compares against the
                // page now in view.
                currentPlayTag = currentPlayer.getPlayTag();
            }
            ImageView start = fv.findViewById(R.id.item_videoBtn);
            if (start != null) {
                // Resets the page's start button image each time the page settles.
                start.setImageResource(R.drawable.video_vertical_start);
            }
            // Turns a row into a data index; row 0 gives -1, which is clamped to 0, and an index
            // past the end skips the detail request and the exposure report.
            int position = firstVisiblePosition - 1;
            if (position < listAdapter.getDataList().size()) {
                if (position < 0) {
                    position = 0;
                }
                if (!listAdapter.getDataList().isEmpty()) {
                    NewsItemBean contentItem = listAdapter.getDataList().get(position);
                    // This local value describes the new item, while this.pageInfo still holds the
                    // outgoing one, so the exposure report receives both.
                    PageInfoBean pageInfo = buildPageInfo(contentItem);
                    requestDetailIfNeeded(contentItem.getContentId(), contentItem.getId(), contentItem.getContentType());
                    // Exposure is reported only when the index changes, so settling again on the
                    // same page does not count twice.
                    if (currentItemIndex != position) {
                        currentItemIndex = position;
                        //曝光
                        StatisticsUtils.reportExposure(pageInfo, this.pageInfo);
                    }
                }
            }
        }
    }

    /**
     * Called from initRecyclerView after listAdapter exists, because it installs the action
     * listener on that adapter.
     */
    private void initListeners() {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Idle picks the current page; dragging or settling closes any open bottom dialog.
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE:
                        updatePlayingItem();
                        break;
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                    case RecyclerView.SCROLL_STATE_SETTLING:
                        if (bottomDialog != null) {
                            bottomDialog.dismiss();
                        }
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();

                // Kept for updatePlayingItem, which turns this row into a data index.
                firstVisiblePosition = layoutManager.findFirstVisibleItemPosition();

                // The first onScrolled call after attach starts the initial page, using the same
                // paid/other-site rule as updatePlayingItem, then the flag is cleared so this runs
                // once.
                if (scrollPlayPending) {
                    // 第一次attach时会触发onScrolled回调
                    View fv = snapHelper.findSnapView(layoutManager);

                    if (null != fv) {
                        //防止重复调用播放
                        currentPlayer = fv.findViewById(R.id.video_view);
                        if (currentPlayer != null) {
                            NewsItemBean item = (NewsItemBean) currentPlayer.getTag();
                            if (item != null) {
                                if (item.getPayAmount() > 0 && !item.fromSameOriginalSite()) {
                                    MediaPlayerManager.releaseAllVideos();
                                    OtherSiteParams otherSiteParams = new OtherSiteParams();
                                    otherSiteParams.setOtherSite(item.getDetailSiteId());
                                    presenter.requestOtherSiteInfo(otherSiteParams);
                                } else {
                                    currentPlayer.postDelayed(startPlayTask, PLAY_DELAY_MS);
                                }
                            }
                            currentPlayTag = currentPlayer.getPlayTag();
                        }
                    }
                    // Uses the bundle's list and start position rather than the adapter, and skips
                    // when the list is null, empty or too short for position.
                    if (shortVideoList != null && shortVideoList.size() > 0 && shortVideoList.size() > position) {
                        NewsItemBean contentItem = shortVideoList.get(position);
                        requestDetailIfNeeded(contentItem.getContentId(), contentItem.getId(), contentItem.getContentType());
                        if (currentItemIndex != position) {
                            currentItemIndex = position;
                            //曝光
                            StatisticsUtils.reportFirstExposure(buildPageInfo(shortVideoList.get(position)));
                        }
                    }
                    scrollPlayPending = false;
                }
            }
        });

        listAdapter.setListener(new VideoListAdapter.VideoActionListener() {
            @Override
            public void onShareClick(int position) {
                // Share clicks open the same state-based action menu as the toolbar share button.
                showItemActions(position);
            }

            @Override //回退关闭
            public void onBackClick(int position) {
                postVideoListUpdate();//回退时。向其他页面进行数据交换
                // Stops all playback before the back press closes the screen.
                MediaPlayerManager.releaseAllVideos();
                onBackPressed();
            }

            @Override
            public void onFollowClick(int position) {
                // 关注用户
                NewsItemBean newsInfoBean = listAdapter.getDataList().get(position);
                // Type 131 follows or unfollows the author by user id, choosing by the media
                // bean's isSubScribe flag (1 unfollows); other types always send a follow by media
                // id.
                if (newsInfoBean.getContentType() == 131) {
                    // Follow, like collect in handleCollect, only goes ahead when
                    // AppRouter.needLogin() returns false.
                    if (!AppRouter.needLogin()) {
                        PaiAddSubscribeParams subscribeParams = new PaiAddSubscribeParams();
                        subscribeParams.setSubscribeUserId(newsInfoBean.getMediaBean().getUserId());
                        int isSubscribe = newsInfoBean.getMediaBean().getIsSubScribe();
                        if (isSubscribe == 1) {
                            presenter.paiDelSubscribe(subscribeParams);
                        } else {
                            presenter.paiAddSubscribe(subscribeParams);
                        }
                    }
                } else {
                    FollowMediaParams followMediaParams = new FollowMediaParams();
                    followMediaParams.mediaId = newsInfoBean.getMediaBean().getMediaId();
                    presenter.requestFollowMedia(followMediaParams);
                }

            }

            @Override
            public void onMediaClick(int position, long progress) {
                // Sets the skip flag for onResume, stores a positive progress under screenHash +
                // id, then opens the media profile.
                returningFromProfile = true;
                Map<String, Long> seekMap = new HashMap<>();
                String positionKey = screenHash + listAdapter.getDataList().get(position).getId();
                seekMap.put(positionKey, progress);
                if (null != playProgressCache && progress > 0)
                    playProgressCache.saveLongMap(seekMap, positionKey);
                AppRouter.openMedia(MediaShortVideoListActivity.this.listAdapter.getDataList().get(position).getMediaBean());

            }

            @Override
            public void onPraiseClick(int position) {
                // 点赞
                NewsItemBean newsItemBean = listAdapter.getDataList().get(position);
                // isPraise holds the state before the click, so the statistics call at the end
                // reports a new like exactly when it was 0; the field position is overwritten so
                // that call reads the clicked item.
                int isPraise = 0;
                MediaShortVideoListActivity.this.position = position;
                if (newsItemBean.getContentType() == 131) {  //派派短视频
                    final MediaBean mediaBean = newsItemBean.getMediaBean();
                    isPraise = mediaBean.getIsPraise();
                    PaiAddPraiseParams paiAddPraiseParams = new PaiAddPraiseParams();
                    paiAddPraiseParams.setCurrentUserId(UserManager.getInstance().getUserId());
                    paiAddPraiseParams.setContentId(newsItemBean.getContentId());
                    // Type 131 sends the current user id and contentId with business key "dislike"
                    // when already liked and "like" otherwise.
                    if (isPraise == 1) { //已点赞取消
                        paiAddPraiseParams.setBusinessKey("dislike");
                        presenter.paiDelPraise(paiAddPraiseParams);
                    } else {
                        paiAddPraiseParams.setBusinessKey("like");
                        presenter.paiAddPraise(paiAddPraiseParams);
                    }
                } else {
                    if (newsItemBean.isSubscribe()) {
                        // Subscribe items decide by the media bean's flag; other items decide by
                        // the article bean's flag, and each sends its item id.
                        AddPraiseParams addPraiseParams = new AddPraiseParams();
                        addPraiseParams.setContentId(newsItemBean.getId());
                        isPraise = newsItemBean.getMediaBean().getIsPraise();
                        if (isPraise == 1) { //已点赞取消
                            presenter.mediaDelPraise(addPraiseParams);
                        } else {
                            presenter.mediaAddPraise(addPraiseParams);
                        }
                    } else {
                        NewsAddPraiseParams newsAddPraiseParams = new NewsAddPraiseParams();
                        newsAddPraiseParams.setId(newsItemBean.getId());
                        isPraise = newsItemBean.getArticleBean().getIsPraise();
                        if (isPraise == 1) {
                            presenter.cancelPraise(newsAddPraiseParams);
                        } else {
                            presenter.addPraise(newsAddPraiseParams);
                        }
                    }

                }
                //点赞统计
                StatisticsUtils.reportPraise(isPraise == 0, buildPageInfo(listAdapter.getDataList().get(MediaShortVideoListActivity.this.position)));
            }

            @Override
            public void onStopTracking(long progress, int position) {
                //返回播放进度,把每个视频的播放进度用个map储存起来，然后交给onSeekRestore处理
                Map<String, Long> seekMap = new HashMap<>();
                // Same key scheme as onMediaClick; a progress of 0 saves nothing, which leaves any
                // earlier entry for that key in place.
                String positionKey = screenHash + listAdapter.getDataList().get(position).getId();
                seekMap.put(positionKey, progress);
                if (null != playProgressCache && progress > 0)
                    playProgressCache.saveLongMap(seekMap, positionKey);
            }

            @Override
            public void onCollectClick(int position) {
                NewsItemBean item = listAdapter.getDataList().get(position);
                // Takes the flag from the article bean or the media bean; for any other item it
                // stays 0.
                int isCollect = 0;
                if (item.isArticle()) {
                    isCollect = item.getArticleBean().getIsCollect();
                } else if (item.isSubscribe()) {
                    isCollect = item.getMediaBean().getIsCollect();
                }
                // For type 131, handleCollect ignores this value and reads the media bean's flag
                // itself.
                handleCollect(item, isCollect);
            }

            @Override
            public void onPlayClick(String itemId, PdmiVerticalPlayer player) {
                //返回从map中取出来的播放进度并seek
                String key = screenHash + itemId;
                // Seeks only when an entry exists and the player is not already playing, then
                // removes the entry so a stored position is used once.
                Map<String, Long> seekProgressPool = playProgressCache.getLongMap(key);
                if (seekProgressPool.containsKey(key) && !player.getGSYVideoManager().isPlaying()) {
                    player.setSeekOnStart(seekProgressPool.get(key));
                    playProgressCache.removeCacheEntry(key);  //用完之后清除播放进度
                }
            }
        });

    }

    /**
     * The sender hash lets changeItemState in this same screen ignore the event while other
     * screens apply it.
     */
    private void postPraiseState(PaiPraiseStateEvent praiseStateEvent) {
        praiseStateEvent.setSenderHash(screenHash);
        EventBus.getDefault().post(praiseStateEvent);
    }

    /**
     * Type 131 toggles by the media bean's own flag and only when no login is needed; other types
     * use the passed flag, and only adding is reported to statistics.
     */
    private void handleCollect(NewsItemBean item, int isCollect) {
        if (item.getContentType() == 131) {  //派派短视频
            if (!AppRouter.needLogin()) {
                final PaiAddCollectParams paiAddCollectParams = new PaiAddCollectParams();
                paiAddCollectParams.setClipsUserId(item.getMediaBean().getUserId());
                paiAddCollectParams.setContentId(item.getContentId());
                if (item.getMediaBean().getIsCollect() == 1) {
                    presenter.paiDelCollect(paiAddCollectParams);
                } else {
                    presenter.paiAddCollect(paiAddCollectParams);
                }
            }
        } else {
            if (item.isSubscribe()) {
                final MediaAddCollectParams params = new MediaAddCollectParams();
                params.setContentId(item.getId());
                params.setMediaId(item.getMediaBean().getMediaId());
                params.setUserId(UserManager.getInstance().getUserId());
                // Subscribe items add only when the flag is 0; any other value deletes.
                if (isCollect == 0) {
                    presenter.mediaAddCollect(params);
                    StatisticsUtils.reportCollect(buildPageInfo(item));
                } else {
                    presenter.mediaDelCollect(params);
                }
            } else {
                // Non-subscribe items cancel only when the flag is 1; any other value adds, so a
                // value of 2 would delete in the subscribe branch but add here.
                if (isCollect == 1) {
                    CancelCollectParams cancelCollectParams = new CancelCollectParams();
                    cancelCollectParams.setContentIds(item.getId());
                    presenter.cancelCollect(cancelCollectParams);
                } else {
                    final AddCollectParams addCollectParams = new AddCollectParams();
                    addCollectParams.setContentId(item.getId());
                    StatisticsUtils.reportCollect(buildPageInfo(item));
                    presenter.addCollect(addCollectParams);
                }
            }
        }
    }

    /**
     * Picks a menu by the media bean's state: 3 opens sharing, 5 opens a delete confirmation, 2 or
     * 4 opens either the full action sheet or a delete-only sheet, and any other state shows
     * nothing.
     */
    private void showItemActions(int position) {
        final NewsItemBean item = listAdapter.getDataList().get(position);
        final MediaBean media = item.getMediaBean();
        if (media.getState() == 3) {   //已发布
            showShareDialog(position, item, media);
        } else if (media.getState() == 5) {
            showDeleteDialog(position, media);
        } else if (media.getState() == 2 || media.getState() == 4) {
            // Scans the user's media list for this media's PAIPAI service and its paipaiExamine
            // rule; the flag becomes true only when that rule's value is 0 and stays false when
            // nothing matches.
            List<MediaIdListBean> listBeans = UserManager.getInstance().getUserInfo().getMediaList();
            boolean isNotRealPai = false;
            if (listBeans != null && listBeans.size() > 0) {
                for (int i = 0; i < listBeans.size(); i++) {
                    if (TextUtils.equals(media.getMediaId(), listBeans.get(i).getMediaId())) {
                        List<MediaServiceBean> serviceList = listBeans.get(i).getServiceList();
                        for (int j = 0; j < serviceList.size(); j++) {
                            MediaServiceBean serviceBean = serviceList.get(j);
                            if (TextUtils.equals(serviceBean.getCode(), "PAIPAI")) {
                                List<RuleBean> ruleBeanList = serviceBean.getRule();
                                for (int k = 0; k < ruleBeanList.size(); k++) {
                                    RuleBean ruleBean = ruleBeanList.get(k);
                                    if (TextUtils.equals(ruleBean.getCode(), "paipaiExamine")) {
                                        isNotRealPai = ruleBean.getValue() == 0;
                                        // Leaves only the rule loop; the outer loops go on, so a
                                        // later matching entry can overwrite the flag.
                                        break;
                                    }
                                }
                            }
                        }
                    }
                }
            }
            if (isNotRealPai) {
                // The full sheet offers edit, delete and publish for the media item.
                final PaiActionSheet actionSheet = new PaiActionSheet(this, media);
                actionSheet.showSheet();
                actionSheet.setActionListener(new PaiActionSheet.PaiActionListener() {
                    @Override
                    public void onEdit() {
                        // The editor receives a fresh item that wraps only this media bean.
                        NewsItemBean bean = new NewsItemBean();
                        bean.setMediaBean(media);
                        ARouter.getInstance()
                                .build("/subscribe/PaiPublishActivity")
                                .withParcelable("PaiPublishActivity_tag", bean)
                                .navigation();
                        actionSheet.dismiss();
                    }

                    @Override
                    public void onDelete() {
                        final MineCommonDialogFragment dialogDeleteFragment = MineCommonDialogFragment
                                .newInstance(MineCommonDialogFragment.DialogBuilder.create()
                                        .setContent(getString(R.string.string_confirm_to_delete)));
                        // Confirming deletes the item, then closes both the sheet and the dialog.
                        dialogDeleteFragment.setConfirmListener(() -> {
                            deletePai(media, position);
                            actionSheet.dismiss();
                            dialogDeleteFragment.dismiss();
                        });
                        dialogDeleteFragment.show(getSupportFragmentManager());
                    }

                    @Override
                    public void onPublish() {
                        final MineCommonDialogFragment dialog = MineCommonDialogFragment.newInstance(MineCommonDialogFragment.DialogBuilder
                                .create().setContent(getString(R.string.string_confirm_to_public)));
                        // Shows loading and records the id, so handlePublishPaiPai can find the
                        // item; a failure in handleError hides the loading and clears the id.
                        dialog.setConfirmListener(() -> {
                            LoadingDialog.showLoading(MediaShortVideoListActivity.this, getString(R.string.publishing));
                            PublishPaipaiParams params = new PublishPaipaiParams();
                            params.setId(media.getId());
                            presenter.publishPaiPai(params);
                            publishingPaiId = media.getId();
                            actionSheet.dismiss();
                            dialog.dismiss();
                        });
                        dialog.show(getSupportFragmentManager());
                    }
                });
            } else {
                //弹出删除确认框
                DeleteConfirmSheet deleteConfirmSheet = new DeleteConfirmSheet(this);
                deleteConfirmSheet.showSheet();
                // Deletion needs two confirmations: the sheet's delete action, then the dialog's
                // confirm.
                deleteConfirmSheet.setOnDeleteListener(() -> {
                    final MineCommonDialogFragment dialogDeleteFragment = MineCommonDialogFragment
                            .newInstance(MineCommonDialogFragment.DialogBuilder.create()
                                    .setContent(getString(R.string.string_confirm_to_delete)));
                    dialogDeleteFragment.setConfirmListener(() -> {
                        deletePai(media, position);
                        deleteConfirmSheet.dismiss();
                        dialogDeleteFragment.dismiss();
                    });
                    dialogDeleteFragment.show(getSupportFragmentManager());
                });
            }
        }

    }

    /**
     * Does nothing when the intent has no extras, which leaves an empty list and default counters.
     */
    private void readIntentExtras() {
        if (getIntent() != null && getIntent().getExtras() != null) {
            Bundle extras = getIntent().getExtras();
            channelId = extras.getString("channel_id");
            channelAlias = extras.getString("channel_alias");
            challengeId = extras.getString("challenge_id");
            mediaId = extras.getString("mediaId");
            shortVideoList = extras.getParcelableArrayList("short_video_list");
            // Missing keys fall back to page 1, 0 pages, type 0, index 0 and not-owner.
            pageNum = extras.getInt("page_num", 1);
            totalPages = extras.getInt("pages", 0);
            listType = extras.getInt("type", 0);
            position = extras.getInt("mPosition", 0);
            isOwner = extras.getInt("isOwner", 0);
            boolean isMine = extras.getBoolean("FLAG_me", false);
            share.setVisibility(isMine ? View.VISIBLE : View.GONE);
            // The title follows the share button, so both appear only on the user's own list.
            title.setVisibility(share.getVisibility());

            // pageType defaults to 0, which is not the search mode value 2.
            pageType = extras.getInt("pageType");
            keyword = extras.getString("keyword");
        }

    }

    /**
     * Builds statistics info from the bundle's channel id and the item's fields; a media id is
     * added only for subscribe items.
     */
    private PageInfoBean buildPageInfo(NewsItemBean item) {
        PageInfoBean pageInfoBean = new PageInfoBean();
        pageInfoBean.setChannelId(channelId);
        pageInfoBean.setTitle(item.getTitle());
        pageInfoBean.setContentId(item.getId());
        pageInfoBean.setUrl(item.getUrl());
        pageInfoBean.setPubTime(item.getPublishTime());
        if (item.isSubscribe()) {
            pageInfoBean.setMediaId(item.getMediaBean().getMediaId());
        }
        pageInfoBean.setContentType(item.getContentType());
        return pageInfoBean;
    }

    /**
     * 显示分享对话框
     */
    private void showShareDialog(int position, NewsItemBean item, MediaBean media) {
        // Registers a collect listener and a dismiss listener on the shared share manager, then
        // shows the share sheet with offline and delete actions.
        final ShareInfo shareInfo = ShareInfo.getShareInfo(media);
        ShareDialogManager.getInstance().setCollectListener(new ShareDialogManager.CollectListener() {
            @Override
            public void onCollectChanged(int isCollect) {
                // Uses the same flag rules as the non-131 branches of handleCollect.
                if (item.isSubscribe()) {
                    MediaAddCollectParams params = new MediaAddCollectParams();
                    params.setContentId(item.getId());
                    params.setMediaId(item.getMediaBean().getMediaId());
                    params.setUserId(UserManager.getInstance().getUserId());
                    if (isCollect == 0) {
                        presenter.mediaAddCollect(params);
                        StatisticsUtils.reportCollect(buildPageInfo(item));
                    } else {
                        presenter.mediaDelCollect(params);
                    }
                } else {
                    if (isCollect == 1) {
                        CancelCollectParams params = new CancelCollectParams();
                        params.setContentIds(item.getId());
                        presenter.cancelCollect(params);
                    } else {
                        final AddCollectParams params = new AddCollectParams();
                        params.setContentId(item.getId());
                        StatisticsUtils.reportCollect(buildPageInfo(item));
                        presenter.addCollect(params);
                    }
                }
            }

            @Override
            public void onDismissed() {
                //分享数加一，更新列表中的数据
                MediaBean mediaBean = item.getMediaBean();
                // Dismissal adds one share, for example 4 becomes 5; the event goes to other
                // screens and is also applied here through handleState.
                int shareCount = mediaBean.getShareCount() + 1;
                mediaBean.setShareCount(shareCount);
                PaiPraiseStateEvent praiseStateEvent = new PaiPraiseStateEvent();
                praiseStateEvent.setId(item.getId());
                praiseStateEvent.setShareCount(shareCount);
                postPraiseState(praiseStateEvent);
                handleState(praiseStateEvent);
            }
        });
        ShareDialogManager.getInstance().showShareInternal(this, shareInfo, false, false, new ShareDialogManager.ShareActionListener() {
            @Override
            public void onOfflineClick() {
                final MineCommonDialogFragment dialog = MineCommonDialogFragment.newInstance(MineCommonDialogFragment.DialogBuilder
                        .create().setContent(getString(R.string.string_confirm_to_offline)));
                // Confirming sends the unpublish request and closes the screen at once;
                // handleUnPublishPaiPai also finishes when the reply arrives.
                dialog.setConfirmListener(() -> {
                    unpublishPai(media, position);
                    ShareDialogManager.getInstance().dismissShareSheet();
                    finish();
                });
                dialog.show(getSupportFragmentManager());
            }

            // The delete action of the share sheet does nothing here.
            @Override
            public void onDeleteClick() {
            }
        }, true, false, AppConstants.myPaiListStarted);
    }

    /**
     * 显示删除确认框
     */
    private void showDeleteDialog(int position, MediaBean media) {
        //弹出ActionSheet
        DeleteConfirmSheet deleteConfirmSheet = new DeleteConfirmSheet(MediaShortVideoListActivity.this);
        // Two-step confirmation, the same as the delete-only branch of showItemActions.
        deleteConfirmSheet.showSheet();
        deleteConfirmSheet.setOnDeleteListener(() -> {
            final MineCommonDialogFragment dialogDeleteFragment = MineCommonDialogFragment
                    .newInstance(MineCommonDialogFragment.DialogBuilder.create()
                            .setContent(getString(R.string.string_confirm_to_delete)));
            dialogDeleteFragment.setConfirmListener(() -> {
                deletePai(media, position);
                deleteConfirmSheet.dismiss();
                dialogDeleteFragment.dismiss();
            });
            dialogDeleteFragment.show(getSupportFragmentManager());
        });
    }

    /**
     * Search mode sends keyword, page and page size; otherwise listType picks the request, and a
     * type not listed sends nothing.
     */
    private void requestList() {
        if (pageType == 2) {  //搜索间接页面
            final RequestPaiListParams paramsPaiList = new RequestPaiListParams();
            paramsPaiList.setKeyword(keyword);
            paramsPaiList.setPageNum(pageNum);
            paramsPaiList.setPageSize(pageSize);
            presenter.requestPaiList(paramsPaiList);
        } else {
            if (listType == 209) { //我的派派
                List<NewsItemBean> myFollowPaiList = shortVideoList;
                // The 209 list is requested only when the bundle supplied a non-empty list, and it
                // uses the bundle's mediaId.
                if (myFollowPaiList == null || myFollowPaiList.size() < 1) {
                    return;
                }
                GetMyPaipaiParams getMyPaipaiParams = new GetMyPaipaiParams();
                getMyPaipaiParams.setPageSize(pageSize);
                getMyPaipaiParams.setPageNum(pageNum);
                getMyPaipaiParams.setMediaId(mediaId);
                presenter.requestMyPaiList(getMyPaipaiParams);
            } else if (listType == 210) { // 所有派派
                final ObtainAllPaiParams params = new ObtainAllPaiParams();
                params.setPageNum(pageNum);
                params.setPageSize(pageSize);
                presenter.requestAllPaiList(params);
            } else if (111 == listType) { // 媒体号内容
                final GetContentListByTypeParams params = new GetContentListByTypeParams();
                // Type 111 uses the logged-in user's media id rather than the bundle's, together
                // with isOwner and content type "13".
                params.mediaId = UserManager.getInstance().getMediaId();
                params.isOwner = isOwner;
                params.contentTypes = "13";
                params.pageNum = pageNum;
                params.userId = UserManager.getInstance().getUserId();
                presenter.requestMediaNewsList(params);
            } else if (16 == listType) { // 话题下的派派
                // Type 16 needs a challenge id; without one nothing is sent.
                if (TextUtils.isEmpty(challengeId)) {
                    return;
                }
                final ChallengeDetailParams params = new ChallengeDetailParams();
                params.setChallengeId(challengeId);
                params.setPageNum(pageNum);
                presenter.requestChallengeDetailList(params);
            }
        }

    }

    /**
     * The snap helper is attached first so it can measure pages, and initListeners runs once
     * listAdapter exists.
     */
    private void initRecyclerView() {
        snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(recyclerView);
        listAdapter = new VideoListAdapter(mContext);

        layoutManager = new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);

        lRecyclerAdapter = new LRecyclerViewAdapter(listAdapter);
        recyclerView.setAdapter(lRecyclerAdapter);
        // Load-more stays enabled while pull-to-refresh is disabled.
        recyclerView.setNoMore(false);

        initListeners();
        recyclerView.setLoadMoreEnabled(true);
        recyclerView.setPullRefreshEnabled(false);
        // A refresh would start again from page 1; load-more sends the current pageNum.
        recyclerView.setOnRefreshListener(() -> {
            recyclerView.setNoMore(false);
            pageNum = 1;
            requestList();
        });
        recyclerView.setOnLoadMoreListener(() -> requestList());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_short_video_detail;
    }

    /**
     * Back finishes the screen, and share opens the action menu for the current item once one has
     * been exposed.
     */
    @OnClick({R.id.iv_back, R.id.share})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.share) {
            if (currentItemIndex >= 0) {
                showItemActions(currentItemIndex);
            }
        }

    }

    /**
     * Left empty; initData creates the presenter itself.
     */
    @Override
    public void setPresenter(MediaShortVideoWrapper.Presenter mPresenter) {

    }

    /**
     * Matches the failed request by its logic class name, with case ignored for the news requests;
     * the list requests end the loading indicator.
     */
    @Override
    public void handleError(boolean isSuccess, String requestLogic, int errorCode, String errorMsg) {
        if (RequestNewsListResultLogic.class.getName().equalsIgnoreCase(requestLogic)) {
            recyclerView.refreshComplete(pageSize);
            ToastUtils2.showToast(errorMsg);
        } else if (RequestNewsPropertiesLogic.class.getName().equalsIgnoreCase(requestLogic)) {
            recyclerView.refreshComplete(pageSize);
            // On a properties failure, the bundle's list still goes into the adapter (first
            // argument true only on page 1) and is then cleared.
            if (null == shortVideoList || shortVideoList.isEmpty())
                return;
            listAdapter.updateData(pageNum == 1, shortVideoList);
            shortVideoList.clear();
        } else if (NewsAddPraiseLogic.class.getName().equalsIgnoreCase(requestLogic)) {
            ToastUtils2.showToast(errorMsg);
        } else if (NewsCancelPraiseLogic.class.getName().equalsIgnoreCase(requestLogic)) {
            ToastUtils2.showToast(errorMsg);
        } else if (DeletePaiPaiLogic.class.getName().equals(requestLogic)) {
            ToastUtils2.showToast(errorMsg);
        } else if (PublishPaiPaiLogic.class.getName().equals(requestLogic)) {
            ToastUtils2.showToast(errorMsg);
            // Hides the publish loading and clears the pending id, so a later success callback
            // does nothing.
            LoadingDialog.hideLoading();
            publishingPaiId = "";
        }
    }

    /**
     * Cancels a pending start, stops the presenter and the network listener, reports time and
     * clears progress for the current item, then unregisters from EventBus.
     */
    @Override
    protected void onDestroy() {
        if (currentPlayer != null)
            currentPlayer.removeCallbacks(startPlayTask);
        if (presenter != null) {
            presenter.stop();
            presenter = null;
        }
        if (netInfoModule != null) {
            netInfoModule.onHostPause();
        }
        // Bounds check, because deletions may have shortened the list below the stored index.
        if (currentItemIndex >= 0 && currentItemIndex < listAdapter.getDataList().size()) {
            NewsItemBean currentBean = listAdapter.getDataList().get(currentItemIndex);
            clearPlayProgress(currentBean.getId());
            StatisticsUtils.reportDuration(buildPageInfo(currentBean), 1.0, enterTime);
        }
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Runs for every key press, not just back, before normal key handling.
        postVideoListUpdate();
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void finish() {
        // Every path that calls finish also stops all videos.
        MediaPlayerManager.releaseAllVideos();
        super.finish();
    }

    @Override
    public boolean isChangeDColor() {
        return false;
    }

    @Override
    public boolean isImmersive() {
        return false;
    }

    @Override
    protected String getStatusBarColor() {
        return "#000000";
    }

    /**
     * Closes the bottom dialog and cancels a start still pending, so nothing starts while the
     * screen is not in front; then pauses both the player and the shared manager.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (null != bottomDialog) {
            bottomDialog.dismiss();
        }
        if (null != currentPlayer) {
            currentPlayer.removeCallbacks(startPlayTask);
            currentPlayer.onVideoPause();
        }
        MediaPlayerManager.pausePlayer();
    }

    /**
     * After a profile visit the resume is skipped once; otherwise a click on the current player's
     * start button resumes playback.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (returningFromProfile) {
            returningFromProfile = false;
        } else if (currentPlayer != null) {
            currentPlayer.getStartButton().performClick();
        }
    }

    /**
     * Registration is guarded because onStart runs on every return; unregistering happens only in
     * onDestroy.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressLint("ClickableViewAccessibility")
    public void showBottomDialog(final VerticalBottomEvent bottomEvent) {
        // Acts only on events whose view tag equals the current player's hashCode, so events from
        // other pages are ignored.
        if (currentPlayer != null && currentPlayer.hashCode() == bottomEvent.getViewTag()) {
            int screenHeight = AppInstallUtils.getScreenHeight(mContext);
            // Integer division first: a height of 1920 gives 480 * 3 = 1440, and 1921 also gives
            // 1440.
            int previewHeight = screenHeight / 4 * 3;
            // Any earlier dialog is closed and dropped, so each event builds a fresh one.
            if (null != bottomDialog) {
                if (bottomDialog.isShowing()) {
                    bottomDialog.dismiss();
                }
                bottomDialog = null;
            }

            bottomDialog = new VerticalBottomDialog(mContext, 0, previewHeight);
            View view = View.inflate(mContext, com.solmelio.gansu.core.R.layout.item_vertical_video_bottom, null);
            TextView tv_title = view.findViewById(com.solmelio.gansu.core.R.id.tv_bottom_title);
            TextView tv_content = view.findViewById(com.solmelio.gansu.core.R.id.tv_bottom_content);
            TextView tv_time = view.findViewById(com.solmelio.gansu.core.R.id.tv_bottom_time);
            tv_title.setText(bottomEvent.getNickName());
            tv_title.setOnClickListener(v -> {

                // Opening the profile sets this flag so that onResume won't auto-resume the video
                // on return. Progress is saved only when it is above zero, under the key
                // screenHash + id.
                returningFromProfile = true;
                Map<String, Long> seekMap = new HashMap<>();
                if (bottomEvent.getMediaBean() != null) {
                    String positionKey = screenHash + bottomEvent.getMediaBean().getId();
                    // Saves the shared manager's current position when it is above zero.
                    seekMap.put(positionKey, currentPlayer.getGSYVideoManager().getCurrentPosition());
                    if (null != playProgressCache && currentPlayer.getGSYVideoManager().getCurrentPosition() > 0)
                        playProgressCache.saveLongMap(seekMap, positionKey);
                    AppRouter.openMedia(bottomEvent.getMediaBean());
                }
            });
            //添加V图标
            if (bottomEvent.getIsVipAuthentication() == 1) {
                Drawable drawable = getResources().getDrawable(com.solmelio.gansu.core.R.drawable.ic_v);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tv_title.setCompoundDrawablePadding(3);
                tv_title.setCompoundDrawables(null, null, drawable, null);
            } else {
                tv_title.setCompoundDrawables(null, null, null, null);
            }
            // An empty detail hides the content view; a non-empty one scrolls inside its bounds.
            if (TextUtils.isEmpty(bottomEvent.getContentDetail())) {
                tv_content.setVisibility(View.GONE);
            } else {
                tv_content.setText(bottomEvent.getContentDetail());
                tv_content.setVisibility(View.VISIBLE);
                tv_content.setMovementMethod(new ScrollingMovementMethod());
            }
            tv_time.setText(bottomEvent.getTime());
            bottomDialog.setContentView(view);
            // On dismiss, the matching subscribe item's holder shows its controls again; article
            // items do nothing.
            bottomDialog.setOnDismissListener(dialog -> {
                for (int i = 0; i < listAdapter.getItemCount(); i++) {
                    NewsItemBean item = listAdapter.getDataList().get(i);
                    if (item != null && TextUtils.equals(item.getId(), bottomEvent.getItemId())) {
                        if (item.isSubscribe()) {
                            MediaVerticalVideoHolder holder = (MediaVerticalVideoHolder) listAdapter.findHolder(1, item.getId());
                            holder.showUI();
                        } else if (item.isArticle()) {  // 新闻
                        }
                        break;
                    }
                }
            });
            bottomDialog.show();
            // Makes the container behind the inflated content transparent.
            bottomDialog.getWindow().findViewById(R.id.design_bottom_sheet).setBackgroundResource(android.R.color.transparent);
        }
    }

    /**
     * 监听点赞更改事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeItemState(PaiPraiseStateEvent praiseStateEvent) {
        // Events tagged with this screen's hash are skipped because they were already applied
        // here; others update the data and redraw the whole list.
        if (screenHash == praiseStateEvent.getSenderHash()) return;
        handleState(praiseStateEvent);
        listAdapter.notifyDataSetChanged();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void MediaFollowHandle(MediaFollowEvent mediaFollowEvent) {
        // Updates the follow flag of every subscribe item whose media id matches, redrawing the
        // list for each match while the screen is alive.
        if(listAdapter==null)
            return;
        for (int i = 0; i < listAdapter.getDataList().size(); i++) {
            NewsItemBean item = listAdapter.getDataList().get(i);
            if (item.getMediaBean() == null || !item.isSubscribe()) {
                continue;
            }
            if (TextUtils.equals(mediaFollowEvent.getMediaId(), item.getMediaBean().getMediaId())) {
                item.getMediaBean().setIsSubScribe(mediaFollowEvent.getIsSubscribe());

                if (!isActivityDestroyed()) {
                    listAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * Never returns null: when no id matches, it returns a new empty item.
     */
    public NewsItemBean getCurrentItemBean(String itemId) {
        for (int i = 0; i < listAdapter.getDataList().size(); i++) {
            NewsItemBean item = listAdapter.getDataList().get(i);
            if (TextUtils.equals(itemId, item.getId())) {
                return item;
            }
        }
        return new NewsItemBean();
    }

    /**
     * Updates every item whose article bean id matches, setting the count from addPraise(true) and
     * the flag to 1, without redrawing rows.
     */
    @Override
    public void handleAddPraise(NewsPraiseBean bean) {
        if (bean == null) {
            return;
        }
        String id = bean.getId();
        if (TextUtils.isEmpty(id)) {
            return;
        }

        for (int i = 0; i < listAdapter.getItemCount(); i++) {
            NewsArticleBean data = listAdapter.getDataList().get(i).getArticleBean();
            if (data != null && data.getId().equals(id)) {
                listAdapter.getDataList().get(i).getArticleBean().setPraiseCount(data.addPraise(true));
                listAdapter.getDataList().get(i).getArticleBean().setIsPraise(1);
            }
        }

    }

    /**
     * 添加收藏
     */
    @Override
    public void handleAddCollect(CommonResponse response, String itemId) {
        // Only the first item with the id is updated: subscribe items get flag 1 and one more
        // collect, for example 7 becomes 8, while article items get the flag only; then the
        // visible holder is rebound.
        ToastUtils2.showToast(getString(R.string.coll_success));
        for (int i = 0; i < listAdapter.getDataList().size(); i++) {
            NewsItemBean item = listAdapter.getDataList().get(i);
            if (!TextUtils.equals(itemId, item.getId())) continue;
            if (item.isSubscribe()) {
                item.getMediaBean().setIsCollect(1);
                int collectCount = item.getMediaBean().getCollectCount();
                item.getMediaBean().setCollectCount(++collectCount);
            } else if (item.isArticle()) {
                NewsArticleBean data = listAdapter.getDataList().get(i).getArticleBean();
                data.setIsCollect(1);
            }
            int type = listAdapter.getViewType(item);
            BaseItemHolder holder = listAdapter.findHolder(type, itemId);
            if (holder instanceof MediaVerticalVideoHolder) {
                ((MediaVerticalVideoHolder) holder).bindCollect(itemId, 1);
            } else if (holder instanceof NormalVerticalVideoHolder) {
                ((NormalVerticalVideoHolder) holder).bindCollect(itemId, 1);
            }
            break;
        }
    }

    /**
     * 添加派派点赞
     */
    @Override
    public void handleMediaAddPraise(NewsPraiseBean bean) {
        // Updates the first matching media bean, then posts the new state to other screens and
        // applies it here so the holder shows it.
        if (bean == null) {
            return;
        }
        String id = bean.getId();
        if (TextUtils.isEmpty(id)) {
            return;
        }

        for (int i = 0; i < listAdapter.getItemCount(); i++) {
            MediaBean data = listAdapter.getDataList().get(i).getMediaBean();
            if (data == null) {
                continue;
            }
            if (TextUtils.equals(data.getId(), id)) {
                data.setPraiseCount(data.addPraise(true));
                data.setIsPraise(1);

                PaiPraiseStateEvent stateEvent = new PaiPraiseStateEvent();
                stateEvent.setIsPraise(1);
                stateEvent.setId(data.getId());
                stateEvent.setPraiseCount(data.getPraiseCount());
                postPraiseState(stateEvent);
                handleState(stateEvent);
                break;
            }
        }
    }

    /**
     * 取消收藏
     */
    @Override
    public void handleCancelCollect(CommonResponse response, String itemId) {
        // Same search as adding; the subscribe count cannot fall below zero, so 0 becomes -1 and
        // is clamped back to 0.
        ToastUtils2.showToast(getString(R.string.coll_cancel));
        for (int i = 0; i < listAdapter.getDataList().size(); i++) {
            NewsItemBean item = listAdapter.getDataList().get(i);
            if (!TextUtils.equals(itemId, item.getId())) continue;
            if (item.isSubscribe()) {
                item.getMediaBean().setIsCollect(0);
                int collectCount = item.getMediaBean().getCollectCount();
                item.getMediaBean().setCollectCount(Math.max(0, --collectCount));
            } else if (item.isArticle()) {
                NewsArticleBean data = listAdapter.getDataList().get(i).getArticleBean();
                data.setIsCollect(0);
            }
            int type = listAdapter.getViewType(item);
            BaseItemHolder holder = listAdapter.findHolder(type, itemId);
            if (holder instanceof MediaVerticalVideoHolder) {
                ((MediaVerticalVideoHolder) holder).bindCollect(itemId, 0);
            } else if (holder instanceof NormalVerticalVideoHolder) {
                ((NormalVerticalVideoHolder) holder).bindCollect(itemId, 0);
            }
            break;
        }

    }

    /**
     * 派派取消点赞
     */
    @Override
    public void handleMediaDelPraise(NewsPraiseBean bean) {
        // The reverse of handleMediaAddPraise, using addPraise(false) and flag 0.
        if (bean == null) {
            return;
        }
        String id = bean.getId();
        if (TextUtils.isEmpty(id)) {
            return;
        }

        for (int i = 0; i < listAdapter.getItemCount(); i++) {
            MediaBean data = listAdapter.getDataList().get(i).getMediaBean();
            if (data == null) {
                continue;
            }
            if (TextUtils.equals(data.getId(), id)) {
                data.setPraiseCount(data.addPraise(false));
                data.setIsPraise(0);

                PaiPraiseStateEvent stateEvent = new PaiPraiseStateEvent();
                stateEvent.setIsPraise(0);
                stateEvent.setId(data.getId());
                stateEvent.setPraiseCount(data.getPraiseCount());
                postPraiseState(stateEvent);
                handleState(stateEvent);
                break;
            }
        }
    }

    /**
     * 取消点赞
     */
    @Override
    public void handleCancelPraise(NewsPraiseBean bean) {
        // The reverse of handleAddPraise for article items, again updating every match.
        if (bean == null) {
            return;
        }
        String id = bean.getId();
        if (TextUtils.isEmpty(id)) {
            return;
        }

        for (int i = 0; i < listAdapter.getItemCount(); i++) {
            NewsArticleBean data = listAdapter.getDataList().get(i).getArticleBean();
            if (data != null && data.getId().equals(id)) {
                listAdapter.getDataList().get(i).getArticleBean().setPraiseCount(data.addPraise(false));
                listAdapter.getDataList().get(i).getArticleBean().setIsPraise(0);
            }
        }
    }

    /**
     * The row was already removed in deletePai; on success other screens get the remaining list
     * and pageNum, and an empty list closes the screen.
     */
    @Override
    public void handleDeletePai(CommonResponse response) {
        if (response != null && response._success) {
            EventBus.getDefault().post(new PaiDeleteEvent(listAdapter.getDataList(), pageNum));
        }
        if (listAdapter.getItemCount() == 0) {
            finish();
        }
    }

    @Override
    public void handleDelMedia(CommonResponse response) {

    }

    /**
     * Posts the position and id carried in the params, then closes the share sheet and the screen.
     */
    @Override
    public void handleUnPublishPaiPai(CommonResponse commonResponse, PublishPaipaiParams params) {
        ToastUtils2.showToast(commonResponse.msg);
        EventBus.getDefault().post(new UnPublicPaiPaiEvent(params.getPosition(), params.getId()));
        ShareDialogManager.getInstance().dismissShareSheet();
        finish();
    }

    /**
     * 关注自媒体成功
     */
    @Override
    public void handleFollowMedia(CommonResponse response, FollowMediaParams params) {
        // Marks every item of the followed media as followed; the current item's holder is updated
        // directly, other rows are redrawn.
        String mediaId = params.getMediaId();
        if (TextUtils.isEmpty(mediaId)) {
            return;
        }

        for (int i = 0; i < listAdapter.getDataList().size(); i++) {
            if (i == currentItemIndex) {
                MediaBean data = listAdapter.getDataList().get(currentItemIndex).getMediaBean();
                if (data == null) {
                    continue;
                }
                if (data.getMediaId().equals(mediaId)) {
                    data.setIsSubScribe(1);
                    MediaVerticalVideoHolder holder = (MediaVerticalVideoHolder) listAdapter.findHolder(1, data.getId());
                    holder.changeFollowState(true, data.getId());
                }
            } else {
                MediaBean data = listAdapter.getDataList().get(i).getMediaBean();
                if (data == null) {
                    continue;
                }
                if (data.getMediaId().equals(mediaId)) {
                    data.setIsSubScribe(1);
                    listAdapter.notifyItemChanged(i);
                }
            }
        }
    }

    /**
     * 新闻详情
     *
     * @param detailResult 请求详情成功的返回结果
     */
    @Override
    public void handleNewsDetailResult(NewsDetailResult detailResult) {
        // Copies the detail into every item whose article bean id matches, and redraws each such
        // row.
        if (listAdapter == null) {
            return;
        }
        for (int i = 0; i < listAdapter.getItemCount(); i++) {
            NewsItemBean data = listAdapter.getDataList().get(i);
            NewsArticleBean articleBean = data.getArticleBean();
            ArticleDetailResult articleDetailResult = detailResult.getArticleDetailResult();
            if (articleBean == null || !TextUtils.equals(articleBean.getId(), articleDetailResult.getId())) {
                continue;
            }
            //同步数据
            copyArticleDetail(data, articleBean, articleDetailResult);
            listAdapter.notifyItemChanged(i);
        }
    }

    //同步数据
    private void copyArticleDetail(NewsItemBean data, NewsArticleBean articleBean, ArticleDetailResult result) {

        // The praise and comment values go both onto the item and onto its article bean, so
        // whichever a holder reads stays in step.
        data.setPraiseCount(result.getPraiseCount());
        data.setCommentCount(result.getCommentCount());
        data.setNewsIsPraise(result.getIsPraise());

        articleBean.setIsPraise(result.getIsPraise());
        articleBean.setPraiseCount(result.getPraiseCount());
        articleBean.setCommentCount(result.getCommentCount());
        articleBean.setIsComment(result.getIsComment());
        articleBean.setIsShield(result.getIsShield());
        articleBean.setOpenPraise(result.getOpenPraise());
        articleBean.setPayAmount(result.getPayAmount());
        articleBean.setMoVideoPath(result.getMoVideoPath());
        articleBean.setLinkType(result.getLinkType());
        articleBean.setUserName(result.getUserName());
        articleBean.setDescription(result.getDescription());

        articleBean.setCoverImg(result.getCoverImg());

        articleBean.setCoverImg_s(result.getMCoverImg_s());
        articleBean.setOpenPraise(result.getOpenPraise());
        articleBean.setCreatetime(result.getCreatetime());
        articleBean.setPublishTime(result.getPublishTime());

        articleBean.setId(result.getId());
        articleBean.setPayAmount(result.getPayAmount());
        articleBean.setTitle(result.getTitle());
        articleBean.setShorttitle(result.getShorttitle());

    }

    /**
     * 关注v用户
     */
    @Override
    public void handlePaiAddSubscribe(CommonResponse response, PaiAddSubscribeParams params) {
        // Same as handleFollowMedia, but matching the author's user id.
        String userId = params.getSubscribeUserId();
        if (TextUtils.isEmpty(userId)) {
            return;
        }

        for (int i = 0; i < listAdapter.getDataList().size(); i++) {
            if (i == currentItemIndex) {
                MediaBean data = listAdapter.getDataList().get(currentItemIndex).getMediaBean();
                if (data == null) {
                    continue;
                }
                if (data.getUserId().equals(userId)) {
                    data.setIsSubScribe(1);
                    MediaVerticalVideoHolder holder = (MediaVerticalVideoHolder) listAdapter.findHolder(1, data.getId());
                    holder.changeFollowState(true, data.getId());
                }
            } else {
                MediaBean data = listAdapter.getDataList().get(i).getMediaBean();
                if (data == null) {
                    continue;
                }
                if (data.getUserId().equals(userId)) {
                    data.setIsSubScribe(1);
                    listAdapter.notifyItemChanged(i);
                }
            }
        }
    }

    /**
     * 取消关注v用户
     */
    @Override
    public void handlePaiDelSubscribe(CommonResponse response, PaiAddSubscribeParams params) {
        // Reverse of handlePaiAddSubscribe, setting the flag to 0 and showing the unfollowed
        // state.
        String userId = params.getSubscribeUserId();
        if (TextUtils.isEmpty(userId)) {
            return;
        }

        for (int i = 0; i < listAdapter.getDataList().size(); i++) {
            if (i == currentItemIndex) {
                MediaBean data = listAdapter.getDataList().get(currentItemIndex).getMediaBean();
                if (data == null) {
                    continue;
                }
                if (data.getUserId().equals(userId)) {
                    data.setIsSubScribe(0);
                    MediaVerticalVideoHolder holder = (MediaVerticalVideoHolder) listAdapter.findHolder(1, data.getId());
                    holder.changeFollowState(false, data.getId());
                }
            } else {
                MediaBean data = listAdapter.getDataList().get(i).getMediaBean();
                if (data == null) {
                    continue;
                }
                if (data.getUserId().equals(userId)) {
                    data.setIsSubScribe(0);
                    listAdapter.notifyItemChanged(i);
                }
            }
        }

    }

    /**
     * Applies the event to every item with its id; a negative comment or praise count and a share
     * count of 0 or less leave that field unchanged, and only comment and praise changes reach the
     * holder.
     */
    public void handleState(PaiPraiseStateEvent event) {
        for (int i = 0; i < listAdapter.getDataList().size(); i++) {
            NewsItemBean bean = listAdapter.getDataList().get(i);
            if (TextUtils.equals(bean.getId(), event.getId())) {
                MediaBean mediaBean = bean.getMediaBean();
                if (event.getCommentCount() >= 0) {
                    mediaBean.setCommentCount(event.getCommentCount());
                    //更新对应的item，评论数量
                    MediaVerticalVideoHolder holder = (MediaVerticalVideoHolder) listAdapter.findHolder(1, event.getId());
                    holder.initComment(event.getId(), event.getCommentCount(), mediaBean.getIsShield());
                }

                if (event.getPraiseCount() >= 0) {
                    mediaBean.setPraiseCount(event.getPraiseCount());
                    mediaBean.setIsPraise(event.getIsPraise());
                    //更新对应的item，点赞
                    MediaVerticalVideoHolder holder1 = (MediaVerticalVideoHolder) listAdapter.findHolder(1, event.getId());
                    holder1.changePraise(mediaBean.getId(), event.getIsPraise(), event.getPraiseCount());

                }

                if (event.getShareCount() > 0) {
                    mediaBean.setShareCount(event.getShareCount());
                }
            }
        }
    }

    /**
     * 派派详情
     *
     * @param detailResult 请求详情成功的返回结果
     */
    @Override
    public void handleMediaDetail(MediaBean detailResult) {
        // Replaces the media bean of every matching item with the detail result, copies its counts
        // onto the item, then runs handleState so the visible holder shows them.
        for (int i = 0; i < listAdapter.getItemCount(); i++) {
            NewsItemBean data = listAdapter.getDataList().get(i);
            MediaBean mediaBean = data.getMediaBean();
            if (mediaBean == null || !TextUtils.equals(mediaBean.getId(), detailResult.getId())) {
                continue;
            }
            //同步数据
            data.setPraiseCount(detailResult.getPraiseCount());
            data.setCommentCount(detailResult.getCommentCount());
            data.setNewsIsPraise(detailResult.getIsPraise());
            data.setMediaBean(detailResult);
            listAdapter.notifyItemChanged(i);

            PaiPraiseStateEvent praiseStateEvent = new PaiPraiseStateEvent();
            praiseStateEvent.setId(detailResult.getId());
            praiseStateEvent.setShareCount(detailResult.getShareCount());
            praiseStateEvent.setPraiseCount(detailResult.getPraiseCount());
            praiseStateEvent.setIsPraise(detailResult.getIsPraise());
            praiseStateEvent.setCommentCount(detailResult.getCommentCount());
            handleState(praiseStateEvent);
        }
    }

    /**
     * Always hides the loading; if a publish is pending it marks the matching items as state 3,
     * shows the server text, tells other screens and clears the pending id.
     */
    @Override
    public void handlePublishPaiPai(CommonResponse response) {
        LoadingDialog.hideLoading();
        if (!TextUtils.isEmpty(publishingPaiId)) {  //假如正在等待派派发布
            for (int i = 0; i < listAdapter.getDataList().size(); i++) {
                final MediaBean mediaBean = listAdapter.getDataList().get(i).getMediaBean();
                if (mediaBean != null && TextUtils.equals(publishingPaiId, mediaBean.getId())) {
                    mediaBean.setState(3);
                    listAdapter.getDataList().get(i).setMediaBean(mediaBean);
                }
            }
            ToastUtils2.showToast(response._response);
            EventBus.getDefault().post(new PublishSuccessEvent(publishingPaiId));
            publishingPaiId = "";
        }
    }

    /**
     * Type 13 items match on the media bean's site id, others on the article bean's; a match
     * stores the result and redraws only the PAYLOAD_OTHER_APP part of the row.
     */
    @Override
    public void handleOtherSiteInfo(OtherSiteResult otherSiteResult, String otherSiteId) {
        for (int i = 0; i < listAdapter.getDataList().size(); i++) {
            NewsItemBean item = listAdapter.getDataList().get(i);
            if (item.getContentType() == 13) {
                MediaBean mediaBean = item.getMediaBean();
                if (mediaBean == null) continue;
                if (TextUtils.equals(otherSiteId, mediaBean.getSiteId())) {
                    item.setOtherSiteResult(otherSiteResult);
                    listAdapter.notifyItemChanged(i, VideoListAdapter.PAYLOAD_OTHER_APP);
                }
            } else {
                NewsArticleBean articleBean = item.getArticleBean();
                if (articleBean == null) continue;
                if (TextUtils.equals(otherSiteId, articleBean.getSiteId())) {
                    item.setOtherSiteResult(otherSiteResult);
                    listAdapter.notifyItemChanged(i, VideoListAdapter.PAYLOAD_OTHER_APP);
                }
            }
        }
    }

    /**
     * Appends the page, replacing the list when pageNum is 1; no more loads are allowed once the
     * item count reaches totalPages, for example 5 items with totalPages 5, otherwise pageNum
     * advances; an empty page changes neither.
     */
    @Override
    public void handlePaiList(NewsContentResult newsContentResult) {
        recyclerView.refreshComplete(pageSize);
        if (newsContentResult.getList().size() > 0) {
            listAdapter.updateData(pageNum == 1, newsContentResult.getList());

            if (listAdapter.getDataList().size() >= totalPages) {
                recyclerView.setNoMore(true);
            } else {
                pageNum++;
            }
        }
    }
}
