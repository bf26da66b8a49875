/*
 * Shows a live channel detail screen for TV (type 1) or radio (type 2), including replay of listed
 * programs. initData reads the intent extras, asks the presenter for channel info and the activity
 * list, and attaches the shared player to the video frame. When channel info arrives,
 * handleRTFLiveInfo rebuilds liveBean and initPlayerViews sizes the player, wires the header
 * buttons, builds the three tab pages and starts playback. EventBus events, registered in onStart
 * and unregistered in onDestroy, switch between live and program replay. trackPageInfo ends and
 * starts statistics pages around each switch, and the lifecycle callbacks pause, resume or release
 * the player depending on the background audio flag and the floating window.
 */
package com.solmelio.gansu.rft.activity;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.luck.picture.lib.tools.ScreenUtils;
import com.solmelio.gansu.common.base.BaseApplication;
import com.solmelio.gansu.common.util.DensityUtils2;
import com.solmelio.gansu.common.util.AppContext;
import com.solmelio.gansu.common.util.LayoutRatioHelper;
import com.solmelio.gansu.common.util.GlideImageLoader;
import com.solmelio.gansu.common.widget.EmptyLayout;
import com.solmelio.gansu.core.CoreApplication;
import com.solmelio.gansu.core.adapter.ActivityAdapter;
import com.solmelio.gansu.core.adapter.FragmentTabAdapter;
import com.solmelio.gansu.core.base.BaseActivity;
import com.solmelio.gansu.core.utils.PermissionUtils2;
import com.solmelio.gansu.core.utils.ShareDialogManager;
import com.solmelio.gansu.core.utils.AppRouter;
import com.solmelio.gansu.core.utils.StatisticsUtils;
import com.solmelio.gansu.core.widget.CustomColorTransitionPagerTitleView;
import com.solmelio.gansu.core.widget.CustomLinePageIndicator;
import com.solmelio.gansu.core.widget.floatUtil.FloatWindowManager;
import com.solmelio.gansu.core.widget.media.FloatPlayerView;
import com.solmelio.gansu.core.widget.media.PdmiRFTPlayer;
import com.solmelio.gansu.core.widget.media.MediaPlayerManager;
import com.solmelio.gansu.core.widget.notification.NotificationState;
import com.solmelio.gansu.dao.model.events.ChangeProgramEvent;
import com.solmelio.gansu.dao.model.events.NotifyItemChangedEvent;
import com.solmelio.gansu.dao.model.others.ShareInfo;
import com.solmelio.gansu.dao.model.params.rft.RTFLiveInfoParams;
import com.solmelio.gansu.dao.model.params.rft.RftActivityParams;
import com.solmelio.gansu.dao.model.response.rtf.EPGBean;
import com.solmelio.gansu.dao.model.response.rtf.ProgramListResult;
import com.solmelio.gansu.dao.model.response.rtf.RTFLiveBean;
import com.solmelio.gansu.dao.model.response.rtf.RTFLiveInfoResult;
import com.solmelio.gansu.dao.model.response.rtf.RftActivityListResult;
import com.solmelio.gansu.dao.model.response.rtf.RftBaseActivityResult;
import com.solmelio.gansu.dao.presenter.rtf.ProgramVodDetailPresenter;
import com.solmelio.gansu.dao.wrapper.rtf.ProgramVodDetailWrapper;
import com.solmelio.gansu.rft.R;
import com.solmelio.gansu.rft.R2;
import com.solmelio.gansu.rft.fragment.EPGFragment;
import com.solmelio.gansu.rft.fragment.RftChatFragment;
import com.solmelio.gansu.rft.fragment.RftVodListFragment;
import com.solmelio.module_uar.bean.param.PageInfoBean;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 电台直播详情页以及电视直播回放的导播详情页
 */
@Route(path = "/rft/RftLiveDetailActivity")
public class RftLiveDetailActivity extends BaseActivity<ProgramVodDetailPresenter> implements ProgramVodDetailWrapper.View {
    @BindView(R2.id.back)
    ImageView back;
    @BindView(R2.id.iv_share)
    ImageView ivShare;
    /**
     * 无数据、加载中、错误状态页面
     */
    @BindView(R2.id.empty_view)
    EmptyLayout emptyLayout;

    @BindView(R2.id.iv_tv_cast)
    ImageView ivTVCast;

