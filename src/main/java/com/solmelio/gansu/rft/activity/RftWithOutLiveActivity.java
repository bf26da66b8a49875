/*
 * Shows one channel's programs as a horizontally scrolling card strip above a video or audio
 * player, plus two tabs (an on-demand list and a chat room) under a collapsing app bar. initData
 * reads the intent extras, builds the player and adapters, and asks the presenter for live info,
 * the first program page and the activity list; results come back through the handle* callbacks.
 * Selecting a card or a row in the all-programs popup marks it in the shared programList, rebinds
 * the player cover and title, and refreshes both tab fragments. Playback of an on-demand item
 * starts when a ChangeVodProgramEvent arrives on the EventBus. initAllProgramPopup must run before
 * initListener because it creates programVodAdapter, which initListener wires up.
 */
package com.solmelio.gansu.rft.activity;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.SpannableString;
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
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.google.android.material.appbar.AppBarLayout;
import com.luck.picture.lib.tools.ScreenUtils;
import com.solmelio.gansu.common.util.AppContext;
import com.solmelio.gansu.common.util.DensityUtils2;
import com.solmelio.gansu.common.util.LayoutRatioHelper;
import com.solmelio.gansu.common.util.ToastUtils2;
import com.solmelio.gansu.common.widget.EmptyLayout;
import com.solmelio.gansu.core.CoreApplication;
import com.solmelio.gansu.core.adapter.ActivityAdapter;
import com.solmelio.gansu.core.adapter.BaseListAdapter;
import com.solmelio.gansu.core.adapter.FragmentTabAdapter;
import com.solmelio.gansu.core.base.BaseActivity;
import com.solmelio.gansu.core.utils.AppRouter;
import com.solmelio.gansu.core.utils.PermissionUtils2;
import com.solmelio.gansu.core.utils.ShareDialogManager;
import com.solmelio.gansu.core.widget.CustomColorTransitionPagerTitleView;
import com.solmelio.gansu.core.widget.CustomLinePageIndicator;
import com.solmelio.gansu.core.widget.floatUtil.FloatWindowManager;
import com.solmelio.gansu.core.widget.media.FloatPlayerView;
import com.solmelio.gansu.core.widget.media.MediaPlayerManager;
import com.solmelio.gansu.core.widget.media.PdmiRFTPlayer;
import com.solmelio.gansu.core.widget.notification.NotificationState;
import com.solmelio.gansu.dao.logic.rtf.RequestAllProgramListLogic;
import com.solmelio.gansu.dao.model.events.AddCountEvent;
import com.solmelio.gansu.dao.model.events.ChangeVodProgramEvent;
import com.solmelio.gansu.dao.model.others.ShareInfo;
import com.solmelio.gansu.dao.model.params.rft.AddPlayCountParams;
import com.solmelio.gansu.dao.model.params.rft.ProgramListParams;
import com.solmelio.gansu.dao.model.params.rft.RTFLiveInfoParams;
import com.solmelio.gansu.dao.model.params.rft.RftActivityParams;
import com.solmelio.gansu.dao.model.response.rtf.ChoiceListResult;
import com.solmelio.gansu.dao.model.response.rtf.ProgramBean;
import com.solmelio.gansu.dao.model.response.rtf.RTFLiveBean;
import com.solmelio.gansu.dao.model.response.rtf.RTFLiveInfoResult;
import com.solmelio.gansu.dao.model.response.rtf.RftActivityListResult;
import com.solmelio.gansu.dao.model.response.rtf.RftBaseActivityResult;
import com.solmelio.gansu.dao.model.response.rtf.VodProgramBean;
import com.solmelio.gansu.dao.presenter.rtf.RftWithOutLivePresenter;
import com.solmelio.gansu.dao.wrapper.rtf.RftWithOutLiveWrapper;
import com.solmelio.gansu.rft.R;
import com.solmelio.gansu.rft.R2;
import com.solmelio.gansu.rft.adapter.ProgramVodAdapter;
import com.solmelio.gansu.rft.discretescrollview.DiscreteScrollLayoutManager;
import com.solmelio.gansu.rft.discretescrollview.DiscreteScrollView;
import com.solmelio.gansu.rft.discretescrollview.ProgramCardAdapter;
import com.solmelio.gansu.rft.discretescrollview.ScaleTransformer;
import com.solmelio.gansu.rft.fragment.RftChatFragment;
import com.solmelio.gansu.rft.fragment.RftProgramVodListFragment;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;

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
 * Receives presenter results through RftWithOutLiveWrapper.View; rtfType 2 is treated as audio
 * (setAudio, 3:2 ratio) and any other value as video at 16:9.
 */
