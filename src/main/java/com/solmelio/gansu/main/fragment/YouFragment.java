/*
 * Shows a row of channel tabs above a ViewPager2 of channel pages and loads the channel list
 * through a MainNewsFragmentPresenter that reports back via the handle* callbacks. Each page
 * change asks the presenter for that channel's link and activity entries and restyles the icons,
 * tab colors, bottom navigation and status bar, with a darker look for the channel aliases "ssp"
 * and "xsp". The add button either opens a small popup, when a challenge entry is present, or goes
 * straight into the recording chain: login check, then a can-record request, then an optional
 * privacy popup and media id registration, then runtime permissions, and finally the video
 * recorder. The titles, channels, linkActivity and visible fields are the state these paths share,
 * and titles must stay index-aligned with channels.
 */
package com.solmelio.gansu.main.fragment;

import android.Manifest;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.aliyun.svideo.base.beauty.api.constant.BeautySDKType;
import com.aliyun.svideo.recorder.activity.AlivcSvideoRecordActivity;
import com.aliyun.svideo.recorder.bean.AlivcRecordInputParam;
import com.aliyun.svideosdk.common.struct.common.VideoQuality;
import com.aliyun.svideosdk.common.struct.encoder.VideoCodecs;
import com.luck.picture.lib.media.widget.PermissionDialog;
import com.luck.picture.lib.tools.ScreenUtils;
import com.solmelio.gansu.common.util.NightModeHelper;
import com.solmelio.gansu.common.util.SpUtils;
import com.solmelio.gansu.common.util.DensityUtils2;
import com.solmelio.gansu.common.util.ClickUtils;
import com.solmelio.gansu.common.util.StatusBarUtils;
import com.solmelio.gansu.common.util.ToastUtils2;
import com.solmelio.gansu.common.util.GlideImageLoader;
import com.solmelio.gansu.common.widget.EmptyLayout;
import com.solmelio.gansu.core.adapter.ChannelPagerAdapter;
import com.solmelio.gansu.core.base.BaseFragment2;
import com.solmelio.gansu.core.utils.PermissionUtils2;
import com.solmelio.gansu.core.utils.AppRouter;
import com.solmelio.gansu.core.utils.TrackUtil;
import com.solmelio.gansu.core.utils.IndicatorBinder;
import com.solmelio.gansu.core.utils.theme.ThemeUtils;
import com.solmelio.gansu.core.widget.CustomColorTransitionPagerTitleView;
import com.solmelio.gansu.core.widget.CustomLinePageIndicator;
import com.solmelio.gansu.core.widget.floatUtil.FloatWindowManager;
import com.solmelio.gansu.core.widget.media.MediaPlayerManager;
import com.solmelio.gansu.core.widget.pop.PaiPaiPrivacyPop;
import com.solmelio.gansu.dao.appConifg.AppThemeInstance;
import com.solmelio.gansu.dao.appConifg.UserManager;
import com.solmelio.gansu.dao.logic.main.RequestLinkChannelLogic;
import com.solmelio.gansu.dao.logic.subscribe.CanPaiPaiMediaLogic;
import com.solmelio.gansu.dao.logic.uar.RequestHotSearchLogic;
import com.solmelio.gansu.dao.model.events.RefreshEvent;
import com.solmelio.gansu.dao.model.params.main.ChannelListParams;
import com.solmelio.gansu.dao.model.params.main.LinkChannelParams;
import com.solmelio.gansu.dao.model.params.subscribe.CommonParams;
import com.solmelio.gansu.dao.model.response.ChannelBean;
import com.solmelio.gansu.dao.model.response.ChannelListResult;
import com.solmelio.gansu.dao.model.response.LinkChannelBean;
import com.solmelio.gansu.dao.model.response.LinkChannelResponse;
import com.solmelio.gansu.dao.model.response.config.AppTheme;
import com.solmelio.gansu.dao.model.response.config.FootListBean;
import com.solmelio.gansu.dao.model.response.subscribe.CanPaiPaiResponse;
import com.solmelio.gansu.dao.model.response.subscribe.MediaIdCreateResponse;
import com.solmelio.gansu.dao.model.response.uar.GetHotSearchListResponse;
import com.solmelio.gansu.dao.model.response.user.UserInfoBean;
import com.solmelio.gansu.dao.presenter.main.MainNewsFragmentPresenter;
import com.solmelio.gansu.dao.wrapper.main.MainNewsFragmentWrapper;
import com.solmelio.gansu.main.R;
import com.solmelio.gansu.main.R2;
import com.solmelio.gansu.main.activity.MainActivity;
import com.solmelio.gansu.main.adapter.FootNavAdapter;
import com.solmelio.gansu.main.widget.LinkChannelPop;
import com.solmelio.module_uar.statistic.StatisticItem;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