    /**
     * Not bound by ButterKnife; attachPlayerView gets it from MediaPlayerManager, keyed by this
     * activity's hash code.
     */
    PdmiRFTPlayer player;
    @BindView(R2.id.magic_indicator)
    MagicIndicator magicIndicator;
    /**
     * Created once and then reused, so the adapter stays tied to the same fragments list.
     */
    private FragmentTabAdapter pagerAdapter;

    /**
     * Comes first from the intent extra and is then replaced by the bean that handleRTFLiveInfo
     * builds from the server result.
     */
    private RTFLiveBean liveBean;

    /**
     * Page last sent to statistics; when it is non-null, a page start has been sent that still
     * needs a matching end.
     */
    private PageInfoBean pageInfo;

    /**
     * RFTType type(int) 1:纯视频 2：音视频
     */
    private int rtfType;

    /**
     * Passed through to the chat fragment; it may be null when the screen is opened without one.
     */
    private String programId;
    private String channelId;
    /**
     * Program chosen by the last ChangeProgramEvent, used for replay playback and EPG statistics.
     */
    private EPGBean epgBean;

    @BindView(R2.id.video_framelayout)
    FrameLayout video_framelayout;

    @BindView(R2.id.view_pager)
    ViewPager viewPager;
    //活动
    @BindView(R2.id.iv_activity)
    AppCompatImageView iv_activity;
    private LRecyclerView activityRecycler;
    private ActivityAdapter activityAdapter;

    /**
     * Built in initActivityPopup; showActivityPopup and onDestroy both assume it already exists.
     */
    private PopupWindow activityPopup;

    private TextView cancelView;

    /**
     * titles and fragments are parallel lists: title i labels fragment i. initViewPager appends to
     * both without clearing them.
     */
    private List<String> titles = new ArrayList<>();
    private List<Fragment> fragments = new ArrayList<>();

