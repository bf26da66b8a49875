/*
 * Screen for one radio program: a page player, a collapsible summary, tabs with an on-demand list
 * and a chat room, and a popup of upcoming activities. initData reads the program from the intent
 * and, when the shared MediaPlayerManager already holds a radio-program list player, takes its
 * playback over through transferPlayback. onBackPressed does the reverse, handing playback to a
 * new list player so audio outlives the screen. Presenter callbacks fill the empty layout, the
 * share data and the activity list. EventBus events from the list fragment switch or toggle the
 * playing item. vodProgramBean is the item currently shown, and every path that changes it calls
 * bindVodPlayer so the summary and play count follow.
 */
package com.solmelio.gansu.rft.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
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
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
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
import com.solmelio.gansu.common.util.StatusBarUtils;
import com.solmelio.gansu.common.widget.EmptyLayout;
import com.solmelio.gansu.core.adapter.ActivityAdapter;
import com.solmelio.gansu.core.adapter.FragmentTabAdapter;
import com.solmelio.gansu.core.base.BaseActivity;
import com.solmelio.gansu.core.utils.ShareDialogManager;
import com.solmelio.gansu.core.utils.StatisticsUtils;
import com.solmelio.gansu.core.widget.CustomColorTransitionPagerTitleView;
import com.solmelio.gansu.core.widget.CustomLinePageIndicator;
import com.solmelio.gansu.core.widget.floatUtil.FloatWindowManager;
import com.solmelio.gansu.core.widget.media.BaseListPlayer;
import com.solmelio.gansu.core.widget.media.MediaPlayerManager;
import com.solmelio.gansu.core.widget.media.MediaType2;
import com.solmelio.gansu.core.widget.media.PdmiRadioPlayer;
import com.solmelio.gansu.core.widget.media.PlayerClickListener;
import com.solmelio.gansu.core.widget.media.RadioProgramListPlayer;
import com.solmelio.gansu.core.widget.notification.NotificationState;
import com.solmelio.gansu.dao.global.AppConstants;
import com.solmelio.gansu.dao.logic.rtf.RequestRTFLiveInfoLogic;
import com.solmelio.gansu.dao.model.events.ChangeVodProgramEvent;
import com.solmelio.gansu.dao.model.events.VodProgramBeanEvent;
import com.solmelio.gansu.dao.model.others.ShareInfo;
import com.solmelio.gansu.dao.model.params.rft.AddPlayCountParams;
import com.solmelio.gansu.dao.model.params.rft.RftActivityParams;
import com.solmelio.gansu.dao.model.response.news.RadioTelevisionBean;
import com.solmelio.gansu.dao.model.response.rtf.ProgramBean;
import com.solmelio.gansu.dao.model.response.rtf.ProgramListResult;
import com.solmelio.gansu.dao.model.response.rtf.RTFLiveInfoResult;
import com.solmelio.gansu.dao.model.response.rtf.RftActivityListResult;
import com.solmelio.gansu.dao.model.response.rtf.RftBaseActivityResult;
import com.solmelio.gansu.dao.model.response.rtf.VodProgramBean;
import com.solmelio.gansu.dao.presenter.rtf.ProgramVodDetailPresenter;
import com.solmelio.gansu.dao.wrapper.rtf.ProgramVodDetailWrapper;
import com.solmelio.gansu.rft.R;
import com.solmelio.gansu.rft.fragment.RftChatFragment;
import com.solmelio.gansu.rft.fragment.RftProgramVodListFragment;
import com.solmelio.module_uar.bean.param.PageInfoBean;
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

@Route(path = "/rft/RadioProgramActivity")
public class RadioProgramActivity extends BaseActivity<ProgramVodDetailPresenter> implements ProgramVodDetailWrapper.View {

    @BindView(6218)
    ImageButton ibtBack;
    @BindView(6221)
    ImageButton ivShare;
    @BindView(6619)
    MagicIndicator magicIndicator;
    @BindView(7569)
    ViewPager viewPager;
    @BindView(6787)
    PdmiRadioPlayer videoPlayer;
    @BindView(6028)
    EmptyLayout emptyLayout;

    @BindView(7458)
    TextView summary;
    @BindView(7459)
    TextView summaryMore;
    @BindView(6445)
    ImageView showMore;
    @BindView(7460)
    ConstraintLayout tvSummaryMoreLayout;

    @BindView(6307)
    AppCompatImageView iv_activity;

