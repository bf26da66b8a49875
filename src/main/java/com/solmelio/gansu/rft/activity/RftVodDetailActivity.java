/*
 * Plays an on-demand radio or TV program and surrounds it with a program list, a chat room,
 * sharing, casting and a list of related activities. Launch extras fill the page fields and a
 * fallback bean, a shared player from MediaPlayerManager is put into the video frame, and
 * bindVodProgram loads the current VodProgramBean into the player and starts it. The program is
 * replaced when a ChangeVodProgramEvent arrives over EventBus, and player callbacks report the
 * playing state back to the list fragment in the first tab. The presenter delivers live info and
 * the activity list, which fills a bottom popup. initPlayer must run before any code that touches
 * player, and onPause, onResume and onDestroy pause, resume or release that shared player.
 */
package com.solmelio.gansu.rft.activity;

import android.content.Context;
import android.content.Intent;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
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
import com.solmelio.gansu.common.util.DensityUtils2;
import com.solmelio.gansu.common.util.AppContext;
import com.solmelio.gansu.common.util.LayoutRatioHelper;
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
import com.solmelio.gansu.dao.global.AppConstants;
import com.solmelio.gansu.dao.logic.rtf.RequestRTFLiveInfoLogic;
import com.solmelio.gansu.dao.model.events.ChangeVodProgramEvent;
import com.solmelio.gansu.dao.model.events.RFTCloseEvent;
import com.solmelio.gansu.dao.model.others.ShareInfo;
import com.solmelio.gansu.dao.model.params.rft.AddPlayCountParams;
import com.solmelio.gansu.dao.model.params.rft.RftActivityParams;
import com.solmelio.gansu.dao.model.response.news.RadioTelevisionBean;
import com.solmelio.gansu.dao.model.response.rtf.ProgramListResult;
import com.solmelio.gansu.dao.model.response.rtf.RTFLiveInfoResult;
import com.solmelio.gansu.dao.model.response.rtf.RftActivityListResult;
import com.solmelio.gansu.dao.model.response.rtf.RftBaseActivityResult;
import com.solmelio.gansu.dao.model.response.rtf.VodProgramBean;
import com.solmelio.gansu.dao.presenter.rtf.ProgramVodDetailPresenter;
import com.solmelio.gansu.dao.wrapper.rtf.ProgramVodDetailWrapper;
import com.solmelio.gansu.rft.R;
import com.solmelio.gansu.rft.R2;
import com.solmelio.gansu.rft.fragment.RftChatFragment;
import com.solmelio.gansu.rft.fragment.RftProgramVodListFragment;
import com.solmelio.module_uar.bean.param.PageInfoBean;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView;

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
 * The route path is the same string that onResume writes to NotificationState.currentPath.
 */
@Route(path = "/rft/RftVodDetailActivity")
public class RftVodDetailActivity extends BaseActivity<ProgramVodDetailPresenter> implements ProgramVodDetailWrapper.View {

    @BindView(R2.id.emptyLayout)
    EmptyLayout emptyLayout;
    @BindView(R2.id.back)
    ImageView back;
    @BindView(R2.id.iv_activity)
    AppCompatImageView iv_activity;
    @BindView(R2.id.iv_share)
    ImageView ivShare;
    @BindView(R2.id.iv_tvCast)
    ImageView ivTVCast;
    @BindView(R2.id.video_framelayout)
    FrameLayout video_framelayout;

    /**
     * Not bound by ButterKnife: initPlayer gets it from MediaPlayerManager, keyed by this
     * activity's hashCode, and adds it to video_framelayout.
     */
    PdmiRFTPlayer player;
    @BindView(R2.id.vodtitle)
    TextView vodtitle;
    @BindView(R2.id.summary)
    TextView summary;
    @BindView(R2.id.summary_more)
    TextView summaryMore;
    @BindView(R2.id.show_more)
    ImageView showMore;