@Route(path = "/rft/RftWithOutLiveActivity") public class RftWithOutLiveActivity extends BaseActivity<RftWithOutLivePresenter>
    implements RftWithOutLiveWrapper.View {
    /**
     * Card strip of programs; its adapter is programCardAdapter, and its scroll listener triggers
     * paging.
     */
    @BindView(R2.id.cardRecyclerView)
    DiscreteScrollView allProgramCardRecycleView;
    /**
     * Channel id from the intent, sent with every live-info, program-list and activity request and
     * compared with the saved live bean to restore a selection.
     */
    private String channelId;
    /**
     * Created lazily and reused, so each page request only overwrites channel, page number and
     * size.
     */
    private ProgramListParams programListParams;
    private ProgramCardAdapter programCardAdapter;
    /**
     * The on-demand item last received through ChangeVodProgramEvent; null until the first event,
     * which is why cast and list-status updates check it.
     */
    private VodProgramBean vodProgramBean;
    private PopupWindow descriptionPopup;
    private TextView tvChartCancel;
    private LRecyclerView allProgramRecyclerView;
    /**
     * Adapter of the all-programs popup; it shares programList with programCardAdapter and is
     * created only once, even when the popup is rebuilt.
     */
    private ProgramVodAdapter programVodAdapter;

    /**
     * 全部节目
     */
    private PopupWindow allProgramPopup;

    private ActivityAdapter activityAdapter;

    @BindView(R2.id.mltb_activity) Toolbar toolbar;

    /**
     * 活动
     */
    @BindView(R2.id.iv_activity) AppCompatImageView iv_activity;
    private LRecyclerView activityRecyclerView;
    private PopupWindow activityPopup;
    /**
     * Read from the "RTFType" extra with a default of 1; only value 1 shows the cast button and
     * the small-window button.
     */
    private int rtfType;
    /**
     * Cover URL from the intent, reloaded into the audio player on every onResume.
     */
    private String programCover;

    /**
     * Bean passed in by startAction; used for sharing and stored globally when the player moves to
     * a floating window.
     */
    private RTFLiveBean liveBean;
    @BindView(R2.id.video_framelayout) FrameLayout video_framelayout;
    @BindView(R2.id.iv_share) ImageView ivShare;
    @BindView(R2.id.iv_tv_cast) ImageView ivTVCast;
    @BindView(6325) ImageView back;
    @BindView(R2.id.iv_close) ImageView ivClose;

    @BindView(R2.id.appbar_layout) AppBarLayout mAppBarLayout;
    @BindView(R2.id.rl_content) RelativeLayout mRlContent;
    @BindView(R2.id.rl_all_program) RelativeLayout mRlAllProgram;
    @BindView(R2.id.ll_description) LinearLayout mLlDescription;
    @BindView(R2.id.iv_gray_down) ImageView mIvGrayDown;
    @BindView(R2.id.tv_description) TextView mTvDescription;
    @BindView(R2.id.tv_more_program) TextView mTvMoreProgram;
    @BindView(R2.id.empty_layout) EmptyLayout emptyLayout;
    @BindView(R2.id.magic_indicator) MagicIndicator magicIndicator;
    @BindView(R2.id.view_pager) ViewPager viewPager;

    @BindView(R2.id.rl_no_content) RelativeLayout mRlNoContent;


    private List<String> tabTitles = new ArrayList<>();
    private List<Fragment> fragments = new ArrayList<>();
    private FragmentTabAdapter pagerAdapter;
    private RftProgramVodListFragment programVodListFragment;
    private RftChatFragment chatFragment;
    /**
     * Mirrors the flag last passed to setAppBarDraggable, so onOffsetChanged collapses and locks
     * the bar only once.
     */
    private boolean canDragAppBar;

    /**
     * Page count from the last program-list result; paging stops once pageNum reaches it.
     */
    private int totalPages;

    /**
     * Guards the card strip against firing a second page request while one is in flight; cleared
     * by the list result or by a list-request error.
     */
    private boolean loadingPage;

    /**
     * Built from handleRTFLiveInfo; stays null until that reply, so onPause pauses playback before
     * the reply arrives.
     */
    private RTFLiveBean rtfLiveInfoBean;

    /**
     * Shared player obtained from MediaPlayerManager in initPlayer and hosted inside
     * video_framelayout.
     */
    PdmiRFTPlayer player;
    /**
     * Set in onPause when the player was playing, consumed in onResume so only playback that was
     * running is resumed.
     */
    private boolean resumePlayPending = false;

    /**
     * Single list of all loaded program pages; both adapters are given this list, so selection
     * flags set here show in the cards and in the popup.
     */
    private List<ProgramBean> programList = new ArrayList<>();

    /**
     * True only until the first program-list result, so the first request asks for 20 items and
     * later ones for pageSize.
     */
    private boolean isFirstPage = true;
    private String summaryText;

    /**
     * Opens this screen through ARouter; the extra keys here must match the ones initData reads.
     */
    public static void startAction(Context context, String channelId, String programId, int RTFType, String programName,
        String programCover, RTFLiveBean rtfLiveBean) {
        // Clears the application's pending messages before navigating.
        CoreApplication.instance().removeMsg();
        ARouter.getInstance().build("/rft/RftWithOutLiveActivity").withString("channelId", channelId)
            .withString("programId", programId).withString("programCover", programCover).withInt("RTFType", RTFType)
            .withString("programName", programName).withParcelable("rftBean", rtfLiveBean).navigation();
    }

    /**
     * 播放点播节目
     */
    private void playVodProgram(VodProgramBean bean) {
        // Reveals the start button that bindPlayerToProgram hid, then hands the item to the
        // player.
        player.getStartButton().setVisibility(View.VISIBLE);
        player.setVodProgram(bean);
        mTvDescription
            .setText(String.format("%s%s", getString(R.string.string_summary), vodProgramBean.getSummary()));
        // The play tag becomes the on-demand item id; onEvent compares the next event's id with it
        // to decide between toggling and starting a new item.
        player.setPlayTag(bean.getId());
        if (TextUtils.isEmpty(bean.getSummary())) {
            mLlDescription.setVisibility(View.GONE);
        } else {
            mLlDescription.setVisibility(View.VISIBLE);
            // The width check runs after layout because the TextView's width is zero before it is
            // measured.
            mTvDescription.getViewTreeObserver()
                .addOnGlobalLayoutListener(() -> {
                    TextPaint paint = mTvDescription.getPaint();
                    paint.setTextSize(mTvDescription.getTextSize());
                    String text = mTvDescription.getText()
                        .toString();
                    int textLength = (int) paint.measureText(text);
                    // The expand arrow appears only when the one-line text would overflow; for
                    // example, a summary measuring 900 px in a 700 px view shows it, 500 px hides
                    // it.
                    mIvGrayDown.setVisibility(textLength < mTvDescription.getWidth() ? View.INVISIBLE : View.VISIBLE);
                });
        }
        // Reports a play to the server for each item started through this path.
        addPlayCount(bean.getId());
        // Starts from the position the global player instance reports, so a clip carried over from
        // the floating window continues where it stopped.
        player.setSeekOnStart(CoreApplication.getGsInstance()
            .getCurrentPosition());
        player.startPlayLogic();
        player.setTitle(bean.getTitle());
        player.getmIvShowSmall()
            .setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                    // The floating window is shown only when the overlay permission check passes;
                    // otherwise the click does nothing.
                    if (PermissionUtils2.checkFloatPermission(player.getContext())) {
                        player.getGSYVideoManager()
                            .pause();
                        // Stores the live bean globally so it is still available after this
                        // activity finishes.
                        CoreApplication.instance()
                            .setRtfLiveBean(liveBean);
                        FloatPlayerView floatPlayerView = new FloatPlayerView(AppContext.getContext());
                        floatPlayerView.setVideoInfo(bean.getPath(), bean.getId(), 1003, bean.getTitle(),
                            player.getGSYVideoManager()
                                .getCurrentPosition(), false);

                        // Window is 224x126 dp in the bottom-right corner: x = screen width − 224
                        // dp puts it flush right, y = screen height − 226 dp leaves 100 dp below
                        // it; on a 1080 px wide screen at 3x density x is 1080 − 672 = 408 px.
                        FloatWindowManager.with(AppContext.getContext())
                            .setView(floatPlayerView)
                            .setWidth(DensityUtils2.dp2px(224.0F))
                            .setHeight(DensityUtils2.dp2px(126.0F))
                            .setX(DensityUtils2.getScreenWidth(AppContext.getContext()) - DensityUtils2.dp2px(224.0F))
                            .setY(DensityUtils2.getScreenHeight(AppContext.getContext()) - DensityUtils2.dp2px(226.0F))
                            .setMoveType(2)
                            .setDesktopShow(false)
                            .build();
                        FloatWindowManager.get().show();
                        // Finishing hands playback over to the floating player, which was given
                        // the current position.
                        finish();
                    }
                }
            });
    }

    /**
     * Builds a full-summary popup whose trailing icon closes it when tapped.
     */
    private void showSummaryPopup() {
        summaryText = vodProgramBean.getSummary();
        View view = LayoutInflater.from(context)
            .inflate(R.layout.item_pop_rtf, null, false);
        // Measuring with unspecified specs lets the inflated view report its natural size before
        // it is attached to any window.
        view.measure(0, 0);

        TextView tvContent = view.findViewById(R.id.tv_content);

        // With a summary the text ends in two spaces, so the last two characters can be replaced
        // by the close icon below.
        tvContent.setText(TextUtils.isEmpty(summaryText) ? "暂无简介" : "简介：" + summaryText + "  ");
        SpannableString spannableString = new SpannableString(tvContent.getText());
        // 获取需要显示的图片
        Drawable drawable = getResources().getDrawable(R.mipmap.rft_text_more_close);
        // 必须设置图片尺寸。否则看不到
        drawable.setBounds(3,
            0,
            drawable.getIntrinsicWidth(),
            drawable.getMinimumHeight());
        ImageSpan imageSpan = new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE);
        // The image span covers the last two characters of the displayed text; the ClickableSpan
        // added later reuses exactly this range.
        spannableString.setSpan(imageSpan,
            tvContent.getText()
                .length() - 2,
            tvContent.getText()
                .length(),
            SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Focusable full-size popup; setHeight below narrows it on Android N and later.
        descriptionPopup = new PopupWindow(view, LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.MATCH_PARENT, true);

        descriptionPopup.setClippingEnabled(false);

        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override public void onClick(View widget) {
                if (descriptionPopup.isShowing()) {
                    descriptionPopup.dismiss();
                }
            }
        };

        //取得ImageSpan的start和end，
        int start = spannableString.getSpanStart(imageSpan);
        int end = spannableString.getSpanEnd(imageSpan);
        //把已有的dynamicDrawableSpans数据删除，不然可能没法覆盖设置ClickableSpan
        ClickableSpan[] dynamicDrawableSpans = spannableString.getSpans(start, end, ClickableSpan.class);
        if (dynamicDrawableSpans.length != 0) {
            for (ClickableSpan dynamic : dynamicDrawableSpans) {
                spannableString.removeSpan(dynamic);
            }
        }
        //开始设置ClickableSpan
        spannableString.setSpan(clickableSpan, start, end, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);

        //设置可点击，必须得加
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        //不然背景色会一直被显示
        tvContent.setHighlightColor(Color.TRANSPARENT);
        tvContent.setText(spannableString);

        descriptionPopup.setOutsideTouchable(true);
        descriptionPopup.setTouchable(true);
        descriptionPopup.setAnimationStyle(R.style.dialog_style);
        // On N and later the popup height is computed explicitly so it fills the area from the
        // player's bottom edge down.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Rect frame = new Rect();
            player.getGlobalVisibleRect(frame);

            // Height = display height + status bar height − player bottom; for example 1920 + 60 −
            // 600 = 1380 px.
            int windowHeight = player.getResources()
                .getDisplayMetrics().heightPixels + DensityUtils2.getStatusBarHeight(AppContext.getContext())
                - frame.bottom;

            descriptionPopup.setHeight(windowHeight);
            descriptionPopup.showAsDropDown(player, 0, 0);
        } else {
            descriptionPopup.showAsDropDown(player, 0, 0);
        }
    }

    /**
     * Dims the window to half opacity and shows the activity popup from the bottom;
     * initActivityPopup's dismiss listener restores full opacity.
     */
    private void showActivityPopup(int listSize) {
        final WindowManager.LayoutParams attributes = activity.getWindow()
            .getAttributes();
        attributes.alpha = 0.5F;
        activity.getWindow()
            .setAttributes(attributes);
        // Height is half the screen for 0 or more than 3 items and a third otherwise: 2 items on a
        // 1920 px screen give 640 px, 5 items give 960 px.
        int height =
            listSize > 3 || listSize == 0 ? ScreenUtils.getScreenHeight(context) / 2 : ScreenUtils.getScreenHeight(context)
                / 3;
        activityPopup.setHeight(height);
        activityPopup.showAtLocation(activity.getWindow()
            .getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    /**
     * Only forwards the vod id to the presenter; the result is not handled in this class.
     */
    private void addPlayCount(String id) {
        AddPlayCountParams addPlayCountParams = new AddPlayCountParams();
        addPlayCountParams.setVodId(id);
        presenter.addPlayCount(addPlayCountParams);
    }

    /**
     * Resets the manager and takes the player keyed by this activity's hashCode, then moves it
     * into video_framelayout.
     */
    private void initPlayer() {
        MediaPlayerManager.reset();
        player = MediaPlayerManager.getPlayer(hashCode(), this);
        // A view can have only one parent, so the player is detached from any previous container
        // before addView.
        final ViewGroup parent = (ViewGroup) player.getParent();
        if (parent != null) {
            parent.removeAllViews();
        }
        video_framelayout.removeAllViews();

        video_framelayout.addView(player, video_framelayout.getLayoutParams());
    }

    /**
     * Marks the current on-demand item as playing or stopped in the first tab, and only when that
     * tab is the on-demand list fragment and an item is known.
     */
    private void updateVideoListStatus(boolean status) {
        if (fragments != null && fragments.size() > 0 && fragments.get(0) instanceof RftProgramVodListFragment) {
            RftProgramVodListFragment fragment = (RftProgramVodListFragment) fragments.get(0);
            if (fragment != null && vodProgramBean != null) {
                fragment.setVideoListStatus(vodProgramBean.getId(), status);
            }
        }
    }

    /**
     * Sets the select flag on exactly one index of programList; a position outside the list clears
     * every flag.
     */
    private void selectProgram(int position) {
        for (int i = 0; i < programList.size(); i++) {
            if (position == i) {
                programList.get(i)
                    .setSelect(true);
            } else {
                programList.get(i)
                    .setSelect(false);
            }
        }
    }

    /**
     * Requests the page in pageNum; callers advance pageNum before calling, and
     * handleChoiceListResult then overwrites it with the page number returned by the server.
     */
    private void requestProgramList() {
        if (programListParams == null) {
            programListParams = new ProgramListParams();
        }
        programListParams.setChannelId(channelId);
        programListParams.setPageNum(pageNum);
        // The first request asks for 20 items; every later one uses pageSize.
        programListParams.setPageSize(isFirstPage ? 20 : pageSize);
        presenter.requestProgramList(programListParams);
    }

    /**
     * Rebuilds the activity popup, then requests up to 60 activities for this channel on a single
     * page, stamped with the current time.
     */
    private void requestActivityList() {
        initActivityPopup();
        RftActivityParams activityParams = new RftActivityParams();
        activityParams.setChannelId(channelId);
        activityParams.setPageNum(1);
        activityParams.setCurrentTimeMillis(System.currentTimeMillis());
        activityParams.setPageSize(60);
        presenter.requestActivityResult(activityParams);
    }

    /**
     * Inflates the activity popup and its list; paging and pull-to-refresh are off because
     * requestActivityList loads a single page.
     */
    private void initActivityPopup() {
        View view = LayoutInflater.from(context)
            .inflate(R.layout.pop_activity_chart, null, false);
        activityRecyclerView = view.findViewById(R.id.irc_activity);
        tvChartCancel = view.findViewById(R.id.tv_chart_cancel);
        tvChartCancel.setOnClickListener(v -> activityPopup.dismiss());
        activityRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        // The adapter survives rebuilds of the popup, so data set by handleActivityResult is kept.
        if (activityAdapter == null) {
            activityAdapter = new ActivityAdapter<>(context);
        }
        activityAdapter.setType(2);
        activityRecyclerView.setAdapter(new LRecyclerViewAdapter(activityAdapter));
        activityRecyclerView.setRefreshProgressStyle(23);
        activityRecyclerView.setArrowImageView(R.drawable.ic_pulltorefresh_arrow);
        activityRecyclerView.setLoadingMoreProgressStyle(23);
        activityRecyclerView.setFooterViewHint(getString(R.string.list_footer_loading),
            getString(R.string.list_footer_end),
            getString(R.string.list_footer_network_error));
        activityRecyclerView.setLoadMoreEnabled(false);
        activityRecyclerView.setPullRefreshEnabled(false);

        activityPopup = new PopupWindow(view, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT,
            true);

        activityPopup.setOutsideTouchable(false);
        activityPopup.setTouchable(true);
        activityPopup.setAnimationStyle(R.style.dialog_style);
        // Restores full window opacity after any dismissal, whether by cancel, by item click or by
        // the system.
        activityPopup.setOnDismissListener(() -> {
            final WindowManager.LayoutParams attributes1 = activity.getWindow()
                .getAttributes();
            attributes1.alpha = 1.0F;
            activity.getWindow()
                .setAttributes(attributes1);
        });
        // Clicking an activity opens its vote detail page with the activity id and type, then
        // closes the popup.
        activityAdapter.setItemClickListener((position, item) -> {
            if (item instanceof RftActivityListResult) {
                RftActivityListResult bean = (RftActivityListResult) item;
                ARouter.getInstance()
                    .build("/news/voteDetail")
                    .withString("contentId", bean.getActivityId())
                    .withInt("contentType", bean.getActivityType())
                    .navigation();
                activityPopup.dismiss();
            }
        });
    }

    @Override protected int getLayoutId() {
        return R.layout.activity_new_rft_detail;
    }

    /**
     * Wires share, cast, the app-bar collapse behaviour, both program-selection paths and
     * card-strip paging; programCardAdapter and programVodAdapter must already exist.
     */
    private void initListener() {

        ivShare.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                // Sharing uses the bean passed in by startAction and does nothing when none was
                // given.
                if (liveBean != null) {
                    ShareInfo shareInfo = new ShareInfo();
                    shareInfo.setShareUrl(liveBean.getShareUrl());
                    shareInfo.setShareTitle(liveBean.getChannelName());
                    shareInfo.setType(liveBean.getType());
                    shareInfo.setId(liveBean.getId());
                    ShareDialogManager.getInstance()
                        .showShareWithOptions(activity, shareInfo, false, false);
                }
            }
        });

        // Casting sends the current on-demand path and playback position, and only when an item
        // has been received.
        ivTVCast.setVisibility(rtfType == 1 ? View.VISIBLE : View.GONE);
        ivTVCast.setOnClickListener(v -> {
            if (vodProgramBean != null) {
                AppRouter.openLeCastDevice(vodProgramBean.getPath(), player.getGSYVideoManager()
                    .getCurrentPosition());
            }
        });

        mAppBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP) @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
                int totalScrollRange = appBarLayout.getTotalScrollRange();
                // Fraction collapsed: offset 0 gives 0, and offset −360 with a range of 400 gives
                // 0.9.
                float progress = (float) Math.abs(offset) / totalScrollRange;
                // Above 0.8 the bar shrinks to its 40 dp toolbar form; otherwise dragging is
                // allowed again.
                if (progress > 0.8) {
                    setAppBarHeight(false);
                } else {
                    setAppBarDraggable(true);
                }
                // Once fully collapsed with the toolbar showing, the bar snaps shut without
                // animation and dragging is locked until ll_close_program reopens it.
                if (progress == 1 && toolbar.getVisibility() == View.VISIBLE && canDragAppBar) {
                    mAppBarLayout.setExpanded(false, false);
                    setAppBarDraggable(false);
                }
                if (chatFragment != null) {
                    chatFragment.updateCommentView(true, offset, totalScrollRange);
                }
                // The on-demand tab's empty view state follows whether the all-program strip is
                // visible.
                if (mRlAllProgram.getVisibility() == View.VISIBLE) {
                    if (programVodListFragment != null) {
                        programVodListFragment.setEmptyViewState(true);
                    }
                } else {
                    if (programVodListFragment != null) {
                        programVodListFragment.setEmptyViewState(false);
                    }
                }
            }
        });

        programCardAdapter.setOnItemClickListener(new ProgramCardAdapter.OnItemClickListener() {
            @Override public void onItemClick(ProgramBean data, int position) {
                // The position is saved globally before anything else so a later first-page load
                // of this channel restores the same card.
                CoreApplication.instance()
                    .setRftOutLiveSelectPos(position);
                // Tapping the card that is already selected changes nothing.
                if (programCardAdapter.getData()
                    .get(position)
                    .isSelect()) {
                    return;
                }
                selectProgram(position);
                final ProgramBean programBean = programCardAdapter.getData()
                    .get(position);
                // Posts a count event for the chosen program; the second argument differs between
                // rtfType 2 and the other types.
                if (2 == rtfType) {
                    EventBus.getDefault()
                        .post(new AddCountEvent(data.getId(), 26, 0));
                } else {
                    EventBus.getDefault()
                        .post(new AddCountEvent(data.getId(), 27, 0));
                }
                // All flags are cleared before the chosen card is marked, so exactly one card is
                // selected.
                for (int i = 0; i < programCardAdapter.getItemCount(); i++) {
                    programCardAdapter.getData()
                        .get(i)
                        .setSelect(false);
                }
                // RecyclerView throws if notifyDataSetChanged runs while it computes a layout, so
                // in that case the update is posted to run afterwards.
                if (!allProgramCardRecycleView.isComputingLayout()) {
                    programBean.setSelect(true);
                    programCardAdapter.notifyDataSetChanged();
                } else {
                    allProgramCardRecycleView.post(new Runnable() {
                        @Override public void run() {
                            programBean.setSelect(true);
                            programCardAdapter.notifyDataSetChanged();
                        }
                    });
                }
                // Releases current playback before rebinding, so the new program starts from its
                // cover with the start button hidden.
                MediaPlayerManager.release();
                bindPlayerToProgram(programBean);
                refreshFragments(programBean);
            }
        });

        programVodAdapter.setItemClickListener(new BaseListAdapter.ItemClickListener() {
            @Override public void itemClick(int position, Object item) {
                // Same selection flow as a card click, driven from the all-programs popup; this
                // path neither saves the position globally nor skips an already selected row.
                selectProgram(position);
                final ProgramBean programBean = (ProgramBean) programVodAdapter.getDataList()
                    .get(position);
                if (2 == rtfType) {
                    EventBus.getDefault()
                        .post(new AddCountEvent(programBean.getId(), 26, 0));
                } else {
                    EventBus.getDefault()
                        .post(new AddCountEvent(programBean.getId(), 27, 0));
                }
                for (int i = 0; i < programVodAdapter.getItemCount(); i++) {
                    ((ProgramBean) programVodAdapter.getDataList()
                        .get(i))
                        .setSelect(false);
                }

                ((ProgramBean) programVodAdapter.getDataList()
                    .get(position))
                    .setSelect(true);
                programVodAdapter.notifyDataSetChanged();
                MediaPlayerManager.release();
                bindPlayerToProgram(programBean);
                refreshFragments(programBean);
            }
        });
        // Only onScroll matters here; the start and end callbacks are required by the delegate and
        // left empty.
        allProgramCardRecycleView.addScrollListener(new DiscreteScrollView.Delegate4PageScroll<RecyclerView.ViewHolder>() {
            @Override
            public void onScroll(float currentItemOffset, int adapterPosition, int realPosition,
                @Nullable RecyclerView.ViewHolder currentHolder, @Nullable RecyclerView.ViewHolder newCurrentHolder) {
                // load the next page when the card list is close to its end
                if (!loadingPage && realPosition + 3 >= programCardAdapter.getItemCount() && totalPages > pageNum) {
                    // Setting the flag before the request stops repeated scroll events from asking
                    // for the same page again; e.g. with 20 cards, reaching position 17 triggers
                    // page 2.
                    loadingPage = true;
                    pageNum++;
                    requestProgramList();
                }
            }

            @Override public void onScrollEnd(@NonNull RecyclerView.ViewHolder holder, int adapterPosition) {

            }

            @Override public void onScrollStart(@NonNull RecyclerView.ViewHolder holder, int adapterPosition) {

            }
        });
    }

    /**
     * 全部节目
     */
    private void initAllProgramPopup() {
        // Inflated again on each tv_more_program click, so the popup and its list are new each
        // time while programVodAdapter is reused.
        View view = LayoutInflater.from(context)
            .inflate(R.layout.item_pop_all_program, null, false);
        allProgramRecyclerView = view.findViewById(R.id.rv_all_program);
        ImageView ivClose = view.findViewById(R.id.iv_close);
        // Closing pushes programList back into the card strip, so pages loaded inside the popup
        // also appear as cards.
        ivClose.setOnClickListener(v -> {
            programCardAdapter.setData(programList);
            programCardAdapter.notifyDataSetChanged();
            allProgramPopup.dismiss();
        });
        allProgramRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        // Kept across rebuilds because initListener registered its click listener on this
        // instance.
        if (programVodAdapter == null) {
            programVodAdapter = new ProgramVodAdapter(context);
        }

        allProgramRecyclerView.setAdapter(new LRecyclerViewAdapter(programVodAdapter));
        allProgramRecyclerView.setRefreshProgressStyle(23);
        allProgramRecyclerView.setArrowImageView(R.drawable.ic_pulltorefresh_arrow);
        allProgramRecyclerView.setLoadingMoreProgressStyle(23);
        allProgramRecyclerView.setFooterViewHint(getString(R.string.list_footer_loading),
            getString(R.string.list_footer_end),
            getString(R.string.list_footer_network_error));
        // Infinite scroll inside the popup advances pageNum directly and requests the next page.
        allProgramRecyclerView.setOnLoadMoreListener(() -> {
            pageNum++;
            requestProgramList();
        });
        // Footer shows "no more" when the current page has reached the page count, e.g. page 3 of
        // 3.
        allProgramRecyclerView.setNoMore(pageNum >= totalPages);
        allProgramRecyclerView.setPullRefreshEnabled(false);

        allProgramPopup = new PopupWindow(view, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT,
            true);

        allProgramPopup.setOutsideTouchable(false);
        allProgramPopup.setTouchable(true);
        allProgramPopup.setAnimationStyle(R.style.dialog_style);
    }

    /**
     * Startup order: clear floating and previous playback, create the popup adapter, read extras,
     * request live info, build the player, request programs, wire listeners, configure the strip
     * and callbacks, then request activities.
     */
    @Override protected void initData() {
        // An open floating player is destroyed and all videos are released, because this screen
        // takes over playback.
        if (FloatWindowManager.isShowing()) {
            FloatWindowManager.destroy();
        }
        com.shuyu.gsyvideoplayer.GSYVideoManager.releaseAllVideos();
        // Must run before initListener, which registers a click listener on programVodAdapter
        // created here.
        initAllProgramPopup();

        channelId = getIntent().getStringExtra("channelId");
        programCover = getIntent().getStringExtra("programCover");
        rtfType = getIntent().getIntExtra("RTFType", 1);
        liveBean = getIntent().getParcelableExtra("rftBean");
        RTFLiveInfoParams liveInfoParams = new RTFLiveInfoParams();
        liveInfoParams.setChannelId(channelId);
        presenter.requestRTFLiveInfo(liveInfoParams);
        // Created before initListener, which attaches the item click listener to it, and before
        // the strip receives it as adapter.
        programCardAdapter = new ProgramCardAdapter();

        initPlayer();
        // Audio mode uses a 3:2 player and cover; any other type uses 16:9, both sized to the full
        // screen width.
        if (rtfType == 2) {
            player.setAudio(true);
            LayoutRatioHelper.getInstance()
                .setVideoPlayerRatioString(context, player, 1, "3:2", 0.0F, ScreenUtils.getScreenWidth(this));
            LayoutRatioHelper.getInstance()
                .setImageViewAspectString(context, player.getmCoverImage(), 1, "3:2", 0, ScreenUtils.getScreenWidth(this));
        } else {
            LayoutRatioHelper.getInstance()
                .setVideoPlayerRatioString(context, player, 1, "16:9", 0.0F, ScreenUtils.getScreenWidth(this));
            LayoutRatioHelper.getInstance()
                .setImageViewAspectString(context, player.getmCoverImage(), 1, "16:9", 0, ScreenUtils.getScreenWidth(this));

        }
        emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        // Tapping the loading or error view retries the current program page.
        emptyLayout.setOnClickListener(v -> requestProgramList());
        back.setOnClickListener(v -> onBackPressed());
        requestProgramList();
        initListener();
        allProgramCardRecycleView.setSlideOnFling(true);
        allProgramCardRecycleView.setAdapter(programCardAdapter);
        allProgramCardRecycleView.setOverScrollEnabled(false);
        allProgramCardRecycleView.setItemTransformer(new ScaleTransformer.Builder().setMinScale(0.8f)
            .build());
        // The small-window button is enabled only for rtfType 1.
        player.setShowSmall(rtfType == 1);
        // Only start, stop, resume and auto-complete update the on-demand tab's status; the other
        // callbacks do nothing.
        player.setVideoAllCallBack(new VideoAllCallBack() {
            @Override public void onStartPrepared(String url, Object... objects) {
                updateVideoListStatus(true);
            }

            @Override public void onPrepared(String url, Object... objects) {

            }

            @Override public void onClickStartIcon(String url, Object... objects) {

            }

            @Override public void onClickStartError(String url, Object... objects) {

            }

            @Override public void onClickStop(String url, Object... objects) {
                updateVideoListStatus(false);
            }

            @Override public void onClickStopFullscreen(String url, Object... objects) {

            }

            @Override public void onClickResume(String url, Object... objects) {
                updateVideoListStatus(true);
            }

            @Override public void onClickResumeFullscreen(String url, Object... objects) {

            }

            @Override public void onClickSeekbar(String url, Object... objects) {

            }

            @Override public void onClickSeekbarFullscreen(String url, Object... objects) {

            }

            @Override public void onAutoComplete(String url, Object... objects) {
                updateVideoListStatus(true);
            }

            @Override public void onComplete(String url, Object... objects) {

            }

            @Override public void onEnterFullscreen(String url, Object... objects) {

            }

            @Override public void onQuitFullscreen(String url, Object... objects) {

            }

            @Override public void onQuitSmallWidget(String url, Object... objects) {

            }

            @Override public void onEnterSmallWidget(String url, Object... objects) {

            }

            @Override public void onTouchScreenSeekVolume(String url, Object... objects) {

            }

            @Override public void onTouchScreenSeekPosition(String url, Object... objects) {

            }

            @Override public void onTouchScreenSeekLight(String url, Object... objects) {

            }

            @Override public void onPlayError(String url, Object... objects) {

            }

            @Override public void onClickStartThumb(String url, Object... objects) {

            }

            @Override public void onClickBlank(String url, Object... objects) {

            }

            @Override public void onClickBlankFullscreen(String url, Object... objects) {

            }
        });

        // Requested last; its reply controls whether the activity icon is shown.
        requestActivityList();
    }

    @Override public void setPresenter(RftWithOutLiveWrapper.Presenter presenter) {
        this.presenter = (RftWithOutLivePresenter) presenter;
    }

    /**
     * Handles each program page: appends or replaces programList, updates paging state, feeds both
     * adapters and, on page 1, picks the program to bind.
     */
    @Override public void handleChoiceListResult(ChoiceListResult result) {
        isFirstPage = false;
        loadingPage = false;
        // A null or empty result shows the no-content view and leaves the existing list and paging
        // state untouched.
        if (result == null || result.getList()
            .size() <= 0) {
            mRlNoContent.setVisibility(View.VISIBLE);
            emptyLayout.setErrorType(EmptyLayout.NODATA);
            return;
        }
        mRlNoContent.setVisibility(View.GONE);
        // Page 1 replaces the list, e.g. after a retry, while any later page is appended.
        if (result.getPageNum() == 1) {
            programList.clear();
            programList.addAll(result.getList()); } else {
            programList.addAll(result.getList()); }
        pageNum = result.getPageNum();
        totalPages = result.getPages();
        // The popup adapter is told to reset when the page is 1 and to append otherwise.
        programVodAdapter.setData(result.getPageNum() == 1, programList);
        programCardAdapter.setData(programList);
        // Only the first page chooses the initial program and builds or refreshes the tabs.
        if (result.getPageNum() == 1) {
            RTFLiveBean rtfLiveBean = CoreApplication.instance()
                .getRtfLiveBean();
            // If the globally saved live bean belongs to this channel, its saved card position is
            // restored.
            if (rtfLiveBean != null && channelId.equals(CoreApplication.instance()
                .getRtfLiveBean()
                .getId())) {
                int pos = CoreApplication.instance()
                    .getRftOutLiveSelectPos();
                // A saved position past the loaded list falls back to index 0: a saved 25 with 20
                // loaded programs selects the first.
                if (pos < programList.size()) {
                    programList.get(pos)
                        .setSelect(true);
                    bindPlayerToProgram(programList.get(pos));
                    setupFragments(programList.get(pos));
                } else {
                    programList.get(0)
                        .setSelect(true);
                    bindPlayerToProgram(programList.get(0));
                    setupFragments(programList.get(0));
                }
            } else {
                programList.get(0)
                    .setSelect(true);
                bindPlayerToProgram(programList.get(0));
                //init fragment
                setupFragments(programList.get(0));
            }
        }
        // Uses the page count from this result to stop further loading in the popup.
        allProgramRecyclerView.setNoMore(pageNum >= result.getPages());
    }

    //activity list
    @Override public void handleActivityResult(RftBaseActivityResult result) {
        // A null result leaves the icon as it is; a non-empty list fills the adapter and shows the
        // icon, an empty or missing one hides it.
        if (result == null) {
            return;
        }
        if (result.getList() != null && result.getList()
            .size() > 0) {
            activityAdapter.setData(true, result.getList());
            iv_activity.setVisibility(View.VISIBLE);
        } else {
            iv_activity.setVisibility(View.GONE);
        }
    }

    /**
     * Every error is toasted, but only a program-list failure releases the paging guard and shows
     * the network-error view.
     */
    @Override public void handleError(boolean isScene, String requestName, int code, String errorMsg) {
        ToastUtils2.show(errorMsg);
        if (TextUtils.equals(RequestAllProgramListLogic.class.getName(), requestName)) {
            loadingPage = false;
            emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
        }
    }

    /**
     * Copies the live-info reply into rtfLiveInfoBean, whose background-audio flag onPause reads.
     */
    @Override public void handleRTFLiveInfo(RTFLiveInfoResult data) {
        rtfLiveInfoBean = new RTFLiveBean();
        rtfLiveInfoBean.setUrl(data.getUrl());
        rtfLiveInfoBean.setShareUrl(data.getShareUrl());
        rtfLiveInfoBean.setId(data.getId());
        rtfLiveInfoBean.setCoverImg(data.getCoverImg());
        rtfLiveInfoBean.setChannelName(data.getChannelName());
        rtfLiveInfoBean.setType(data.getType());
        rtfLiveInfoBean.setIsPlayAudioBackground(data.getIsPlayAudioBackground());
    }

    /**
     * The first call creates the two tabs and their fragments for the given program; every later
     * call refreshes the existing fragments instead.
     */
    private void setupFragments(ProgramBean bean) {
        // Both fragments are created together, so the null check also keeps the tab titles from
        // being added twice.
        if (programVodListFragment == null && chatFragment == null) {
            tabTitles.add("点播");
            tabTitles.add("聊天室");

            programVodListFragment = RftProgramVodListFragment.newInstance(bean.getId(),
                CoreApplication.instance().getContentId(), rtfType);
            programVodListFragment.setFromNewRft(true);
            chatFragment = RftChatFragment.newInstance(bean.getChannelId(), bean.getId(), rtfType);
            fragments.add(programVodListFragment);
            fragments.add(chatFragment);

            if (pagerAdapter == null) {
                pagerAdapter = new FragmentTabAdapter(getSupportFragmentManager(), fragments);
            }

            // The indicator is built after the adapter is set, and its tab count comes from
            // tabTitles.
            viewPager.setAdapter(pagerAdapter);
            initMagicIndicator();
            programVodListFragment.setEmptyViewState(true);
        } else {
            if (programVodListFragment != null && chatFragment != null) {
                programVodListFragment.reFresh(bean.getId(), rtfType);
                chatFragment.reFresh(bean.getChannelId(), bean.getId(), rtfType);
            }
        }
    }

    /**
     * Each title switches the pager to its tab, and ViewPagerHelper keeps the indicator in step
     * with swipes.
     */
    private void initMagicIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override public int getCount() {
                return tabTitles.size();
            }

            @Override public IPagerIndicator getIndicator(Context context) {
                return new CustomLinePageIndicator(context);
            }

            @Override public IPagerTitleView getTitleView(Context context, final int position) {
                CustomColorTransitionPagerTitleView simplePagerTitleView = new CustomColorTransitionPagerTitleView(context);
                simplePagerTitleView.setNormalColor(ContextCompat.getColor(RftWithOutLiveActivity.this.context,
                    R.color.news_related_title));
                simplePagerTitleView.setSelectedColor(ContextCompat.getColor(RftWithOutLiveActivity.this.context,
                    R.color.common_title));
                simplePagerTitleView.setTextSize(16);
                simplePagerTitleView.setText(tabTitles.get(position));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override public void onClick(View v) {
                        viewPager.setCurrentItem(position);
                    }
                });

                return simplePagerTitleView;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    /**
     * Shows a program's cover and title without starting playback; the start button and
     * description stay hidden until playVodProgram runs.
     */
    private void bindPlayerToProgram(ProgramBean bean) {
        mLlDescription.setVisibility(View.GONE);
        if (rtfType == 2) {
            player.hideFullscreenButton();
            player.loadAudioCover(bean.getCover_s(), R.mipmap.ic_image_loading);
        } else {
            player.loadCoverType5(bean.getCover_s(), R.mipmap.ic_image_loading);
        }
        player.getBackButton()
            .setVisibility(View.INVISIBLE);
        player.getTitleTextView()
            .setVisibility(View.VISIBLE);
        player.setTitle(bean.getProgramName());
        // The play tag is the program id here, so an on-demand event with another id goes to
        // playVodProgram.
        player.setPlayTag(bean.getId());
        player.getFullscreenButton()
            .setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                    player.startWindowFullscreen(context, false, true);
                }
            });
        player.setAutoFullWithSize(true);
        player.setShowPauseCover(true);
        player.setReleaseWhenLossAudio(false);
        player.setShowFullAnimation(true);
        player.setIsTouchWiget(false);
        player.getStartButton()
            .setVisibility(View.GONE);
    }

    /**
     * A back press first leaves fullscreen if the manager handles that; otherwise playback is
     * released before the activity closes.
     */
    @Override public void onBackPressed() {
        if (MediaPlayerManager.backFromFullscreen(this)) {
            return;
        }
        MediaPlayerManager.release();
        super.onBackPressed();
    }

    /**
     * One handler for the summary arrow, reopening the card strip, the all-programs popup, closing
     * and the activity popup.
     */
    @OnClick({R2.id.iv_gray_down, R2.id.ll_close_program, R2.id.tv_more_program, R2.id.iv_close, R2.id.iv_activity})
    public void onViewClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_gray_down) {
            showSummaryPopup();
        } else if (id == R.id.ll_close_program) {
            setAppBarHeight(true);
            mAppBarLayout.setExpanded(true, true);
        } else if (id == R.id.tv_more_program) {
            // Rebuilt on each click so the footer's no-more state reflects the current page.
            initAllProgramPopup();

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Rect frame = new Rect();
                player.getGlobalVisibleRect(frame);

                int windowHeight = player.getResources()
                    .getDisplayMetrics().heightPixels + DensityUtils2.getStatusBarHeight(AppContext.getContext())
                    - frame.bottom;

                allProgramPopup.setHeight(windowHeight);
                allProgramPopup.showAsDropDown(player, 0, 0);
            } else {
                allProgramPopup.showAsDropDown(player, 0, 0);
            }
            // The popup list is refilled from programList after showing, reflecting every page
            // loaded so far.
            programVodAdapter.setData(true, programList);
        } else if (id == R.id.iv_close) {
            finish();
        } else if (id == R.id.iv_activity) {
            showActivityPopup(activityAdapter.getItemCount());
        }
    }

    /**
     * Refreshes both tabs for the given program; does nothing until setupFragments has created
     * them.
     */
    private void refreshFragments(ProgramBean bean) {
        if (programVodListFragment != null && chatFragment != null) {
            programVodListFragment.reFresh(bean.getId(), rtfType);
            chatFragment.reFresh(bean.getChannelId(), bean.getId(), rtfType);
        }
    }

    /**
     * true restores the 180 dp bar with the program strip and hides the toolbar; false shrinks it
     * to 40 dp and shows the toolbar instead.
     */
    private void setAppBarHeight(boolean isVideoPlay) {
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) mAppBarLayout.getLayoutParams();
        if (isVideoPlay) {
            params.height = ScreenUtils.dip2px(context, 180);
            mRlAllProgram.setVisibility(View.VISIBLE);
            toolbar.setVisibility(View.GONE);
        } else {
            params.height = ScreenUtils.dip2px(context, 40);
            mRlAllProgram.setVisibility(View.GONE);
            toolbar.setVisibility(View.VISIBLE);
        }
        mAppBarLayout.setLayoutParams(params);
    }

    /**
     * Replaces the behavior's drag callback with one returning the given flag; if the bar has no
     * Behavior only canDragAppBar changes.
     */
    private void setAppBarDraggable(boolean draggable) {
        CoordinatorLayout.LayoutParams coordinatorLayoutParams = (CoordinatorLayout.LayoutParams) mAppBarLayout.getLayoutParams();
        AppBarLayout.Behavior appBarLayoutBehavior = (AppBarLayout.Behavior) coordinatorLayoutParams.getBehavior();
        if (appBarLayoutBehavior != null) {
            appBarLayoutBehavior.setDragCallback(
                new AppBarLayout.Behavior.DragCallback() {
                    @Override
                    public boolean canDrag(@NonNull AppBarLayout appBarLayout) {
                        return draggable;
                    }
                });
        }
        canDragAppBar = draggable;
    }

    /**
     * Applies only when the strip's layout manager is a DiscreteScrollLayoutManager.
     */
    private void setCardScrollEnabled(boolean isScrollEnabled) {
        if (allProgramCardRecycleView.getLayoutManager() != null && allProgramCardRecycleView.getLayoutManager()
            instanceof DiscreteScrollLayoutManager) {
            ((DiscreteScrollLayoutManager) allProgramCardRecycleView.getLayoutManager()).setScrollEnabled(isScrollEnabled);
        }
    }

    /**
     * Registers for events in onStart, guarded so repeated starts do not register twice; onDestroy
     * unregisters.
     */
    @Override public void onStart() {
        super.onStart();
        if (!EventBus.getDefault()
            .isRegistered(this)) {
            EventBus.getDefault()
                .register(this);
        }
    }

    /**
     * Releases the player and closes an open activity popup before unregistering from EventBus.
     */
    @Override protected void onDestroy() {
        super.onDestroy();
        MediaPlayerManager.release();
        if (activityPopup != null && activityPopup.isShowing()) {
            activityPopup.dismiss();
        }
        EventBus.getDefault()
            .unregister(this);
    }

    /**
     * Runs on the main thread because it touches the player and views; events without a bean are
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ChangeVodProgramEvent event) {
        if (event == null || event.getVodProgramBean() == null) {
            return;
        }

        vodProgramBean = event.getVodProgramBean();
        player.setVodInfo(true, vodProgramBean);
        // A repeated event for the item already tagged clicks the start button instead of
        // reloading; any other id loads its cover and starts it.
        if (!TextUtils.isEmpty(player.getPlayTag()) && player.getPlayTag()
            .equals(vodProgramBean.getId())) {
            player.getStartButton()
                .performClick();
        } else {
            if (rtfType == 2) {
                player.hideFullscreenButton();
                player.loadAudioCover(vodProgramBean.getCoverImg(), R.mipmap.ic_image_loading);
            } else {
                player.loadCoverType5(vodProgramBean.getCoverImg(), R.mipmap.ic_image_loading);
            }
            playVodProgram(vodProgramBean);
        }
    }

    /**
     * Playback pauses on leaving the screen unless live info has arrived with a nonzero
     * background-audio flag.
     */
    @Override protected void onPause() {
        super.onPause();
        if (player != null) {
            // 2: playing
            if (player.getCurrentState() == 2) {
                resumePlayPending = true;
            }
            if (rtfLiveInfoBean == null || rtfLiveInfoBean.getIsPlayAudioBackground() == 0) {
                player.onVideoPause();
            }
        }
    }

    @Override protected void onResume() {
        super.onResume();
        // Records this route as the current page for notification handling.
        NotificationState.currentPath = "/rft/RftWithOutLiveActivity";
        if (player != null) {
            if (resumePlayPending) {
                resumePlayPending = false;
                player.onVideoResume();
            }

            // For audio the fullscreen button is hidden again and the intent's cover is reloaded
            // and made visible.
            if (rtfType == 2) {
                player.hideFullscreenButton();
                player.loadAudioCover(programCover, R.mipmap.ic_image_loading);
                player.getmCoverImage()
                    .setVisibility(View.VISIBLE);
            }
        }
    }
}