import org.greenrobot.eventbus.EventBus;

import razerdp.basepopup.BasePopupWindow;
import razerdp.basepopup.QuickPopupBuilder;
import razerdp.widget.QuickPopup;

/**
 * Registered under this route path so it can be created through ARouter; as the View side of the
 * presenter contract it receives every network result through the handle* methods below.
 */
@Route(path = "/main/YouFragment")
public class YouFragment extends BaseFragment2 implements MainNewsFragmentWrapper.View {
    /**
     * Views injected by ButterKnife.bind in initView; they are null before that call and are
     * cleared again by unbinder.unbind() in onDestroyView.
     */
    @BindView(R2.id.magic_indicator)
    MagicIndicator magicIndicator;

    @BindView(R2.id.iv_link)
    ImageView ivLink;

    @BindView(R2.id.emptyLayout)
    EmptyLayout emptyLayout;

    @BindView(R2.id.vp_video)
    ViewPager2 viewPager;

    @BindView(R2.id.iv_search)
    ImageView ivSearch;

    @BindView(R2.id.iv_add)
    ImageView ivAdd;

    /**
     * Returned by ButterKnife.bind in initView and released in onDestroyView.
     */
    Unbinder unbinder;

    /**
     * Tab titles, kept parallel to channels: titles.get(i) is the name of channels.get(i), and the
     * navigator tab count is its size.
     */
    private ArrayList<String> titles = new ArrayList<>();
    private ChannelPagerAdapter adapter;
    /**
     * Channels in display order, with fixed channels first; indexed by pager position in
     * onPageSelected, isSpecialChannel and handleLinkChannel.
     */
    private List<ChannelBean> channels;
    /**
     * When non-empty, showChannels picks the channel with this alias as the starting tab, provided
     * its isDefaultSub is 1.
     */
    private String defaultAlias;
    /**
     * Starting pager position computed in showChannels; reset to 0 on every reload.
     */
    private int defaultIndex;
    /**
     * Title to preselect; when it matches a tab title it overrides defaultIndex.
     */
    private String selectedTitle;
    private AppTheme appTheme;
    private MainNewsFragmentWrapper.Presenter presenter;
    private List<StatisticItem> statistics = new ArrayList<>();

    /**
     * Bottom tab index used to choose the foot list entry for retry and search; requestChannelList
     * only enables the cache when it is 0, so with 1 the cache is off.
     */
    private int footIndex = 1;
    /**
     * True between onFragmentResume and onFragmentPause (and false again after onDestroyView);
     * gates the bottom navigation restyling and page-view tracking.
     */
    private boolean visible;
    /**
     * Last non-empty channel list; handleLinkChannel treats null or empty as "no channels loaded"
     * and hides the link icon.
     */
    private ChannelListResult channelResult;

    private Context context;

    @BindView(R2.id.fl_guide)
    FrameLayout flGuide;

    @BindView(R2.id.iv_guide)
    ImageView ivGuide;
    /**
     * Raw screen Y positions used by the guide overlay's swipe handling in showGuide.
     */
    float downY, upY, lastY;

    /**
     * Created on the first refused can-record response and reused afterwards, so its listener is
     * only set once.
     */
    private PaiPaiPrivacyPop privacyPop;
    /**
     * Challenge entry (type 2) for the current special channel; when non-null the add button opens
     * the popup instead of starting the recording chain directly.
     */
    private LinkChannelBean linkActivity;