    @BindView(R2.id.title)
    TextView title;
    @BindView(R2.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R2.id.viewpager)
    ViewPager viewPager;
    /**
     * Created only once, in setupViewPager, over the fragments list.
     */
    private FragmentTabAdapter pagerAdapter;

    private String contentId;
    private String channelId;
    private String shareUrl;
    private String programId;
    /**
     * Read from the "RTFType" extra with a default of 1. A value of 2 puts the player in audio
     * mode, hides the fullscreen button and reports content type 27. A value of 1 shows the cast
     * and small-window buttons.
     */
    private int rtfType;
    private String programName;
    private String programCover;

    private List<String> tabTitles = new ArrayList<>();
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Set in onPause when the player is in the playing state, then read and cleared in onResume,
     * so only a playback that the pause interrupted is resumed.
     */
    private boolean playingBeforePause = false;

    /**
     * The program currently bound to the player. It comes from the "RTFFrom" extra, is replaced by
     * ChangeVodProgramEvent, or is created in handleRTFLiveInfo. While it is null, sharing falls
     * back to the intent fields and casting does nothing.
     */
    private VodProgramBean vodProgram;

    //活动
    private PopupWindow activityPopup;
    private TextView chartCancelView;
    private LRecyclerView activityList;
    private ActivityAdapter activityAdapter;
    /**
     * Built from the launch extras and handed to CoreApplication when playback moves into the
     * floating window.
     */
    private RadioTelevisionBean radioTelevisionBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_rft_vod_detail;
    }


    @Override
    protected void initData() {
        // Closes any floating player window that is already open before this page attaches its own
        // player.
        if (FloatWindowManager.isShowing()) {
            //关闭浮窗
            FloatWindowManager.destroy();
        }
        contentId = getIntent().getStringExtra("contentId");
        channelId = getIntent().getStringExtra("channelId");
        programId = getIntent().getStringExtra("programId");
        programCover = getIntent().getStringExtra("programCover");
        programName = getIntent().getStringExtra("programName");
        // When the extra is missing, the page defaults to type 1.
        rtfType = getIntent().getIntExtra("RTFType", 1);
        // startAction does not put this extra, so a page opened through startAction begins with
        // vodProgram null.
        vodProgram = getIntent().getParcelableExtra("RTFFrom");
        shareUrl = getIntent().getStringExtra("share_url");

        radioTelevisionBean = new RadioTelevisionBean();
        radioTelevisionBean.setChannelId(channelId);
        radioTelevisionBean.setProgramId(programId);
        radioTelevisionBean.setCoverImg(programCover);
        radioTelevisionBean.setLiveProgramName(programName);
        radioTelevisionBean.setType(rtfType);
        radioTelevisionBean.setShareUrl(shareUrl);

        /*
         * 初始化PdmiVideoPlayer
         * */
        initPlayer();
        // Both branches apply the same 16:9 ratio, at full screen width, to the player and to its
        // cover image. The player must already exist, which is why initPlayer runs first.
        if (rtfType == 2) {
            //设置宽高比例
            LayoutRatioHelper.getInstance().setVideoPlayerRatioString(mContext, player, 1, "16:9", 0f, ScreenUtils.getScreenWidth(this));
            LayoutRatioHelper.getInstance().setImageViewAspectString(mContext, player.getmCoverImage(), 1,"16:9", 0, ScreenUtils.getScreenWidth(this));
        } else {
            //设置视频比例,视频视图
            LayoutRatioHelper.getInstance().setVideoPlayerRatioString(mContext, player, 1, "16:9", 0f, ScreenUtils.getScreenWidth(this));
            //设置视频比例,图片视图
            LayoutRatioHelper.getInstance().setImageViewAspectString(mContext, player.getmCoverImage(), 1,"16:9", 0, ScreenUtils.getScreenWidth(this));
        }

        // The loading state is hidden again later in this same method, when initVideo sets
        // HIDE_LAYOUT.
        emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        emptyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reload();
            }
        });

        back.setOnClickListener(view -> onBackPressed());

        //分享
        ivShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sharing prefers the fields of the bound program. The fallback uses the launch
                // share URL, program name, type and programId, and sends no summary.
                if (vodProgram != null) {
                    ShareInfo shareInfo = new ShareInfo();
                    shareInfo.setShareUrl(vodProgram.getShareUrl());
                    shareInfo.setShareTitle(vodProgram.getTitle());
                    shareInfo.setShareSummary(vodProgram.getSummary());
                    shareInfo.setType(vodProgram.getType());
                    shareInfo.setId(vodProgram.getId());
                    ShareDialogManager.getInstance().showShare(mActivity, shareInfo, false);
                } else {
                    ShareInfo shareInfo = new ShareInfo();
                    shareInfo.setShareUrl(shareUrl);
                    shareInfo.setShareTitle(programName);
                    shareInfo.setType(rtfType);
                    shareInfo.setId(programId);
                    ShareDialogManager.getInstance().showShare(mActivity, shareInfo, false);
                }
            }
        });

        // Only type 1 gets the cast button; bindVodProgram and initVideo repeat this rule.
        ivTVCast.setVisibility(rtfType == 1 ? View.VISIBLE : View.GONE);
        ivTVCast.setOnClickListener(view -> {
            // Passes the program path together with the current playback position, so casting can
            // pick up where local playback stands.
            if (vodProgram != null) {
                //打开电视投屏页面
                AppRouter.openLeCastDevice(vodProgram.getPath(), player.getGSYVideoManager().getCurrentPosition());
            }
        });
        // Binding happens before setupViewPager so that the list fragment receives the id of the
        // program that is already playing.
        if (vodProgram != null) {
            bindVodProgram(vodProgram);
        }

        reload();
        // Appends the two tabs; vodProgram must be settled by now because its id is passed to the
        // list fragment.
        setupViewPager();

        showMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSummary();
            }
        });

        /*
         * 初始化视频播放view
         * */
        initVideo();
        // The small-window button is shown only for video (type 1).
        player.setShowSmall(rtfType == 1);
        // Only four callbacks do work. A stop marks the list item as not playing, while resume,
        // start-prepared and auto-complete mark it as playing; all the other callbacks are left
        // empty.
        player.setVideoAllCallBack(new VideoAllCallBack() {
            @Override
            public void onPrepared(String url, Object... objects) {

            }

            @Override
            public void onClickStartIcon(String url, Object... objects) {

            }

            @Override
            public void onClickStartError(String url, Object... objects) {

            }

            @Override
            public void onClickStop(String url, Object... objects) {
                updateVodListStatus(false);
            }

            @Override
            public void onClickStopFullscreen(String url, Object... objects) {

            }

            @Override
            public void onClickResume(String url, Object... objects) {
                updateVodListStatus(true);
            }

            @Override
            public void onClickResumeFullscreen(String url, Object... objects) {

            }

            @Override
            public void onClickSeekbar(String url, Object... objects) {

            }

            @Override
            public void onClickSeekbarFullscreen(String url, Object... objects) {

            }

            @Override
            public void onAutoComplete(String url, Object... objects) {
                updateVodListStatus(true);
            }

            @Override
            public void onPlayError(String url, Object... objects) {

            }

            @Override
            public void onStartPrepared(String url, Object... objects) {
                updateVodListStatus(true);
            }

            @Override
            public void onClickStartThumb(String url, Object... objects) {

            }

            @Override
            public void onClickBlank(String url, Object... objects) {

            }

            @Override
            public void onClickBlankFullscreen(String url, Object... objects) {

            }

            @Override
            public void onTouchScreenSeekVolume(String url, Object... objects) {

            }

            @Override
            public void onTouchScreenSeekPosition(String url, Object... objects) {

            }

            @Override
            public void onTouchScreenSeekLight(String url, Object... objects) {

            }

            @Override
            public void onEnterFullscreen(String url, Object... objects) {

            }

            @Override
            public void onEnterSmallWidget(String url, Object... objects) {

            }

            @Override
            public void onComplete(String url, Object... objects) {

            }

            @Override
            public void onQuitFullscreen(String url, Object... objects) {

            }

            @Override
            public void onQuitSmallWidget(String url, Object... objects) {

            }
        });

        //上报埋点
        StatisticsUtils.onPageStart(buildPageInfo());

        // requestActivityList first builds the popup and its adapter, so the adapter already
        // exists when handleActivityResult delivers data.
        requestActivityList();
    }


    /**
     * Runs from bindVodProgram, so every bind reports a play, including a rebind caused by
     * ChangeVodProgramEvent.
     */
    private void addPlayCount(String vodId) {
        AddPlayCountParams params = new AddPlayCountParams();
        params.setVodId(vodId);
        mPresenter.addPlayCount(params);
    }

    /**
     * Acts only on fragment 0, which setupViewPager fills with RftProgramVodListFragment. It does
     * nothing while no program is bound.
     */
    private void updateVodListStatus(boolean isPlaying) {
        if (fragments != null && fragments.size() > 0) {
            if (fragments.get(0) instanceof RftProgramVodListFragment) {
                RftProgramVodListFragment fragment = (RftProgramVodListFragment) fragments.get(0);
                if (fragment != null && vodProgram != null) {
                    //点播
                    fragment.setVideoListStatus(vodProgram.getId(), isPlaying);
                }
            }
        }
    }

    /**
     * Used both for the page-start report in initData and for the page-end report in onDestroy.
     * The content type is 27 for audio (type 2) and 26 otherwise, and pubTime is empty when no
     * program is bound.
     */
    private PageInfoBean buildPageInfo() {
        PageInfoBean pageInfo = new PageInfoBean();
        pageInfo.setContentId(programId);
        pageInfo.setUrl(shareUrl);
        pageInfo.setTitle(programName);
        pageInfo.setPubTime(vodProgram != null ? vodProgram.getCreatetime() : "");
        pageInfo.setContentType(this.rtfType == 2 ? 27 : 26);
        pageInfo.setParentId(AppConstants.lastTopicId);
        return pageInfo;
    }

    /**
     * Asks for a single page of up to 60 activities for this channel. Load-more is disabled on the
     * list, so later pages are never requested.
     */
    private void requestActivityList() {
        initActivityPopup();
        RftActivityParams params = new RftActivityParams();
        params.setChannelId(channelId);
        params.setPageNum(1);
        params.setCurrentTimeMillis(System.currentTimeMillis());
        params.setPageSize(60);
        mPresenter.requestActivityResult(params);
    }

    /**
     * The popup view is inflated again on each call, while an existing adapter is reused. The
     * dismiss listener restores the window alpha that showActivityPopup lowers to 0.5.
     */
    private void initActivityPopup() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.pop_activity_chart, null, false);
        activityList = view.findViewById(R.id.irc_activity);
        //关闭按钮
        chartCancelView = view.findViewById(R.id.tv_chart_cancel);
        // activityPopup is assigned further down in this method; that works because the lambda
        // reads the field only when the button is tapped, after the popup exists.
        chartCancelView.setOnClickListener(view1 -> activityPopup.dismiss());
        activityList.setLayoutManager(new LinearLayoutManager(mContext));
        if (activityAdapter == null) {
            activityAdapter = new ActivityAdapter<>(mContext);
        }
        activityAdapter.setType(2);
        activityList.setAdapter(new LRecyclerViewAdapter(activityAdapter));
        activityList.setRefreshProgressStyle(23);
        activityList.setArrowImageView(R.drawable.ic_pulltorefresh_arrow);
        activityList.setLoadingMoreProgressStyle(23);
        activityList.setFooterViewHint(getString(R.string.list_footer_loading), getString(R.string.list_footer_end), getString(R.string.list_footer_network_error));
        activityList.setLoadMoreEnabled(false);
        activityList.setPullRefreshEnabled(false);
        // The last argument makes the popup focusable, so it takes key and touch input while it is
        // showing.
        activityPopup = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        //设置外面可触摸
        activityPopup.setOutsideTouchable(false);
        //支持点击
        activityPopup.setTouchable(true);
        //进入退出的动画
        activityPopup.setAnimationStyle(R.style.dialog_style);
        activityPopup.setOnDismissListener(() -> {
            WindowManager.LayoutParams lp = mActivity.getWindow().getAttributes();
            lp.alpha = 1f;
            mActivity.getWindow().setAttributes(lp);
        });
        //选项点击事件
        activityAdapter.setOnItemClickListener((position, item) -> {
            // Items of any other type are ignored. A matching item opens the vote detail page with
            // the activity's id and type, then closes the popup.
            if (item instanceof RftActivityListResult) {
                RftActivityListResult rftActivity = (RftActivityListResult) item;
                ARouter.getInstance().build("/news/voteDetail")
                        .withString("contentId", rftActivity.getActivityId())
                        .withInt("contentType", rftActivity.getActivityType())
                        .navigation();
                activityPopup.dismiss();
            }
        });
    }

    /**
     * tabTitles and fragments are parallel lists, and index 0 must stay the list fragment that
     * updateVodListStatus relies on. Both lists are appended to, so the method depends on being
     * called only once.
     */
    private void setupViewPager() {
        tabTitles.add("点播");
        tabTitles.add("聊天室");
        // An empty id is passed when no program is bound yet.
        fragments.add(
                RftProgramVodListFragment.newInstance(programId, vodProgram == null ? "" : vodProgram.getId() , rtfType));
        fragments.add(RftChatFragment.newInstance(channelId, programId, rtfType));
        if (pagerAdapter == null) {
            pagerAdapter = new FragmentTabAdapter(getSupportFragmentManager(), fragments);
        }
        viewPager.setAdapter(pagerAdapter);
        setupIndicator();
    }

    /**
     * 初始化指示器
     */
    private void setupIndicator() {
        // The tab count comes from tabTitles, and tapping a title switches the pager to that
        // index. ViewPagerHelper.bind keeps the indicator in step with swipes.
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return tabTitles.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                return new CustomLinePageIndicator(context);
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                CustomColorTransitionPagerTitleView colorTransitionPagerTitleView = new CustomColorTransitionPagerTitleView(context);
                colorTransitionPagerTitleView.setNormalColor(ContextCompat.getColor(mContext, R.color.news_related_title));
                colorTransitionPagerTitleView.setSelectedColor(ContextCompat.getColor(mContext, R.color.common_title));
                colorTransitionPagerTitleView.setTextSize(16f);
                // Adds 30dp of padding on each side of every tab title.
                colorTransitionPagerTitleView.setPadding(DensityUtils2.dp2px(30.0F), 0, DensityUtils2.dp2px(30.0F), 0);
                colorTransitionPagerTitleView.setText(tabTitles.get(index));
                colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        viewPager.setCurrentItem(index);
                    }
                });
                return colorTransitionPagerTitleView;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    /**
     * 初始化播放器配置和数据
     */
    private void bindVodProgram(VodProgramBean program) {
        // This is the program that the small-window listener below hands to the floating player.
        // Each bind installs a new listener, so the listener always refers to the latest program.
        final VodProgramBean finalProgram = program;
        player.loadCoverType5(program.getCoverImg(), R.mipmap.ic_image_loading);
        // Audio (type 2) switches the player into audio mode with an audio cover; video loads the
        // type-5 cover a second time.
        if (rtfType == 2) {
            player.setAudio(true);
            player.loadAudioCover(program.getCoverImg(), R.mipmap.ic_image_loading);
        } else {
            player.loadCoverType5(program.getCoverImg(), R.mipmap.ic_image_loading);
        }
        player.setVodProgram(program);
        vodtitle.setText(program.getTitle());
        summary.setText(program.getSummary());

        // The play tag is the program id; onEvent compares incoming programs with it to choose
        // between toggling playback and rebinding.
        player.setPlayTag(program.getId());
        player.getmIvShowSmall().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //判断权限
                if (PermissionUtils2.canDrawOverlays(player.getContext())) {
                    //暂停页面直播
                    player.getGSYVideoManager().pause();
                    // Moving to the floating window needs the overlay permission; without it the
                    // tap does nothing. The page player is paused and stopped, and both beans are
                    // stored in CoreApplication for the floating player.
                    player.stopPlay();
                    CoreApplication.instance().setRadioTelevisionBean(radioTelevisionBean);
                    CoreApplication.instance().setVodProgramBean(finalProgram);
                    //全局播放器
                    FloatPlayerView rftPlayerView = new FloatPlayerView(AppContext.getContext());
                    //初始化
                    rftPlayerView.setUp(finalProgram.getPath(), programId,
                            1002, finalProgram.getTitle(), player.getGSYVideoManager().getCurrentPosition(), false);
                    //创建小窗口
                    FloatWindowManager.with(AppContext.getContext())
                            .setView(rftPlayerView)
                            .setWidth(DensityUtils2.dp2px(224.0F))
                            .setHeight(DensityUtils2.dp2px(126.0F))//设置小窗口大小
                            .setX(DensityUtils2.getScreenWidth(AppContext.getContext()) - DensityUtils2.dp2px(224.0F))
                            .setY(DensityUtils2.getScreenHeight(AppContext.getContext()) - DensityUtils2.dp2px(226.0F))
                            .setMoveType(2)
                            .setDesktopShow(false)
                            .build();
                    // The window is shown before finish(), so onDestroy finds
                    // FloatWindowManager.isShowing() true and skips
                    // MediaPlayerManager.releaseAll().
                    FloatWindowManager.get().show();
                    finish();
                }
            }
        });

        // The title view is only ever made visible here and is never hidden.
        if (!TextUtils.isEmpty(program.getTitle())) {
            vodtitle.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(program.getSummary())) {
            summary.setVisibility(View.VISIBLE);
            showMore.setVisibility(View.VISIBLE);
        } else {
            summary.setVisibility(View.GONE);
            showMore.setVisibility(View.GONE);
        }
        // Four spaces are appended and both spans cover the character at length-2. For summary
        // "abc" the text "abc    " has length 7, so the spans cover index 5 to 6. There the arrow
        // image replaces one space, and the same character becomes the tap target that collapses
        // the text.
        SpannableString spannableString = new SpannableString(program.getSummary() + "    ");
        SummaryToggleSpan summaryToggleSpan = new SummaryToggleSpan();
        spannableString.setSpan(new ImageSpan(mContext, R.drawable.ic_gray_up_row), spannableString.toString().length() - 2,
                spannableString.toString().length() - 1, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        spannableString.setSpan(summaryToggleSpan, spannableString.toString().length() - 2,
                spannableString.toString().length() - 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        // LinkMovementMethod is needed for the ClickableSpan to receive taps.
        summaryMore.setMovementMethod(LinkMovementMethod.getInstance());
        summaryMore.setText(spannableString);
        addPlayCount(program.getId());
        // Starts playback without a user tap by clicking the start button, which initVideo keeps
        // invisible.
        player.getStartButton().performClick();
        ivShare.setVisibility(View.VISIBLE);
        ivTVCast.setVisibility(rtfType == 1 ? View.VISIBLE : View.GONE);
    }


    /**
     * Runs at startup and again after live info arrives. The cover and title come from the launch
     * extras rather than from vodProgram, and the method also hides the loading layout.
     */
    private void initVideo() {
        if (rtfType == 2) {
            player.setAudio(true);
            player.loadAudioCover(programCover, R.mipmap.ic_image_loading);
        } else {
            player.loadCoverType5(programCover, R.mipmap.ic_image_loading);
        }
        // The start button stays hidden because bindVodProgram starts playback programmatically.
        player.getStartButton().setVisibility(View.INVISIBLE);
        player.getBackButton().setVisibility(View.INVISIBLE);
        player.getTitleTextView().setVisibility(View.VISIBLE);
        player.setTitle(programName);
        player.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                player.startWindowFullscreen(mContext, false, true);
            }
        });
        player.setAutoFullWithSize(true);
        player.setShowPauseCover(true);
        //音频焦点冲突时是否释放
        player.setReleaseWhenLossAudio(false);
        //全屏动画
        player.setShowFullAnimation(true);
        //默认不允许用户触摸滑动
        player.setIsTouchWiget(false);
        emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        ivShare.setVisibility(View.VISIBLE);
        ivTVCast.setVisibility(rtfType == 1 ? View.VISIBLE : View.GONE);
    }

    /*
     *
     * 展开文字
     * */
    private void showSummary() {
        // Only expands the text; showMore is not hidden here. The collapse is done by
        // SummaryToggleSpan.
        summaryMore.setVisibility(View.VISIBLE);
    }


    private void reload() {

    }

    /**
     * 展开活动列表
     */
    private void showActivityPopup(int dateSize) {
        // Dims the whole window behind the popup; the popup's dismiss listener restores the alpha
        // to 1.
        WindowManager.LayoutParams lp = mActivity.getWindow().getAttributes();
        lp.alpha = 0.5f;
        mActivity.getWindow().setAttributes(lp);
        int height;
        // One to three items get a third of the screen height, and zero or more than three get
        // half. On a 1920px screen, 2 items give 640px, while 0 or 5 items give 960px.
        if (dateSize <= 3 && dateSize != 0) {
            height = ScreenUtils.getScreenHeight(mContext) / 3;
        } else {
            height = ScreenUtils.getScreenHeight(mContext) / 2;

        }
        activityPopup.setHeight(height);
        //当前View
        activityPopup.showAtLocation(mActivity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    /**
     * 初始化播放器
     */
    private void initPlayer() {
        // The player may still be attached to another layout. Its old parent is cleared entirely,
        // not only of the player, before the player is added to this frame at full width.
        player = MediaPlayerManager.getRftPlayer(hashCode(), this);
        ViewGroup parent = (ViewGroup) player.getParent();
        if (parent != null) {
            parent.removeAllViews();
        }
        video_framelayout.removeAllViews();
        ViewGroup.LayoutParams layoutParams = video_framelayout.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        video_framelayout.addView(player, layoutParams);
    }


    /**
     * The tap target at the end of the expanded summary: it hides the expanded text and shows the
     * expand icon again. The underline is turned off so the arrow is drawn without one.
     */
    class SummaryToggleSpan extends ClickableSpan {
        @Override
        public void onClick(View widget) {
            summaryMore.setVisibility(View.GONE);
            showMore.setVisibility(View.VISIBLE);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setUnderlineText(false);
        }
    }

    /**
     * Releases every shared player before launching. No "contentId" or "RTFFrom" extra is put, so
     * the new page starts without a bound program.
     */
    public static void startAction(Context context, String channelId, String programId, int RTFType, String programName, String programCover, String shareUrl) {
        MediaPlayerManager.releaseAll();
        Intent intent = new Intent(context, RftVodDetailActivity.class);
        intent.putExtra("channelId", channelId);
        intent.putExtra("programId", programId);
        intent.putExtra("programCover", programCover);
        intent.putExtra("RTFType", RTFType);
        intent.putExtra("programName", programName);
        intent.putExtra("share_url", shareUrl);
        context.startActivity(intent);
    }

    @Override
    public void handleError(boolean showDialog, String key, int errorCode, String message) {
        // Only errors keyed by the live-info logic class name hide the loading layout; other
        // errors leave it in its current state.
        if (TextUtils.equals(RequestRTFLiveInfoLogic.class.getName(), key)) {
            emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        }
    }

    @Override
    public void setPresenter(ProgramVodDetailWrapper.Presenter presenter) {
        mPresenter = (ProgramVodDetailPresenter) presenter;
    }

    @Override
    public void handleVodProgramList(ProgramListResult programListResult) {
        emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
    }

    @Override
    public void handleRTFLiveInfo(RTFLiveInfoResult rtfLiveInfo) {
        // Creates vodProgram when it is missing and fills it from the live info. The title prefers
        // the live program name and falls back to the channel name, and the summary is the channel
        // name. It does not rebind, so the play tag and the text views keep their earlier values.
        emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        if (vodProgram == null) {
            vodProgram = new VodProgramBean();
        }
        if (rtfLiveInfo != null) {
            vodProgram.setShareUrl(rtfLiveInfo.getShareUrl());
            vodProgram.setType(rtfLiveInfo.getType());
            vodProgram.setId(rtfLiveInfo.getId());
            //优先显示直播节目名称
            vodProgram.setTitle(TextUtils.isEmpty(rtfLiveInfo.getLiveProgramName()) ? rtfLiveInfo.getChannelName() : rtfLiveInfo.getLiveProgramName());
            vodProgram.setSummary(rtfLiveInfo.getChannelName());
        }
        //初始化视频
        initVideo();
    }

    @Override
    public void handleActivityResult(RftBaseActivityResult rftBaseActivityResult) {
        // A null result leaves the activity icon as it was, while an empty or missing list hides
        // it.
        if (rftBaseActivityResult != null) {
            if (rftBaseActivityResult.getList() != null && rftBaseActivityResult.getList().size() > 0) {
                activityAdapter.setData(true, rftBaseActivityResult.getList());
                iv_activity.setVisibility(View.VISIBLE);
            } else {
                iv_activity.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        NotificationState.currentPath = "/rft/RftVodDetailActivity";
        if (player != null) {
            if (playingBeforePause) {
                playingBeforePause = false;
                player.onVideoResume();
            }
            // The fullscreen button is hidden again on each resume for audio.
            if (rtfType == 2) {
                player.hideFullscreenButton();
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (player != null) {
            if (player.getCurrentState() == GSYVideoView.CURRENT_STATE_PLAYING) {
                playingBeforePause = true;
            }
            // When the program allows background audio (a nonzero flag), playback continues while
            // the page is paused; otherwise the player pauses.
            if (vodProgram != null && vodProgram.getIsPlayAudioBackground() != 0) {
            } else {
                //停止播放
                player.onVideoPause();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // When the manager returns true it has handled the back press itself, and the page stays
        // open.
        if (MediaPlayerManager.handleBackPressed(this)) {
            return;
        }
        MediaPlayerManager.releaseAll();
        super.onBackPressed();
    }

    @OnClick(value = {R2.id.iv_activity})
    public void onViewClick(View view) {
        if (view.getId() == R.id.iv_activity) {
            // The current item count decides the popup height.
            showActivityPopup(activityAdapter.getItemCount());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //关闭视频播放
        if (player != null) {
            player.stopPlay();
        }
        // The shared players are not released while a floating window is showing, such as the one
        // bindVodProgram opens just before finish().
        if (!FloatWindowManager.isShowing()) {
            MediaPlayerManager.releaseAll();
        }
        if (activityPopup != null && activityPopup.isShowing()) {
            activityPopup.dismiss();
        }
        // Paired with the registration in onStart.
        EventBus.getDefault().unregister(this);
        StatisticsUtils.onPageEnd(buildPageInfo(), 1.0, enterTime);
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs each time the page returns to the foreground, so this check prevents
        // registering twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only replaces the stored intent; the extras are read in initData, so the new values are
        // not applied to the screen that is already built.
        setIntent(intent);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void closeEvent(RFTCloseEvent event) {
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ChangeVodProgramEvent event) {
        // If the event carries the program already loaded (same id as the play tag), its select
        // flag decides between resume and pause. Any other program becomes vodProgram and is
        // rebound, which auto-starts playback and reports another play.
        if (!TextUtils.isEmpty(player.getPlayTag()) && (player.getPlayTag())
                .equals(event.getVodProgramBean().getId())) {
            if (event.getVodProgramBean().isSelect()) {
                player.onVideoResume();
            } else {
                player.onVideoPause();
            }
            return;
        }
        vodProgram = event.getVodProgramBean();
        bindVodProgram(vodProgram);
    }

}
