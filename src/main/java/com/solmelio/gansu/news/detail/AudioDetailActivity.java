/*
 * Shows a full-screen audio player for a list of news and subscription items, keeps it in step
 * with a playlist popup, and handles praise, comment, share and page-view statistics for the item
 * being played. Intent extras decide whether playback starts from a single item, from a passed
 * list, or from a surrounding list fetched through the presenter. Detail results are cached in a
 * map keyed by item id, so each item is requested at most once until a retry clears its key. The
 * player view is shared through MediaPlayerManager and re-attached to this screen's root group on
 * every resume. The activity owns newsItems and currentIndex, and pushes every change to both the
 * player and the popup adapter.
 */
package com.solmelio.gansu.news.detail;

import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.solmelio.gansu.common.util.DensityUtils2;
import com.solmelio.gansu.common.util.NumberFormatUtils;
import com.solmelio.gansu.common.util.ToastUtils2;
import com.solmelio.gansu.common.widget.EmptyLayout;
import com.solmelio.gansu.core.base.BaseActivity;
import com.solmelio.gansu.core.utils.AppRouter;
import com.solmelio.gansu.core.utils.PageInfoBeanEx;
import com.solmelio.gansu.core.utils.ShareDialogManager;
import com.solmelio.gansu.core.utils.StatisticsUtils;
import com.solmelio.gansu.core.widget.media.MediaPlayerManager;
import com.solmelio.gansu.core.widget.media.MediaType2;
import com.solmelio.gansu.core.widget.media.PdmiListAudioPlayer;
import com.solmelio.gansu.dao.api.LocalDataManager;
import com.solmelio.gansu.dao.appConifg.UserManager;
import com.solmelio.gansu.dao.logic.news.GetAudioListLogic;
import com.solmelio.gansu.dao.logic.news.NewsAddPraiseLogic;
import com.solmelio.gansu.dao.logic.news.NewsCancelPraiseLogic;
import com.solmelio.gansu.dao.logic.news.RequestNewsDetailLogic;
import com.solmelio.gansu.dao.logic.subscribe.GetSubscribeAudioAroundLogic;
import com.solmelio.gansu.dao.logic.subscribe.RequestMediaContentDetailLogic;
import com.solmelio.gansu.dao.model.events.AddIntegralEvent;
import com.solmelio.gansu.dao.model.others.ShareInfo;
import com.solmelio.gansu.dao.model.params.news.GetAudioListParams;
import com.solmelio.gansu.dao.model.params.news.NewsAddPraiseParams;
import com.solmelio.gansu.dao.model.params.news.NewsDetailParams;
import com.solmelio.gansu.dao.model.params.subscribe.AddPraiseParams;
import com.solmelio.gansu.dao.model.params.subscribe.GetAudiosByAttentionParams;
import com.solmelio.gansu.dao.model.params.subscribe.GetSubscribeAudioAroundParams;
import com.solmelio.gansu.dao.model.params.subscribe.GetTopicAudioAroundParams;
import com.solmelio.gansu.dao.model.params.subscribe.MediaContentDetailParams;
import com.solmelio.gansu.dao.model.response.news.ArticleDetailResult;
import com.solmelio.gansu.dao.model.response.news.CommentActionBean;
import com.solmelio.gansu.dao.model.response.news.NewsArticleBean;
import com.solmelio.gansu.dao.model.response.news.NewsContentResult;
import com.solmelio.gansu.dao.model.response.news.NewsDetailResult;
import com.solmelio.gansu.dao.model.response.news.NewsItemBean;
import com.solmelio.gansu.dao.model.response.news.NewsPraiseBean;
import com.solmelio.gansu.dao.model.response.subscribe.AudioBean;
import com.solmelio.gansu.dao.model.response.subscribe.MediaBean;
import com.solmelio.gansu.dao.presenter.news.AudioListPresenter;
import com.solmelio.gansu.dao.wrapper.news.AudioListWrapper;
import com.solmelio.gansu.news.R;
import com.solmelio.gansu.news.R2;
import com.solmelio.gansu.news.adapter.AudioPopListAdapter;
import com.solmelio.gansu.news.widget.AudioListPopup;
import com.solmelio.module_uar.bean.param.PageInfoBean;
import com.quick.qt.analytics.QtTrackAgent;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Registered with ARouter at this path; the activity acts as the presenter's view, the player's
 * operation listener and the popup list's click listener.
 */