    /**
     * Becoming invisible releases every player unless a floating window is showing, so floating
     * playback keeps running; the current player is cleared on every call, whether visible or not.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (!getUserVisibleHint() && !FloatWindowManager.isShowing()) {
            MediaPlayerManager.releaseAll();
        }
        MediaPlayerManager.getInstance().setCurrentPlayer(null);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_you;
    }

    /**
     * Last position reported by onPageSelected.
     */
    public int mPosition;
    /**
     * Builds one title view per entry in titles and the underline indicator for the tab strip.
     */
    private CommonNavigatorAdapter navigatorAdapter = new CommonNavigatorAdapter() {
        @Override
        public int getCount() {
            return titles.size();
        }

        @Override
        public IPagerTitleView getTitleView(Context context, int index) {
            CustomColorTransitionPagerTitleView colorTransitionPagerTitleView = new CustomColorTransitionPagerTitleView(context, true);
            // Special channels and festive or party mode draw on a dark background, so both states
            // use white; otherwise normal and selected states use the theme's gray and dark
            // colors.
            if (isSpecialChannel() || AppThemeInstance.getInstance().isFestiveMode() || AppThemeInstance.getInstance().isPartyMode()) {
                colorTransitionPagerTitleView.setNormalColor(getResources().getColor(R.color.white));
                colorTransitionPagerTitleView.setSelectedColor(getResources().getColor(R.color.white));
            } else {
                colorTransitionPagerTitleView.setNormalColor(getResources().getColor(R.color.color_tit_66_99));
                colorTransitionPagerTitleView.setSelectedColor(getResources().getColor(R.color.color_tit_22_dd));
            }
            colorTransitionPagerTitleView.setText(titles.get(index));
            colorTransitionPagerTitleView.setTextSize(16);
            // When ClickUtils.isDoubleClick(index) reports a double tap, a RefreshEvent is posted
            // instead of switching; otherwise the pager jumps to the tab without a scroll
            // animation.
            colorTransitionPagerTitleView.setOnClickListener(view -> {
                if (ClickUtils.isDoubleClick(index)) {
                    EventBus.getDefault().post(new RefreshEvent());
                }else viewPager.setCurrentItem(index, false);
            });
            return colorTransitionPagerTitleView;
        }

        @Override
        public IPagerIndicator getIndicator(Context context) {
            LinePagerIndicator indicator;
            indicator = new CustomLinePageIndicator(context);
            // White underline in party or festive mode, otherwise the theme color.
            if (AppThemeInstance.getInstance().isPartyMode() || AppThemeInstance.getInstance().isFestiveMode())
                indicator.setColors(getResources().getColor(R.color.white));
            else indicator.setColors(ThemeUtils.getThemeColor());
            // With a single tab the underline is made transparent, overriding the color chosen
            // above.
            if (titles.size() == 1)
                indicator.setColors(getResources().getColor(R.color.transparent));
            return indicator;
        }
    };

    /**
     * Reacts to page selection by refreshing link data and every style that depends on whether the
     * new channel is special.
     */
    private ViewPager2.OnPageChangeCallback pageChangeListener = new ViewPager2.OnPageChangeCallback() {
        @Override
        public void onPageSelected(int position) {
            mPosition = position;
            // The icon stays hidden until the link response for the new channel decides whether to
            // show it.
            if (ivLink != null)
                ivLink.setVisibility(View.GONE);
            requestLinkChannel(channels.get(position));
            if (isSpecialChannel() || AppThemeInstance.getInstance().isFestiveMode() || AppThemeInstance.getInstance().isPartyMode()) {
                ivAdd.setImageResource(R.drawable.vc_you_add_white);
                ivSearch.setImageResource(R.drawable.vc_you_search_white);
            } else {
                ivAdd.setImageResource(R.drawable.vc_you_add_black);
                ivSearch.setImageResource(R.drawable.vc_you_search_black);
            }
            // Rebuilds the title views so getTitleView picks colors for the newly selected
            // channel.
            navigatorAdapter.notifyDataSetChanged();
            // Only restyles the host chrome while this fragment is visible inside MainActivity;
            // the status bar uses light mode only when the channel is not special and night mode
            // is off.
            if (visible && getContext() instanceof MainActivity) {
                MainActivity activity = ((MainActivity) getContext());
                activity.footNavAdapter.setThemeStyle(isSpecialChannel() ? FootNavAdapter.STYLE_DARK : FootNavAdapter.STYLE_LIGHT);
                StatusBarUtils.setLightMode(activity, !isSpecialChannel() && !NightModeHelper.getInstance().isNightMode());
            }
        }
    };