    private String shareUrl;
    private VodProgramBean vodProgramBean;
    private FragmentTabAdapter pagerAdapter;
    private List<String> tabTitles = new ArrayList<>();
    private List<Fragment> fragments = new ArrayList<>();
    private ProgramBean programBean;

    /**
     * Defaults to 2 and is replaced by the "RTFType" intent extra; it is passed to both tab
     * fragments and used for share type and page statistics.
     */
    private int rftType = 2;
    //活动列表
    private ActivityAdapter activityAdapter;
    /**
     * Built once by initActivityPopup and reused; the activity icon and onDestroy both expect it
     * to exist.
     */
    private PopupWindow popupWindow;
    private TextView cancelTextView;
    private LRecyclerView recyclerView;


    /**
     * 点播列表Fragment
     */
    private RftProgramVodListFragment vodListFragment;
    private RadioTelevisionBean radioTelevisionBean;

    /**
     * Opens this screen for a program; the program is read back in initData under the
     * "programBean" key.
     */
    public static void startAction(Context context, ProgramBean programBean) {
        String tag = MediaPlayerManager.getInstance().getPlayTag();

        // 当前播放的不是广播节目时释放播放器
        if (TextUtils.isEmpty(tag) || !tag.startsWith(MediaType2.radioProgram.name())) {
            // A radio-program player is kept so initData can adopt it when the same program is
            // reopened.
            MediaPlayerManager.getInstance().releaseAll();
        }
        Intent intent = new Intent(context, RadioProgramActivity.class);
        intent.putExtra("programBean", programBean);
        context.startActivity(intent);
    }


    /**
     * Set in onPause only when the player was playing, and cleared in onResume after resuming, so
     * a pause the user chose is never undone.
     */
    private boolean pausedWhilePlaying = false;// 暂停时正在播放，onResume 时恢复

    @Override
    protected int getLayoutId() {
        return R.layout.activity_radio_program;
    }

    @SuppressLint("ResourceAsColor")
    @Override
    protected void initData() {
        // Pairs with isFullScreenImmersive; the back button's margin below compensates for content
        // drawn under the status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            StatusBarUtils.setTransparentStatusBar(this);
        }
        if (FloatWindowManager.isShowing()) {
            FloatWindowManager.dismiss();
        }

        Intent intent = getIntent();
        if (intent != null) {
            programBean = intent.getParcelableExtra("programBean");
            rftType = intent.getIntExtra("RTFType", 2);
            vodProgramBean = intent.getParcelableExtra("RTFFrom");
        }
        // A list player is adopted only when its tag marks radio-program playback. With no program
        // passed, the playing item defines the program. With a program passed, playback is adopted
        // only if the ids match; otherwise the list player is left alone.
        BaseListPlayer listPlayer = MediaPlayerManager.getInstance().getListPlayer();
        if (listPlayer != null) {
            String tag = MediaPlayerManager.getInstance().getPlayTag();

            if (!TextUtils.isEmpty(tag) && tag.startsWith(MediaType2.radioProgram.name())) {
                // The item is cast because radio-program list players hold VodProgramBean items.
                VodProgramBean vodBean = (VodProgramBean) listPlayer.getPlayItem();
                if (programBean == null) {// 没有传入节目时，取正在播放的节目
                    programBean = new ProgramBean();
                    programBean.setChannelId(vodBean.getChannelId());
                    programBean.setId(vodBean.getProgramId());
                    vodProgramBean = vodBean;

                    RadioProgramListPlayer player = (RadioProgramListPlayer) listPlayer;
                    transferPlayback(player);
                } else {
                    if (TextUtils.equals(programBean.getId(), vodBean.getProgramId())) {
                        vodProgramBean = vodBean;
                        RadioProgramListPlayer player = (RadioProgramListPlayer) listPlayer;
                        transferPlayback(player);
                    }
                }
            }
        }
        ConstraintLayout.LayoutParams linearLayoutParams = (ConstraintLayout.LayoutParams) ibtBack.getLayoutParams();
        // Only a zero margin is replaced, so a margin set in the layout is kept.
        if (linearLayoutParams.topMargin == 0) {
            int statusbarHeight = DensityUtils2.getStatusBarHeight(mContext);
            linearLayoutParams.topMargin = statusbarHeight;
        }
        ibtBack.setLayoutParams(linearLayoutParams);