@Route(path = "/news/AudioDetail")
public class AudioDetailActivity extends BaseActivity<AudioListPresenter> implements AudioListWrapper.View, PdmiListAudioPlayer.OperateAudioListener, AudioPopListAdapter.OnItemClickListener {
    /**
     * Prefix put before media content ids in commentActions, so a media item and a news item with
     * the same id keep separate entries.
     */
    private static final String MEDIA_KEY_PREFIX = "media";
    private PdmiListAudioPlayer audioPlayer;
    private NewsItemBean newsItem;
    /**
     * The same list instance is given to the popup adapter in initData, so it is cleared and
     * refilled in place rather than replaced.
     */
    private List<NewsItemBean> newsItems = new ArrayList<>();
    /**
     * Index into newsItems of the selected item; handlers that read or change the list expect it
     * to stay within the list's bounds.
     */
    private int currentIndex;
    private AudioPopListAdapter playlistAdapter;
    private AudioListPopup popupWindow;
    private TextView commentCountText;
    private ImageView praiseImage;
    private int popupHeight;
    /**
     * Reused for each news praise request; only its id changes between calls.
     */
    private NewsAddPraiseParams newsPraiseParams;//点赞参数
    /**
     * Reused for each media praise request; its content id and user id are rewritten before each
     * call.
     */
    private AddPraiseParams praiseParams;//点赞参数
    private AudioBean audioBean;
    /**
     * Set when the intent's from-type is 1; showPlayer then always calls startPlayback instead of
     * comparing ids with the shared player.
     */
    private boolean singleItemMode = false;
    private LocalDataManager newsDetailCache;
    /**
     * Maps an item id (with MEDIA_KEY_PREFIX for media items) to its comment data; a key with a
     * null value marks a detail request already sent but not yet answered.
     */
    private Map<String, CommentActionBean> commentActions;
    /**
     * When true, startPlayback does nothing; it is set after a single-item detail starts playing
     * and in onDestroy, and cleared in onNewIntent.
     */
    private boolean playbackLocked = false;

    @BindView(R2.id.emptyLayout)
    EmptyLayout mEmptyLayout;
    @BindView(R2.id.rootViewGroup)
    FrameLayout mRootViewGroup;

    /**
     * Moves the selection flag from the old current item to the item at index; out-of-range
     * indexes, or an empty list, leave everything unchanged.
     */
    private void selectItem(int index) {
        if (newsItems == null || newsItems.isEmpty() || index < 0 || index >= newsItems.size()) {
            return;
        }
        // after a removal the old index may lie past the end of the list
        if (currentIndex < newsItems.size()) {
            newsItems.get(currentIndex).setSelect(false);
        }
        currentIndex = index;
        newsItems.get(currentIndex).setSelect(true);
    }