    /**
     * @param position 底部页签的位置
     */
    private void refreshFootList(int position) {
        // Clears the statistics, then requests channels for the entry at index 1 of the theme's
        // foot list.
        statistics.clear();
        requestChannelList(AppThemeInstance.getInstance().getAppTheme().getFootList().get(1));
    }

    /**
     * The presenter is created here on demand because setupViews triggers the first request before
     * initView reaches its own presenter creation.
     */
    private void requestChannelList(FootListBean footListBean) {
        if (presenter == null)
            presenter = new MainNewsFragmentPresenter(getContext(), this);
        ChannelListParams param = new ChannelListParams();
        param.setPid(footListBean.getChannelId());
        param.setUseCache(footIndex == 0);
        param.setUseLocalSort(true);
        // The result comes back through handleChannelResult, or handleError on failure.
        presenter.requestChannelResult(param);
    }

    /**
     * @return 选中指定页签的位置
     */
    private int findSelectedTitleIndex() {
        // Returns the first tab whose title equals selectedTitle, or -1 when selectedTitle is
        // empty or nothing matches; for titles [A, B, C] and selectedTitle "B" the result is 1.
        int index = -1;
        if (titles != null && titles.size() > 0) {
            for (int i = 0; i < titles.size(); i++) {
                String title = titles.get(i);
                if (!TextUtils.isEmpty(selectedTitle) && selectedTitle.equals(title)) {
                    index = i;
                    break;
                }
            }
        }
        return index;
    }

    /**
     * Context and appTheme are stored and the views bound before setupViews, because setupViews
     * uses the bound views, bindNavigator uses context and the retry listener uses appTheme.
     */
    @Override
    protected void initView(View view) {
        context = getContext();
        appTheme = AppThemeInstance.getInstance().getAppTheme();
        unbinder = ButterKnife.bind(this, view);
        setupViews();
        // setupViews has normally created the presenter already through requestChannelList, so
        // this only creates one when it is still null.
        if (presenter == null)
            presenter = new MainNewsFragmentPresenter(getContext(), this);
    }

    /**
     * Issues the channel request first and then attaches the adapter, page callback, retry handler
     * and tab strip; showChannels later fills the adapter that is created here.
     */
    private void setupViews() {
        refreshFootList(footIndex);
        if (adapter == null)
            adapter = new ChannelPagerAdapter(this);
        viewPager.setAdapter(adapter);
        viewPager.registerOnPageChangeCallback(pageChangeListener);
        emptyLayout.setVisibility(View.GONE);
        // Tapping the empty layout retries the channel request for footList.get(footIndex) and
        // shows the pager again.
        emptyLayout.setOnLayoutClickListener(v -> {
            requestChannelList(appTheme.getFootList().get(footIndex));
            emptyLayout.setVisibility(View.GONE);
            viewPager.setVisibility(View.VISIBLE);
        });
        bindNavigator();
    }

    /**
     * Connects the tab strip to navigatorAdapter and uses IndicatorBinder to tie it to the pager;
     * nothing is bound when the indicator view is absent.
     */
    private void bindNavigator() {
        if (magicIndicator != null) {
            CommonNavigator commonNavigator = new CommonNavigator(context);
            commonNavigator.setAdapter(navigatorAdapter);
            magicIndicator.setNavigator(commonNavigator);
            IndicatorBinder.bind(magicIndicator, viewPager);
        }
    }

    /**
     * Returns false, so back presses are not consumed here.
     */
    @Override
    public boolean onBackPressed() {
        return false;
    }

    @OnClick({R2.id.iv_add, R2.id.iv_search})
    public void click(View view) {
        int viewId = view.getId();
        if (viewId == R.id.iv_add) {
            if (linkActivity != null) {   //有活动显示活动
                showAddPop();
            } else {
                // Without a challenge entry the button starts the recording chain at once.
                checkPaiPaiPermission();
            }
        } else if (viewId == R.id.iv_search) {
            // Passes a one-based tab position: the second tab (current item 1) sends 2.
            AppRouter.openSearchFromFoot(appTheme.getFootList().get(footIndex), viewPager.getCurrentItem() + 1);

        }
    }

