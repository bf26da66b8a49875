/*
 * Runs a live-broadcast detail page whose flow is driven by presenter callbacks. The first request
 * asks for the detail by JSON path, and the API is tried when that fails. handleNewsDetailResult
 * stores the result in liveBean and then branches on its type. Type 1 plays one stream with only a
 * chat tab. Type 2 loads a list of stream reports and, when configured, a list of recorded clips,
 * then builds tabs and pickers. Type 3 shows a web fragment. The playback methods share liveId,
 * description, isLive, reportList, selectedReport and isReplaySelected, and every source goes
 * through setupVideoSource before it starts. A 100 ms timer floats hearts and refreshes chat and
 * room data. Most methods read liveBean, so they only work after the detail has loaded.
 */
package com.solmelio.gansu.news.live;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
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
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.google.android.material.appbar.AppBarLayout;
import com.luck.picture.lib.tools.ScreenUtils;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView;
import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.common.util.ClickUtils;
import com.solmelio.gansu.common.util.DateUtils2;
import com.solmelio.gansu.common.util.DensityUtils2;
import com.solmelio.gansu.common.util.NumberFormatUtils;
import com.solmelio.gansu.common.util.ToastUtils2;
import com.solmelio.gansu.common.util.AppContext;
import com.solmelio.gansu.common.util.LayoutRatioHelper;
import com.solmelio.gansu.common.util.GlideImageLoader;
import com.solmelio.gansu.common.widget.CommonDialogFragment;
import com.solmelio.gansu.common.widget.EmptyLayout;
import com.solmelio.gansu.common.widget.heart.LiveHeartLayout;
import com.solmelio.gansu.core.CoreApplication;
import com.solmelio.gansu.core.adapter.ActivityAdapter;
import com.solmelio.gansu.core.adapter.FragmentTabAdapter;
import com.solmelio.gansu.core.base.BaseActivity;
import com.solmelio.gansu.core.utils.AppRouter;
import com.solmelio.gansu.core.utils.PageInfoBeanEx;
import com.solmelio.gansu.core.utils.PermissionUtils2;
import com.solmelio.gansu.core.utils.ShareDialogManager;
import com.solmelio.gansu.core.utils.StatisticsUtils;
import com.solmelio.gansu.core.utils.theme.ThemeUtils;
import com.solmelio.gansu.core.widget.CommentView;
import com.solmelio.gansu.core.widget.CustomColorTransitionPagerTitleView;
import com.solmelio.gansu.core.widget.CustomLinePageIndicator;
import com.solmelio.gansu.core.widget.SpaceItemDecoration3;
import com.solmelio.gansu.core.widget.floatUtil.FloatWindowManager;
import com.solmelio.gansu.core.widget.media.FloatPlayerView;
import com.solmelio.gansu.core.widget.media.MediaPlayerManager;
import com.solmelio.gansu.core.widget.media.PdmiVideoPlayer;
import com.solmelio.gansu.dao.api.LocalDataManager;
import com.solmelio.gansu.dao.appConifg.UserManager;
import com.solmelio.gansu.dao.global.AppConstants;
import com.solmelio.gansu.dao.logic.live.CancelAdvanceLogic;
import com.solmelio.gansu.dao.logic.live.DoAdvanceLogic;
import com.solmelio.gansu.dao.logic.news.AddLiveCommentLogic;
import com.solmelio.gansu.dao.logic.news.RequestLiveChoseJsonLogic;
import com.solmelio.gansu.dao.logic.news.RequestLiveReportListLogic;
import com.solmelio.gansu.dao.logic.news.RequestNewsDetailLogic;
import com.solmelio.gansu.dao.model.events.AddIntegralEvent;
import com.solmelio.gansu.dao.model.events.LiveAdvanceEvent;
import com.solmelio.gansu.dao.model.events.LivePraiseEvent;
import com.solmelio.gansu.dao.model.events.LiveSceneEvent;
import com.solmelio.gansu.dao.model.others.ShareInfo;
import com.solmelio.gansu.dao.model.params.live.AddLiveCommentParams;
import com.solmelio.gansu.dao.model.params.live.DoAdvanceParams;
import com.solmelio.gansu.dao.model.params.live.LiveActivityParams;
import com.solmelio.gansu.dao.model.params.live.LivePraiseCountParams;
import com.solmelio.gansu.dao.model.params.live.LiveReportParams;
import com.solmelio.gansu.dao.model.params.news.CarouseListParams;
import com.solmelio.gansu.dao.model.params.news.LiveAddPraiseParams;
import com.solmelio.gansu.dao.model.params.news.NewsDetailParams;
import com.solmelio.gansu.dao.model.response.live.DoAdvanceResult;
import com.solmelio.gansu.dao.model.response.live.LiveActivityBaseResult;
import com.solmelio.gansu.dao.model.response.live.LiveActivityListResult;
import com.solmelio.gansu.dao.model.response.live.LiveChoseListResponse;
import com.solmelio.gansu.dao.model.response.live.LivePraiseCountResult;
import com.solmelio.gansu.dao.model.response.live.LiveReportBean;
import com.solmelio.gansu.dao.model.response.live.LiveReportListResult;
import com.solmelio.gansu.dao.model.response.live.NewsLiveBean;
import com.solmelio.gansu.dao.model.response.news.NewsDetailResult;
import com.solmelio.gansu.dao.model.response.news.NewsPraiseBean;
import com.solmelio.gansu.dao.presenter.news.LiveActivityPresenter;
import com.solmelio.gansu.dao.wrapper.news.LiveActivityWrapper;
import com.solmelio.gansu.news.R;
import com.solmelio.gansu.news.adapter.MultiLiveAdapter;
import com.solmelio.gansu.news.fragment.WebLiveDetailFragment;
import com.solmelio.module_uar.bean.param.PageInfoBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/news/liveDetail")
public class LiveActivity extends BaseActivity<LiveActivityPresenter> implements LiveActivityWrapper.View,
        LiveActionCallback {

    /**
     * Number of refresh-timer ticks between chat and room refreshes. The timer fires every 100 ms,
     * so 350 ticks is about 35 seconds.
     */
    public static final int DELAY_TIME = 350;

    /**
     * Last URL given to setupVideoPlayer; the cast button sends it together with the player
     * position. It is null until a source has been set up.
     */
    private String videoUrl;

    /**
     * Description shown in the description row and the popup. playLiveReport and switchToPlayback
     * overwrite it with the chosen report's content, and applyLiveState resets it from liveBean.
     */
    private String description;

    /**
     * True while the current source is a live stream. setupVideoPlayer passes it to the player,
     * and the float window uses it to start at position 0 instead of the current position.
     */
    private boolean isLive;
    /** The user had paused the video when the page paused, so onResume leaves it paused. */
    private boolean pausedByUser;

    /**
     * Id of the item now playing. playLiveReport and switchToPlayback return early when asked for
     * this id. The back-to-live fallback sets it to "" so the id check cannot match.
     */
    private String liveId;

    /**
     * Text of the last comment the server accepted. publishComment refuses the same text again
     * until a different comment succeeds.
     */
    private String lastComment = "";

    /**
     * 定时器计数
     */
    private int tickCount;

    /**
     * Number of heart taps on this page. It is added to the server praise count for display and
     * posted in a LivePraiseEvent when the page is destroyed.
     */
    private int praiseClickCount;

    /**
     * Last clip-list response. setupContentTabs reads it to decide whether the no-stream
     * placeholder cover is shown; it stays null until handleLiveChoseList runs.
     */
    private LiveChoseListResponse choseListResponse;

    /**
     * Created the first time tabs are set up and reused by later calls to setupContentTabs or
     * setupChatOnly.
     */
    private FragmentTabAdapter pagerAdapter;

    private WebLiveDetailFragment webFragment;

    private PopupWindow descPopup;

    private PopupWindow activityPopup;

    /**
     * Sensitive-word confirmation dialog. Any earlier instance is dismissed before a new one is
     * shown, so only one is on screen at a time.
     */
    private CommonDialogFragment confirmDialog;

    private CommentView commentView;

    /**
     * Created once by startRefreshTimer and cancelled in onDestroy.
     */
    private Timer refreshTimer;

    /**
     * Live detail from handleNewsDetailResult. It is null until then, and most methods below
     * dereference it without a check.
     */
    NewsLiveBean liveBean;

    /**
     * Parallel to fragments: the title at index i names the fragment at index i, and the indicator
     * reads this list when it binds.
     */
    private List<String> tabTitles = new ArrayList<>();

    private List<Fragment> fragments = new ArrayList<>();

    /**
     * Created in handleNewsDetailResult before any tab setup, because every tab layout adds it.
     */
    private LiveChatFragment chatFragment;

    private LiveOnlineFragment onlineFragment;

    /**
     * Horizontal picker for the streams of a multi-stream live. It is rebuilt on each
     * setupContentTabs call that has more than one report.
     */
    private MultiLiveAdapter multiAdapter;

    /**
     * Horizontal picker for recorded clips, built by handleLiveChoseList when the clip list is not
     * empty.
     */
    private MultiLiveAdapter recordAdapter;

    /**
     * Stream reports for a type-2 live; handleLiveReportList replaces the whole list.
     */
    private ArrayList<LiveReportBean> reportList = new ArrayList<>();

    /**
     * Stream chosen in setupContentTabs. The back-to-live button returns to it after a clip or
     * another stream has played.
     */
    private LiveReportBean selectedReport;

    //手动切换过播放内容后为 true
    private boolean isReplaySelected = false;

    /**
     * Created lazily and reused by each activity-list request.
     */
    private LiveActivityParams liveParams;

    private ActivityAdapter activityAdapter;

    private LRecyclerView activityRecyclerView;

    private TextView chartCancelView;

    /**
     * Local store of appointed live ids. It seeds liveBean's appointment flag and is updated when
     * an appointment is made or cancelled.
     */
    private LocalDataManager appointmentDao;

    /**
     * Parameters of the last comment request. The sensitive-word dialog reads the comment text
     * from it to resend with the force flag.
     */
    private AddLiveCommentParams commentParams;

    private LiveAddPraiseParams praiseParams;

    @BindView(R.id.toolbar)
    AppBarLayout toolbar;

    @BindView(R.id.iv_back)
    ImageView back;

    @BindView(R.id.tv_visit_count)
    TextView tvVisitCount;

    @BindView(R.id.tv_praise_count)
    TextView tv_praise_count;

    @BindView(R.id.tv_comment_count)
    TextView tv_comment_count;

    @BindView(R.id.iv_video_share)
    ImageView iv_video_share;

    @BindView(R.id.rl_video_img)
    RelativeLayout rlVideoImg;

    @BindView(R.id.rl_start_time)
    RelativeLayout rlStartTime;

    @BindView(R.id.rl_text_live)
    RelativeLayout rlTextLive;

    @BindView(R.id.tv_live_content)
    TextView tvLiveContent;

    @BindView(R.id.tv_live_time_bottom)
    TextView tvLiveTimeBottom;

    @BindView(R.id.tv_video_title)
    TextView tvVideoTitle;

    @BindView(R.id.tv_channel_name)
    TextView tvChannelName;

    @BindView(R.id.tv_share)
    TextView tvShare;

    @BindView(R.id.relativeLayout)
    RelativeLayout relativeLayout;

    @BindView(R.id.iv_img)
    ImageView ivImg;

    @BindView(R.id.channel_line)
    View line;

    @BindView(R.id.iv_replace)
    ImageView iv_replace;

    @BindView(R.id.video_player)
    PdmiVideoPlayer videoPlayer;

    @BindView(R.id.iv_cast)
    ImageView ivTVCast;

    /**
     * Container around both picker rows; updateMultiDivider hides it when neither row has a
     * visible title.
     */
    @BindView(R.id.view)
    View ll_multi;

    @BindView(R.id.divider_multi)
    View divider_multi;

    @BindView(R.id.tv_multi_title)
    View tv_multi_title;

    @BindView(R.id.tv_record_title)
    View tv_record_title;

    @BindView(R.id.rl_head)
    RelativeLayout rl_head;

    /**
     * Full-width placeholder cover used when no stream can be played but recorded clips or an
     * empty clip list apply.
     */
    @BindView(R.id.fl_no_multi_replace)
    FrameLayout fl_no_multi_replace;

    @BindView(R.id.layout_top)
    RelativeLayout layout_top;

    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.multi_recyclerView)
    RecyclerView multiRecyclerView;

    /**
     * Back-to-live button, shown after a clip is picked while the live has at most one stream.
     */
    @BindView(R.id.tv_back_live)
    TextView tv_back_live;

    @BindView(R.id.recordRecyclerView)
    RecyclerView recordRecyclerView;

    @Autowired(name = "contentId")
    String contentId;

    /**
     * JSON path for the detail. handleError sets it to null after a failed JSON request so the
     * retry goes to the API.
     */
    @Autowired(name = "detailJsonPath")
    String jsonPath;

    /**
     * When this is 3, the JSON path is requested as is; any other value gets a time suffix
     * appended.
     */
    @Autowired(name = "s")
    int sourceType;

    @BindView(R.id.fl_appointment_container)
    View fl_appointment_container;

    @BindView(R.id.left_btn)
    ImageButton leftBtn;

    @BindView(R.id.iv_activity)
    AppCompatImageView iv_activity;

    @BindView(R.id.right_btn)
    ImageButton rightBtn;

    @BindView(R.id.emptyLayout)
    EmptyLayout emptyLayout;

    @BindView(R.id.iv_heart)
    ImageView iv_heart;

    @BindView(R.id.rl_comment)
    View rl_comment;

    @BindView(R.id.heartLayout)
    LiveHeartLayout heartLayout;

    @BindView(R.id.fl_comment_heart)
    View fl_comment_heart;

    @BindView(R.id.view_pager)
    ViewPager viewPager;

    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;

    @BindView(R.id.contentFrame)
    FrameLayout contentFrame;

    @BindView(R.id.ll_description)
    LinearLayout llDescription;

    @BindView(R.id.iv_gray_down)
    ImageView mIvGrayDown;

    @BindView(R.id.tv_description)
    TextView mTvDescription;

    @BindView(R.id.lottieAnimationView)
    LottieAnimationView lottieAnimationView;

    @BindView(R.id.channelLine)
    View mLine;

    @BindView(R.id.llMagicRootView)
    RelativeLayout llMagicRootView;

    /**
     * Opened when the comment request fails with code -10. The left button resends the stored
     * comment with forcePublish true and closes the dialog. The right button only closes the
     * dialog so the text can be edited. The resend still goes through publishComment, so it is
     * refused if the text equals lastComment.
     */
    private void showSensitiveWordDialog() {
        if (confirmDialog != null) {
            confirmDialog.dismiss();
        }
        (confirmDialog = new CommonDialogFragment.Builder()
                .setLayoutId(R.layout.pop_confirm_title)
                .setCancelable(true)
                .setOutsideCancelable(true)
                .create(view -> {
                    // The shared layout has a title row, which this dialog hides because it only
                    // shows a message.
                    view.findViewById(R.id.tv_title).setVisibility(View.GONE);
                    TextView tvContent = view.findViewById(R.id.tv_content);
                    tvContent.setText("发言需谨慎，您的评论含有敏感词");
                    TextView tvLeft = view.findViewById(R.id.tv_left);
                    tvLeft.setText("发布");
                    tvLeft.setOnClickListener(view1 -> {
                        publishComment(commentParams.getComment(), true);
                        confirmDialog.dismiss();
                    });
                    TextView tvRight = view.findViewById(R.id.tv_right);
                    tvRight.setText("修改");
                    tvRight.setOnClickListener(view12 -> confirmDialog.dismiss());
                }))
                .showDialog(getSupportFragmentManager());
    }

    /**
     * Inflates a full-screen popup with the description. Its last two characters are replaced by a
     * close icon that dismisses the popup when tapped. When the field is empty it falls back to
     * liveBean's description.
     */
    private void showDescriptionPopup() {
        if (TextUtils.isEmpty(description)) {
            if (liveBean != null) {
                description = liveBean.getDescription();
            }
        }
        // Measured with UNSPECIFIED specs so the content view has a size before the popup is built
        // around it.
        View contentView = LayoutInflater.from(context).inflate(R.layout.item_pop_live, null, false);
        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        TextView textView = contentView.findViewById(R.id.tv_content);
        // Two extra characters are added after the description so the icon span below covers them
        // and not real text. For example, "abc" gives the 3-character prefix plus "abc" plus 2
        // characters, 8 in all, and the icon spans [6, 8). With no description, the icon covers
        // the last two characters of the fallback text.
        String content = TextUtils.isEmpty(description) ? "暂无简介" : "简介：" + description + "例子";
        textView.setText(content);
        SpannableString spannableString = new SpannableString(textView.getText());
        Drawable drawable = getResources().getDrawable(R.mipmap.rft_text_more_close);
        // The left bound of 3 px leaves a small gap between the text and the icon.
        drawable.setBounds(3, 0, drawable.getIntrinsicWidth(), drawable.getMinimumHeight());
        // 末尾两个字符替换为关闭图标
        ImageSpan imgspan = new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE);
        spannableString.setSpan(imgspan, textView.getText().length() - 2, textView.getText().length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        // Made focusable with MATCH_PARENT on both sides so it takes touches over the whole page
        // until it is dismissed.
        descPopup = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        descPopup.setClippingEnabled(false);
        // Added over the same range as the image span, so tapping the icon closes the popup.
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                if (descPopup.isShowing()) {
                    descPopup.dismiss();
                }
            }
        };
        // Any ClickableSpan already in the icon range is removed first so the close handler is the
        // only one that gets the tap.
        int start = spannableString.getSpanStart(imgspan);
        int end = spannableString.getSpanEnd(imgspan);
        ClickableSpan[] clickable = spannableString.getSpans(start, end, ClickableSpan.class);
        if (clickable.length != 0) {
            for (ClickableSpan click : clickable) {
                spannableString.removeSpan(click);
            }
        }
        spannableString.setSpan(clickableSpan, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        // ClickableSpan only receives taps with LinkMovementMethod installed. The transparent
        // highlight hides the tap flash on the icon.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setHighlightColor(Color.TRANSPARENT);
        textView.setText(spannableString);
        descPopup.setOutsideTouchable(true);
        descPopup.setTouchable(true);

        descPopup.setAnimationStyle(R.style.pop_animation);
        // On Android N and later, the height is set to fill from the bottom of rl_head to the
        // bottom of the screen. For example, heightPixels 2000 plus a 60 px status bar minus a
        // header bottom of 500 gives 1560 px.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Rect rect = new Rect();
            rl_head.getGlobalVisibleRect(rect);
            int h = rl_head.getResources().getDisplayMetrics().heightPixels + DensityUtils2.getStatusBarHeight(AppContext.getContext()) - rect.bottom;
            descPopup.setHeight(h);
            descPopup.showAsDropDown(rl_head, 0, 0);
        } else {
            descPopup.showAsDropDown(rl_head, 0, 0);
        }
    }

    /**
     * Dims the window to half alpha and shows the activity list from the bottom. The dismiss
     * listener set in initActivityPopup restores full alpha. One to three items use a third of the
     * screen height; zero or more than three use half. On a 2400 px screen, 2 items give 800 px
     * and 5 items give 1200 px.
     */
    private void showActivityPopup(int count) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = 0.5f;
        activity.getWindow().setAttributes(lp);
        int h;
        if (count <= 3 && count != 0) {
            h = ScreenUtils.getScreenHeight(context) / 3;
        } else {
            h = ScreenUtils.getScreenHeight(context) / 2;
        }
        // activityPopup is built in initActivityPopup during initData, so this must not run before
        // that.
        activityPopup.setHeight(h);
        activityPopup.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    /**
     * Turns a recorded clip into a playback report by copying its video cover and path into the
     * live fields and setting live type 3. It then plays the clip the same way playLiveReport
     * handles type 3. The header is restyled before the id check, so it changes even when the clip
     * is already playing.
     */
    private void switchToPlayback(LiveReportBean reportBean) {
        reportBean.setLiveCover_s(reportBean.getVideoCover_s());
        reportBean.setLiveCover(reportBean.getVideoCover());
        reportBean.setLiveType(3);
        reportBean.setPlaybackAddress(reportBean.getVideoPath());
        isReplaySelected = true;
        // With a single stream there is no picker to go back with, so the back-to-live button is
        // offered instead.
        if (reportList.size() == 1) {
            tv_back_live.setVisibility(View.VISIBLE);
        }
        layout_top.setBackgroundResource(R.drawable.video_title_bg);
        iv_video_share.setImageResource(R.mipmap.ic_share_white);
        back.setImageResource(R.mipmap.icon_close_left_white);
        toolbar.setVisibility(View.GONE);
        // The same clip is already playing, so the player is left running.
        if (TextUtils.equals(reportBean.getId(), liveId)) {
            return;
        }
        // The current player and any other video are released before the new source is set up, so
        // two streams never play at once.
        if (videoPlayer != null) {
            videoPlayer.release();
        }
        MediaPlayerManager.releaseAllVideos();
        description = reportBean.getContent();
        liveId = reportBean.getId();
        tvLiveContent.setVisibility(View.GONE);
        tvVideoTitle.setText(reportBean.getTitle());

        // Both descriptions are empty in this branch, so the row, the arrow and the line are all
        // hidden. Otherwise the report's own description wins over the live's.
        if (TextUtils.isEmpty(description) && TextUtils.isEmpty(liveBean.getDescription())) {
            llDescription.setVisibility(View.GONE);
            mIvGrayDown.setVisibility(View.GONE);
            mLine.setVisibility(TextUtils.isEmpty(description) ? View.GONE : View.VISIBLE);
        } else {
            llDescription.setVisibility(View.VISIBLE);
            mIvGrayDown.setVisibility(View.VISIBLE);
            mLine.setVisibility(View.VISIBLE);
            mTvDescription.setText("简介：" + (TextUtils.isEmpty(description) ? liveBean.getDescription() : description));
        }
        isLive = false;
        // A clip with no playback address cannot play, so the player is hidden and a cover image
        // is shown.
        if (TextUtils.isEmpty(reportBean.getPlaybackAddress())) {
            videoPlayer.setVisibility(View.GONE);
            MediaPlayerManager.releaseAllVideos();
            //多角度列表回放封面不显示 ，重设单个回放封面
            if (reportList.size() == 0) {
                // With no stream list the full-width placeholder is used; otherwise the cover goes
                // into the in-player image view.
                fl_no_multi_replace.setVisibility(View.VISIBLE);
                GlideImageLoader.display(GlideImageLoader.MODE_DEFAULT, context, iv_replace, liveBean.getCover());
            } else {
                ivImg.setVisibility(View.VISIBLE);
                ivImg.setBackgroundColor(getResources().getColor(R.color.black));
                GlideImageLoader.display(GlideImageLoader.MODE_DEFAULT, context, ivImg, liveBean.getCover());
            }
        } else {
            videoPlayer.setVisibility(View.VISIBLE);
            ivImg.setVisibility(View.GONE);
            // Play state is reset before a new lazy URL is set so the player starts fresh and does
            // not carry over the last stream's state.
            videoPlayer.resetPlayState();

            setupVideoSource(reportBean.getWatermark(), reportBean.getWidgetCfg(), reportBean.getPlaybackAddress(), reportBean.getLiveCover_s(), true);

            // The float window was playing this clip, so it is closed and playback resumes from
            // the position saved in app-level state.
            if (!TextUtils.isEmpty(CoreApplication.instance().getCurrentLiveId())
                    && reportBean.getId().equals(CoreApplication.instance().getCurrentLiveId())) {
                FloatWindowManager.destroy();
                videoPlayer.setSeekOnStart(CoreApplication.instance().getCurrentPosition());
                videoPlayer.startPlayLogic();
            } else {
                // Otherwise a tap on the start button is simulated, which begins playback through
                // the player's own start path.
                videoPlayer.getStartButton().performClick();
            }
        }
    }

    /**
     * Hooks the player's small-window button. It does nothing without overlay permission. With
     * permission it releases the inline player and records liveId in app state so a reopened page
     * can resume this item. It opens a 224 by 126 dp floating player at the bottom-right, with 100
     * dp below it (226 minus 126), then finishes this page. At density 3 on a 1080 px screen the
     * window is 672 px wide at x 408.
     */
    private void setupFloatWindow(String url) {
        videoPlayer.getmIvShowSmall().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PermissionUtils2.hasFloatPermission(videoPlayer.getContext())) {
                    MediaPlayerManager.releaseAllVideos();
                    FloatPlayerView playerView = new FloatPlayerView(AppContext.getContext());
                    CoreApplication.instance().setCurrentLiveId(liveId);
                    // A live stream starts at 0 because it has no seek position; a playback passes
                    // the current position so the float window continues from there. Content type
                    // 7 matches the detail request.
                    playerView.setUp(url, contentId, 7, liveBean.getTitle(), isLive ? 0L : videoPlayer.getGSYVideoManager().getCurrentPosition(), isLive);
                    playerView.setWaterIcon(liveBean.getWidgetCfg(), liveBean.getWatermark());
                    FloatWindowManager.with(AppContext.getContext())
                            .setView(playerView)
                            .setWidth(DensityUtils2.dp2px(224.0F)) // view的宽度，单位 px
                            .setHeight(DensityUtils2.dp2px(126.0F)) // view的高度，单位 px
                            .setX(DensityUtils2.getScreenWidth(AppContext.getContext()) - DensityUtils2.dp2px(224.0F))
                            .setY(DensityUtils2.getScreenHeight(AppContext.getContext()) - DensityUtils2.dp2px(226.0F))
                            .setType(2)
                            .setMovable(false)
                            .build();
                    FloatWindowManager.get().show();
                    finish();
                }
            }
        });
    }

    /**
     * Header used for error states and web lives: the toolbar with back and share is shown, and
     * the video header is hidden.
     */
    private void showNormalHeader() {
        leftBtn.setImageResource(R.drawable.ic_left_back_black);
        leftBtn.setVisibility(View.VISIBLE);
        rightBtn.setImageResource(R.drawable.ic_share_black);
        rightBtn.setVisibility(View.VISIBLE);
        toolbar.setVisibility(View.VISIBLE);
        rl_head.setVisibility(View.GONE);
        layout_top.setVisibility(View.GONE);
    }

    private void reportPageView() {
        StatisticsUtils.trackPageView(buildPageInfo());
    }

    /**
     * Sends a comment unless it equals the last accepted one. The verify flag inverts isCheck:
     * isCheck 0 sends "1", and any other value sends "0". The comment statistic is recorded when
     * the request is sent, not when it succeeds. The result arrives in handleLiveComment or in
     * handleError.
     */
    private void publishComment(String comment, boolean forcePublish) {
        if (TextUtils.equals(comment, lastComment)) {
            ToastUtils2.showToast("您的评论正在审核，请勿重复发布");
            commentView.dismiss();
            return;
        }
        commentParams = new AddLiveCommentParams();
        commentParams.setComment(comment);
        if (liveBean.getIsCheck() == 0) {
            commentParams.setIsVerif(String.valueOf(1));
        } else {
            commentParams.setIsVerif(String.valueOf(0));
        }
        commentParams.setLiveId(liveBean.getId());
        commentParams.setForcePublish(forcePublish);
        presenter.addLiveComment(commentParams);
        StatisticsUtils.trackComment(buildPageInfo());
    }

    /**
     * The count is shown only when liveBean's stored praise count is above zero and isPc is 1. The
     * number shown is the argument; for example, a stored 10 plus 2 taps displays 12.
     */
    private void updatePraiseCount(int count) {
        if (liveBean.getPraiseCount() > 0 && liveBean.getIsPc() == 1) {
            tv_praise_count.setText("点赞量：" + NumberFormatUtils.formatCount(count));
            tv_praise_count.setVisibility(View.VISIBLE);
        } else {
            tv_praise_count.setVisibility(View.GONE);
        }
    }

    /**
     * The shared container is hidden only when the comment row is invisible and the heart is gone;
     * either one alone keeps it visible.
     */
    private void updateCommentHeartVisibility() {
        if (rl_comment.getVisibility() == View.INVISIBLE && iv_heart.getVisibility() == View.GONE) {
            fl_comment_heart.setVisibility(View.GONE);
        }
    }

    /**
     * Builds the detail request. When a JSON path is set it is used, with a time suffix unless
     * sourceType is 3, and the path is also stored in app-level state. If that request fails,
     * handleError clears jsonPath and calls this again, so the second attempt goes to the API.
     */
    private void requestNewsDetail() {
        NewsDetailParams params = new NewsDetailParams();
        params.setId(contentId);
        params.setContentType(7);
        if (!TextUtils.isEmpty(jsonPath)) {
            if (sourceType == 3) {
                params.setJsonPath(jsonPath);
            } else {
                params.setJsonPath(jsonPath + DateUtils2.getTimeSuffix());
            }
            CoreApplication.getGsInstance().setDetailJsonPath(jsonPath);
            params.setRequestJson(true);
        }
        presenter.requestNewsDetailResult(params);
    }

    /**
     * Returns an empty bean when the detail has not loaded, so statistics calls made early, such
     * as from onDestroy, still get a non-null value.
     */
    private PageInfoBean buildPageInfo() {
        PageInfoBeanEx pageInfoBeanEx = new PageInfoBeanEx();
        if (liveBean != null) {
            pageInfoBeanEx.setContentId(liveBean.getId());
            pageInfoBeanEx.setLiveState(liveBean.getState());
            pageInfoBeanEx.setTitle(liveBean.getTitle());
            pageInfoBeanEx.setUrl(liveBean.getUrl());
            pageInfoBeanEx.setPubTime(liveBean.getPublishTime());
            pageInfoBeanEx.setContentType(7);
            pageInfoBeanEx.setParentId(AppConstants.lastTopicId);
            pageInfoBeanEx.setTally(liveBean.getTally());
            pageInfoBeanEx.setReporterName(liveBean.getReporterName());
        }
        return pageInfoBeanEx;
    }

    /**
     * Uses the routed contentId, not liveBean's id, so it can be sent as soon as the page knows
     * which live it shows.
     */
    private void requestPraiseCount() {
        LivePraiseCountParams liveParams = new LivePraiseCountParams();
        liveParams.setLiveId(contentId);
        presenter.requestPraiseCountResult(liveParams);
    }

    /**
     * The comment count is shown only when liveBean's stored count is above zero and isCc is 1.
     * The visit count and the separator line are always made visible.
     */
    private void updateCounts(int commentCount, int prizeCount, int visitCount) {
        if (liveBean.getCommentCount() > 0 && liveBean.getIsCc() == 1) {
            tv_comment_count.setText("评论量：" + NumberFormatUtils.formatCount(commentCount));
            tv_comment_count.setVisibility(View.VISIBLE);
        } else {
            tv_comment_count.setVisibility(View.GONE);
        }

        updatePraiseCount(prizeCount);
        tvVisitCount.setVisibility(View.VISIBLE);
        tvVisitCount.setText(String.format("浏览量：%s人", NumberFormatUtils.formatCount(visitCount)));
        mLine.setVisibility(View.VISIBLE);
    }

    /**
     * Runs every 100 ms on the timer's thread. It increments the counter there and posts the UI
     * work to the main thread. Every 3 ticks a heart floats for non-web lives with praise on.
     * Every DELAY_TIME ticks it refreshes chat, unless comments are shielded, and the room list
     * while state is 2. For example, tick 699 floats a heart only, and tick 700 refreshes only.
     */
    private TimerTask refreshTask = new TimerTask() {
        @Override
        public void run() {
            tickCount++;
            activity.runOnUiThread(() -> {
                if (liveBean.getType() != 3) {
                    if (tickCount % 3 == 0) { // 每3个周期飘一次点赞
                        // iv_heart is checked, but the heart is added to heartLayout.
                        if (iv_heart != null && liveBean.getOpenPraise() == 1) {
                            heartLayout.addHeart();
                        }
                    }
                }

                if (tickCount % DELAY_TIME == 0) { // 每DELAY_TIME个周期刷新直播评论列表和直播间数据
                    if (chatFragment != null) {
                        if (liveBean.getIsShield() == 0) {
                            chatFragment.refreshComment();
                        }
                    }
                    if (onlineFragment != null) {
                        if (liveBean.getState() == 2) {
                            onlineFragment.refreshData();
                        }
                    }
                }
            });
        }
    };

    /**
     * The activity JSON URL is taken from liveBean when present; without it the activity button is
     * hidden. The request is still sent whenever liveBean is set, and handleActivityResult shows
     * or hides the button from the result.
     */
    private void requestActivityList() {
        if (liveParams == null) {
            liveParams = new LiveActivityParams();
        }
        if (liveBean != null) {
            if (!TextUtils.isEmpty(liveBean.getLiveActivityJson())) {
                liveParams.setJsonUrl(liveBean.getLiveActivityJson());
            } else {
                iv_activity.setVisibility(View.GONE);
            }
            presenter.requestActivityResult(liveParams);
        }
    }

    /**
     * Builds the activity popup once per initData. The list has pull-to-refresh and load-more
     * disabled. Dismissing the popup restores the window alpha that showActivityPopup dimmed.
     * Tapping an item opens the vote detail with the item's activity id and type, then closes the
     * popup.
     */
    private void initActivityPopup() {
        View contentView = LayoutInflater.from(context).inflate(R.layout.pop_activity_chart, null, false);
        activityRecyclerView = contentView.findViewById(R.id.irc_activity);
        chartCancelView = contentView.findViewById(R.id.tv_chart_cancel);
        // The cancel text closes the popup, which also fires the alpha-restoring dismiss listener
        // below.
        chartCancelView.setOnClickListener(view -> activityPopup.dismiss());
        activityRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        if (activityAdapter == null) {
            activityAdapter = new ActivityAdapter<>(context);
        }
        activityAdapter.setType(1);
        activityRecyclerView.setAdapter(new LRecyclerViewAdapter(activityAdapter));
        activityRecyclerView.setRefreshProgressStyle(23);
        activityRecyclerView.setArrowImageView(R.drawable.ic_pulltorefresh_arrow);
        activityRecyclerView.setLoadingMoreProgressStyle(23);
        activityRecyclerView.setFooterViewHint(getString(R.string.list_footer_loading), getString(R.string.list_footer_end), getString(R.string.list_footer_network_error));
        activityRecyclerView.setLoadMoreEnabled(false);
        activityRecyclerView.setPullRefreshEnabled(false);
        activityPopup = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        activityPopup.setOutsideTouchable(false);
        activityPopup.setTouchable(true);
        activityPopup.setAnimationStyle(R.style.dialog_style);
        activityPopup.setOnDismissListener(() -> {
            WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
            lp.alpha = 1f;
            activity.getWindow().setAttributes(lp);
        });
        activityAdapter.setItemClickListener((i, item) -> {
            if (item instanceof LiveActivityListResult) {
                LiveActivityListResult activityResult = (LiveActivityListResult) item;
                ARouter.getInstance().build("/news/voteDetail")
                        .withString("contentId", activityResult.getActivityId())
                        .withInt("contentType", activityResult.getType())
                        .navigation();
                activityPopup.dismiss();
            }
        });
    }

    /**
     * Builds the type-2 layout and its two tabs, room and chat, with three cases on the number of
     * stream reports: none, one, or several. The tab lists are cleared first so repeated calls do
     * not add tabs twice. It is called from handleLiveReportList, from handleLiveChoseList, and
     * from handleError when the clip list fails.
     */
    private void setupContentTabs() {
        fragments.clear();
        tabTitles.clear();
        // No stream: the player is released and hidden, and the page shows title and description
        // as a text live.
        if (reportList.size() == 0) {
            videoPlayer.setVisibility(View.GONE);
            MediaPlayerManager.releaseAllVideos();
            toolbar.setVisibility(View.GONE);
            ivImg.setVisibility(View.GONE);
            // When the clip list came back empty, the full-width placeholder cover replaces the
            // player area. A null response means the clip list was not involved, so it is skipped.
            if (choseListResponse != null) {
                if (choseListResponse.getData() == null || choseListResponse.getData().size() == 0) {
                    toolbar.setVisibility(View.GONE);
                    fl_no_multi_replace.setVisibility(View.VISIBLE);
                    GlideImageLoader.display(GlideImageLoader.MODE_DEFAULT, context, iv_replace, liveBean.getCover());
                }
            }
            rlTextLive.setVisibility(View.VISIBLE);
            tvVideoTitle.setVisibility(View.VISIBLE);
            tvVideoTitle.setText(liveBean.getAllTitle());

            llDescription.setVisibility(TextUtils.isEmpty(description) ? View.GONE : View.VISIBLE);
            mTvDescription.setText("简介：" + description);
            mLine.setVisibility(TextUtils.isEmpty(description) ? View.GONE : View.VISIBLE);

            // Shows the placeholder when recorded clips exist but no stream does.
            showNoReplayCover();

            tabTitles.add(getResources().getString(R.string.news_live_room));
            tabTitles.add(getResources().getString(R.string.news_live_chat));
            onlineFragment = LiveOnlineFragment.newInstance(liveBean);
            fragments.add(onlineFragment);
            fragments.add(chatFragment);

        } else if (reportList.size() == 1) {
            //单个直播推流
            selectedReport = reportList.get(0);
            // Plays the only stream through the same path as picker taps.
            playLiveReport(selectedReport);

            tabTitles.add(getResources().getString(R.string.news_live_room));
            tabTitles.add(getResources().getString(R.string.news_live_chat));
            onlineFragment = LiveOnlineFragment.newInstance(liveBean);
            fragments.add(onlineFragment);
            fragments.add(chatFragment);

        } else {
            //多拼接流，且上一页保存的ContentId相同
            if (!TextUtils.isEmpty(CoreApplication.instance().getContentId())
                    && contentId.equals(CoreApplication.instance().getContentId())) {
                boolean hasSelected = false;
                for (int i = 0; i < reportList.size(); i++) {
                    LiveReportBean liveReportBean = reportList.get(i);
                    if (liveReportBean.getId().equals(CoreApplication.instance().getCurrentLiveId())) {
                        selectedReport = liveReportBean;
                        playLiveReport(selectedReport);
                        liveReportBean.setSelect(true);
                        hasSelected = true;
                    } else {
                        liveReportBean.setSelect(false);
                    }
                }
                if (!hasSelected) {
                    selectedReport = reportList.get(0);
                    playLiveReport(selectedReport);
                    reportList.get(0).setSelect(true);
                }
            } else {
                selectedReport = reportList.get(0);
                playLiveReport(selectedReport);
                reportList.get(0).setSelect(true);
            }
            //填充多拼接流视图
            if (reportList.size() > 0) {
                // A new adapter and item decoration are set on each call that has several reports.
                multiAdapter = new MultiLiveAdapter(this);
                multiRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
                multiRecyclerView.addItemDecoration(new SpaceItemDecoration3(this, 6));
                multiRecyclerView.setAdapter(multiAdapter);
                multiAdapter.setData(true, reportList);
                // A picker tap marks a manual switch and restyles the header for video. It clears
                // any recorded clip selection and hides back-to-live. It marks only the tapped
                // stream as selected, then plays it through handlerLiveScene, which ignores the
                // tap while the live is in state 1.
                multiAdapter.setItemClickListener((i, item) -> {
                    isReplaySelected = true;
                    ivTVCast.setVisibility(View.VISIBLE);
                    layout_top.setBackgroundResource(R.drawable.video_title_bg);
                    iv_video_share.setImageResource(R.mipmap.ic_share_white);
                    back.setImageResource(R.mipmap.icon_close_left_white);
                    toolbar.setVisibility(View.GONE);
                    if (recordAdapter != null) {
                        for (LiveReportBean bean : ((List<LiveReportBean>) recordAdapter.getDataList())) {
                            bean.setSelect(false);
                        }
                        recordAdapter.notifyDataSetChanged();
                    }
                    tv_back_live.setVisibility(View.GONE);
                    for (int j = 0; j < reportList.size(); j++) {
                        LiveReportBean bean = reportList.get(j);
                        if (TextUtils.equals(bean.getId(), ((LiveReportBean) item).getId())) {
                            bean.setSelect(true);
                        } else {
                            bean.setSelect(false);
                        }
                    }
                    multiAdapter.notifyDataSetChanged();
                    handlerLiveScene(new LiveSceneEvent((LiveReportBean) item));
                });
                if (reportList.size() == 1) {
                    tv_multi_title.setVisibility(View.GONE);
                    multiRecyclerView.setVisibility(View.GONE);
                } else {
                    tv_multi_title.setVisibility(View.VISIBLE);
                    multiRecyclerView.setVisibility(View.VISIBLE);
                }
                // Re-evaluated after the multi title changes, so the separator matches which rows
                // show.
                updateMultiDivider();
            }
            tabTitles.add(getResources().getString(R.string.news_live_room));
            tabTitles.add(getResources().getString(R.string.news_live_chat));
            onlineFragment = LiveOnlineFragment.newInstance(liveBean);
            fragments.add(onlineFragment);
            fragments.add(chatFragment);
        }
        if (pagerAdapter == null) {
            pagerAdapter = new FragmentTabAdapter(getSupportFragmentManager(), fragments);
        }
        // The adapter is set again even when reused, so the pager picks up the rebuilt fragments
        // list.
        viewPager.setAdapter(pagerAdapter);
        initMagicIndicator();
    }

    /**
     * Sets up the header and player for a type-1 live by state. State 1 shows the cover. State 2
     * plays the live address, or a text-live layout when there is none. State 3 plays the playback
     * address, or a no-playback image when the address type is "0" or the address is empty. liveId
     * is set to liveBean's id, so a later playLiveReport with the same id returns early.
     */
    private void applyLiveState() {
        liveId = liveBean.getId();
        description = liveBean.getDescription();
        tvLiveContent.setVisibility(View.GONE);
        toolbar.setVisibility(View.GONE);
        layout_top.setVisibility(View.VISIBLE);
        rlVideoImg.setVisibility(View.VISIBLE);
        videoPlayer.setVisibility(View.VISIBLE);
        tvVideoTitle.setText(liveBean.getAllTitle());

        llDescription.setVisibility(TextUtils.isEmpty(description) ? View.GONE : View.VISIBLE);
        mLine.setVisibility(TextUtils.isEmpty(description) ? View.GONE : View.VISIBLE);
        mTvDescription.setText("简介：" + description);

        // Before the live starts the header uses a dark background with black icons, and the cover
        // image stays visible.
        if (liveBean.getState() == 1) {
            toolbar.setVisibility(View.INVISIBLE);
            layout_top.setBackgroundColor(getResources().getColor(R.color.color_bg_ff_1d1d1e));
            iv_video_share.setImageResource(R.drawable.ic_share_black);
            back.setImageResource(R.drawable.ic_left_back_black);
            ivImg.setVisibility(View.VISIBLE);
        }

        if (liveBean.getState() == 2) {
            if (TextUtils.isEmpty(liveBean.getLiveAddress())) {
                videoPlayer.setVisibility(View.GONE);
                MediaPlayerManager.releaseAllVideos();
                ivImg.setVisibility(View.GONE);
                toolbar.setVisibility(View.INVISIBLE);
                rlTextLive.setVisibility(View.VISIBLE);
                tvVideoTitle.setVisibility(View.VISIBLE);
                layout_top.setBackgroundColor(getResources().getColor(R.color.color_bg_ff_1d1d1e));
                iv_video_share.setImageResource(R.drawable.ic_share_black);
                back.setImageResource(R.drawable.ic_left_back_black);
            } else {
                // isLive is set before setupVideoSource because setupVideoPlayer passes it to the
                // player as the live flag.
                isLive = true;
                fl_no_multi_replace.setVisibility(View.GONE);

                setupVideoSource(liveBean.getWatermark(), liveBean.getWidgetCfg(), liveBean.getLiveAddress(), liveBean.getVideoCover(), true);

                videoPlayer.getStartButton().performClick();

                // Title widgets are hidden for a live stream after playback starts; the marquee
                // title above the player takes their place.
                videoPlayer.hideTitleWidgets();
            }
        } else if (liveBean.getState() == 3) {
            // Uses the same test as isPlaybackAvailable: address type "0" or an empty playback
            // address means there is nothing to replay.
            if (TextUtils.equals(liveBean.getAddressType(), "0") || TextUtils.isEmpty(liveBean.getPlaybackAddress())) {
                videoPlayer.setVisibility(View.GONE);
                MediaPlayerManager.releaseAllVideos();
                ivImg.setVisibility(View.VISIBLE);
                ivImg.setBackgroundColor(getResources().getColor(R.color.black));
                ivImg.setImageResource(R.drawable.live_no_playback);
            } else {
                rlVideoImg.setVisibility(View.VISIBLE);
                videoPlayer.setVisibility(View.VISIBLE);

                setupVideoSource(liveBean.getWatermark(), liveBean.getWidgetCfg(), liveBean.getPlaybackAddress(), liveBean.getVideoCover(), true);

                // If the float window was playing this live, it is closed and playback seeks to
                // the saved position. startPlayLogic runs in both cases.
                if (!TextUtils.isEmpty(CoreApplication.instance().getCurrentLiveId())
                        && liveId.equals(CoreApplication.instance().getCurrentLiveId())) {
                    FloatWindowManager.destroy();
                    videoPlayer.setSeekOnStart(CoreApplication.instance().getCurrentPosition());
                }

                videoPlayer.startPlayLogic();
            }
        }

    }

    //配置tab和viewpager
    private void initMagicIndicator() {
        // The navigator reads tabTitles through the adapter when it binds, so the list must be
        // filled before this call. A single tab gets a white indicator, and more tabs use the
        // theme color. ViewPagerHelper keeps the indicator and the pager in step, and tapping a
        // title switches the pager.
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return tabTitles.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new CustomLinePageIndicator(context);
                if (tabTitles.size() == 1) {
                    indicator.setColors(Color.WHITE);
                } else {
                    indicator.setColors(getResources().getColor(ThemeUtils.getThemeColorResId()));
                }
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                CustomColorTransitionPagerTitleView titleView = new CustomColorTransitionPagerTitleView(context);
                titleView.setNormalColor(ContextCompat.getColor(LiveActivity.this.context, R.color.news_related_title));
                titleView.setSelectedColor(ContextCompat.getColor(LiveActivity.this.context, R.color.common_title));
                titleView.setTextSize(14.0F);
                titleView.setText(tabTitles.get(index));
                titleView.setOnClickListener(view -> viewPager.setCurrentItem(index));
                return titleView;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    //播放单个直播推流
    private void playLiveReport(LiveReportBean reportBean) {
        // Same id as the one now playing means nothing to switch. This is why the back-to-live
        // fallback resets liveId first.
        if (TextUtils.equals(reportBean.getId(), liveId)) {
            return;
        }
        if (videoPlayer != null) {
            videoPlayer.release();
        }
        MediaPlayerManager.releaseAllVideos();
        description = reportBean.getContent();
        liveId = reportBean.getId();
        tvLiveContent.setVisibility(View.GONE);
        tvVideoTitle.setText(reportBean.getTitle());

        // The report's own description is preferred and the live's is the fallback; the row, the
        // arrow and the line are hidden only when both are empty.
        if (TextUtils.isEmpty(description) && TextUtils.isEmpty(liveBean.getDescription())) {
            llDescription.setVisibility(View.GONE);
            mIvGrayDown.setVisibility(View.GONE);
            mLine.setVisibility(TextUtils.isEmpty(description) ? View.GONE : View.VISIBLE);
        } else {
            llDescription.setVisibility(View.VISIBLE);
            mIvGrayDown.setVisibility(View.VISIBLE);
            mLine.setVisibility(View.VISIBLE);
            mTvDescription.setText("简介：" + (TextUtils.isEmpty(description) ? liveBean.getDescription() : description));
        }
        // Live type 1 has no video: it shows a 16:9 cover sized to the screen width, using the
        // report's live cover or its first report image. About 608 px high on a 1080 px wide
        // screen.
        if (reportBean.getLiveType() == 1) {
            isLive = false;
            toolbar.setVisibility(View.GONE);
            back.setVisibility(View.VISIBLE);
            ivImg.setVisibility(View.VISIBLE);
            videoPlayer.setVisibility(View.GONE);
            title.setVisibility(View.GONE);
            ivTVCast.setVisibility(View.GONE);
            MediaPlayerManager.releaseAllVideos();
            LayoutRatioHelper.getInstance().setImageViewAspectString(context, ivImg, 1, "16:9", 0, ScreenUtils.getScreenWidth(this));
            GlideImageLoader.display(GlideImageLoader.MODE_DEFAULT, context, ivImg, TextUtils.isEmpty(reportBean.getLiveCover()) ? reportBean.getReportImg1() : reportBean.getLiveCover());
        } else if (reportBean.getLiveType() == 2) {
            // Live type 2 is a stream; isLive is set before any source setup so the player is
            // configured as live.
            isLive = true;

            if (TextUtils.isEmpty(reportBean.getLiveAddress())) {
                videoPlayer.setVisibility(View.GONE);
                MediaPlayerManager.releaseAllVideos();
                ivImg.setVisibility(View.VISIBLE);
                ivImg.setBackgroundColor(getResources().getColor(R.color.black));
                GlideImageLoader.display(GlideImageLoader.MODE_DEFAULT, context, ivImg, liveBean.getCover());
            } else {
                toolbar.setVisibility(View.GONE);
                // After a manual switch the header has already been restyled, so it is not forced
                // visible here.
                if (!isReplaySelected) {
                    layout_top.setVisibility(View.VISIBLE);
                    rlVideoImg.setVisibility(View.VISIBLE);
                }
                videoPlayer.setVisibility(View.VISIBLE);
                ivImg.setVisibility(View.GONE);

                setupVideoSource(reportBean.getWatermark(), reportBean.getWidgetCfg(), reportBean.getLiveAddress(), reportBean.getLiveCover_s(), true);

                // Playback starts by simulating a tap on the start button, and the title widgets
                // are then hidden as for any live stream.
                videoPlayer.getStartButton().performClick();
                videoPlayer.hideTitleWidgets();
            }
        } else if (reportBean.getLiveType() == 3) {
            // Live type 3 is a playback; it resumes from the float window position when the float
            // window was showing this report.
            isLive = false;
            toolbar.setVisibility(View.GONE);
            if (!isReplaySelected) {
                layout_top.setVisibility(View.VISIBLE);
                rlVideoImg.setVisibility(View.VISIBLE);
            }
            if (TextUtils.isEmpty(reportBean.getPlaybackAddress())) {
                videoPlayer.setVisibility(View.GONE);
                MediaPlayerManager.releaseAllVideos();
                ivImg.setVisibility(View.VISIBLE);
                ivImg.setBackgroundColor(getResources().getColor(R.color.black));
                GlideImageLoader.display(GlideImageLoader.MODE_DEFAULT, context, ivImg, liveBean.getCover());
            } else {
                videoPlayer.setVisibility(View.VISIBLE);
                ivImg.setVisibility(View.GONE);
                videoPlayer.resetPlayState();
                setupVideoSource(reportBean.getWatermark(), reportBean.getWidgetCfg(), reportBean.getPlaybackAddress(), reportBean.getLiveCover_s(), true);
                if (!TextUtils.isEmpty(CoreApplication.instance().getCurrentLiveId())
                        && reportBean.getId().equals(CoreApplication.instance().getCurrentLiveId())) {
                    FloatWindowManager.destroy();
                    videoPlayer.setSeekOnStart(CoreApplication.instance().getCurrentPosition());
                    videoPlayer.startPlayLogic();
                } else {
                    videoPlayer.getStartButton().performClick();
                }
            }
        }
    }

    /**
     * Chat-only layout for type-1 lives. The fragment list is cleared, and the chat tab is added
     * only when the type is 1. The indicator is set invisible so it keeps its space while the
     * channel name shows.
     */
    private void setupChatOnly() {
        fragments.clear();
        if (liveBean.getType() == 1) {
            tabTitles.add(getResources().getString(R.string.news_live_chat));
            fragments.add(chatFragment);
        }
        tvChannelName.setVisibility(View.VISIBLE);
        magicIndicator.setVisibility(View.INVISIBLE);
        if (pagerAdapter == null) {
            pagerAdapter = new FragmentTabAdapter(getSupportFragmentManager(), fragments);
        }
        viewPager.setAdapter(pagerAdapter);
        initMagicIndicator();
    }

    /**
     * Shows the heart when praise is open. A single Timer is created at 100 ms delay and period. A
     * TimerTask can be scheduled only once, so the null check keeps this from scheduling
     * refreshTask a second time.
     */
    private void startRefreshTimer() {
        if (liveBean.getOpenPraise() == 1) {
            iv_heart.setVisibility(View.VISIBLE);
        } else {
            iv_heart.setVisibility(View.GONE);
        }

        updateCommentHeartVisibility();

        if (refreshTimer == null) {
            refreshTimer = new Timer();
            refreshTimer.schedule(refreshTask, 100L, 100L);
        }
    }

    /**
     * The watermark is laid out for the full screen width before the player is configured.
     */
    private void setupVideoSource(String water, String widgetCfg, String videoUrl, String coverImg, boolean needSetupVideoPlayer) {
        int width = DensityUtils2.getScreenWidth(this);
        videoPlayer.setWaterIcon(widgetCfg, water, width);
        setupVideoPlayer(videoUrl, coverImg, needSetupVideoPlayer);
    }

    /**
     * Sizes the player and its cover to 16:9 of the screen width and loads the cover only when one
     * is given. It sets the URL lazily, using "" for null, and records it for casting. When the
     * live has a title, a marquee title replaces the player's own.
     */
    private void setupVideoPlayer(String videoUrl, String coverImg, boolean needSetupVideoPlayer) {
        LayoutRatioHelper.getInstance().setVideoPlayerRatioString(context, videoPlayer, 1, "16:9", 0f, ScreenUtils.getScreenWidth(this));

        LayoutRatioHelper.getInstance().setImageViewAspectString(context, videoPlayer.getmCoverImage(), 1, "16:9", 0, ScreenUtils.getScreenWidth(this));
        if (!TextUtils.isEmpty(coverImg)) {
            videoPlayer.loadCoverImage(coverImg, R.drawable.vc_image_loading_2_1);
        }
        // setUpLazy defers loading until playback is started by a start-button tap or
        // startPlayLogic.
        videoPlayer.setUpLazy(videoUrl == null ? "" : videoUrl, false, null, null, liveBean.getAllTitle());
        this.videoUrl = videoUrl;
        // Reads isLive, so callers set that flag before calling in.
        videoPlayer.setLive(isLive);
        videoPlayer.setShowLoop(true);
        if (needSetupVideoPlayer && !TextUtils.isEmpty(liveBean.getAllTitle())) {
            videoPlayer.getTitleTextView().setVisibility(View.GONE);
            title.setVisibility(View.VISIBLE);
            title.setText(liveBean.getAllTitle());

            title.setFocusable(true);
            title.setEllipsize(TextUtils.TruncateAt.MARQUEE);
            title.setSingleLine(true);
            title.setHorizontallyScrolling(true);
            // A repeat limit of -1 makes the marquee scroll forever, and setSelected(true) is what
            // starts the scrolling.
            title.setMarqueeRepeatLimit(-1);
            title.setSelected(true);
        } else {
            title.setVisibility(View.GONE);
        }
        ivTVCast.setVisibility(View.VISIBLE);

        videoPlayer.getBackButton().setVisibility(View.INVISIBLE);

        // Entering fullscreen hides the activity button so it does not stay over the page behind
        // the fullscreen player.
        videoPlayer.getFullscreenButton().setOnClickListener(view -> {
            iv_activity.setVisibility(View.GONE);
            videoPlayer.startWindowFullscreen(context, false, true);
        });
        videoPlayer.setAutoFullWithSize(true);
        videoPlayer.setShowPauseCover(true);

        videoPlayer.setReleaseWhenLossAudio(false);

        //关闭全屏动画
        videoPlayer.setShowFullAnimation(false);

        //播放器手势禁用
        videoPlayer.setIsTouchWiget(false);

        // The small-window handler captures this URL, so it is re-registered each time a new
        // source is set up.
        setupFloatWindow(videoUrl);
    }

    private void showWebDetail() {
        showNormalHeader();
        // The web fragment is built once per live; onNewIntent clears it before the next live loads.
        if (webFragment == null) {
            webFragment = (WebLiveDetailFragment) ARouter.getInstance().build("/news/WebLiveDetailFragment")
                    .withString("web_url", liveBean.getUrl())
                    .navigation();
        }
        // The container is made visible before the fragment is added into it.
        contentFrame.setVisibility(View.VISIBLE);
        getSupportFragmentManager().beginTransaction()
                .add(R.id.contentFrame, webFragment)
                .commit();
    }

    /**
     * True only for an ended live whose address type is not "0" and whose playback address is not
     * empty.
     */
    private boolean isPlaybackAvailable() {
        return liveBean != null
                && liveBean.getState() == 3
                && !TextUtils.equals(liveBean.getAddressType(), "0")
                && !TextUtils.isEmpty(liveBean.getPlaybackAddress());
    }

    /**
     * isComment 1 shows the comment row; 0 makes it invisible but keeps its space; other values
     * leave it unchanged.
     */
    private void initView() {
        if (liveBean.getIsComment() == 1) {
            rl_comment.setVisibility(View.VISIBLE);
        } else if (liveBean.getIsComment() == 0) {
            rl_comment.setVisibility(View.INVISIBLE);
        }

        updateCommentHeartVisibility();
    }

    /**
     * Shows the placeholder cover and hides casting only when there are no stream reports, at
     * least one recorded clip, and the live is type 2.
     */
    private void showNoReplayCover() {
        if (reportList.size() == 0) {
            if (recordAdapter != null && recordAdapter.getDataList().size() > 0) {
                if (liveBean.getType() == 2) {
                    fl_no_multi_replace.setVisibility(View.VISIBLE);
                    GlideImageLoader.display(GlideImageLoader.MODE_DEFAULT, context, iv_replace, liveBean.getCover());
                    ivTVCast.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * The result arrives in handleLiveChoseList, or in handleError under the chose-list logic.
     */
    private void requestLiveChoseList(String json) {
        CarouseListParams params = new CarouseListParams();
        params.setCarouselJsonPath(json);
        presenter.requestLiveChooseList(params);
    }

    /**
     * Unmarks every recorded clip so that only the stream picker shows a selection.
     */
    private void clearReportSelection() {
        if (recordAdapter != null) {
            for (int i = 0; i < recordAdapter.getDataList().size(); i++) {
                LiveReportBean liveReportBean = (LiveReportBean) recordAdapter.getDataList().get(i);
                liveReportBean.setSelect(false);
            }
            recordAdapter.notifyDataSetChanged();
        }
    }

    /**
     * The container hides when both titles are gone. The divider shows only when both are visible,
     * and hides when one is gone.
     */
    private void updateMultiDivider() {
        if (tv_multi_title.getVisibility() == View.GONE && tv_record_title.getVisibility() == View.GONE) {
            ll_multi.setVisibility(View.GONE);
        } else {
            ll_multi.setVisibility(View.VISIBLE);
            if (tv_multi_title.getVisibility() == View.VISIBLE && tv_record_title.getVisibility() == View.VISIBLE) {
                divider_multi.setVisibility(View.VISIBLE);
            } else if (tv_multi_title.getVisibility() == View.GONE || tv_record_title.getVisibility() == View.GONE) {
                divider_multi.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void handleAddPraise(NewsPraiseBean praiseBean) {
    }

    @Override
    public void handleCancelPraise(NewsPraiseBean newsPraiseBean) {
    }

    /**
     * Toggles the appointment. Without a user id it opens one-key login. Appointment flag 0 books,
     * and any other value cancels. The results arrive in handleDoAdvance and handleCancelAdvance.
     */
    @Override
    public void doAdvance() {
        if (UserManager.getInstance().hasUserId()) {
            if (presenter != null) {
                if (liveBean.getIsAppointment() == 0) {
                    DoAdvanceParams advanceParams = new DoAdvanceParams();
                    advanceParams.setLiveId(liveBean.getId());
                    advanceParams.setUserId(UserManager.getInstance().getUserId());
                    presenter.requestDoAdvance(advanceParams);
                } else {
                    DoAdvanceParams advanceParams = new DoAdvanceParams();
                    advanceParams.setLiveId(liveBean.getId());
                    advanceParams.setUserId(UserManager.getInstance().getUserId());
                    presenter.requestCancelAdvance(advanceParams);
                }
            }
        } else {
            AppRouter.startOneKeyLogin();
        }
    }

    @Override
    public void handleActivityResult(LiveActivityBaseResult result) {
        // A null result leaves the activity button as it is; an empty list hides it.
        if (result != null) {
            if (result.getActivityList() != null && result.getActivityList().size() > 0) {
                activityAdapter.setData(true, result.getActivityList());
                iv_activity.setVisibility(View.VISIBLE);
            } else {
                iv_activity.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Cancellation clears the local flag and the local store, then posts a LiveAdvanceEvent so
     * other screens can update their state.
     */
    @Override
    public void handleCancelAdvance(DoAdvanceResult response) {
        liveBean.setIsAppointment(0);
        appointmentDao.removeAppointment(contentId);
        ToastUtils2.showToast(getString(R.string.live_cancel_appointment));
        EventBus.getDefault().post(new LiveAdvanceEvent(response.getId(), liveBean.getIsAppointment()));
    }

    @Override
    public void handleDoAdvance(DoAdvanceResult result) {
        // Booking sets the flag to 1 and stores the id locally, so handleNewsDetailResult restores
        // the flag the next time this live opens.
        liveBean.setIsAppointment(1);
        appointmentDao.addAppointment(contentId);
        ToastUtils2.showToast(getString(R.string.live_appointment_success));
        EventBus.getDefault().post(new LiveAdvanceEvent(result.getId(), liveBean.getIsAppointment()));
    }

    /**
     * Dispatches on the name of the failed request's logic class. A detail or report-list failure
     * retries once through the API by clearing its JSON path, and shows the network error only
     * when no path was set. A comment failure with code -10 opens the sensitive-word dialog. A
     * failed chose list still builds type-2 tabs without clips.
     */
    @Override
    public void handleError(boolean isSuccess, String requestLogic, int errorCode, String errorMsg) {
        if (requestLogic.equalsIgnoreCase(RequestNewsDetailLogic.class.getName())) {
            if (!TextUtils.isEmpty(jsonPath)) {
                jsonPath = null;
                requestNewsDetail();
            } else {
                emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                showNormalHeader();
                ToastUtils2.showToast(errorMsg);
            }
        } else if (requestLogic.equalsIgnoreCase(RequestLiveReportListLogic.class.getName())) {
            if (!TextUtils.isEmpty(liveBean.getLiveReportJson())) {
                // Clearing the report JSON also makes handleLiveReportList read the list field
                // directly and not copy data into it.
                liveBean.setLiveReportJson("");
                LiveReportParams params = new LiveReportParams();
                params.setLiveId(liveBean.getId());
                presenter.requestLiveReportList(params);
            } else {
                emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                showNormalHeader();
                ToastUtils2.showToast(errorMsg);
            }
        } else if (requestLogic.equalsIgnoreCase(AddLiveCommentLogic.class.getName())) {
            // -10：评论含敏感词
            if (errorCode == -10) {
                showSensitiveWordDialog();
            } else {
                if (commentView != null && commentView.isShowing()) {
                    commentView.dismiss();
                }
                ToastUtils2.showToast(errorMsg);
            }
        } else if (requestLogic.equalsIgnoreCase(DoAdvanceLogic.class.getName()) || requestLogic.equalsIgnoreCase(CancelAdvanceLogic.class.getName())) {
            // Booking and cancelling only show the server message; the local appointment state is
            // left unchanged.
            ToastUtils2.showToast(errorMsg);
        } else if (TextUtils.equals(requestLogic, RequestLiveChoseJsonLogic.class.getName())) {
            if (liveBean.getType() == 2) {
                setupContentTabs();
            }
        }
    }

    @Override
    public void handleLiveChoseList(LiveChoseListResponse liveReportListResult) {
        choseListResponse = liveReportListResult;
        if (reportList != null && liveBean.getType() == 2) {
            setupContentTabs();
        }
        if (liveReportListResult.getData() != null && liveReportListResult.getData().size() > 0) {
            boolean selected = false;
            recordAdapter = new MultiLiveAdapter(this);
            recordAdapter.setSelectedViewType(1);
            recordRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            recordRecyclerView.addItemDecoration(new SpaceItemDecoration3(this, 6));
            recordRecyclerView.setAdapter(recordAdapter);
            for (int i = 0; i < liveReportListResult.getData().size(); i++) {
                LiveReportBean bean = (LiveReportBean) liveReportListResult.getData().get(i);
                if (TextUtils.equals(bean.getId(), CoreApplication.getGsInstance().getCurrentLiveId())) {
                    // Stream selections are cleared before a clip is selected, so only one picker
                    // shows a selection.
                    if (multiAdapter != null) {
                        for (LiveReportBean liveReport : ((List<LiveReportBean>) multiAdapter.getDataList())) {
                            liveReport.setSelect(false);
                        }
                        multiAdapter.notifyDataSetChanged();
                    }
                    bean.setSelect(true);
                    switchToPlayback(bean);
                    selected = true;
                } else {
                    bean.setSelect(false);
                }
            }

            recordAdapter.setData(true, liveReportListResult.getData());
            tv_record_title.setVisibility(View.VISIBLE);
            recordRecyclerView.setVisibility(View.VISIBLE);

            updateMultiDivider();

            if (!selected) {
                showNoReplayCover();
            }

            // A clip tap restyles the header for video and hides the placeholder. It clears the
            // stream selection and offers back-to-live when there is at most one stream. It marks
            // only the tapped clip, converts it to a playback as switchToPlayback does, and plays
            // it through handlerLiveScene.
            recordAdapter.setItemClickListener((i, item) -> {
                ivTVCast.setVisibility(View.VISIBLE);
                isReplaySelected = true;
                layout_top.setBackgroundResource(R.drawable.video_title_bg);
                iv_video_share.setImageResource(R.mipmap.ic_share_white);
                back.setImageResource(R.mipmap.icon_close_left_white);
                toolbar.setVisibility(View.GONE);
                fl_no_multi_replace.setVisibility(View.GONE);
                if (multiAdapter != null) {
                    for (LiveReportBean liveReport : ((List<LiveReportBean>) multiAdapter.getDataList())) {
                        liveReport.setSelect(false);
                    }
                    multiAdapter.notifyDataSetChanged();
                }
                if (1 >= reportList.size()) {
                    tv_back_live.setVisibility(View.VISIBLE);
                }
                for (int j = 0; j < recordAdapter.getDataList().size(); j++) {
                    LiveReportBean liveReportBean = (LiveReportBean) recordAdapter.getDataList().get(j);
                    if (TextUtils.equals(liveReportBean.getId(), ((LiveReportBean) item).getId())) {
                        liveReportBean.setSelect(true);
                    } else {
                        liveReportBean.setSelect(false);
                    }
                }
                recordAdapter.notifyDataSetChanged();
                LiveReportBean liveReportBean = (LiveReportBean) item;
                liveReportBean.setLiveCover_s(liveReportBean.getVideoCover_s());
                liveReportBean.setLiveCover(liveReportBean.getVideoCover());
                liveReportBean.setLiveType(3);
                liveReportBean.setPlaybackAddress(liveReportBean.getVideoPath());
                handlerLiveScene(new LiveSceneEvent(liveReportBean));
            });
        }
    }

    /**
     * Records the accepted text so publishing the same text again is refused. When isCheck is 1
     * the comment awaits review and the local comment count goes up by one; otherwise it is shown
     * as published. Then it posts a comment integral event.
     */
    @Override
    public void handleLiveComment(CommonResponse commonResponse, AddLiveCommentParams params) {
        lastComment = params.getComment();
        if (commentView != null && commentView.isShowing()) {
            commentView.dismiss();
        }
        if (liveBean.getIsCheck() == 1) {
            ToastUtils2.showToast("发表成功，等待审核");
            int currentCount = liveBean.getCommentCount();
            currentCount += 1;
            liveBean.setCommentCount(currentCount);
        } else {
            ToastUtils2.showToast("发表成功");
        }
        showLoading(false);
        EventBus.getDefault().post(new AddIntegralEvent("", 0, AddIntegralEvent.OPT_COMMENT));
    }

    @Override
    public void handleLiveReportList(LiveReportListResult liveReportListResult) {
        emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        // A report list read from JSON arrives in the data field, so it is copied into list, which
        // is the field read next.
        if (!TextUtils.isEmpty(liveBean.getLiveReportJson())) {
            liveReportListResult.setList(liveReportListResult.getData());
        }
        reportList = (ArrayList<LiveReportBean>) liveReportListResult.getList();

        // When a clip list is configured, its handler builds the tabs. Otherwise a type-2 live
        // builds them now.
        if (!TextUtils.isEmpty(liveBean.getLiveChoseJson())) {
            requestLiveChoseList(liveBean.getLiveChoseJson());
        } else if (liveBean.getType() == 2) {
            setupContentTabs();
        }
    }

    @Override
    public void handleNewsDetailResult(NewsDetailResult newsDetailResult) {
        // Central setup once the detail arrives. An empty id is treated as a load error. The
        // appointment flag comes from the local store, not from the server. The chat fragment is
        // created before any tab setup. State 1 only shows the appointment fragment. Other states
        // start counts, the timer and the comment row, then branch on type.
        liveBean = newsDetailResult.getLiveDetailResult();

        if (TextUtils.isEmpty(liveBean.getId())) {
            emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
            showNormalHeader();
            ToastUtils2.showToast(newsDetailResult.msg);
            return;
        }
        liveBean.setIsAppointment(appointmentDao.isAppointed(liveBean.getId()) ? 1 : 0);
        chatFragment = LiveChatFragment.newInstance(liveBean);

        toolbar.setVisibility(View.GONE);
        back.setOnClickListener(v -> finish());
        description = liveBean.getDescription();

        if (liveBean.getState() == 1) {
            loadFragment(R.id.fl_appointment_container, LiveAppointmentFragment.getInstance(liveBean));
            fl_appointment_container.setVisibility(View.VISIBLE);
        } else {
            fl_appointment_container.setVisibility(View.GONE);
            fl_comment_heart.setVisibility(View.VISIBLE);
            tvShare.setVisibility(View.VISIBLE);
            requestPraiseCount();
            startRefreshTimer();
            initView();

            if (TextUtils.isEmpty(liveBean.getDescription())) {
                llDescription.setVisibility(View.GONE);
                mIvGrayDown.setVisibility(View.INVISIBLE);
            } else {
                // After each layout pass the description's text width is measured against the view
                // width. If it overflows, the arrow is shown and the text becomes clickable. For
                // example, 500 px of text in a 400 px view shows the arrow.
                mTvDescription.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
                    TextPaint paint = mTvDescription.getPaint();
                    paint.setTextSize(mTvDescription.getTextSize());
                    int width = (int) paint.measureText(mTvDescription.getText().toString());
                    if (width < mTvDescription.getWidth()) {
                        mIvGrayDown.setVisibility(View.INVISIBLE);
                        mTvDescription.setClickable(false);
                    } else {
                        mIvGrayDown.setVisibility(View.VISIBLE);
                        mTvDescription.setClickable(true);
                    }
                });
            }
            mLine.setVisibility(TextUtils.isEmpty(description) ? View.GONE : View.VISIBLE);

            if (liveBean.getType() == 1) {
                // A type-1 live requests its clip list only when one is configured; applyLiveState
                // and setupChatOnly run whether or not it does.
                if (!TextUtils.isEmpty(liveBean.getLiveChoseJson())) {
                    requestLiveChoseList(liveBean.getLiveChoseJson());
                }
                applyLiveState();
                setupChatOnly();
            } else if (liveBean.getType() == 2) {
                LiveReportParams params = new LiveReportParams();
                params.setLiveId(liveBean.getId());
                // The JSON path may be empty, in which case the report list comes from the API.
                params.setJsonPath(liveBean.getLiveReportJson());
                presenter.requestLiveReportList(params);
            } else if (liveBean.getType() == 3) { //网页直播
                heartLayout.setVisibility(View.GONE);
                fl_comment_heart.setVisibility(View.GONE);
                showWebDetail();
            }

            // The loading layout is hidden here for type 1 and type 3. Type 2 hides it again when
            // its report list arrives.
            emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
            reportPageView();

            requestActivityList();
        }
    }

    @Override
    public void handlePraiseCountResult(LivePraiseCountResult liveCommentResult) {
        // Web lives do not show counts, so the result is ignored for them.
        if (liveBean != null && liveBean.getType() == 3) {
            return;
        }
        // The stored counts are updated before updateCounts runs, because its visibility checks
        // read liveBean's counts, not the arguments.
        liveBean.setVisitCount(liveCommentResult.getVisitCount());
        liveBean.setCommentCount(liveCommentResult.getCommentCount());
        liveBean.setPraiseCount(liveCommentResult.getPraiseCount());
        updateCounts(liveCommentResult.getCommentCount(), liveCommentResult.getPraiseCount(), liveCommentResult.getVisitCount());
    }

    /**
     * Receives stream switches from the EventBus on the main thread and directly from picker taps.
     * It is ignored before the detail loads and while the live has not started.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handlerLiveScene(LiveSceneEvent liveSceneEvent) {
        if (liveBean != null && liveBean.getState() != 1) {
            playLiveReport(liveSceneEvent.getLiveReportBean());
        }
    }

    @Override
    protected void initData() {
        // Injection must come first so contentId, jsonPath and sourceType are set before they are
        // used below. onNewIntent also relies on this to pick up a new live's extras.
        ARouter.getInstance().inject(this);
        appointmentDao = new LocalDataManager(context);
        leftBtn.setImageResource(R.drawable.ic_left_back_black);
        leftBtn.setVisibility(View.VISIBLE);

        emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);

        praiseParams = new LiveAddPraiseParams();
        praiseParams.setLiveId(contentId);
        // Tapping the error layout repeats the detail request with the current jsonPath.
        emptyLayout.setOnLayoutClickListener(view -> requestNewsDetail());

        videoPlayer.setShowSmall(true);

        // The placeholder cover is sized to 16:9 of the screen width up front, so it has the right
        // size whenever it is shown.
        LayoutRatioHelper.getInstance().setImageViewAspectString(context, iv_replace, 1, "16:9", 0, ScreenUtils.getScreenWidth(this));

        requestNewsDetail();

        toolbar.setVisibility(View.GONE);
        initActivityPopup();
    }

    @Override
    public void onBackPressed() {
        // A fullscreen player is closed first, and the page stays open.
        if (MediaPlayerManager.backFromFullscreen(this)) {
            return;
        }
        MediaPlayerManager.releaseAllVideos();
        // App-level playback state is cleared so a later page does not try to resume this live's
        // position.
        CoreApplication.instance().setCurrentLiveId("");
        CoreApplication.instance().setContentId("");
        CoreApplication.instance().setRtfChannelBean(null);
        super.onBackPressed();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        int orientation = newConfig.orientation;
    }

    @Override
    protected void onDestroy() {
        // The heart tap count is posted before teardown so list screens can add it to their praise
        // totals.
        LivePraiseEvent praiseEvent = new LivePraiseEvent();
        praiseEvent.setCount(praiseClickCount);
        if (liveBean != null) {
            praiseEvent.setId(liveBean.getId());
        }
        EventBus.getDefault().post(praiseEvent);
        super.onDestroy();
        StatisticsUtils.trackPageDuration(buildPageInfo(), 1.0, enterTime);
        // Both the timer and the task are cancelled so no tick runs against a destroyed page.
        if (refreshTimer != null) {
            refreshTimer.cancel();
            refreshTimer.purge();
            refreshTask.cancel();
        }
        // Videos are kept alive while the float window is showing, so floating playback continues
        // after this page closes.
        if (!FloatWindowManager.isShowing()) {
            MediaPlayerManager.releaseAllVideos();
        }
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A new intent re-injects the route extras and reloads the detail into this same page.
        // setIntent comes first so that the injection reads the new extras. The previous live's web
        // fragment is removed so that a web live builds its own.
        setIntent(intent);
        if (webFragment != null) {
            getSupportFragmentManager().beginTransaction().remove(webFragment).commit();
            webFragment = null;
        }
        // Re-runs the full load for the new extras, including a fresh detail request and a fresh
        // activity popup.
        initData();
        if (videoPlayer != null) {
            videoPlayer.onVideoResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Recorded before pausing, so the pause done here is not mistaken for the user's own
        // pause.
        pausedByUser = videoPlayer.getCurrentState() == GSYVideoView.CURRENT_STATE_PAUSE;
        // Videos keep playing in the background only when the loaded live allows background audio;
        // before the detail loads they are always paused.
        if (liveBean == null || liveBean.getIsPlayAudioBackground() == 0) {
            MediaPlayerManager.pauseVideos();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Playback resumes only if the user had not paused it before the page lost focus.
        if (!pausedByUser) {
            videoPlayer.onVideoResume();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The check avoids a double registration, since onStart runs on every return to the page;
        // onDestroy unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @OnClick({
            R.id.iv_video_share,
            R.id.right_btn,
            R.id.left_btn,
            R.id.back,
            R.id.iv_gray_down,
            R.id.iv_activity,
            R.id.tv_share,
            R.id.iv_heart,
            R.id.rl_comment,
            R.id.iv_cast,
            R.id.tv_back_live
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_btn:
                onBackPressed();
                break;
            case R.id.tv_share:
                shareImg();
                break;
            case R.id.iv_video_share:
            case R.id.right_btn:
                share();
                break;
            case R.id.iv_gray_down:
                showDescriptionPopup();
                break;
            case R.id.iv_activity:
                showActivityPopup(activityAdapter.getItemCount());
                break;
            case R.id.iv_heart:

                // The check runs before the increment, so the integral event is posted on the
                // second tap only: the first tap sees 0 and the second sees 1.
                if (praiseClickCount == 1) {
                    EventBus.getDefault().post(new AddIntegralEvent(liveBean.getId(), 0, 2));
                }
                praiseClickCount++;
                // Shows the stored server count plus all local taps.
                updatePraiseCount(liveBean.getPraiseCount() + praiseClickCount);

                heartLayout.addHeart();
                break;
            case R.id.rl_comment:
                // Ignores rapid repeated taps so only one comment popup opens.
                if (ClickUtils.isFastClick()) {
                    return;
                }
                if (UserManager.getInstance().hasUserId()) {
                    // A user with an id who is not logged in is sent to bind a phone; a user
                    // without an id is sent to one-key login.
                    if (UserManager.getInstance().isLoggedIn()) {
                        commentView = new CommentView(context, "");
                        commentView.setReplyListener((view1, content) -> publishComment(content, false));
                        commentView.showPopupWindow();
                    } else {
                        ARouter.getInstance().build("/me/bindPhone").navigation();
                    }
                } else {
                    AppRouter.startOneKeyLogin();
                }
                break;
            case R.id.iv_cast:
                // Casts the last source URL from the player's current position.
                AppRouter.openLeCastDevice(videoUrl, videoPlayer.getGSYVideoManager().getCurrentPosition());
                break;
            case R.id.tv_back_live:
                tv_back_live.setVisibility(View.GONE);
                // With a selected stream, it replays that stream and marks it in the stream
                // picker, then clears clip selections. Without one, it resets liveId so the id
                // check cannot match, hides the player, releases all videos and restores the
                // live's cover, title and description.
                if (selectedReport != null && reportList.size() > 0) {
                    for (int i = 0; i < reportList.size(); i++) {
                        LiveReportBean liveReportBean = reportList.get(i);
                        if (liveReportBean.getId().equals(selectedReport.getId())) {
                            selectedReport = liveReportBean;
                            playLiveReport(selectedReport);
                            liveReportBean.setSelect(true);
                        } else {
                            liveReportBean.setSelect(false);
                        }
                    }
                    if (multiAdapter != null) {
                        if (multiAdapter.getDataList().size() > 0) {
                            multiAdapter.notifyDataSetChanged();
                        }
                    }
                    clearReportSelection();
                } else {
                    liveId = "";
                    clearReportSelection();
                    ivTVCast.setVisibility(View.GONE);
                    if (videoPlayer != null) {
                        videoPlayer.setVisibility(View.INVISIBLE);
                    }
                    if (selectedReport != null) {

                        playLiveReport(selectedReport);
                    }
                    MediaPlayerManager.releaseAllVideos();
                    fl_no_multi_replace.setVisibility(View.VISIBLE);
                    GlideImageLoader.display(GlideImageLoader.MODE_DEFAULT, context, iv_replace, liveBean.getCover());
                    tvVideoTitle.setText(liveBean.getAllTitle());
                    llDescription.setVisibility(TextUtils.isEmpty(liveBean.getDescription()) ? View.GONE : View.VISIBLE);
                    mTvDescription.setText("简介：" + liveBean.getDescription());
                    mLine.setVisibility(TextUtils.isEmpty(liveBean.getDescription()) ? View.GONE : View.VISIBLE);
                }
                break;
        }
    }

    @Override
    public void share() {
        // Sharing does nothing until the detail has loaded.
        if (liveBean != null) {
            ShareInfo shareInfo = ShareInfo.getShareInfo(liveBean);
            ShareDialogManager.getInstance().showShare(this, shareInfo, false);
        }
    }

    @Override
    public void shareImg() {
        if (liveBean != null) {
            ShareInfo shareInfo = ShareInfo.getShareInfo(liveBean);
            ShareDialogManager.getInstance().showPosterShare(this, shareInfo);

        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_live;
    }

    @Override
    public void setPresenter(LiveActivityWrapper.Presenter presenter) {
        // The base class holds the presenter, which is cast to the concrete type whose request
        // methods this page calls.
        this.presenter = (LiveActivityPresenter) presenter;
    }

}