    /**
     * Playback is not started on the list path; onResume calls showPlayer after initData has run.
     */
    private void parseIntent() {
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }
        // Sets audioBean, never null afterwards, and newsItem, which may be null and then selects
        // the list path below.
        loadAudioExtras();
        List<NewsItemBean> list;
        if (newsItem != null) {
            newsItems.clear();
            // Any from-type other than 1 starts with a one-item list holding newsItem; type 0
            // shows it at once, other types also fetch the surrounding audio list.
            if (audioBean.getFromType() != 1) {
                newsItem.setSelect(true);
                currentIndex = 0;
                newsItems.add(newsItem);
                if (audioBean.getFromType() != 0) {
                    requestAudioList();
                } else {
                    showPlayer();
                }
            } else {
                // From-type 1 waits for the detail result, which rebuilds newsItems and starts the
                // player when its skip type is 0.
                singleItemMode = true;
                requestCurrentDetail();
            }
        } else {
            list = intent.getParcelableArrayListExtra("NewsItemBeans");
            // The position defaults to 0 and is used as the selected index without comparing it to
            // the list size.
            currentIndex = intent.getIntExtra("position", 0);
            if (list == null) {
                return;
            }
            // An empty list shows a data-error toast and leaves newsItems as it was.
            if (list.size() <= 0) {
                ToastUtils2.showToast(getString(R.string.string_data_error));
                return;
            }
            newsItems.clear();
            newsItems.addAll(list);
            newsItems.get(currentIndex).setSelect(true);
        }
    }

    /**
     * Copies id, title, url, publish time and author from the media bean or article bean for
     * statistics; an item that is neither gets only its content type.
     */
    private PageInfoBean buildPageInfo(NewsItemBean bean) {
        PageInfoBeanEx pageInfoBean = new PageInfoBeanEx();
        if (bean.isSubscribe()) {
            pageInfoBean.setContentId(bean.getMediaBean().getId());
            pageInfoBean.setTitle(bean.getMediaBean().getTitle());
            pageInfoBean.setUrl(bean.getMediaBean().getUrl());
            pageInfoBean.setPubTime(bean.getMediaBean().getPublishTime());
            pageInfoBean.setMediaId(bean.getMediaBean().getMediaId());
            pageInfoBean.setTally(bean.getTally());
            pageInfoBean.setAuthor(bean.getAuthor());
        } else if (bean.isArticle()) {
            pageInfoBean.setContentId(bean.getArticleBean().getId());
            pageInfoBean.setTitle(bean.getArticleBean().getTitle());
            pageInfoBean.setUrl(bean.getArticleBean().getUrl());
            pageInfoBean.setPubTime(bean.getArticleBean().getPublishTime());
            pageInfoBean.setTally(bean.getTally());
            pageInfoBean.setAuthor(bean.getAuthor());
        }
        pageInfoBean.setContentType(bean.getContentType());
        return pageInfoBean;
    }

    /**
     * Reuses the player held by MediaPlayerManager when there is one, otherwise creates and
     * registers a new one, then attaches it to this screen's root group.
     */
    private void showPlayer() {
        // With no items, or an index past the end, the player is neither touched nor attached.
        if (newsItems.size() <= 0 || currentIndex >= newsItems.size()) {
            return;
        }
        if (MediaPlayerManager.getInstance().getPlayer() != null) {
            audioPlayer = MediaPlayerManager.getInstance().getPlayer();
            audioPlayer.setOperateAudioListener(this);
            praiseImage = audioPlayer.findViewById(R.id.iv_audio_praise);
            commentCountText = audioPlayer.findViewById(R.id.tv_audio_comment_pieces);
            if (!singleItemMode) {
                // Only switches tracks when the shared player is on a different item id, so
                // returning to this screen does not restart the audio already playing.
                if (!TextUtils.equals(audioPlayer.getCurrentPositionId(), newsItems.get(currentIndex).getId())) {
                    // The play target is set only for content type 5 or subscription items; for
                    // others only the list and position change.
                    if (newsItems.get(currentIndex).getContentType() == 5 || newsItems.get(currentIndex).isSubscribe()) {
                        audioPlayer.setPlayTarget(MediaType2.audio, newsItems.get(currentIndex).getId());
                    }
                    audioPlayer.updatePlayList(newsItems, currentIndex);
                    audioPlayer.playAt(currentIndex);
                }
            } else {
                startPlayback();
            }

        } else {
            // A player kept from an earlier showPlayer call is reused; the manager slot is filled
            // only after playback starts.
            if (audioPlayer == null) {
                audioPlayer = new PdmiListAudioPlayer(this, false);
                audioPlayer.setOperateAudioListener(this);
            }
            startPlayback();
            MediaPlayerManager.getInstance().setPlayer(audioPlayer);
        }
        // A View can have only one parent, so the player is removed from wherever it was before
        // addView; otherwise addView would throw IllegalStateException.
        ViewGroup parent = (ViewGroup) audioPlayer.getParent();
        if (parent != null && parent instanceof ViewGroup) {
            parent.removeView(audioPlayer);
        }
        audioPlayer.setVisible(true);
        audioPlayer.startProgressTimer();
        mEmptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        mRootViewGroup.addView(audioPlayer);
    }

    /**
     * skipType is returned in the detail params: 0 rebuilds the list and starts playback, 1 opens
     * the comments page, and any other value such as 2 only updates the cache and counts.
     */
    private void requestDetail(NewsItemBean bean, int skipType) {
        if (bean.isSubscribe()) {
            // Putting a null placeholder before the request stops repeated calls for the same id
            // until a result or retry replaces or removes the key.
            if (!commentActions.containsKey(MEDIA_KEY_PREFIX + bean.getId())) {
                commentActions.put(MEDIA_KEY_PREFIX + bean.getId(), null);
                MediaContentDetailParams params = new MediaContentDetailParams();
                params.setContentId(bean.getId());
                params.setSkipType(skipType);
                mPresenter.requestMediaDetail(params);
            }
        } else {
            if (!commentActions.containsKey(bean.getId())) {
                commentActions.put(bean.getId(), null);
                NewsDetailParams params = new NewsDetailParams();
                params.setId(bean.getId());
                params.setContentType(bean.getContentType());
                params.setSkipType(skipType);
                mPresenter.requestNewsDetailResult(params);
            }
        }
    }

    private void requestCurrentDetail() {
        requestDetail(newsItem, 0);
    }

    private void refreshPlaylistView() {
        if (playlistAdapter != null) {
            playlistAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Whenever the font scale is not 1, the configuration is reset with setToDefaults and applied,
     * so text sizes here ignore the system font-size setting; setToDefaults resets every
     * configuration field, not only the font scale.
     */
    @Override
    public Resources getResources() {
        Resources resources = super.getResources();
        if (resources != null && resources.getConfiguration().fontScale != 1f) {
            Configuration configuration = resources.getConfiguration();
            configuration.setToDefaults();
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        }
        return resources;
    }

    /**
     * Runs only when the item differs from the one the player last tagged, so repeated calls for
     * the same item record nothing.
     */
    @Override
    public void statistics(NewsItemBean bean) {
        if (audioPlayer == null) {
            return;
        }
        if (!TextUtils.equals(bean.getId(), audioPlayer.getStatisticsTag())) {
            PageInfoBean beforeBean = null;
            // Finds the previously tagged item in the player's list and records its page leave
            // using enterTime before enterTime is reset below.
            for (int i = 0; i < audioPlayer.getPlayList().size(); i++) {
                NewsItemBean beforeItem = (NewsItemBean) audioPlayer.getPlayList().get(i);
                if (TextUtils.equals(audioPlayer.getStatisticsTag(), beforeItem.getId())) {
                    beforeBean = buildPageInfo(beforeItem);
                    StatisticsUtils.recordPageLeave(beforeBean, 1.0, enterTime);
                }
            }
            // The new view is recorded with the previous item's page info as its source, or null
            // if that item was not in the play list.
            PageInfoBean pageInfoBean = buildPageInfo(bean);
            audioPlayer.setStatisticsTag(bean.getId());
            enterTime = System.currentTimeMillis();
            StatisticsUtils.recordPageView(pageInfoBean, beforeBean);
        }
    }

    /**
     * Loads the whole list into the player at currentIndex and starts it; skipped while
     * playbackLocked is set.
     */
    private void startPlayback() {
        if (playbackLocked) {
            return;
        }
        audioPlayer.setUp(newsItems, true, currentIndex);
        audioPlayer.setPlayTarget(MediaType2.audio, newsItems.get(currentIndex).getId());
        audioPlayer.startPlayLogic();
    }

    /**
     * Changes the praise state of the first item whose id matches and returns the count the
     * article or media bean reports; returns 0 when nothing matches or the item has no bean.
     */
    private int applyPraise(boolean isAdd, String id) {
        int count = 0;
        for (int i = 0; i < newsItems.size(); i++) {
            NewsItemBean localItem = newsItems.get(i);
            if (!TextUtils.equals(localItem.getId(), id)) {
                continue;
            }
            if (localItem.isArticle()) {
                if (localItem.getArticleBean() != null) {
                    count = localItem.getArticleBean().addPraise(isAdd);
                }
            } else if (localItem.isSubscribe()) {
                if (localItem.getMediaBean() != null) {
                    count = localItem.getMediaBean().addPraise(isAdd);
                }
            }
            break;
        }
        return count;
    }

    /**
     * Hands the selected item to the player and records page statistics for it; skipped before the
     * player exists or when the list is empty.
     */
    private void updatePlayerItem() {
        if (audioPlayer != null && newsItems.size() > 0) {
            NewsItemBean item = newsItems.get(currentIndex);
            audioPlayer.setCurrentItem(item);
            statistics(item);
        }
    }

    /**
     * From-type picks the request: 3 asks for topic audio around the item, 4 for audio by
     * attention, 5 for the latest subscription audio, and any other value for the channel audio
     * list.
     */
    private void requestAudioList() {
        if (audioBean.getFromType() == 3) {
            GetTopicAudioAroundParams params = new GetTopicAudioAroundParams();
            params.setAudioId(newsItem.getContentId());
            params.setChannelId(audioBean.getTopicId());
            params.setGroupId(newsItem.getTopicChildID());
            mPresenter.requestTopicAudioList(params);
        } else if (audioBean.getFromType() == 4) {
            GetAudiosByAttentionParams params = new GetAudiosByAttentionParams();
            params.setId(newsItem.getId());
            mPresenter.getAudiosByAttention(params);
        } else if (audioBean.getFromType() == 5) {
            GetSubscribeAudioAroundParams params = new GetSubscribeAudioAroundParams();
            params.setId(newsItem.getId());
            if (!TextUtils.isEmpty(audioBean.getMediaId())) {
                params.setMediaId(audioBean.getMediaId());
            }
            mPresenter.getAudiosByLatest(params);
        } else {
            GetAudioListParams params = new GetAudioListParams();
            // Channel order: the item's channel id, then its channel code, then the extras'
            // channel id if the extras have no channel code, else that code. Example: item without
            // id or code and extras with code set gives a code request.
            if (!TextUtils.isEmpty(newsItem.getChannelId())) {
                params.setChannelId(newsItem.getChannelId());
            } else if (!TextUtils.isEmpty(newsItem.getChannelCode())) {
                params.setChannelCode(newsItem.getChannelCode());
            } else if (TextUtils.isEmpty(audioBean.getChannelCode())) {
                params.setChannelId(audioBean.getChannelId());
            } else {
                params.setChannelCode(audioBean.getChannelCode());
            }
            params.setAudioId(newsItem.getContentId());
            mPresenter.requestAudioList(params);
        }
    }

    /**
     * Merges a fetched list with the current one: selection follows newsItem's id, and items
     * already held keep their objects so their loaded detail and counts survive.
     */
    private void updatePlaylist(List<NewsItemBean> result) {
        // Copying first matters because the error handlers pass newsItems itself; clearing
        // newsItems below would otherwise empty the source list.
        List<NewsItemBean> responseItems = new ArrayList<>(result);
        for (int i = 0; i < responseItems.size(); i++) {
            if (TextUtils.equals(responseItems.get(i).getId(), newsItem.getId())) {
                responseItems.get(i).setSelect(true);
                // If no fetched item has newsItem's id, currentIndex keeps its earlier value.
                currentIndex = i;
            } else {
                responseItems.get(i).setSelect(false);
            }
        }
        // When newsItems is empty the fetched items are added as they are, with no merge.
        if (newsItems.size() > 0 && responseItems.size() > 0) {
            for (int i = 0; i < responseItems.size(); i++) {
                NewsItemBean itemResult = responseItems.get(i);
                for (int j = 0; j < newsItems.size(); j++) {
                    NewsItemBean itemDetail = newsItems.get(j);
                    if (TextUtils.equals(itemResult.getId(), itemDetail.getId())) {
                        responseItems.set(i, itemDetail);
                    }
                }
            }
            newsItems.clear();
        }
        if (responseItems.size() > 0) {
            newsItems.addAll(responseItems);
        }
        audioPlayer.updatePlayList(newsItems, currentIndex);
    }

    /**
     * Copies praise and comment counts from each list item to every player item with the same id,
     * then redraws the player's list.
     */
    private void syncPlayItemCounts() {
        if (audioPlayer == null) {
            return;
        }
        for (int i = 0; i < newsItems.size(); i++) {
            NewsItemBean listItem = newsItems.get(i);
            for (int j = 0; j < audioPlayer.getPlayList().size(); j++) {
                NewsItemBean playItem = (NewsItemBean) audioPlayer.getPlayList().get(j);
                if (listItem != null && TextUtils.equals(listItem.getId(), playItem.getId())) {
                    playItem.setPraiseCount(listItem.getPraiseCount());
                    playItem.setCommentCount(listItem.getCommentCount());
                }
            }
        }
        audioPlayer.refreshList();
    }

    @Override
    protected int getLayoutId() {
        // Runs before the layout is inflated: Lollipop and later get a stable layout flag and a
        // fixed status-bar color, KitKat sets the translucent status flag on the window
        // attributes.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mActivity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            mActivity.getWindow().setStatusBarColor(Color.parseColor("#0D1A29"));
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            WindowManager.LayoutParams localLayoutParams = mActivity.getWindow().getAttributes();
            localLayoutParams.flags |= WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        }
        return R.layout.activity_audio_detail;
    }

    @Override
    public boolean isChangeDColor() {
        return false;
    }

    /**
     * Also run again from onNewIntent, which rebuilds the cache map, adapter and popup before
     * reparsing the new intent.
     */
    @Override
    protected void initData() {
        newsDetailCache = new LocalDataManager(this);
        // Must be loaded before parseIntent, since requestDetail reads and writes this map.
        commentActions = newsDetailCache.getCachedAudioListDetail();
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        mEmptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        // The popup is given the full screen height as its height.
        popupHeight = DensityUtils2.getScreenHeight(mContext);
        playlistAdapter = new AudioPopListAdapter(this, newsItems);
        playlistAdapter.setListener(this);
        popupWindow = new AudioListPopup(this, R.layout.popuwindow_audio, popupHeight, playlistAdapter);
        parseIntent();
    }

    @Override
    public void closeView(int count) {
        finish();
    }

    /**
     * Player callback asking for an item's detail; skip type 2 makes the result update only the
     * cache and counts.
     */
    @Override
    public void loadDetailData(NewsItemBean bean) {
        requestDetail(bean, 2);
    }

    /**
     * Called after a praise succeeds; the views are looked up lazily because the player may have
     * been created after showPlayer last ran.
     */
    @Override
    public void handleAddPraise(NewsPraiseBean result, String id) {
        if (praiseImage == null) {
            praiseImage = audioPlayer.findViewById(R.id.iv_audio_praise);
        }
        if (commentCountText == null) {
            commentCountText = audioPlayer.findViewById(R.id.tv_audio_comment_pieces);
        }
        praiseImage.setSelected(true);
        // The new praise count from applyPraise is written into the view found as
        // tv_audio_comment_pieces.
        commentCountText.setText(String.valueOf(applyPraise(true, id)));
    }

    @Override
    public void handleAudioListResult(NewsContentResult resultList) {
        mEmptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        // A null or empty list leaves the playlist unchanged but still hides the loading layout.
        if (resultList.getList() != null && resultList.getList().size() > 0) {
            updatePlaylist(resultList.getList());
        }
    }

    @Override
    public void handleCancelPraise(NewsPraiseBean result, String id) {
        if (praiseImage == null) {
            praiseImage = audioPlayer.findViewById(R.id.iv_audio_praise);
        }
        if (commentCountText == null) {
            commentCountText = audioPlayer.findViewById(R.id.tv_audio_comment_pieces);
        }
        praiseImage.setSelected(false);
        int count = applyPraise(false, id);
        // A count of 0 shows the praise label text instead of a number; other counts go through
        // NumberFormatUtils.formatCount.
        if (count == 0) {
            commentCountText.setText(R.string.string_praise);
        } else {
            commentCountText.setText(NumberFormatUtils.formatCount(count));
        }
    }

    /**
     * The tag is the class name of the failing request logic; each branch handles one kind of
     * request, and praise failures are ignored.
     */
    @Override
    public void handleError(boolean isNetWork, String tag, int errorCode, String errorMsg) {
        if (TextUtils.equals(tag, RequestNewsDetailLogic.class.getName())) {
            // Only error code 0 shows the retry layout; other codes for this request change
            // nothing.
            if (errorCode == 0) {
                mEmptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                mEmptyLayout.setOnLayoutClickListener(view -> {
                    if (newsItem != null) {
                        // Removing the placeholder key lets requestDetail send the request again
                        // instead of returning at its containsKey check.
                        commentActions.remove(newsItem.getId());
                        requestCurrentDetail();
                    }
                });
            }
        } else if (TextUtils.equals(GetAudioListLogic.class.getName(), tag)) {
            mEmptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
            if (newsItems != null) {
                // On a list failure the current list is pushed to the player again through the
                // merge path.
                updatePlaylist(newsItems);
            }
        } else if (TextUtils.equals(NewsAddPraiseLogic.class.getName(), tag) || TextUtils.equals(NewsCancelPraiseLogic.class.getName(), tag)) {
            return;
        } else if (GetSubscribeAudioAroundLogic.class.getName().equals(tag)) {
            mEmptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
            if (newsItems != null && newsItems.size() > 0) {
                updatePlaylist(newsItems);
            }
        } else if (TextUtils.equals(RequestMediaContentDetailLogic.class.getName(), tag) && errorCode == 0) {
            mEmptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
            mEmptyLayout.setOnLayoutClickListener(view -> {
                if (newsItem != null) {
                    // Media entries are keyed with the prefix, matching the key requestDetail put
                    // in.
                    commentActions.remove(MEDIA_KEY_PREFIX + newsItem.getId());
                    requestCurrentDetail();
                }
            });
        }
    }

    /**
     * Caches the media item's comment data, updates counts on any matching list item, then acts on
     * the skip type from the request params.
     */
    @Override
    public void handleMediaDetail(MediaBean result, MediaContentDetailParams params) {
        mEmptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        NewsItemBean itemNews = new NewsItemBean();
        itemNews.setSelect(true);
        itemNews.setId(result.getId());
        itemNews.setContentType(result.getContentType());
        itemNews.setMediaBean(result);
        itemNews.setUrl(result.getUrl());
        List<NewsItemBean> list = new ArrayList<>();
        list.add(itemNews);
        CommentActionBean commentObject = new CommentActionBean();
        commentObject.setMediaBean(result);
        commentObject.setCommentTotal(result.getCommentCount());
        // Replaces the null placeholder, so later comment taps for this item open the comments
        // page directly without a new request.
        commentActions.put(MEDIA_KEY_PREFIX + itemNews.getId(), commentObject);
        newsDetailCache.saveCachedAudioListDetail(commentActions);
        if (!newsItems.isEmpty()) {
            for (int i = 0; i < newsItems.size(); i++) {
                NewsItemBean itemDetailResult = newsItems.get(i);
                if (TextUtils.equals(newsItems.get(i).getId(), itemNews.getId())) {
                    itemDetailResult.setMediaBean(result);
                    itemDetailResult.setPraiseCount(result.getPraiseCount());
                    itemDetailResult.setCommentCount(result.getCommentCount());
                    newsItems.set(i, itemDetailResult);
                    syncPlayItemCounts();
                }
            }
        }
        // Skip type 0 makes this item the only list entry, attaches the player, then locks
        // playback so later showPlayer calls in single mode do not restart it.
        if (params.getSkipType() == 0) {
            currentIndex = 0;
            newsItems.clear();
            newsItems.addAll(list);
            showPlayer();
            playbackLocked = true;
            updatePlayerItem();
            audioPlayer.scrollToId(commentObject.getId());
        } else if (params.getSkipType() == 1) {
            AppRouter.openMediaComments(commentObject, mActivity, buildPageInfo(itemNews));
        }
    }

    /**
     * Builds an article bean and list item from the detail result, caches its comment data,
     * updates any matching list item, then acts on the skip type.
     */
    @Override
    public void handleNewsDetailResult(NewsDetailResult result, NewsDetailParams params) {
        ArticleDetailResult detailResult = result.getArticleDetailResult();
        mEmptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        NewsArticleBean itemDetailResult = new NewsArticleBean();
        itemDetailResult.setAuthor(detailResult.getAuthor());
        itemDetailResult.setChannelId(detailResult.getChannelId());
        itemDetailResult.setContentType(detailResult.getContentType());
        itemDetailResult.setCreatetime(detailResult.getCreatetime());
        itemDetailResult.setId(detailResult.getId());
        itemDetailResult.setUrl(detailResult.getUrl());
        itemDetailResult.setDescription(detailResult.getDescription());
        itemDetailResult.setInitvisitCount(detailResult.getInitvisitCount());
        itemDetailResult.setIsComment(detailResult.getIsComment());
        itemDetailResult.setIsPush(detailResult.getIsPush());
        itemDetailResult.setIsShield(detailResult.getIsShield());
        itemDetailResult.setIscheck(detailResult.getIscheck());
        itemDetailResult.setCoverImg_s(detailResult.getMCoverImg_s());
        itemDetailResult.setCoverImg(detailResult.getMCoverImg());
        itemDetailResult.setMoVideoPath(detailResult.getMoVideoPath());
        itemDetailResult.setShorttitle(detailResult.getShorttitle());
        itemDetailResult.setTitle(detailResult.getTitle());
        itemDetailResult.setIsCollect(detailResult.getIsCollect());
        itemDetailResult.setCommentCount(detailResult.getCommentCount());
        itemDetailResult.setIsPraise(detailResult.getIsPraise());
        itemDetailResult.setPraiseCount(detailResult.getPraiseCount());
        itemDetailResult.setSharePic(detailResult.getSharePic());
        itemDetailResult.setSharePic_s(detailResult.getSharePic_s());
        itemDetailResult.setMSharePic(detailResult.getMSharePic());
        itemDetailResult.setMSharePic_s(detailResult.getMSharePic_s());
        itemDetailResult.setOpenPraise(detailResult.getOpenPraise());
        itemDetailResult.setMListpattern(detailResult.getMListpattern());
        itemDetailResult.setUserName(detailResult.getUserName());
        itemDetailResult.setReporterArr(detailResult.getReporterArr());
        NewsItemBean itemNews = new NewsItemBean();
        itemNews.setSelect(true);
        itemNews.setNewsIsPraise(detailResult.getIsPraise());
        itemNews.setId(detailResult.getId());
        itemNews.setPraiseCount(detailResult.getPraiseCount());
        itemNews.setContentType(detailResult.getContentType());
        itemNews.setArticleBean(itemDetailResult);
        CommentActionBean commentObject = new CommentActionBean();
        commentObject.setId(detailResult.getId());
        commentObject.setIscheck(detailResult.getIscheck());
        commentObject.setIsComment(detailResult.getIsComment());
        commentObject.setIsShield(detailResult.getIsShield());
        commentObject.setCommentTotal(detailResult.getCommentCount());
        commentObject.setOpenPraise(detailResult.getOpenPraise());

        // Stored under the bare id, the key requestDetail used for non-media items.
        commentActions.put(itemNews.getId(), commentObject);
        newsDetailCache.saveCachedAudioListDetail(commentActions);
        if (!newsItems.isEmpty()) {
            for (int i = 0; i < newsItems.size(); i++) {
                NewsItemBean listItem = newsItems.get(i);
                if (TextUtils.equals(newsItems.get(i).getId(), itemNews.getId())) {
                    listItem.setArticleBean(itemDetailResult);
                    listItem.setPraiseCount(itemDetailResult.getPraiseCount());
                    listItem.setCommentCount(itemDetailResult.getCommentCount());
                    newsItems.set(i, listItem);
                    // The player's list is refilled with newsItems before counts are synced, so it
                    // holds the updated item objects.
                    audioPlayer.getPlayList().clear();
                    audioPlayer.getPlayList().addAll(newsItems);
                    syncPlayItemCounts();
                }
            }
        }
        if (params.getSkipType() == 0) {
            List<NewsItemBean> list = new ArrayList<>();
            list.add(itemNews);
            currentIndex = 0;
            newsItems.clear();
            newsItems.addAll(list);
            showPlayer();
            // Set after showPlayer so the first playback runs; later resumes call showPlayer
            // without restarting playback.
            playbackLocked = true;
            updatePlayerItem();
            audioPlayer.scrollToId(commentObject.getId());
        } else if (params.getSkipType() == 1) {
            AppRouter.openNewsComments(commentObject, mActivity, buildPageInfo(itemNews));
        }
    }

    /**
     * The adapter is refreshed first so the popup shows any list changes made since it was last
     * opened.
     */
    @Override
    public void showPopupWindow() {
        refreshPlaylistView();
        popupWindow.show(mRootViewGroup);
    }

    @Override
    public void skipToOriginal(NewsItemBean bean) {
        if (bean != null) {
            AppRouter.openNewsItem(bean.getId(), bean.getContentType(), bean.getMListpattern(), bean.getTitle());
        }
    }

    /**
     * isPraised true sends a cancel request, false an add request; only adds post an
     * AddIntegralEvent. The statistics record receives the new state, the inverse of isPraised.
     */
    @Override
    public void addCancelPraise(NewsItemBean itemNews, boolean isPraised) {
        if (itemNews.isSubscribe()) {
            if (praiseParams == null) {
                praiseParams = new AddPraiseParams();
            }
            praiseParams.setContentId(itemNews.getId());
            // Media praise carries the current user id; news praise carries only the content id.
            praiseParams.setUserId(UserManager.getInstance().getUserId());
            if (isPraised) {
                mPresenter.requestCancelMediaPraise(praiseParams);
            } else {
                mPresenter.requestAddMediaPraise(praiseParams);
                EventBus.getDefault().post(new AddIntegralEvent(itemNews.getId(), 0, 2));
            }
        } else {
            if (newsPraiseParams == null) {
                newsPraiseParams = new NewsAddPraiseParams();
            }
            newsPraiseParams.setId(itemNews.getId());
            if (isPraised) {
                mPresenter.cancelPraise(newsPraiseParams);
            } else {
                mPresenter.addPraise(newsPraiseParams);
                EventBus.getDefault().post(new AddIntegralEvent(itemNews.getId(), 0, 2));
            }
        }
        StatisticsUtils.recordPraise(!isPraised, buildPageInfo(itemNews));

    }

    /**
     * Opens comments at once when cached comment data exists; a missing entry or an in-flight null
     * placeholder sends a detail request with skip type 1 instead.
     */
    @Override
    public void skipToCommentDetailActivity(NewsItemBean bean) {
        if (bean == null || TextUtils.isEmpty(bean.getId())) {
            return;
        }
        if (bean.isSubscribe()) {
            if (commentActions.containsKey(MEDIA_KEY_PREFIX + bean.getId()) && commentActions.get(MEDIA_KEY_PREFIX + bean.getId()) != null) {
                CommentActionBean mediaDetailResult = commentActions.get(MEDIA_KEY_PREFIX + bean.getId());
                if (mediaDetailResult == null) {
                    return;
                }
                AppRouter.openMediaComments(mediaDetailResult, mActivity, buildPageInfo(bean));
            } else {
                MediaContentDetailParams params = new MediaContentDetailParams();
                params.setContentId(bean.getId());
                // Unlike requestDetail, this media request also carries the item's content id.
                params.setCId(bean.getContentId());
                params.setSkipType(1);
                mPresenter.requestMediaDetail(params);
            }
        } else {
            if (commentActions.containsKey(bean.getId()) && commentActions.get(bean.getId()) != null) {
                CommentActionBean detailResult = commentActions.get(bean.getId());
                if (detailResult == null) {
                    return;
                }
                AppRouter.openNewsComments(detailResult, mActivity, buildPageInfo(bean));
            } else {
                NewsDetailParams params = new NewsDetailParams();
                params.setId(bean.getId());
                params.setSkipType(1);
                params.setContentType(bean.getContentType());
                mPresenter.requestNewsDetailResult(params);
            }
        }
    }

    /**
     * A tap on the delete control removes that row; a tap elsewhere on a different row switches
     * playback to it.
     */
    @Override
    public void onClickListener(View view, int position) {
        if (view.getId() == R.id.audio_del) {
            if (playlistAdapter != null) {
                newsItems.remove(position);
                playlistAdapter.notifyDataSetChanged();
                // Removing a row after the current one leaves the index valid, so only the list is
                // pushed.
                if (currentIndex < position) {
                    audioPlayer.setPlayList(newsItems);
                } else if (currentIndex > position) {
                    // Removing an earlier row lowers the index by one in either branch, so it
                    // still points at the same item. Example: [A,B,C] at 1, remove 0, gives [B,C]
                    // at 0.
                    if (currentIndex >= newsItems.size()) {
                        selectItem(newsItems.size() - 1);
                    } else {
                        currentIndex -= 1;
                    }
                    audioPlayer.updatePlayList(newsItems, currentIndex);
                } else {
                    // Removing the playing row plays whatever now sits at its index; if that was
                    // the last row the index moves to the new last row. Example: [A,B,C] at 2,
                    // remove 2, plays B at 1.
                    if (currentIndex >= newsItems.size()) {
                        selectItem(newsItems.size() - 1);
                    }
                    audioPlayer.setPlayList(newsItems);
                    audioPlayer.playAt(currentIndex);
                    syncPlayItemCounts();
                    refreshPlaylistView();
                    return;
                }
            }
        } else if (currentIndex != position) {
            selectItem(position);
            audioPlayer.playAt(currentIndex);
            syncPlayItemCounts();
            refreshPlaylistView();
        }
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, @Nullable final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only this request and result code pair with extras present passes comment data back to
        // the player.
        if (10001 == requestCode && 10002 == resultCode && audioPlayer != null && data != null) {
            CommentActionBean detailResult = data.getParcelableExtra("comment_article");
            if (detailResult == null) {
                return;
            }
            audioPlayer.updateComment(detailResult);
        }
    }

    /**
     * Runs on every resume: re-attaches the player to this screen and records statistics for the
     * selected item.
     */
    @Override
    protected void onResume() {
        super.onResume();
        showPlayer();
        updatePlayerItem();
    }

    @Override
    protected void onPause() {
        super.onPause();
        QtTrackAgent.onPageEnd("article_details_pg");
    }

    @Override
    protected void onDestroy() {
        // Locked first so no path after this can call startPlayback on a released player.
        playbackLocked = true;
        if (popupWindow != null) {
            popupWindow.release();
        }
        if (audioPlayer != null) {
            audioPlayer.release();
            mRootViewGroup.removeView(audioPlayer);
        }
        if (newsDetailCache != null) {
            // The cached detail map is cleared so the next instance of the screen starts without
            // it.
            newsDetailCache.clearCachedAudioListDetail();
        }
        if (currentIndex < newsItems.size()) {
            StatisticsUtils.recordPageLeave(buildPageInfo(newsItems.get(currentIndex)), 1.0, enterTime);
        }
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent is needed because parseIntent and loadAudioExtras read getIntent, not this
        // parameter.
        setIntent(intent);
        // Unlocked so the new intent's single-item detail can start playback again.
        playbackLocked = false;
        initData();
    }

    @Override
    public void setPresenter(AudioListWrapper.Presenter presenter) {
        mPresenter = (AudioListPresenter) presenter;
    }

    /**
     * The article bean takes precedence; an item with neither bean opens no share dialog.
     */
    @Override
    public void openShareWindow(NewsItemBean bean) {
        if (bean == null) {
            return;
        }
        if (bean.getArticleBean() != null) {
            ShareInfo mShareInfo = ShareInfo.getShareInfo(bean.getArticleBean());
            ShareDialogManager.getInstance().showShare(this, mShareInfo, false);
        } else if (bean.getMediaBean() != null) {
            ShareInfo mShareInfo = ShareInfo.getShareInfo(bean.getMediaBean());
            ShareDialogManager.getInstance().showShare(this, mShareInfo, false);
        }
    }

    /**
     * Player callback when its position moves; the selection and counts follow the player.
     */
    @Override
    public void positionChanged(int position) {
        selectItem(position);
        syncPlayItemCounts();
    }

    @Override
    protected boolean isSwipeBackEnabled() {
        return false;
    }

    /**
     * audioBean falls back to a new AudioBean so the from-type checks in parseIntent and
     * requestAudioList have an object to read.
     */
    private void loadAudioExtras() {
        audioBean = getIntent().getParcelableExtra("audio_connect_type");
        newsItem = getIntent().getParcelableExtra("newsItemBean");
        if (audioBean == null) {
            audioBean = new AudioBean();
        }
    }
}