    /**
     * True when the current pager item's alias is "ssp" or "xsp"; false while no channels are
     * loaded.
     */
    private boolean isSpecialChannel() {
        if (this.channels == null || this.channels.isEmpty())
            return false;
        ChannelBean bean = this.channels.get(viewPager.getCurrentItem());
        return TextUtils.equals(bean.getAlias(), "ssp") || TextUtils.equals(bean.getAlias(), "xsp");
    }

    /**
     * Rebuilds channels and titles from a new list and selects the starting tab. Fixed channels
     * (isFixed == 1) are inserted at the front in their original order and the rest are appended;
     * for [A, B(fixed), C(fixed)] the result is [B, C, A].
     */
    private void showChannels(List<ChannelBean> channelBeans) {
        titles.clear();
        statistics.clear();
        defaultIndex = 0;
        channels = new ArrayList<>();
        int index = 0;
        for (ChannelBean channelBean : channelBeans) {
            // The channel with alias "sz" gets its display name replaced before titles are built.
            if (TextUtils.equals("sz", channelBean.getAlias())) {
                channelBean.setName("兰州");
            }
            if (channelBean != null) {
                if (channelBean.getIsFixed() == 1) {
                    channels.add(index, channelBean);
                    index++;
                } else {
                    channels.add(channelBean);
                }
            }
        }
        // Titles are added in the same order as channels to keep them index-aligned; when several
        // channels match defaultAlias with isDefaultSub 1, the last one wins because the loop does
        // not break.
        for (int i = 0; i < channels.size(); i++) {
            ChannelBean channel = channels.get(i);
            if (channel != null) {
                titles.add(channel.getName());
                if (!TextUtils.isEmpty(defaultAlias)
                        && defaultAlias.equals(channel.getAlias())
                        && channel.getIsDefaultSub() == 1) {
                    defaultIndex = i;
                }
            }
        }
        // A matching selectedTitle takes precedence over the alias-based default.
        if (findSelectedTitleIndex() != -1) {
            defaultIndex = findSelectedTitleIndex();
        }
        // The adapter and tab strip are updated before the pager moves, so the selected position
        // exists in both.
        adapter.setChannels(true, channels);
        navigatorAdapter.notifyDataSetChanged();
        viewPager.setCurrentItem(defaultIndex, false);
    }

    /**
     * Without a user id it opens one-key login; with a user id but isLoggedIn false it routes to
     * phone binding; otherwise it asks the presenter whether recording is allowed, answered in
     * handleCanPaiPai.
     */
    private void checkPaiPaiPermission() {
        if (UserManager.getInstance().hasUserId()) {
            if (UserManager.getInstance().isLoggedIn()) {
                presenter.requestCanPaiPai(new CommonParams());
            } else {
                ARouter.getInstance().build("/me/bindPhone").navigation();
            }
        } else {
            AppRouter.startOneKeyLogin();
        }
    }

    /**
     * Responses for a channel other than channelBean are ignored, which drops answers that arrive
     * after the page changed. An activity entry with isshow 1 takes priority over the link list.
     */
    private void showLinkEntry(LinkChannelParams param, LinkChannelResponse response, ChannelBean channelBean) {
        if (TextUtils.equals(param.getChannelId(), channelBean.getId())) {
            LinkChannelBean link = response.getActivity();
            if (link != null && link.getIsshow() == 1) { // 活动配置
                GlideImageLoader.displayImage(GlideImageLoader.MODE_DEFAULT, getContext(), ivLink, link.getIconUrl(), R.drawable.ic_channel_activity, R.drawable.ic_channel_activity);
                ivLink.setVisibility(View.VISIBLE);
                ivLink.setOnClickListener(v -> {
                    // Opens NewsActivity with a ChannelBean built from the activity's channel id
                    // and the alias "gansu-hdtb", passed as the "channel" parcelable.
                    ChannelBean channelBean1 = new ChannelBean("活动中心", 0, 0, "inner",
                            link.getChannelId());
                    channelBean1.setAlias("gansu-hdtb");
                    ARouter.getInstance()
                            .build("/main/NewsActivity")
                            .withParcelable("channel", channelBean1)
                            .navigation();
                });
            } else if (response.getList() != null && !response.getList().isEmpty()) { // 频道配置，链接
                // Keeps only links for this channel with type 1 and isshow 1; the icon is shown
                // only when at least one remains, and a tap lists them in a LinkChannelPop
                // anchored to the icon.
                List<LinkChannelBean> subBeans = new ArrayList<>();
                for (LinkChannelBean linkChannelBean : response.getList()) {
                    if (TextUtils.equals(channelBean.getId(), linkChannelBean.getChannelId())
                            && linkChannelBean.getType() == 1
                            && linkChannelBean.getIsshow() == 1) {
                        subBeans.add(linkChannelBean);
                    }
                }
                if (ivLink != null) {
                    ivLink.setVisibility(subBeans.isEmpty() ? View.GONE : View.VISIBLE);
                    ivLink.setImageResource(ThemeUtils.getThemeDrawableId("vc_link"));
                    ivLink.setOnClickListener(v -> {
                        LinkChannelPop pop = new LinkChannelPop(getContext());
                        pop.setBeans(subBeans);
                        pop.showPopupWindow(ivLink);
                    });
                }
            }
        }
    }