        // Setting a listener, even an empty one, makes the layout clickable, so taps on it are
        // consumed rather than reaching views behind it.
        emptyLayout.setOnClickListener(v -> {

        });
        ibtBack.setOnClickListener(l -> {
            onBackPressed();
        });
        ivShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A known on-demand item is shared with its own link and text. Otherwise only the
                // program is shared, using shareUrl, the program name and rftType.
                if (vodProgramBean != null) {
                    ShareInfo shareInfo = new ShareInfo();
                    shareInfo.setShareUrl(vodProgramBean.getShareUrl());
                    shareInfo.setShareTitle(vodProgramBean.getTitle());
                    shareInfo.setShareSummary(vodProgramBean.getSummary());
                    shareInfo.setType(vodProgramBean.getType());
                    shareInfo.setId(vodProgramBean.getId());
                    ShareDialogManager.getInstance().showShare(mActivity, shareInfo, false);
                } else if (programBean != null) {
                    ShareInfo shareInfo = new ShareInfo();
                    shareInfo.setShareUrl(shareUrl);
                    shareInfo.setShareTitle(programBean.getProgramName());
                    shareInfo.setType(rftType);
                    shareInfo.setId(programBean.getId());
                    ShareDialogManager.getInstance().showShare(mActivity, shareInfo, false);
                }
            }
        });

        // Tabs are built after the intent and any adopted playback are read, so the on-demand list
        // starts with the current item's id.
        initTabs();
        showMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                expandSummary();
            }
        });
        // Paired with onPageEnd in onDestroy; both build the page info the same way.
        StatisticsUtils.onPageStart(buildPageInfo());
        requestActivities();
    }

    /**
     * Every showVodInfo call ends here, so each switch of shown item reports one play to the
     * presenter.
     */
    private void addPlayCount(String vodId) {
        AddPlayCountParams params = new AddPlayCountParams();
        params.setVodId(vodId);
        mPresenter.addPlayCount(params);
    }

    @Override
    public boolean isChangeDColor() {
        return false;
    }

    @Override
    public void handleError(boolean isSuccess, String requestLogic, int errorCode, String errorMsg) {
        // Only a live-info failure, named by its logic class in requestLogic, changes the empty
        // layout; other errors are ignored.
        if (TextUtils.equals(RequestRTFLiveInfoLogic.class.getName(), requestLogic)) {
            emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        }
    }

    /**
     * 广播切换播放进行连接
     */
    private void transferPlayback(RadioProgramListPlayer player) {

        // The page player copies the list player's state, gets a tag of media type plus item id,
        // and restarts if the copied state is playing. Only then is the old player released and
        // cleared from the manager, so no two players drive the same audio.
        videoPlayer.cloneParams(player, videoPlayer);
        videoPlayer.setMediaTypeAndTag(MediaType2.radioProgram, vodProgramBean.getId());
        // 恢复状态
        if (videoPlayer.getCurrentState() == GSYVideoView.CURRENT_STATE_PLAYING) {
            videoPlayer.startPlayLogic();
        }
        bindVodPlayer(vodProgramBean);
        player.releaseVideos();
        MediaPlayerManager.getInstance().setListPlayer(null);

    }

    /**
     * Placed on the arrow in the expanded text; tapping it collapses back to the short summary and
     * its expand button.
     */
    class SummaryMoreSpan extends ClickableSpan {

        @Override
        public void onClick(View widget) {
            summaryMore.setVisibility(View.GONE);
            summary.setVisibility(View.VISIBLE);
            showMore.setVisibility(View.VISIBLE);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setUnderlineText(false); //去除下划线
        }
    }

    /**
     * Reverses SummaryMoreSpan: shows the full text with its arrow and hides the short text and
     * expand button.
     */
    private void expandSummary() {
        summaryMore.setVisibility(View.VISIBLE);
        summary.setVisibility(View.GONE);
        showMore.setVisibility(View.GONE);
    }

    @Override
    public void setPresenter(ProgramVodDetailWrapper.Presenter presenter) {
        this.mPresenter = (ProgramVodDetailPresenter) presenter;
    }

    /**
     * Titles and fragments are parallel lists: index 0 is the on-demand list, index 1 the chat.
     * programBean must be non-null here. With no current item the list gets an empty vod id.
     */
    private void initTabs() {
        tabTitles.add("点播");
        tabTitles.add("聊天室");
        String vodId = vodProgramBean == null ? "" : vodProgramBean.getId();
        vodListFragment = RftProgramVodListFragment.newInstance(programBean.getId(), vodId, rftType);
        fragments.add(vodListFragment);
        fragments.add(RftChatFragment.newInstance(programBean.getChannelId(), programBean.getId(), rftType));
        // The adapter is created only once, so a second call would reuse it over the grown
        // fragment list.
        if (pagerAdapter == null) {
            pagerAdapter = new FragmentTabAdapter(getSupportFragmentManager(), fragments);
        }
        viewPager.setAdapter(pagerAdapter);
        initMagicIndicator();
    }

    private void initMagicIndicator() {

        // The indicator's tab count and labels come from tabTitles; tapping a label moves the
        // pager, and ViewPagerHelper keeps the indicator in step with swipes.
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
                colorTransitionPagerTitleView.setTextSize(16);
                colorTransitionPagerTitleView.setPadding(DensityUtils2.dp2px(30), 0, DensityUtils2.dp2px(30), 0);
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
     * Next and previous from the player update vodProgramBean, mark the new item in the list
     * fragment, and refresh the summary and play count. Start and pause need no screen change.
     */
    private void bindVodPlayer(VodProgramBean vodBean) {
        videoPlayer.setPlayerClickListener(new PlayerClickListener<VodProgramBean>() {
            @Override
            public void onNext(VodProgramBean object) {
                vodProgramBean = object;
                if (vodListFragment != null)
                    vodListFragment.setListState(new VodProgramBeanEvent(object));
                showVodInfo(object);
            }

            @Override
            public void onPrevious(VodProgramBean object) {
                vodProgramBean = object;
                if (vodListFragment != null)
                    vodListFragment.setListState(new VodProgramBeanEvent(object));
                showVodInfo(object);
            }

            @Override
            public void onPlayStart(VodProgramBean object) {

            }

            @Override
            public void onPlayPause(VodProgramBean object) {

            }
        });
        showVodInfo(vodBean);
    }

    /**
     * Empty summary hides the short text, the expand button and the expanded layout together.
     */
    private void showVodInfo(VodProgramBean vodBean) {
        videoPlayer.setMediaTypeAndTag(MediaType2.radioProgram, vodBean.getId());
        videoPlayer.getTitleTextView().setVisibility(View.VISIBLE);
        summary.setText(vodBean.getSummary());
        boolean isSummaryEmpty = TextUtils.isEmpty(vodBean.getSummary());
        summary.setVisibility(isSummaryEmpty ? View.GONE : View.VISIBLE);
        showMore.setVisibility(isSummaryEmpty ? View.GONE : View.VISIBLE);
        tvSummaryMoreLayout.setVisibility(isSummaryEmpty ? View.GONE : View.VISIBLE);

        // Four spaces are appended and the image and click spans sit on the third of them. For
        // example, "abc" becomes seven characters and both spans cover index 5 to 6, so the arrow
        // follows the text with space around it.
        SpannableString ss = new SpannableString(vodBean.getSummary() + "    ");
        SummaryMoreSpan clickableSpan = new SummaryMoreSpan();
        ss.setSpan(new ImageSpan(mContext, R.drawable.ic_gray_up_row),ss.toString().length() - 2, ss.toString().length() - 1, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        ss.setSpan(clickableSpan, ss.toString().length() - 2, ss.toString().length() - 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod the TextView would not pass taps to the ClickableSpan.
        summaryMore.setMovementMethod(LinkMovementMethod.getInstance());
        summaryMore.setText(ss);
        addPlayCount(vodBean.getId());

        // The share button appears once an item has been shown.
        ivShare.setVisibility(View.VISIBLE);
    }

    @Override
    public void handleVodProgramList(ProgramListResult result) {
        emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
    }

    @Override
    public void handleRTFLiveInfo(RTFLiveInfoResult result) {
        emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);

        // A bean is created when none exists so the share button has data for live content.
        if (vodProgramBean == null) {
            vodProgramBean = new VodProgramBean();
        }
        if (result != null) {
            vodProgramBean.setShareUrl(result.getShareUrl());
            vodProgramBean.setType(result.getType());
            vodProgramBean.setId(result.getId());
            // The live program name is the title when present; otherwise the channel name is used,
            // and the channel name is always the summary.
            vodProgramBean.setTitle(TextUtils.isEmpty(result.getLiveProgramName()) ? result.getChannelName() : result.getLiveProgramName());
            vodProgramBean.setSummary(result.getChannelName());
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Records this screen as the current route in the shared notification state each time it
        // returns to the foreground.
        NotificationState.currentPath = "/rft/RadioProgramActivity";
        if (videoPlayer != null && pausedWhilePlaying) {
            pausedWhilePlaying = false;
            videoPlayer.onVideoResume();
        }

    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs on every return to the foreground, and EventBus throws if the same
        // subscriber is registered twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The popup is dismissed first so its window does not outlive the activity.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        EventBus.getDefault().unregister(this);
        StatisticsUtils.onPageEnd(buildPageInfo(), 1.0, enterTime);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only updates what getIntent returns; initData does not read the new intent here.
        setIntent(intent);
    }

    @Override
    protected boolean isFullScreenImmersive() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ChangeVodProgramEvent event) {
        // Choosing the item already loaded toggles it through the start button. Choosing another
        // item releases any list player and waits 50 ms before starting, but starts at once when
        // nothing was released. The player is then loaded with the whole list and the item's
        // index, so next and previous work.
        if (!TextUtils.isEmpty(videoPlayer.getPlayTag()) && videoPlayer.getPlayTag().contains(event.getVodProgramBean().getId())) {
            videoPlayer.getStartButton().performClick();
        } else {
            int delayTime = 0;
            if (MediaPlayerManager.getInstance().getListPlayer() != null) {
                MediaPlayerManager.getInstance().getListPlayer().releaseVideos();
                MediaPlayerManager.getInstance().setListPlayer(null);
                delayTime = 50;
            }
            vodProgramBean = event.getVodProgramBean();
            videoPlayer.setPlayList(event.getList(), event.getList().indexOf(vodProgramBean));
            videoPlayer.setUp(vodProgramBean.getPath(), false, vodProgramBean.getTitle());
            videoPlayer.postDelayed(() -> {
                videoPlayer.startPlayLogic();
            }, delayTime);
            bindVodPlayer(vodProgramBean);
        }
    }

    @Override
    public void onBackPressed() {
        // A full-screen player is closed first, and the screen stays open.
        if (MediaPlayerManager.backFromFullScreen(this)) {
            return;
        }
        // With a loaded list, playback is handed to a new list player registered with
        // MediaPlayerManager. startAction and initData can later take it back. The page player is
        // released so audio keeps playing from the list player alone.
        if (videoPlayer != null && videoPlayer.getPlayList().size() > 0) {
            RadioProgramListPlayer listPlayer = new RadioProgramListPlayer(this);
            listPlayer.cloneParams(videoPlayer, listPlayer);
            if (videoPlayer.getCurrentState() == GSYVideoView.CURRENT_STATE_PLAYING) {
                listPlayer.startPlayLogic();
            }
            MediaPlayerManager.getInstance().setListPlayer(listPlayer);
            videoPlayer.releaseVideos();
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Audio keeps playing in the background only when the current item's flag is nonzero; with
        // no item, or flag 0, the player is paused. The flag is still set either way, so onResume
        // also calls onVideoResume after background play.
        if (videoPlayer != null && videoPlayer.getCurrentState() == GSYVideoView.CURRENT_STATE_PLAYING) {
            pausedWhilePlaying = true;
            if (vodProgramBean == null || vodProgramBean.getIsPlayAudioBackground() == 0) {
                videoPlayer.onVideoPause();
            }
        }
    }

    /**
     * 活动预告
     */
    private void requestActivities() {
        // The popup and its adapter are built before the request, so handleActivityResult always
        // has an adapter to fill.
        initActivityPopup();
        RftActivityParams params = new RftActivityParams();
        params.setChannelId(programBean.getChannelId());
        params.setPageNum(1);
        params.setCurrentTimeMillis(System.currentTimeMillis());
        // Asks for the first page of up to 60 activities for the channel, with the current time.
        params.setPageSize(60);
        mPresenter.requestActivityResult(params);
    }


    /**
     * 活动预告
     */
    private void showActivityPopup(int Count) {
        // Dims the screen while the popup is open; the dismiss listener sets alpha back to 1.
        WindowManager.LayoutParams layoutParams = mActivity.getWindow().getAttributes();
        layoutParams.alpha = 0.5f;
        mActivity.getWindow().setAttributes(layoutParams);
        int height;
        // More than three items, or none, gets half the screen height; one to three gets a third.
        // For example, on a 2000-pixel screen two items give a 666-pixel popup.
        if (Count > 3 || Count == 0) {
            height = ScreenUtils.getScreenHeight(mContext) / 2;
        } else {
            height = ScreenUtils.getScreenHeight(mContext) / 3;
        }
        popupWindow.setHeight(height);
        popupWindow.showAtLocation(mActivity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);//设置layout在PopupWindow中显示的位置
    }

    @Override
    public void handleActivityResult(RftBaseActivityResult result) {
        // A null result leaves the icon as it was; an empty or missing list hides it.
        if (result != null) {
            if (result.getList() != null && result.getList().size() > 0) {
                activityAdapter.updateItems(true, result.getList());
                iv_activity.setVisibility(View.VISIBLE);
            } else {
                iv_activity.setVisibility(View.GONE);
            }
        }
    }

    @OnClick(6307)
    public void onViewClick(View view) {
        if (view.getId() == R.id.iv_activity) {
            // The count includes items from the last result, so the popup height follows it.
            showActivityPopup(activityAdapter.getItemCount());
        }
    }

    private void initActivityPopup() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.pop_activity_chart, null, false);
        recyclerView = view.findViewById(R.id.irc_activity);
        cancelTextView = view.findViewById(R.id.tv_chart_cancel);
        cancelTextView.setOnClickListener(v -> popupWindow.dismiss());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(linearLayoutManager);
        if (activityAdapter == null) {
            activityAdapter = new ActivityAdapter<RftActivityListResult>(mContext);
        }
        activityAdapter.setType(2);
        LRecyclerViewAdapter lRecyclerViewAdapter = new LRecyclerViewAdapter(activityAdapter);
        recyclerView.setAdapter(lRecyclerViewAdapter);
        recyclerView.setRefreshProgressStyle(23);
        recyclerView.setArrowImageView(R.drawable.ic_pulltorefresh_arrow);
        recyclerView.setLoadingMoreProgressStyle(23);
        recyclerView.setFooterViewHint(getString(R.string.list_footer_loading),
                getString(R.string.list_footer_end),
                getString(R.string.list_footer_network_error));

        //是否可以上拉刷新
        recyclerView.setLoadMoreEnabled(false);
        //是否可以下拉刷新
        recyclerView.setPullRefreshEnabled(false);

        // Created focusable with full width; its height is set each time in showActivityPopup.
        // Outside taps do not close it, so the cancel text or an item click must be used.
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setOutsideTouchable(false);
        popupWindow.setTouchable(true);
        // 加载动画
        popupWindow.setAnimationStyle(R.style.dialog_style);
        popupWindow.setOnDismissListener(() -> {
            WindowManager.LayoutParams lp = mActivity.getWindow().getAttributes();
            lp.alpha = 1f;
            mActivity.getWindow().setAttributes(lp);
        });
        // Items of the expected type open the detail route with the activity id and type, then
        // close the popup.
        activityAdapter.setOnItemClickListener((position, item) -> {
            if (item instanceof RftActivityListResult) {
                RftActivityListResult result = (RftActivityListResult) item;
                ARouter.getInstance().build("/news/voteDetail")
                        .withString("contentId", result.getActivityId())
                        .withInt("contentType", result.getActivityType())
                        .navigation();
                popupWindow.dismiss();
            }
        });
    }

    /**
     * 播放状态
     */
    @Subscribe
    public void playState(VodProgramBeanEvent vodProgramBeanEvent) {
        if (vodProgramBeanEvent != null) {
            VodProgramBean vodProgramBean = vodProgramBeanEvent.getVodProgramBean();
            if (vodProgramBean != null) {
                vodListFragment.setVideoListStatus(vodProgramBean.getId(), vodProgramBeanEvent.getState() == 2);
            }
        }
    }

    /**
     * Built for both page start and page end. The publish time is empty when no item is known, and
     * the content type is chosen by whether rftType is 2.
     */
    private PageInfoBean buildPageInfo() {
        PageInfoBean pageInfo = new PageInfoBean();
        pageInfo.setContentId(programBean.getId());
        pageInfo.setUrl(shareUrl);
        pageInfo.setTitle(programBean.getProgramName());
        pageInfo.setPubTime(vodProgramBean != null ? vodProgramBean.getCreatetime() : "");
        pageInfo.setContentType(rftType == 2 ? 27 : 26);
        pageInfo.setParentId(AppConstants.lastTopicId);
        return pageInfo;
    }
}