    /**
     * Becomes false when a ChangeProgramEvent selects a replay, and true again when the event
     * selects live.
     */
    private boolean isLive = true;
    /**
     * Set by onPause when playback was running and had to stop; onResume reads it to restart and
     * then clears it.
     */
    private boolean resumePlayback = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_rft_live_detail;
    }


    private void attachPlayerView() {
        // Removes the player from any earlier parent first, since a view can have only one parent
        // and addView would otherwise throw.
        MediaPlayerManager.prepareRftPlayer();
        player = MediaPlayerManager.getRftPlayer(this.hashCode(), this);
        ViewGroup parent = (ViewGroup) player.getParent();
        if (parent != null) {
            parent.removeAllViews();
        }
        video_framelayout.removeAllViews();
        // Reuses the frame's own layout params so the player takes the frame's size.
        video_framelayout.addView(player, video_framelayout.getLayoutParams());
    }

    /**
     * 请求活动数据
     */
    private void requestActivities() {
        // The popup and its adapter are built before the request goes out, so the adapter exists
        // when handleActivityResult fills it.
        initActivityPopup();
        RftActivityParams params = new RftActivityParams();
        params.setChannelId(channelId);
        params.setPageNum(1);
        params.setCurrentTimeMillis(System.currentTimeMillis());
        // Only the first page of 60 is requested, and load-more is off in the popup, so no more
        // than 60 activities are shown.
        params.setPageSize(60);

        presenter.requestActivityResult(params);
    }

    /**
     * 初始化活动榜单弹窗
     */
    private void initActivityPopup() {
        View chartNav = LayoutInflater.from(mContext).inflate(R.layout.pop_activity_chart, null, false);
        activityRecycler = chartNav.findViewById(R.id.irc_activity);
        cancelView = chartNav.findViewById(R.id.tv_chart_cancel);
        // The lambda reads activityPopup at click time, so it picks up the window assigned further
        // down.
        cancelView.setOnClickListener(v -> activityPopup.dismiss());
        //绑定recycler
        activityRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        // Kept across calls so the same adapter keeps its items if the popup is rebuilt.
        if (activityAdapter == null) {
            activityAdapter = new ActivityAdapter<>(mContext);
        }
        activityAdapter.setType(2);
        activityRecycler.setAdapter(new LRecyclerViewAdapter(activityAdapter));
        activityRecycler.setRefreshProgressStyle(23);
        activityRecycler.setArrowImageView(R.drawable.ic_pulltorefresh_arrow);
        activityRecycler.setLoadingMoreProgressStyle(23);
        activityRecycler.setFooterViewHint(getString(R.string.list_footer_loading), getString(R.string.list_footer_end), getString(R.string.list_footer_network_error));
        activityRecycler.setLoadMoreEnabled(false);
        activityRecycler.setPullRefreshEnabled(false);

        // A focusable window, so it takes touch and back-key input while it is shown.
        activityPopup = new PopupWindow(chartNav, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT, true);
        activityPopup.setOutsideTouchable(false);
        activityPopup.setTouchable(true);
        // 设置动画
        activityPopup.setAnimationStyle(R.style.dialog_style);
        //恢复窗口透明度
        activityPopup.setOnDismissListener(() -> {
            WindowManager.LayoutParams lp = mActivity.getWindow().getAttributes();
            lp.alpha = 1f;
            mActivity.getWindow().setAttributes(lp);
        });
        //活动item的点击事件
        activityAdapter.setOnItemClickListener((position, item) -> {
            // Only list results open the detail route and close the popup; other item types are
            // ignored and the popup stays open.
            if (item instanceof RftActivityListResult) {
                RftActivityListResult activity = (RftActivityListResult) item;
                ARouter.getInstance()
                        .build("/news/voteDetail")
                        .withString("contentId", activity.getActivityId())
                        .withInt("contentType", activity.getActivityType())
                        .navigation();
                activityPopup.dismiss();
            }
        });

    }

    private void initViewPager() {
        titles.add("节目单");
        titles.add("点播");
        titles.add("聊天室");
        // Every page is keyed by liveBean.getId(), so this must run after handleRTFLiveInfo has
        // set liveBean.
        fragments.add(EPGFragment.newInstance(liveBean.getId()));
        fragments.add(RftVodListFragment.newInstance(liveBean.getId(), rtfType));
        fragments.add(RftChatFragment.newInstance(liveBean.getId(), programId, rtfType, liveBean));
        if (pagerAdapter == null) {
            pagerAdapter = new FragmentTabAdapter(getSupportFragmentManager(), fragments);
        }
        viewPager.setAdapter(pagerAdapter);
        initMagicIndicator();
    }

    private void setupPlayer(boolean isAutoPlay) {
        //电台直播
        if (rtfType == 2) {
            player.setAudio(true);
            player.prepareAudioView();
            //播放电台占位图
            player.setAudioCover(liveBean.getCoverImg(), R.mipmap.ic_image_loading);
        } else {
            player.setVideoCover(liveBean.getCoverImg(), R.mipmap.ic_image_loading);
        }
        //添加直播的header标签
        player.setLive(isLive);
        // The small-window button is enabled only for TV.
        player.setShowSmall(rtfType == 1);

        player.updateLiveView();
        player.setLiveData(liveBean, liveBean.getChannelName());
        //隐藏头部的返回键
        player.getBackButton().setVisibility(View.INVISIBLE);
        player.getTitleTextView().setVisibility(View.VISIBLE);
        player.initControls();
        player.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                player.startWindowFullscreen(mContext, false, true);
            }
        });
        player.setAutoFullWithSize(true);
        player.setShowPauseCover(true);
        player.setReleaseWhenLossAudio(true);
        player.setShowFullAnimation(true);
        player.setIsTouchWiget(false);

        // Hides the loading state that initPlayerViews showed.
        emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);

        if (isAutoPlay) {
            // Starts playback by simulating a tap on the start button, so autoplay takes the same
            // path as a user tap.
            player.getStartButton().performClick();
        }

        player.getmIvShowSmall().setOnClickListener(v -> {
            // Without float permission the tap does nothing. With it, all players are released,
            // liveBean is stored in CoreApplication for the floating player, and the activity
            // finishes once the window is shown.
            if (PermissionUtils2.checkFloatPermission(player.getContext())) {
                //播放小窗口前先释放播放器
                MediaPlayerManager.releaseAll();
                //将播放地址添加到CoreApplication中
                CoreApplication.instance().setRtfLiveBean(liveBean);
                FloatPlayerView smallPlayer = new FloatPlayerView(AppContext.getContext());
                //开启小窗口播放
                smallPlayer.startPlay(liveBean.getUrl(), channelId, 1001, liveBean.getTitle(), 0, true);
                // The window is 224 by 126 dp and sits at the right edge, 226 dp above the bottom.
                // For example, if dp2px(224) is 672 px on a 1080 px wide screen, X is 408.
                FloatWindowManager
                        .with(AppContext.getContext())
                        .setView(smallPlayer)
                        .setWidth(DensityUtils2.dp2px(224))
                        .setHeight(DensityUtils2.dp2px(126))
                        .setX(DensityUtils2.getScreenWidth(AppContext.getContext()) - DensityUtils2.dp2px(224))
                        .setY(DensityUtils2.getScreenHeight(AppContext.getContext()) - DensityUtils2.dp2px(110 + 116))
                        .setMoveType(2)
                        .setDesktopShow(false)
                        .build();
                FloatWindowManager.get().show();
                finish();
            }
        });
    }

    @Override
    public void handleVodProgramList(ProgramListResult result) {
        // do nothing
    }

    @Override
    public void handleError(boolean isSuccess, String requestLogic, int errorCode, String errorMsg) {
        //do nothing
    }

    @Override
    public void handleActivityResult(RftBaseActivityResult result) {
        // A null result leaves the icon as it is; an empty or missing list hides it; a non-empty
        // list fills the adapter and shows the icon.
        if (result != null) {
            if (result.getList() != null && result.getList().size() > 0) {
                activityAdapter.updateItems(true, result.getList());
                iv_activity.setVisibility(View.VISIBLE);
            } else {
                iv_activity.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void handleRTFLiveInfo(RTFLiveInfoResult result) {
        // Rebuilds the bean from the server result and replaces the one from the intent; only the
        // fields set below are filled.
        liveBean = new RTFLiveBean();
        liveBean.setUrl(result.getUrl());
        liveBean.setShareUrl(result.getShareUrl());
        liveBean.setId(result.getId());
        liveBean.setCoverImg(result.getCoverImg());
        liveBean.setChannelName(result.getChannelName());
        liveBean.setType(result.getType());
        liveBean.setIsPlayAudioBackground(result.getIsPlayAudioBackground());

        initPlayerViews();
    }

    private void initPlayerViews() {
        //设置视频的大小
        if (rtfType == 2) {
            LayoutRatioHelper.getInstance().setVideoPlayerRatioString(mContext, player, 1, "3:2", 0, ScreenUtils.getScreenWidth(this));
            LayoutRatioHelper.getInstance().setImageViewAspectString(mContext, player.getmCoverImage(), 1, "3:2", 0, ScreenUtils.getScreenWidth(this));
        } else {
            LayoutRatioHelper.getInstance().setVideoPlayerRatioString(mContext, player, 1, "16:9", 0, ScreenUtils.getScreenWidth(this));
            LayoutRatioHelper.getInstance().setImageViewAspectString(mContext, player.getmCoverImage(), 1, "16:9", 0, ScreenUtils.getScreenWidth(this));
        }

        // Shows the loading state until setupPlayer hides it.
        emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);

        //返回按钮
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        ivShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignored until a bean exists.
                if (liveBean != null) {
                    ShareInfo shareInfo = ShareInfo.getShareInfo(liveBean);
                    ShareDialogManager.getInstance().showShareWithOptions(mActivity, shareInfo, false, false);
                }
            }
        });

        // The cast button is shown only for TV.
        ivTVCast.setVisibility(rtfType == 1 ? View.VISIBLE : View.GONE);
        ivTVCast.setOnClickListener(v -> {
            if (liveBean != null) {
                // Sends the current playback position with the stream URL.
                AppRouter.openLeCastDevice(liveBean.getUrl(), player.getGSYVideoManager().getCurrentPosition());
            }
        });

        // Pages are built before the player is set up and started; statistics then begin a live
        // (non-EPG) page.
        initViewPager();

        setupPlayer(true);

        trackPageInfo(false);
    }

    @Override
    protected void initData() {
        // channelId is missing when the screen is opened through the bean overload of startAction;
        // it then falls back to the bean's id.
        channelId = getIntent().getStringExtra("channelId");
        //rtfType:1：电视 2：电台
        rtfType = getIntent().getIntExtra("RTFType", 1);
        programId = getIntent().getStringExtra("programId");
        liveBean = getIntent().getParcelableExtra("RTFLiveBean");

        if (TextUtils.isEmpty(channelId)) {
            channelId = liveBean.getId();
        }
        //根据当前的channelId来获取频道的主要信息
        RTFLiveInfoParams params = new RTFLiveInfoParams();
        params.setChannelId(channelId);
        // The result comes back through handleRTFLiveInfo, which configures the player and needs
        // attachPlayerView to have already run.
        presenter.requestRTFLiveInfo(params);
        //将播放控件附加到该页面
        attachPlayerView();
        //请求活动数据
        requestActivities();
    }

    /**
     * MagicIndicator相关
     */
    private void initMagicIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Reads titles at call time, so titles must be filled before the navigator is set.
                return titles.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                return new CustomLinePageIndicator(context);
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                CustomColorTransitionPagerTitleView simplePagerTitleView = new CustomColorTransitionPagerTitleView(context);
                simplePagerTitleView.setNormalColor(ContextCompat.getColor(mContext, R.color.news_related_title));
                simplePagerTitleView.setSelectedColor(ContextCompat.getColor(mContext, R.color.common_title));
                simplePagerTitleView.setTextSize(16);
                simplePagerTitleView.setPadding(DensityUtils2.dp2px(30), 0, DensityUtils2.dp2px(30), 0);
                simplePagerTitleView.setText(titles.get(index));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        viewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }
        });

        magicIndicator.setNavigator(commonNavigator);
        // Keeps the indicator in step with swipes on the pager, while the title listeners handle
        // taps.
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    private PageInfoBean buildPageInfo(boolean isEPG) {
        // Replaces pageInfo on every call, which is why trackPageInfo ends the previous page
        // first. When the chosen bean is null, an empty PageInfoBean is returned and reported.
        pageInfo = new PageInfoBean();
        //节目单
        if (isEPG) {
            if (epgBean != null) {
                pageInfo.setContentId(epgBean.getId());
                pageInfo.setTitle(epgBean.getTitle());
                pageInfo.setUrl(epgBean.getPlayBackUrl());
                pageInfo.setPubTime(epgBean.getCreatetime());
                pageInfo.setContentType(rtfType == 2 ? 27 : 26);
            }
        } else {
            //直播
            if (liveBean != null) {
                pageInfo.setContentId(liveBean.getId());
                pageInfo.setTitle(liveBean.getChannelName());
                pageInfo.setUrl(liveBean.getUrl());
                pageInfo.setPubTime(liveBean.getCreatetime());
                pageInfo.setContentType(rtfType == 2 ? 23 : 22);
            }
        }
        return pageInfo;
    }

    private void trackPageInfo(boolean isEPG) {
        // On the first call pageInfo is null, so only a start is sent. Later calls end the
        // previous page with the current enterTime and then reset enterTime for the new page.
        if (pageInfo != null) {
            StatisticsUtils.onPageEnd(pageInfo, 1.0, enterTime);
            enterTime = System.currentTimeMillis();
        }
        PageInfoBean info = buildPageInfo(isEPG);
        StatisticsUtils.onPageStart(info);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void notifyItemChangedEvent(NotifyItemChangedEvent event) {
        // Skipped while the floating window is showing, because the page player was released for
        // it.
        if (!FloatWindowManager.isShowing()) {
            // Reconfigures the player without autoplay; the start button is then rebound to
            // startAfterPrepared.
            setupPlayer(false);
            // 启动播放
            player.getStartButton().setOnClickListener(v -> {
                player.startAfterPrepared();
            });
        }
    }

    @Override
    public void onBackPressed() {
        // When the player was in fullscreen, the first back press only leaves fullscreen and the
        // page stays open.
        if (MediaPlayerManager.backFromFullscreen(this)) {
            return;
        }
        MediaPlayerManager.releaseAll();
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The player is kept when the floating window is showing, since the small window took over
        // playback.
        if (!FloatWindowManager.isShowing()) {
            MediaPlayerManager.releaseAll();
        }
        if (activityPopup != null && activityPopup.isShowing()) {
            activityPopup.dismiss();
        }

        // Paired with the guarded registration in onStart.
        EventBus.getDefault().unregister(this);
        if (pageInfo != null) {
            StatisticsUtils.onPageEnd(pageInfo, 1.0, enterTime);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ChangeProgramEvent event) {
        // When the event selects live, the channel bean and its cover are loaded back in;
        // otherwise the program's data and replay view are used.
        epgBean = event.getEpgBean();
        isLive = event.isLive();
        player.setLive(isLive);

        if (isLive) {
            player.setLiveData(liveBean, "");
            player.updateLiveView();
            //是否为音视频
            if (rtfType == 2) {
                player.prepareAudioView();
                //播放电台占位图
                player.setAudioCover(liveBean.getCoverImg(), R.mipmap.ic_image_loading);
            } else {
                player.setVideoCover(liveBean.getCoverImg(), R.mipmap.ic_image_loading);
            }
        } else {
            player.setEpgData(epgBean);
            player.updatePlaybackView();
            // Uses the channel cover when the program has no cover and a channel bean exists;
            // otherwise the program's own cover.
            String imageUrl = TextUtils.isEmpty(epgBean.getCoverImg()) && liveBean != null ? liveBean.getCoverImg() : epgBean.getCoverImg();
            if (BaseApplication.instance().isRoundImg()) {
                GlideImageLoader.display(GlideImageLoader.MODE_ROUNDED, RftLiveDetailActivity.this, player.getmCoverImage(), imageUrl);
            } else {
                GlideImageLoader.display(GlideImageLoader.MODE_DEFAULT, RftLiveDetailActivity.this, player.getmCoverImage(), imageUrl);
            }
        }

        player.startPlayLogic();

        // Ends the previous statistics page and starts one built from epgBean.
        trackPageInfo(true);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (player != null) {
            // Example: state 2 with a background audio flag of 0 marks a resume and pauses. A
            // non-zero flag keeps playing and does not mark a resume. A null bean is handled like
            // a flag of 0.
            if (player.getCurrentState() == 2 && (liveBean == null || liveBean.getIsPlayAudioBackground() == 0)) {
                resumePlayback = true;
            }
            if (liveBean == null || liveBean.getIsPlayAudioBackground() == 0) {
                player.onVideoPause();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Records this route as the current path for notification handling.
        NotificationState.currentPath = "/rft/RftLiveDetailActivity";
        if (player == null) {
            return;
        }
        // Restarts only what onPause stopped, and not while the floating window is playing.
        if (resumePlayback && !FloatWindowManager.isShowing()) {
            resumePlayback = false;
            player.startPlayLogic();
        }
        // Radio rebuilds the audio view and its cover each time the screen returns.
        if (rtfType == 2) {
            player.prepareAudioView();
            if (liveBean != null) {
                player.setAudioCover(liveBean.getCoverImg(), R.mipmap.ic_image_loading);
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs every time the screen returns to the foreground, so the check avoids
        // registering twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    public static void startAction(Context context, RTFLiveBean liveBean, int rtfType) {
        // Closes any floating player before opening the page, which then attaches its own player.
        if (FloatWindowManager.isShowing()) {
            FloatWindowManager.destroy();
        }
        ARouter.getInstance()
                .build("/rft/RftLiveDetailActivity")
                .withParcelable("RTFLiveBean", liveBean)
                .withInt("RTFType", rtfType)
                .navigation();
    }

    public static void startAction(Context context, String channelId, int rtfType) {
        // Opens with a null programId.
        startAction(context, channelId, null, rtfType);
    }

    public static void startAction(Context context, String channelId, String programId, int rtfType) {
        if (FloatWindowManager.isShowing()) {
            FloatWindowManager.destroy();
        }
        ARouter.getInstance()
                .build("/rft/RftLiveDetailActivity")
                .withString("channelId", channelId)
                .withString("programId", programId)
                .withInt("RTFType", rtfType)
                .navigation();
    }

    @Override
    public void setPresenter(ProgramVodDetailWrapper.Presenter presenter) {
        //do nothing
    }

    @OnClick(R2.id.iv_activity)
    public void onViewClick(View view) {
        if (view.getId() == R.id.iv_activity) {
            // Passes the current item count so the popup height fits the list.
            showActivityPopup(activityAdapter.getItemCount());
        }
    }

    /**
     * 显示活动榜单弹窗
     *
     * @param size 当前活动的数量
     */
    private void showActivityPopup(int size) {
        WindowManager.LayoutParams lp = mActivity.getWindow().getAttributes();
        // Dims the activity to half opacity; the popup's dismiss listener restores it.
        lp.alpha = 0.5f;
        mActivity.getWindow().setAttributes(lp);

        //活动高度得动态变化
        int height = size > 3 ? ScreenUtils.getScreenHeight(mContext) / 2 : ScreenUtils.getScreenHeight(mContext) / 3;
        if (size == 0) {
            height = ScreenUtils.getScreenHeight(mContext) / 2; //设置弹框的高度  的一半
        }
        activityPopup.setHeight(height);
        activityPopup.showAtLocation(mActivity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }
}