    /**
     * Marks the fragment visible; the host chrome is only changed, and the guide only offered,
     * when the current channel is special.
     */
    @Override
    public void onFragmentResume() {
        super.onFragmentResume();
        visible = true;
        if (isSpecialChannel()) {
            if (getContext() instanceof MainActivity) {
                MainActivity activity = ((MainActivity) getContext());
                // Inside this branch the channel is special, so the bottom navigation gets the
                // dark style and the status bar is not in light mode.
                activity.footNavAdapter.setThemeStyle(isSpecialChannel() ? FootNavAdapter.STYLE_DARK : FootNavAdapter.STYLE_LIGHT);
                StatusBarUtils.setLightMode(activity, !isSpecialChannel());
            }
            showGuide();
        }
    }

    /**
     * Shows the swipe guide overlay until the "pai_guide" flag has been saved. Returning true for
     * every event makes the overlay consume all touches while it is visible.
     */
    private void showGuide() {
        if (SpUtils.getBoolean(getContext(), "pai_guide"))
            return;
        flGuide.setVisibility(View.VISIBLE);
        flGuide.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                downY = lastY = event.getRawY();
                return true;
            } else if (event.getAction() == MotionEvent.ACTION_UP) {
                upY = event.getRawY();
                // The guide is dismissed and the flag saved only when the total vertical travel
                // from down to up is at least 100 px; down at 500 and up at 380 gives 120, so it
                // closes.
                if (Math.abs(upY - downY) >= 100) {
                    flGuide.setVisibility(View.GONE);
                    SpUtils.putBoolean(getContext(), "pai_guide", true);
                }
            } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                // The guide image follows the finger only for steps of at least 10 px, yet lastY
                // is updated on every move, so a series of smaller steps never moves it.
                if (Math.abs(event.getRawY() - lastY) >= 10) {
                    FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) ivGuide.getLayoutParams();
                    layoutParams.topMargin = layoutParams.topMargin + (int) (event.getRawY() - lastY);
                    ivGuide.setLayoutParams(layoutParams);
                }
                lastY = event.getRawY();
            }
            return true;
        });
    }

    /**
     * Leaving while a special channel is shown restores the light bottom navigation, and the
     * status bar follows night mode.
     */
    @Override
    public void onFragmentPause() {
        super.onFragmentPause();
        visible = false;
        if (isSpecialChannel()) {
            if (getContext() instanceof MainActivity) {
                MainActivity activity = ((MainActivity) getContext());
                activity.footNavAdapter.setThemeStyle(FootNavAdapter.STYLE_LIGHT);
                StatusBarUtils.setLightMode(activity, !NightModeHelper.getInstance().isNightMode());
            }
        }
    }

    /**
     * Popup anchored below the add icon with no show or dismiss animations: "publish" starts the
     * recording chain, and "activity" opens the challenge screen with linkActivity under
     * "challengeConfig". Each choice dismisses the popup.
     */
    private void showAddPop() {
        QuickPopupBuilder builder = QuickPopupBuilder.with(this).contentView(R.layout.layout_you_pop);
        QuickPopup quickPopup = new QuickPopup(this, builder);
        quickPopup.setPopupGravity(BasePopupWindow.GravityMode.RELATIVE_TO_ANCHOR, Gravity.BOTTOM);
        quickPopup.setShowAnimation(null);
        quickPopup.setDismissAnimation(null);
        View contentView = quickPopup.getContentView();
        contentView.findViewById(R.id.tv_publish).setOnClickListener(v -> {
            checkPaiPaiPermission();
            quickPopup.dismiss();
        });
        contentView.findViewById(R.id.tv_activity).setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putParcelable("challengeConfig", linkActivity);
            AppRouter.openRouteWithBundle("/subscribe/PPChallengeActivity", bundle);
            quickPopup.dismiss();
        });
        // Gives the popup a light rectangle with 4 dp rounded corners as its background.
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setShape(GradientDrawable.RECTANGLE);
        gradientDrawable.setColor(ContextCompat.getColor(getContext(), R.color.color_F8F9FA));
        gradientDrawable.setCornerRadius(DensityUtils2.dp2px(4));
        contentView.setBackground(gradientDrawable);
        quickPopup.showPopupWindow(ivAdd);
    }

    /**
     * Status 200 allows recording: the returned media id is stored only when the user has none
     * yet, then the permission steps begin. Any other status shows the privacy popup.
     */
    @Override
    public void handleCanPaiPai(CanPaiPaiResponse response) {
        if (response.status == 200) {
            if (TextUtils.isEmpty(UserManager.getInstance().getMediaId())) {
                UserInfoBean bean = UserManager.getInstance().getUserInfo();
                bean.setMediaId(response.getMediaId());
                UserManager.getInstance().setUserInfo(bean);
            }
            requestRecordPermission();
        } else {
            if (privacyPop == null) {
                // The popup is three quarters of the screen width and height and loads a page
                // under the stored "domain_url".
                privacyPop = new PaiPaiPrivacyPop(getActivity(),
                        ScreenUtils.getScreenWidth(getActivity()) * 3 / 4,
                        ScreenUtils.getScreenHeight(getActivity()) * 3 / 4, SpUtils.getString(requireContext(), "domain_url") + "/html/paipaiServiceSummary.html");
                privacyPop.setPopupGravity(Gravity.CENTER);
                privacyPop.setOutSideDismiss(false);
                privacyPop.setClickListener(v -> {
                    // The clicked view's tag carries the choice; true requests a media id,
                    // answered in handleRegisterMediaId, and the popup closes either way.
                    if ((boolean) v.getTag()) {
                        presenter.requestMediaId(new CommonParams());
                    }
                    privacyPop.dismiss();
                });
            }
            // Prevents stacking a second copy when the check is repeated while the popup is open.
            if (!privacyPop.isShowing()) privacyPop.showPopupWindow();
        }
    }

    @Override
    public void handleRegisterMediaId(MediaIdCreateResponse response) {
        UserInfoBean bean = UserManager.getInstance().getUserInfo();
        bean.setMediaId(response.getMediaId());
        UserManager.getInstance().setUserInfo(bean);
        requestRecordPermission();
    }

    /**
     * Two steps: an explanatory dialog, and only after OK the runtime request for camera, audio
     * and storage. The recorder starts only on permissionGranted; cancel and denial end the chain
     * silently.
     */
    private void requestRecordPermission() {
        showPermissionDialog(new PermissionDialog.OnPermissionClickListener() {
            @Override
            public void onOk() {
                PermissionUtils2.requestPermissions(YouFragment.this.getActivity(), getString(R.string.string_pai), new PermissionUtils2.PermissionCallback() {
                    @Override
                    public void permissionGranted() {
                        // Recording is limited to 3,000–90,000 ms with hardware H.264 at HD
                        // quality; the recorder also receives the current user id.
                        AlivcRecordInputParam recordParam = new AlivcRecordInputParam.Builder()
                                .setResolutionMode(3)
                                .setRatioMode(2)
                                .setMaxDuration(90 * 1000)  // 最大录制时长（单位ms）
                                .setMinDuration(3 * 1000) //最小录制时长（单位ms）
                                .setVideoRenderingMode(BeautySDKType.DEFAULT) //美颜类型设置为基础类型
                                .setVideoQuality(VideoQuality.HD) //视频质量
                                .setVideoCodec(VideoCodecs.H264_HARDWARE) //硬件编码
                                .build();
                        AlivcSvideoRecordActivity.startRecord(YouFragment.this.getActivity(), recordParam, true, UserManager.getInstance().getUserId());
                    }

                    @Override
                    public void permissionCanceled() {

                    }

                    @Override
                    public void permissionDenied(boolean isToast) {
                    }
                }, Manifest.permission.CAMERA,
                        Manifest.permission.RECORD_AUDIO,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }

            @Override
            public void onCancle() {

            }
        }, Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * A null or empty list shows the empty layout (NODATA) instead of the pager.
     */
    @Override
    public void handleChannelResult(ChannelListResult result) {
        if (result != null && result.getList() != null && result.getList().size() > 0) {
            List<ChannelBean> channelBeans = result.getList();
            // Stored so that handleLinkChannel can tell that channels are loaded.
            channelResult = result;
            showChannels(channelBeans);
        } else {
            viewPager.setVisibility(View.GONE);
            emptyLayout.setErrorType(EmptyLayout.NODATA);
        }
    }

    @Override
    public void handleHotSearchResult(GetHotSearchListResponse getHotSearchListResponse) {

    }

    /**
     * Channels whose id is "-1" get no link request and no tracking. Page-view tracking runs only
     * while visible and when isShowSub is 0.
     */
    public void requestLinkChannel(ChannelBean item) {
        if (!TextUtils.isEmpty(item.getId()) && TextUtils.equals("-1", item.getId())) {
            return;
        }
        if (item != null) {
            LinkChannelParams param = new LinkChannelParams();
            param.setChannelId(item.getId());
            param.setChannelBuoyJsonPath(item.getChannelBuoyJsonPath()); // 频道数据索引文件
            // The response arrives in handleLinkChannel.
            presenter.requestLinkChannel(param);
        }
        if (visible && item.getIsShowSub() == 0) {
            TrackUtil.trackHomePageView(getContext(), item.getName(), item.getAlias());
        }
    }

    /**
     * The entry is matched against the current pager item, not the requested one; showLinkEntry
     * then compares ids to drop stale responses.
     */
    @Override
    public void handleLinkChannel(LinkChannelParams param, LinkChannelResponse response) {
        if (channelResult == null || channelResult.getList() == null || channelResult.getList().isEmpty()) {
            if (ivLink != null) {
                ivLink.setVisibility(View.GONE);
            }
            return;
        }
        int currentItem = viewPager.getCurrentItem();
        ChannelBean channelBean = channels.get(currentItem);

        // For a special channel, a matching visible type 2 entry becomes linkActivity (the last
        // one wins), and every other matching visible entry goes through showLinkEntry.
        if (isSpecialChannel() && response.getList() != null) {
            LinkChannelBean sub = null;
            for (LinkChannelBean linkChannelBean : response.getList()) {
                if (TextUtils.equals(channelBean.getId(), linkChannelBean.getChannelId())
                        && linkChannelBean.getIsshow() == 1) {
                    if (linkChannelBean.getType() == 2) {
                        sub = linkChannelBean;
                    } else {
                        showLinkEntry(param, response, channelBean);
                    }
                }
            }
            linkActivity = sub;
            return;
        }
        // Non-special channels have no challenge entry, so the add button goes straight to
        // recording.
        linkActivity = null;
        showLinkEntry(param, response, channelBean);
    }

    @Override
    public void handleError(boolean isSuccess, String requestLogic, int errorCode, String errorMsg) {
        if (RequestLinkChannelLogic.class.getName().equals(requestLogic)) {

        } else if (RequestHotSearchLogic.class.getName().equals(requestLogic)) {

        } else if (CanPaiPaiMediaLogic.class.getName().equals(requestLogic)) {
            ToastUtils2.show(errorMsg);
        } else {
            ToastUtils2.show(errorMsg);
            viewPager.setVisibility(View.GONE);
            emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
        }
    }

    @Override
    public void setPresenter(MainNewsFragmentWrapper.Presenter presenter) {
        // Replaces any presenter created lazily by this fragment.
        this.presenter = presenter;
    }

    @Override
    public void onDestroy() {
        // Stops the presenter so no callbacks arrive after destruction.
        super.onDestroy();
        if (presenter != null) {
            presenter.stop();
        }
    }

    @Override
    public void onDestroyView() {
        // Views are unbound here while the presenter lives until onDestroy; visible is reset so
        // page changes stop restyling the host.
        super.onDestroyView();
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
        visible = false;
    }
}
