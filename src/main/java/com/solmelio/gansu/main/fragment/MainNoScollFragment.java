/*
 * Builds the content area for one bottom-navigation entry of the app theme: onInitView reads the
 * entry index from the arguments and createFragmentList fills a fragment list, with a matching
 * statistics list, that a FragmentTabAdapter2 serves to the ViewPager. News entries that show
 * channels instead ask the presenter for a channel list, and handleChannelResult either rebuilds
 * the whole tab set (applyChannelList) or shows one pull-style channel (updatePullChannel). Tab
 * titles live in tabTitles and are drawn by a MagicIndicator navigator whose adapter reads that
 * list, while tabChannels gives the channel at each tab position. Page changes request
 * link-channel data whose reply toggles the link icon. EventBus events for channel edits, channel
 * selection, login and local-news renames re-sort, reselect or retitle the tabs, and on the home
 * entry tapping the selected tab toggles a share popup that can pin a desktop shortcut.
 */
package com.solmelio.gansu.main.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.content.pm.ShortcutInfoCompat;
import androidx.core.graphics.drawable.IconCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.luck.picture.lib.tools.ScreenUtils;
import com.luck.picture.lib.tools.StringUtils;
import com.solmelio.gansu.common.util.ClickUtils;
import com.solmelio.gansu.common.util.ColorUtils;
import com.solmelio.gansu.common.util.DensityUtils2;
import com.solmelio.gansu.common.util.ListUtils;
import com.solmelio.gansu.common.util.LogUtils;
import com.solmelio.gansu.common.util.NightModeHelper;
import com.solmelio.gansu.common.util.ToastUtils2;
import com.solmelio.gansu.common.widget.EmptyLayout;
import com.solmelio.gansu.common.widget.NoScrollViewPager;
import com.solmelio.gansu.core.adapter.FragmentTabAdapter2;
import com.solmelio.gansu.core.base.BaseFragment;
import com.solmelio.gansu.core.base.BaseFragment2;
import com.solmelio.gansu.core.utils.AppRouter;
import com.solmelio.gansu.core.utils.IndicatorBinder;
import com.solmelio.gansu.core.utils.theme.ThemeUtils;
import com.solmelio.gansu.core.widget.ChannelAddIconPopView;
import com.solmelio.gansu.core.widget.ChannelSharePopView;
import com.solmelio.gansu.core.widget.CustomColorTransitionPagerTitleView;
import com.solmelio.gansu.core.widget.CustomLinePageIndicator;
import com.solmelio.gansu.core.widget.floatUtil.FloatWindowManager;
import com.solmelio.gansu.core.widget.media.MediaPlayerManager;
import com.solmelio.gansu.dao.api.LocalDataManager;
import com.solmelio.gansu.dao.appConifg.AppThemeInstance;
import com.solmelio.gansu.dao.appConifg.UserManager;
import com.solmelio.gansu.dao.logic.main.RequestLinkChannelLogic;
import com.solmelio.gansu.dao.model.events.ChannelListChangeEvent;
import com.solmelio.gansu.dao.model.events.ChannelSelectOpenEvent;
import com.solmelio.gansu.dao.model.events.LocalNewsEvent;
import com.solmelio.gansu.dao.model.events.LoginSuccessEvent;
import com.solmelio.gansu.dao.model.events.RefreshEvent;
import com.solmelio.gansu.dao.model.others.WebBean;
import com.solmelio.gansu.dao.model.params.main.ChannelListParams;
import com.solmelio.gansu.dao.model.params.main.LinkChannelParams;
import com.solmelio.gansu.dao.model.response.ChannelBean;
import com.solmelio.gansu.dao.model.response.ChannelListResult;
import com.solmelio.gansu.dao.model.response.LinkChannelBean;
import com.solmelio.gansu.dao.model.response.LinkChannelResponse;
import com.solmelio.gansu.dao.model.response.config.AppTheme;
import com.solmelio.gansu.dao.model.response.config.FootListBean;
import com.solmelio.gansu.dao.model.response.config.NavListBean;
import com.solmelio.gansu.dao.model.response.subscribe.CanPaiPaiResponse;
import com.solmelio.gansu.dao.model.response.subscribe.MediaIdCreateResponse;
import com.solmelio.gansu.dao.model.response.uar.GetHotSearchListResponse;
import com.solmelio.gansu.dao.presenter.main.MainNewsFragmentPresenter;
import com.solmelio.gansu.dao.wrapper.main.MainNewsFragmentWrapper;
import com.solmelio.gansu.main.R;
import com.solmelio.gansu.main.R2;
import com.solmelio.gansu.main.guide.UrlActivity;
import com.solmelio.gansu.main.helper.ChannelFragmentFactory;
import com.solmelio.gansu.main.testData.TestFragment;
import com.solmelio.gansu.main.widget.CustomTitleBar;
import com.solmelio.gansu.main.widget.LinkChannelPop;
import com.solmelio.module_uar.statistic.StatisticItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pdmi.xingansu.ui.main.activity.SplashActivity;

/**
 * 主页新闻资讯
 */
@Route(path = "/main/MainNoScollFragment")
public class MainNoScollFragment extends BaseFragment2 implements MainNewsFragmentWrapper.View {


    /**
     * 底部导航的索引
     */
    private static final String FOOT_INDEX_KEY = "FOOT_INDEX";
    /**
     * The title bar supplies the MagicIndicator that is used (the main tab bar or the top-middle
     * bar, chosen by tool type), the pull-channel text view and the back button; its clicks are
     * routed to handleTitleBarClick.
     */
    @BindView(R2.id.custom_title_bar)        CustomTitleBar                            customTitleBar;       // 顶部标题栏
    /**
     * The pager's adapter is pagerAdapter, and its current item is used as an index into
     * tabChannels and shownChannels(), so those lists must match the pages it shows.
     */
    @BindView(R2.id.view_pager)              NoScrollViewPager                         viewPager;
    /**
     * Hidden at start; an empty channel result sets it to NODATA and a non-link request error sets
     * NETWORK_ERROR, each time with the pager hidden. A tap requests the channel list again and
     * shows the pager.
     */
    @BindView(R2.id.emptyLayout)             EmptyLayout                               emptyLayout;          // 断网处理
    /**
     * Hidden on every page change and on an empty link reply; handleLinkChannel shows it only when
     * the current tab's channel has a matching link entry.
     */
    @BindView(R2.id.iv_link)                 ImageView ivLink;    //链接图标
    /**
     * Set by ButterKnife in onInitView and released in onDestroyView.
     */
    Unbinder unbinder;
    /**
     * Null until createFragmentList picks one of the title bar's indicators, and it stays null for
     * entries with a single page, so initNavigator then does nothing. Its tag is a Boolean: true
     * for the main tab bar and false for the top-middle bar, and indicatorAdapter reads it to
     * choose colors.
     */
    private MagicIndicator magicIndicator;

    /**
     * Read once in onInitView; its foot list is indexed by footIndex throughout this class.
     */
    private AppTheme appTheme;
    /**
     * 判断二级页面
     */
    private boolean secondPage;

    /**
     * Cached in onInitView and used for resources, popups and shortcut building.
     */
    private             Context                      context;
    /**
     * tab 下标
     */
    private             int                          footIndex;
    /**
     * 底部footitem
     */
    private             FootListBean                 footItem;
    /**
     * 频道列表
     */
    private             List<ChannelBean>            channelList;
    /**
     * 默认选择的位置
     */
    private             int                          selectedPosition;
    /**
     * 选择的频道id
     */
    private             String                       selectedChannelId;
    /**
     * 选择的频道别名
     */
    private             String                       selectedAlias;
    /**
     * 频道数据
     */
    private             ChannelListResult            channelListResult;
    /**
     * 当前选中的view
     */
    private             SimplePagerTitleView         selectedTabView;
    /**
     * Title views in the order the navigator created them. getTitleView appends to this list, so
     * it is cleared before each notifyDataSetChanged that rebuilds the titles (applyChannelList,
     * onLocalNewsEvent).
     */
    private             ArrayList<SimplePagerTitleView> tabTitleViews = new ArrayList<>();
    /**
     * 频道标题
     */
    private             ArrayList<String>            tabTitles         = new ArrayList<>();
    /**
     * 频道标题对应的频道，与 tab 位置一致
     */
    private             List<ChannelBean>            tabChannels       = new ArrayList<>();

    /** The channels in tab order; the pull style builds no tab channels and keeps the result list. */
    private List<ChannelBean> shownChannels() {
        // Callers must already have a channel result; on the home and level styles tabChannels is
        // filled, so the pager index matches this list.
        return tabChannels.isEmpty() ? channelListResult.getList() : tabChannels;
    }
    /**
     * fragment list
     */
    private List<Fragment>          fragments       = new ArrayList<>();
    /**
     * One StatisticItem per page, handed to pagerAdapter together with fragments.
     */
    private List<StatisticItem>     statisticsList  = new ArrayList<>();
    /**
     * 分享布局
     */
    private ChannelSharePopView sharePopView;
    /**
     * 添加应用图标
     */
    private ChannelAddIconPopView addIconPopView;

    /**
     * Created once and kept; later rebuilds only replace its pages through setFragments.
     */
    private FragmentTabAdapter2 pagerAdapter;

    /**
     * 为true时显示分享弹窗
     */
    private boolean shareExpanded;
    /**
     * Created lazily by requestChannelList or injected through setPresenter; changeChannel and
     * onChannelListChangeEvent use it directly, so they rely on a channel request having run
     * first.
     */
    private MainNewsFragmentWrapper.Presenter presenter;

    private String channelAlias;
    /**
     * 传入的code_flag参数
     */
    private String codeFlag;

    private int pendingTabIndex;

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_main_no_scoll;
    }



    /**
     * Reads every launch argument before initViews, because createFragmentList and
     * initCustomBarHeight depend on footItem and secondPage. The arguments bundle must be present,
     * since it is read without a null check.
     */
    @Override
    protected void onInitView(View view) {
        selectedChannelId = getArguments().getString("selectChannelId");
        context = getContext();

        appTheme = AppThemeInstance.getInstance().getAppTheme();
        //使用黄油刀绑定控件

        unbinder = ButterKnife.bind(this, view);
        // The guard keeps a repeated onInitView from registering twice; EventBus throws if the
        // same subscriber is registered again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // Selects which entry of the theme's foot list this instance shows; index 0 is treated as
        // the home entry with share icons, caching and recommend filtering.
        footIndex = getArguments().getInt(FOOT_INDEX_KEY);
        codeFlag = getArguments().getString("code_flag");
        // footIndex must be a valid position in the foot list; for example, index 2 takes the
        // third entry.
        footItem = appTheme.getFootList().get(footIndex);
        secondPage = getArguments().getBoolean("second_page", false);

        initViews();
    }

    /**
     * 初始化
     */
    private void initViews() {
        // Same binding as setUpHeadImg: title bar clicks go to handleTitleBarClick and are logged
        // with their type string.
        customTitleBar.bindTheme(appTheme, footIndex, clickType -> {
            handleTitleBarClick(clickType);
            LogUtils.i("initCustomTitleBar()", "type:" + clickType);
        });
        // Runs before the adapter is set, so single-page entries start with their page at once;
        // channel-driven tabs arrive later through handleChannelResult, which refills the same
        // lists.
        createFragmentList(footIndex);
        // Kept across calls so a second initViews reuses the adapter and only swaps its pages.
        if (pagerAdapter == null) {
            pagerAdapter = new FragmentTabAdapter2(getChildFragmentManager());
        }
        // The adapter gets the same list objects; applyChannelList and updatePullChannel call
        // setFragments again after refilling them.
        pagerAdapter.setFragments(fragments);
        pagerAdapter.setStatistics(statisticsList);
        viewPager.setAdapter(pagerAdapter);
        // The listener sends a link-channel request for each newly selected tab and updates the
        // share icon on the home entry.
        viewPager.addOnPageChangeListener(pageChangeListener);

        emptyLayout.setVisibility(View.GONE);
        //刷新新闻列表
        emptyLayout.setOnLayoutClickListener(view -> {
            // Retry re-reads the foot entry and asks for the channel list again, then shows the
            // pager; the result or error comes back through handleChannelResult or handleError.
            requestChannelList(appTheme.getFootList().get(footIndex));
            emptyLayout.setVisibility(View.GONE);
            viewPager.setVisibility(View.VISIBLE);
        });
        // Title bar sizing comes first; initNavigator must follow createFragmentList because it
        // needs the indicator chosen there.
        initCustomBarHeight();
        initNavigator();
    }


    /**
     * Does nothing when no indicator was chosen, which is the case for single-page entries and the
     * pull and title channel styles.
     */
    private void initNavigator() {
        if (magicIndicator != null) {
            // The navigator builds its titles and underline from indicatorAdapter, so its tab
            // count follows tabTitles.size().
            CommonNavigator mNavigator = new CommonNavigator(context);
            mNavigator.setAdapter(indicatorAdapter);
            magicIndicator.setNavigator(mNavigator);
            IndicatorBinder.bind(magicIndicator, viewPager);
        }
    }

    /**
     * 加载政务类型标题
     */
    private void loadPoliticTypes() {
        tabTitles.clear();
        tabTitles.addAll(Arrays.asList(context.getResources().getStringArray(R.array.main_politics_type)));
    }

    /**
     * Only page selection is handled; scroll callbacks are left empty.
     */
    private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }


        @Override
        public void onPageSelected(int position) {
            //隐藏链接图标
            if (ivLink != null) {
                // Hidden first so the previous tab's link icon does not linger; the reply to
                // changeChannel shows it again if the new channel has a link.
                ivLink.setVisibility(View.GONE);
            }
            // tabChannels is empty for single-page entries and for the fixed wemedia and rft tab
            // sets, so those pages send no link request.
            if(position < tabChannels.size()){
                changeChannel(tabChannels.get(position));
            }
            // 默认资讯栏目切换时更新item图标
            if (footIndex == 0) {
                if (tabTitleViews != null && tabTitleViews.size() >= selectedPosition) {
                    // On the home entry the newly selected title gets the share icon, drawn
                    // according to shareExpanded.
                    updateTabIcon(tabTitleViews.get(position));
                }
            }
        }


        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    /**
     * 刷新图标
     * @param view
     */
    private void updateTabIcon(SimplePagerTitleView view) {
        // Only the home entry shows share icons; for other entries the view is left untouched and
        // selectedTabView is not changed.
        if (footIndex > 0) {
            return;
        }
        view.setCompoundDrawablePadding(DensityUtils2.dp2px(5f));
        // When expanded, the title shows the share-bottom drawable and the share popup opens under
        // the title bar; sharePopView is created by initSharePopups, so this needs a channel tab
        // set to exist.
        if (shareExpanded) {
            Drawable drawableOn = ContextCompat.getDrawable(context, R.drawable.ic_tab_share_bottom);
            StringUtils.modifyTextViewDrawable(view, drawableOn, 2);
            // The check keeps a repeated call from opening the popup a second time.
            if (!sharePopView.isShowing()) {
                sharePopView.showPopupWindow(customTitleBar);
            }
        } else {
            Drawable drawableOff = ContextCompat.getDrawable(context, R.drawable.ic_tab_share_top);
            // In festive or party mode the collapsed icon uses the white variant so it stays
            // visible on the themed bar.
            if (AppThemeInstance.getInstance().isFestiveMode() || AppThemeInstance.getInstance().isPartyMode()) {
                drawableOff = ContextCompat.getDrawable(context, R.drawable.ic_tab_share_top_white);
            }
            StringUtils.modifyTextViewDrawable(view, drawableOff, 2);
        }
        // Remembered so the popup's onDismiss can redraw this title's collapsed icon.
        selectedTabView = view;
    }
    /**
     * Feeds the navigator from tabTitles; call notifyDataSetChanged after changing that list so
     * the tabs are rebuilt.
     */
    private CommonNavigatorAdapter indicatorAdapter = new CommonNavigatorAdapter() {
        @Override
        public int getCount() {
            return tabTitles.size();
        }

        // The underline follows the theme only when an indicator with a tag is set: white in party
        // mode, otherwise the theme color.
        @Override
        public IPagerIndicator getIndicator(Context context) {
            LinePagerIndicator indicator = new CustomLinePageIndicator(context);
            if (magicIndicator != null && magicIndicator.getTag() != null) {
                if (AppThemeInstance.getInstance().isPartyMode()) {
                    //党媒体移动指示器颜色
                    indicator.setColors(getResources().getColor(R.color.white));
                } else {
                    indicator.setColors(getResources().getColor(ThemeUtils.getThemeColorResId()));
                }
            }
            // With exactly one tab the underline is made transparent, so a lone title shows no
            // line.
            if (tabTitles.size() == 1) {
                indicator.setColors(getResources().getColor(R.color.transparent));
            }
            return indicator;
        }

        // Called by the navigator for each index from 0 to getCount() - 1 when it builds or
        // rebuilds titles.
        @Override
        public IPagerTitleView getTitleView(Context context, final int index) {
            SimplePagerTitleView simplePagerTitleView = new CustomColorTransitionPagerTitleView(context);
            if (magicIndicator != null && magicIndicator.getTag() != null) {
                // The tag is a Boolean set in createFragmentList: true for the main tab bar, false
                // for the top-middle bar.
                boolean mainIndicator = (boolean) magicIndicator.getTag();
                // Party mode always uses white titles. Festive mode uses white only on the
                // top-middle bar, where the tag is false.
                if ((!mainIndicator && AppThemeInstance.getInstance().isFestiveMode()) || AppThemeInstance.getInstance().isPartyMode()) {
                    simplePagerTitleView.setNormalColor(getResources().getColor(R.color.white));
                    simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.white));
                } else if (mainIndicator) {
                    // Main tab bar: 15sp text; night mode uses grey and the theme color, otherwise
                    // the channel-nav colors parsed from the theme's color strings.
                    simplePagerTitleView.setTextSize(15f);
                    if (NightModeHelper.getInstance().isNightMode()) {
                        simplePagerTitleView.setNormalColor(getResources().getColor(R.color.color_99));
                        simplePagerTitleView.setSelectedColor(ThemeUtils.getThemeColor());
                    } else {
                        simplePagerTitleView.setNormalColor(ColorUtils.parseColor(appTheme.getStyle().getChannelNav().getDefaultColor()));
                        simplePagerTitleView.setSelectedColor(ColorUtils.parseColor(appTheme.getStyle().getChannelNav().getActiveColor()));
                    }
                } else {
                    // Top-middle bar: colors come from the theme style matching footItem's tool
                    // type (rft, news, wemedia or politic); for other types both strings stay
                    // null.
                    String toolTypeNormalColor = null;
                    String toolTypeSelectColor = null;
                    // ToolType.valueOf throws IllegalArgumentException when the tool type string
                    // is not an exact constant name.
                    if (AppTheme.ToolType.rft == AppTheme.ToolType.valueOf(footItem.getToolType())) {
                        toolTypeNormalColor = appTheme.getStyle().getRft().getTabDefaultColor();
                        toolTypeSelectColor = appTheme.getStyle().getRft().getTabActiveColor();
                    } else if (AppTheme.ToolType.news == AppTheme.ToolType.valueOf(footItem.getToolType())) {
                        toolTypeNormalColor = appTheme.getStyle().getTopNav().getDefaultColor();
                        toolTypeSelectColor = appTheme.getStyle().getTopNav().getActiveColor();
                    } else if (AppTheme.ToolType.wemedia == AppTheme.ToolType.valueOf(footItem.getToolType())) {
                        toolTypeNormalColor = appTheme.getStyle().getWemedia().getTabDefaultColor();
                        toolTypeSelectColor = appTheme.getStyle().getWemedia().getTabActiveColor();
                    } else if (AppTheme.ToolType.politic == AppTheme.ToolType.valueOf(footItem.getToolType())) {
                        toolTypeNormalColor = appTheme.getStyle().getPolitic().getTabDefaultColor();
                        toolTypeSelectColor = appTheme.getStyle().getPolitic().getTabActiveColor();
                    }

                    // Top-middle titles use 16sp; night mode again overrides the parsed theme
                    // colors with grey and the theme color.
                    simplePagerTitleView.setTextSize(16f);
                    simplePagerTitleView.setNormalColor(NightModeHelper.getInstance()
                            .isNightMode() ? getResources().getColor(R.color.color_99) : ColorUtils.parseColor(toolTypeNormalColor));
                    simplePagerTitleView.setSelectedColor(NightModeHelper.getInstance()
                            .isNightMode() ? ThemeUtils.getThemeColor() : ColorUtils.parseColor(toolTypeSelectColor));
                }
            }
            // index is always below tabTitles.size(), since getCount() returns that size.
            simplePagerTitleView.setText(tabTitles.get(index));
            // On the home entry the initially selected title gets its share icon as soon as it is
            // created.
            if (index == selectedPosition && footIndex == 0) {
                updateTabIcon(simplePagerTitleView);
            }
            // The listener captures index, so each title keeps switching to its own page after
            // later rebuilds until the navigator recreates it.
            simplePagerTitleView.setOnClickListener(v -> {
                // Other entries: a fast repeat tap reported by ClickUtils for this index posts a
                // RefreshEvent so the shown module reloads; a normal tap switches pages without
                // animation.
                if (footIndex > 0) {
                    if (ClickUtils.isFastDoubleClick(index)) {
                        //在当前图标栏点击时，刷新相应模块的内容
                        EventBus.getDefault().post(new RefreshEvent());
                    } else {
                        viewPager.setCurrentItem(index, false);
                    }
                } else {
                    // Home entry: tapping the current tab toggles the share popup; tapping another
                    // tab collapses the share state, redraws this title's icon and switches pages.
                    if (viewPager.getCurrentItem() == index) {
                        shareExpanded = !shareExpanded;
                        updateTabIcon((SimplePagerTitleView) v);
                    } else {
                        shareExpanded = false;
                        updateTabIcon((SimplePagerTitleView) v);
                        viewPager.setCurrentItem(index, false);
                    }
                }
            });
            // Appended in creation order; rebuilds therefore clear this list first so positions
            // keep matching tab indexes.
            tabTitleViews.add(simplePagerTitleView);
            return simplePagerTitleView;
        }
    };



    /**
     * 根据不同的类型创建不同的fragment
     */
    private void createFragmentList(final int footIndex) {
        // Both lists are cleared so that a repeated call does not keep pages from an earlier
        // build.
        fragments.clear();
        statisticsList.clear();
        Fragment fragment = null;

        // Each case adds one page with its statistic item, a fixed set of tabs, or none when the
        // tabs come from a channel request; tool types without a case get a placeholder page.
        switch (AppTheme.ToolType.valueOf(footItem.getToolType())) {
            case news://新闻

                // Channel style 1 uses the main tab bar (tag true) and leaves the pages empty
                // until the channel result arrives.
                if (footItem.getChannelShow() == 1) { //1 频道
                    customTitleBar.showTabBar(footIndex == 0);
                    magicIndicator = customTitleBar.getMagicIndicatorContent();
                    magicIndicator.setTag(true);
                    requestChannelList(footItem);
                } else if (footItem.getChannelShow() == 2) {
                    // Channel style 2 takes the channel type from the last top-nav item whose tool
                    // type is channel: title gives one NewsFragment, level uses the top-middle bar
                    // with channel tabs, pull shows one channel at a time, and no such item gives
                    // a placeholder page.
                    List<NavListBean> navList = footItem.getTopNav().getNavList();
                    NavListBean.ChannelType channelType = resolveChannelType(navList);
                    if (channelType != null) {
                        if (channelType == NavListBean.ChannelType.title) {
                            Bundle bundle = new Bundle();
                            ChannelBean channelBean = new ChannelBean();
                            channelBean.setId(footItem.getChannelId());
                            channelBean.setJsonPath(null);
                            channelBean.setAlias(null);
                            bundle.putParcelable("channel", channelBean);
                            // ARouter builds the fragment registered for this route with the
                            // bundle as arguments; the channel carries only the foot entry's
                            // channel id.
                            fragment = (Fragment) ARouter.getInstance().build("/news/fragment/NewsFragment")
                                    .with(bundle).navigation();
                            statisticsList.add(new StatisticItem(footItem.getToolType(), footItem.getName(), channelBean.getId()));
                            fragments.add(fragment);
                        } else if (channelType == NavListBean.ChannelType.level) {
                            magicIndicator = customTitleBar.getMagicIndicatorNavTopMiddle();
                            magicIndicator.setTag(false);
                            requestChannelList(footItem);
                        } else if (channelType == NavListBean.ChannelType.pull) {
                            requestChannelList(footItem);
                        }
                    } else {
                        fragment = TestFragment.newInstance(footItem.getName(), null);
                        statisticsList.add(new StatisticItem(footItem.getToolType()));
                        fragments.add(fragment);
                    }
                } else if (footItem.getChannelShow() == 0) { //频道关闭 页面
                    // Channel style 0 shows the foot entry's channel as a single NewsFragment
                    // page, the same page the title type builds.
                    Bundle bundle = new Bundle();
                    ChannelBean channelBean = new ChannelBean();
                    channelBean.setId(footItem.getChannelId());
                    channelBean.setJsonPath(null);
                    channelBean.setAlias(null);
                    bundle.putParcelable("channel", channelBean);
                    fragment = (Fragment) ARouter.getInstance().build("/news/fragment/NewsFragment")
                            .with(bundle).navigation();
                    statisticsList.add(new StatisticItem(footItem.getToolType(), footItem.getName(), channelBean.getId()));
                    fragments.add(fragment);
                }

                break;
            case personal: //个人中心
                fragment = (BaseFragment) ARouter.getInstance().build("/me/meFragment")
                        .navigation();
                statisticsList.add(new StatisticItem(footItem.getToolType()));
                fragments.add(fragment);
                break;
            case burst: //动态
                fragment = (BaseFragment) ARouter.getInstance().build("/me/burstFragment")
                        .navigation();
                statisticsList.add(new StatisticItem(footItem.getToolType()));
                fragments.add(fragment);
                break;
            case epaper://电子报
                fragment = (BaseFragment) ARouter.getInstance().build("/main/paperFragment")
                        .navigation();
                statisticsList.add(new StatisticItem(footItem.getToolType()));
                fragments.add(fragment);
                break;
            case wemedia://自媒体

                // Wemedia type 1 builds one subscribeFragment per title in the wemedia string
                // array, passing the tab position (0, 1, 2, …) as its type; other values show a
                // single mediaFragment.
                if (footItem.getWemediaType() == 1) {
                    magicIndicator = customTitleBar.getMagicIndicatorNavTopMiddle();
                    magicIndicator.setTag(false);

                    loadWemediaTypes();
                    for (int i = 0; i < tabTitles.size(); i++) {
                        fragment = (BaseFragment) ARouter.getInstance().build("/subscribe/subscribeFragment")
                                .withString("code", "gansuhao")
                                .withInt("type", i)
                                .navigation();
                        statisticsList.add(new StatisticItem(footItem.getToolType()));
                        fragments.add(fragment);
                    }
                } else {
                    fragment = (BaseFragment) ARouter.getInstance().build("/subscribe/mediaFragment")
                            .withString("code", "gansuhao")
                            .navigation();
                    statisticsList.add(new StatisticItem(footItem.getToolType()));
                    fragments.add(fragment);
                }


                break;
            case topic: //专题
                fragment = (BaseFragment) ARouter.getInstance().build("/news/topicFragment")
                        .navigation();
                statisticsList.add(new StatisticItem(footItem.getToolType()));
                fragments.add(fragment);
                break;
            case scene: //现场直播
                fragment = (BaseFragment) ARouter.getInstance().build("/news/liveFragment")
                        .navigation();
                statisticsList.add(new StatisticItem(footItem.getToolType()));
                fragments.add(fragment);
                break;
            case video://视频
                fragment = (BaseFragment) ARouter.getInstance().build("/news/videoFragment")
                        .navigation();
                statisticsList.add(new StatisticItem(footItem.getToolType()));
                fragments.add(fragment);
                break;
            case rft://融广播
                // Rft type 3 shows GansuRftFragment with type 1, type 4 shows RadioFragment with
                // type 2, and type 5 builds a tab set from the rft string array.
                if (footItem.getWemediaType() == 3) {
                    fragment = (BaseFragment) ARouter.getInstance().build("/rft/GansuRftFragment")
                            .withInt("type", 1)
                            .navigation();
                    statisticsList.add(new StatisticItem(footItem.getToolType()));
                    fragments.add(fragment);
                } else if (footItem.getWemediaType() == 4) {
                    fragment = (BaseFragment) ARouter.getInstance().build("/rft/RadioFragment")
                            .withInt("type", 2)
                            .navigation();
                    statisticsList.add(new StatisticItem(footItem.getToolType()));
                    fragments.add(fragment);
                } else if (footItem.getWemediaType() == 5) {
                    magicIndicator = customTitleBar.getMagicIndicatorNavTopMiddle();
                    magicIndicator.setTag(false);
                    loadRftTypes();

                    // i runs from 1, so the first tab is GansuRftFragment and the rest are
                    // RadioFragment, each getting i as its type; with three titles the types are
                    // 1, 2 and 3, and the titles are read at i - 1.
                    for (int i = 1; i <= tabTitles.size(); i++) {
                        Fragment fragment1 = i == 1 ? (BaseFragment) ARouter.getInstance().build("/rft/GansuRftFragment")
                                .withInt("type", i)
                                .navigation() : (BaseFragment) ARouter.getInstance().build("/rft/RadioFragment")
                                .withInt("type", i)
                                .navigation();
                        statisticsList.add(new StatisticItem(footItem.getToolType(), tabTitles.get(i - 1), null));
                        fragments.add(fragment1);
                    }
                } else {
                    // Any other rft type is logged and shows a placeholder page.
                    LogUtils.d(TAG, "createFragmentList: rft getWemediaType()" + footItem.getWemediaType());
                    fragment = TestFragment.newInstance(footItem.getName(), null);
                    fragments.add(fragment);
                }


                break;
            case serve://服务


                // The tab name defaults to the foot entry's name and is replaced by the name of a
                // navCenter top-nav item; if several match, the last one wins.
                String name = footItem.getName();
                if (footItem.getTopNav() != null) {
                    List<NavListBean> navList = footItem.getTopNav().getNavList();
                    if (navList != null && !navList.isEmpty()) {
                        for (NavListBean topNavBean : navList) {
                            if (topNavBean != null) {
                                if (TextUtils.equals(AppTheme.ToolType.navCenter.name(), topNavBean.getToolType())) {
                                    name = topNavBean.getName();
                                }
                            }
                        }
                    }
                }
                fragment = (BaseFragment) ARouter.getInstance().build("/main/ServiceListFragmentTStyle")
                        .withString("tabName", name)
                        .navigation();
                statisticsList.add(new StatisticItem(footItem.getToolType()));
                fragments.add(fragment);
                break;
            case politic:
                fragment = (BaseFragment) ARouter.getInstance().build("/politics/newPoliticFragment")
                        .navigation();
                statisticsList.add(new StatisticItem(footItem.getToolType()));
                fragments.add(fragment);
                break;
            case paipai: //派派
                // Pai page arguments travel inside a nested bundle under the key "bundle".
                Bundle bundle = new Bundle();
                bundle.putInt("type", 210);
                fragment = (Fragment) ARouter.getInstance().build("/subscribe/PaiFragment")
                        .withBundle("bundle", bundle)
                        .navigation();
                statisticsList.add(new StatisticItem(footItem.getToolType()));
                fragments.add(fragment);
                break;
            case showlive: //直播
                fragment = (Fragment) ARouter.getInstance().build("/allive/ALLiveListFragment")
                        .navigation();
                // When no fragment is returned for the live-list route, a placeholder naming the
                // unsupported tool type is shown instead.
                if (fragment == null) {
                    fragment = TestFragment.newInstance(String.format("%s %s", "unsupport", footItem.getToolType()), null);
                }
                statisticsList.add(new StatisticItem(footItem.getToolType()));
                fragments.add(fragment);
                break;
            case community: //互动
                fragment = (Fragment) ARouter.getInstance().build("/community/fragment/community")
                        .navigation();

                statisticsList.add(new StatisticItem(footItem.getToolType()));
                fragments.add(fragment);
                break;
            case lighthouse: //灯塔

                fragment = (Fragment) ARouter.getInstance().build("/me/videoListFragment")
                        .navigation();
                statisticsList.add(new StatisticItem(footItem.getToolType()));
                fragments.add(fragment);
                break;
            default:
                // Placeholder page titled with the foot entry's name for tool types that have no
                // case.
                fragment = TestFragment.newInstance(footItem.getName(), null);
                statisticsList.add(new StatisticItem(footItem.getToolType()));
                fragments.add(fragment);
                break;
        }

    }

    /**
     * 加载融广播选项
     */
    private void loadRftTypes() {
        // Replaces the titles with the rft string array; its length sets how many rft tabs
        // createFragmentList builds.
        tabTitles.clear();
        tabTitles.addAll(Arrays.asList(context.getResources().getStringArray(R.array.main_rft_type)));
    }

    /**
     * Set on the shortcut pinner in initSharePopups; its result callback does nothing.
     */
    private com.dratador.shortcut.core.ShortcutPinner.Listener shortcutListener = new com.dratador.shortcut.core.ShortcutPinner.Listener() {
        @Override
        public void onShortcutResult(String shortcutId, String message) {

        }
    };
    /**
     * Passed to pinShortcut; each of its three callbacks opens the add-icon popup if it is not
     * already showing. addIconPopView is created in initSharePopups, which runs before any pin
     * request.
     */
    private com.dratador.shortcut.core.ShortcutProvider shortcutCallback = new com.dratador.shortcut.core.ShortcutProvider() {
        @Override
        public void addShortcut(boolean fromAlert, int requestCode, com.dratador.shortcut.core.ShortcutAction shortcutAction) {
            if (!addIconPopView.isShowing()) {
                addIconPopView.showPopupWindow();
            }
        }

        @Override
        public void setHidden(boolean alertHidden) {
            if (!addIconPopView.isShowing()) {
                addIconPopView.showPopupWindow();
            }
        }

        @Override
        public void requestShortcut(Context context, int requestCode, com.dratador.shortcut.core.ShortcutAction shortcutAction) {
            if (!addIconPopView.isShowing()) {
                addIconPopView.showPopupWindow();
            }
        }
    };


    /**
     * 加载媒体选项
     */
    private void loadWemediaTypes() {
        // Replaces the titles with the wemedia string array; its length sets how many subscribe
        // tabs are built.
        tabTitles.clear();
        tabTitles.addAll(Arrays.asList(context.getResources().getStringArray(R.array.main_wemedia_type)));
    }





    /**
     * Sends the channel id and buoy JSON path to the presenter; the reply arrives at
     * handleLinkChannel and its failures are dropped in handleError. A null channel sends nothing.
     */
    private void changeChannel(ChannelBean mChannelBean) {
        if (null != mChannelBean) {
            LinkChannelParams linkChannelParams = new LinkChannelParams();
            linkChannelParams.setChannelId(mChannelBean.getId());
            linkChannelParams.setChannelBuoyJsonPath(mChannelBean.getChannelBuoyJsonPath());
            this.presenter.requestLinkChannel(linkChannelParams);
        }

    }


    /**
     * Returns false, so this fragment does not handle the back press itself.
     */
    @Override
    public boolean onBackPressed() {
        return false;
    }

    /**
     * Creates the presenter with this fragment as its view on first use. The request uses the foot
     * entry's channel id as parent id, the cache only on the home entry, and local sorting; the
     * result comes back in handleChannelResult or handleError.
     */
    private void requestChannelList(FootListBean footList) {
        if (presenter == null) {
            presenter = new MainNewsFragmentPresenter(getContext(), this);
        }
        ChannelListParams params = new ChannelListParams();
        params.setPid(footList.getChannelId());
        params.setUseCache(footIndex == 0);
        params.setUseLocalSort(true);
        presenter.requestChannelResult(params);
    }


    /**
     * Returns the live list used by the adapter, not a copy, and it changes when tabs are rebuilt.
     */
    public List<Fragment> getFragmentList() {
        return fragments;
    }

    /**
     * Receives the channel list requested by requestChannelList and turns it into tabs or a single
     * pull-style page.
     */
    @Override
    public void handleChannelResult(ChannelListResult data) {

        // An empty or null result hides the pager and shows NODATA. Tapping the empty layout
        // requests again.
        if (data == null || data.getList() == null || data.getList().size() <= 0) {
            viewPager.setVisibility(View.GONE);
            emptyLayout.setErrorType(EmptyLayout.NODATA);

        } else {
            List<ChannelBean> list = data.getList();
            // Home entry only: a channel with isOpenRecommend 1 marks the theme as having a
            // recommend channel and gets isshow 0 when the user has turned recommendations off,
            // otherwise 1. applyChannelList skips isshow 0 channels, so a disallowed recommend
            // channel gets no tab.
            if (footIndex == 0) {
                LocalDataManager localDataManager = new LocalDataManager(getContext());
                boolean disApllowRecommend = localDataManager.isRecommendChannelDisallowed();
                for (int i = 0; i < list.size(); i++) {
                    ChannelBean channelBean = list.get(i);
                    if (footIndex == 0) {
                        if (channelBean.getIsOpenRecommend() == 1) {
                            AppThemeInstance.getInstance().setHasRecommendChannel(true);
                            channelBean.setIsshow(disApllowRecommend ? 0 : 1);
                        }
                    }
                }

            }
            // Stored before the tabs are built; title bar clicks and the EventBus handlers read
            // and change it later.
            channelListResult = data;
            // The pull style shows only the first channel (index 0) in one page; every other style
            // builds the full tab set. On style 2 this needs the foot entry's top nav to be
            // present.
            if (footItem.getChannelShow() == 2 && resolveChannelType(footItem.getTopNav().getNavList()) == NavListBean.ChannelType.pull) {
                updatePullChannel(list, 0);
            } else {
                applyChannelList(list);
            }
        }

    }

    @Override
    public void handleRegisterMediaId(MediaIdCreateResponse data) {

    }

    @Override
    public void handleHotSearchResult(GetHotSearchListResponse data) {

    }

    @Override
    public void handleCanPaiPai(CanPaiPaiResponse data) {

    }

    /**
     * add channel data
     *
     * @param list
     */

    private void applyChannelList(List<ChannelBean> list) {
        // Every parallel list and the selection are reset, so titles, channels, fragments and
        // statistics are rebuilt from position 0 and stay aligned.
        tabTitles.clear();
        tabTitleViews.clear();
        tabChannels.clear();
        fragments.clear();
        statisticsList.clear();
        selectedPosition = 0;

        // channelList is the sorted copy: fixed channels first in their original order, then the
        // rest.
        channelList = new ArrayList<>();
        // offset counts fixed channels placed so far, so each new fixed channel goes after the
        // previous one; for example [A, F1, B, F2] becomes [F1, F2, A, B].
        int offset = 0;
        for (ChannelBean bean : list) {
            // A channel with alias "sz" is given a fixed display name before tabs are built.
            if (TextUtils.equals("sz", bean.getAlias())) {
                // 别名为sz的频道名称改为"兰州"
                bean.setName("兰州");
            }
            if (bean != null) {
                if (bean.getIsFixed() == 1) {
                    channelList.add(offset, bean);
                    offset++;
                } else {
                    channelList.add(bean);
                }
            }
        }
        // index counts only the channels kept as home tabs, so bean.setIndex and the
        // selectedChannelId match use tab positions.
        int index = 0;
        for (int i = 0; i < channelList.size(); i++) {
            ChannelBean bean = channelList.get(i);
            if (bean != null) {
                // A channel without a source type gets no tab and no fragment on any entry.
                if (TextUtils.isEmpty(bean.getSourceType())) {
                    continue;
                }
                // On the home tab only default-subscribed or fixed channels with isshow not 0
                // become tabs. index counts just the kept channels, so bean.setIndex and the
                // selectedChannelId match use tab positions. Other foot tabs keep every channel
                // that has a source type.
                if (footIndex == 0) {
                    if (bean.getIsDefaultSub() == 1 || bean.getIsFixed() == 1) {
                        if (bean.getIsshow() == 0) {
                            continue;
                        }
                        if (bean.getId().equals(selectedChannelId)) {
                            selectedPosition = index;
                        }
                        bean.setIndex(index);
                        index++;
                    }
                    else {
                        continue;
                    }
                }
                tabTitles.add(bean.getName());
                tabChannels.add(bean);
                String type = bean.getSourceType();
                if (!TextUtils.isEmpty(type)) {
                    // A paipai channel, or the channel with that fixed name, becomes the selected
                    // tab on foot entry 1 and receives codeFlag as its skipFlag.
                    if (TextUtils.equals(type, "paipai") || TextUtils.equals(bean.getName(),
                            "呦呦视频")) {
                        if (footIndex == 1) {
                            selectedPosition = tabTitles.size() - 1;
                            bean.skipFlag = codeFlag;
                        }

                    }
                    // ChannelFragmentFactory chooses the page for the channel; title, channel,
                    // fragment and statistic are added together so their indexes match.
                    Fragment fragment = ChannelFragmentFactory.createFragment(bean);
                    statisticsList.add(new StatisticItem(footItem.getToolType(), bean.getName(), bean.getId()));
                    fragments.add(fragment);
                }
                // A default-subscribed channel whose alias equals selectedAlias becomes the
                // selected tab, which keeps the same channel selected after a re-sort. Checks run
                // in order, so the last matching channel wins.
                if (!TextUtils.isEmpty(selectedAlias) && selectedAlias.equals(bean.getAlias()) && bean.getIsDefaultSub() == 1) {
                    selectedPosition = tabTitles.size() - 1;
                }
                // On a second-level page the channel with alias "gsh" is selected.
                if (secondPage) {
                    if (!TextUtils.isEmpty(bean.getAlias()) && bean.getAlias().equals("gsh")) {
                        selectedPosition = tabTitles.size() - 1;
                    }
                }
            }

        }

        // Pages are swapped first, then the navigator rebuilds its titles, then the pager jumps to
        // the selected tab without animation.
        pagerAdapter.setFragments(fragments);
        indicatorAdapter.notifyDataSetChanged();
        viewPager.setCurrentItem(selectedPosition, false);
        // The initial channel argument is used only for the first build, so later rebuilds do not
        // jump back to it.
        selectedChannelId = "";
        // Requests link data for the selected tab and then posts a type-1 LocalNewsEvent, which
        // onLocalNewsEvent here ignores since it acts only on type 0. At least one tab must exist
        // for the get to succeed.
        changeChannel(tabChannels.get(selectedPosition));
        //for update channel
        EventBus.getDefault().post(new LocalNewsEvent(null, 1));
        // Popups are rebuilt for the channel at the current item after each rebuild.
        initSharePopups();
    }


    /**
     * Shows list[index] as the only page; the text view holds the shown channel's name.
     */
    private void updatePullChannel(List<ChannelBean> list, int index) {
        // Returns when the title bar has no pull-channel view, leaving the pages unchanged.
        if (customTitleBar.getPullChannelTV() == null) {
            return;
        }
        // When the pull view already shows this channel's name nothing is rebuilt, so a repeated
        // result for the same channel keeps the existing page.
        if (customTitleBar.getPullChannelTV().getText().toString().equals(list.get(index).getName())) {
            return;
        }
        Fragment fragment = null;
        statisticsList.clear();
        fragments.clear();
        customTitleBar.getPullChannelTV().setText(list.get(index).getName());
        ChannelBean bean = list.get(index);
        // A channel without a source type leaves the adapter with no pages.
        if (!TextUtils.isEmpty(bean.getSourceType())) {
            fragment = ChannelFragmentFactory.createFragment(bean);
            statisticsList.add(new StatisticItem(footItem.getToolType(), bean.getName(), bean.getId()));
            fragments.add(fragment);

        }
        pagerAdapter.setFragments(fragments);
    }

    /**
     * Scans the top nav and keeps the channel type of the last item whose tool type is channel;
     * returns null when there is none or its type is empty.
     */
    private NavListBean.ChannelType resolveChannelType(List<NavListBean> navList) {
        String channelType = null;
        if (navList != null && !navList.isEmpty()) {
            for (NavListBean topNavBean : navList) {
                if (topNavBean != null) {
                    if (AppTheme.ToolType.valueOf(topNavBean.getToolType()) == AppTheme.ToolType.channel) {
                        channelType = topNavBean.getChannelType();
                    }
                }
            }
        }
        // valueOf throws when the channel type string is not a ChannelType constant name, as does
        // the ToolType.valueOf above for unknown tool types.
        return !TextUtils.isEmpty(channelType) ? NavListBean.ChannelType.valueOf(channelType) : null;
    }

    @Override
    public void handleError(boolean isSuccess, String requestLogic, int errorCode, String errorMsg) {
        // Failures of the link-channel request are dropped so they never blank the page. Any other
        // error shows a toast and NETWORK_ERROR in the empty layout.
        if (RequestLinkChannelLogic.class.getName().equals(requestLogic)) {

        } else {
            ToastUtils2.showToast(errorMsg);
            viewPager.setVisibility(View.GONE);
            emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
        }

    }

    /**
     * Uses the tab that is current when the reply arrives, not the channel in params, to decide
     * whether the link icon shows.
     */
    @Override
    public void handleLinkChannel(LinkChannelParams params, LinkChannelResponse response) {
        // With no channel tabs there is no current channel to match, so the icon stays hidden.
        if (tabChannels.isEmpty()) {
            if (ivLink != null) {
                ivLink.setVisibility(View.GONE);
            }
            return;
        }

        // The first entry matching the current channel with type 1 and isshow 1 shows the icon,
        // sets its click to open a LinkChannelPop listing every entry, and stops the scan. Entries
        // before it hide the icon, so without a match it ends hidden.
        if (!ListUtils.isEmpty(response.getList())) {
            int currentItem = viewPager.getCurrentItem();
            ChannelBean channelBean = tabChannels.get(currentItem);
            for (LinkChannelBean linkChannelBean : response.getList()) {

                if (ivLink != null) {
                    if (TextUtils.equals(channelBean.getId(), linkChannelBean.getChannelId())
                            && linkChannelBean.getType()==1 && linkChannelBean.getIsshow() == 1) {
                        ivLink.setVisibility(View.VISIBLE);
                        ivLink.setOnClickListener(view -> {
                            LinkChannelPop jionChannelPop = new LinkChannelPop(getContext());
                            jionChannelPop.setBeans(response.getList());
                            jionChannelPop.showPopupWindow(ivLink);
                        });
                        break;
                    } else {
                        if (ivLink.getVisibility() == View.VISIBLE) {
                            ivLink.setVisibility(View.GONE);
                        }

                    }
                }
            }
        } else {
            if (ivLink != null) {
                ivLink.setVisibility(View.GONE);
            }
        }
    }

    public void initCustomBarHeight() {
        // Second-level pages hide the header image, fix the bar at 49dp with no padding, show a
        // back button that finishes the activity, and shift the middle indicator 25dp right.
        if (secondPage) {
            customTitleBar.setHpbImgVisible(View.GONE);
            customTitleBar.getConstrainLayout().setLayoutParams(new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.dip2px(context, 49)));
            customTitleBar.getConstrainLayout().setPadding(0, 0, 0, 0);
            customTitleBar.setBackVisible(View.VISIBLE);
            customTitleBar.getIvNavTopBack().setImageResource(R.drawable.ic_left_back_black);
            customTitleBar.getIvNavTopBack().setOnClickListener((view -> requireActivity().finish()));
            customTitleBar.getMagicIndicatorNavTopMiddle().setPadding(DensityUtils2.dp2px(25), 0, 0, 0);
        }
    }


    /**
     * Empty click types are ignored; other strings go through ToolType.valueOf, which throws for
     * names that are not constants.
     */
    private void handleTitleBarClick(String clickType) {
        if (TextUtils.isEmpty(clickType)) {
            return;
        }
        switch (AppTheme.ToolType.valueOf(clickType)) {
            // Logo and add-channel clicks remember the alias of the current tab, then open the
            // channel editor with the full result; applyChannelList uses that alias to reselect
            // the channel on the next rebuild.
            case logo:
            case addChannel:
                if (channelListResult == null || channelListResult.getList().isEmpty()) {
                    LogUtils.w(TAG, "customTitleBarClick() type:logo  mChanneList is null");
                } else {
                    selectedAlias = shownChannels().get(viewPager.getCurrentItem()).getAlias();
                    AppRouter.openChangeChannel(channelListResult);
                }
                break;
            case epaper: // 搜索
                AppRouter.openReadNewsList();
                break;
            case personal: // 打开个人中心
                ARouter.getInstance().build("/me/meActivity")
                        .navigation();
                break;
            // Opens the burst page only for a user with an id; otherwise starts one-key login.
            case burst:
                //动态 未登录时跳转登录
                if (UserManager.getInstance().hasUserId()) {
                    ARouter.getInstance().build("/me/burstActivity")
                            .navigation();
                } else {
                    AppRouter.startOneKeyLogin();
                }
                break;
            case channel: // 频道栏目
                if (channelListResult != null && channelListResult.getList() != null) {
                    // Passes the full channel list as a parcelable array list; the cast needs the
                    // result's list to be an ArrayList.
                    ARouter.getInstance().build("/main/selectChannelActivity")
                            .withParcelableArrayList("channel", (ArrayList<? extends Parcelable>) channelListResult.getList())
                            .navigation();
                }
                break;
            // Search opens with the current tab position plus one, so the third tab passes 3.
            case search:
                if (channelListResult != null && channelListResult.getList() != null) {
                    List<ChannelBean> shown = shownChannels();
                    // A current tab with alias "gsh" searches as wemedia, using a new foot entry
                    // that copies only this entry's channel id.
                    if (!TextUtils.isEmpty(shown.get(viewPager.getCurrentItem()).getAlias()) &&
                            "gsh".equals(shown.get(viewPager.getCurrentItem()).getAlias())) {
                        FootListBean footListBean1 = new FootListBean();
                        footListBean1.setToolType(AppTheme.ToolType.wemedia.name());
                        footListBean1.setChannelId(appTheme.getFootList().get(footIndex).getChannelId());
                        AppRouter.openSearchFromFoot(footListBean1, viewPager.getCurrentItem() + 1);
                    } else {
                        AppRouter.openSearchFromFoot(appTheme.getFootList().get(footIndex), viewPager.getCurrentItem() + 1);
                    }
                }

                break;
            default:
                break;
        }
    }

    /**
     * Rebinds the title bar to the theme with the same click routing as initViews; it does nothing
     * before the views are bound.
     */
    public void setUpHeadImg() {
        if (customTitleBar != null) {
            customTitleBar.bindTheme(appTheme, footIndex, clickType -> {
                handleTitleBarClick(clickType);
                LogUtils.i("initCustomTitleBar()", "type:" + clickType);
            });
        }
    }

    /**
     * Builds the share and add-icon popups for the channel at the current item, so they refer to
     * the tab selected at the last rebuild. Needs at least one channel tab.
     */
    private void initSharePopups() {
        final ChannelBean channel = tabChannels.get(viewPager.getCurrentItem());
        sharePopView = new ChannelSharePopView(context, channel, new ChannelSharePopView.ChannelShareClickListener() {
            @Override
            public void onAddIconClick() {
                sharePopView.dismiss();
                // The shortcut opens SplashActivity with ACTION_VIEW and the channel id as an
                // extra; the channel id is also the shortcut id.
                Intent shortcutIntent = new Intent(activity, SplashActivity.class);
                shortcutIntent.setAction(Intent.ACTION_VIEW);
                shortcutIntent.putExtra("channelId", channel.getId());
                ShortcutInfoCompat shortcutInfo = new ShortcutInfoCompat.Builder(context, channel.getId())
                        .setShortLabel(channel.getName())
                        .setIcon(IconCompat.createWithResource(context, R.mipmap.navdesktopdefaulticon))
                        .setIntent(shortcutIntent)
                        .build();
                com.dratador.shortcut.core.ShortcutPinner.getInstance().pinShortcut(context, shortcutInfo, true, true, shortcutCallback);
            }

            @Override
            public void onShareClick() {
                ToastUtils2.showToast("分享频道");
            }

            @Override
            public void onDismiss() {
                // Closing the popup collapses the share state and redraws the remembered title
                // with the collapsed icon.
                shareExpanded = false;
                updateTabIcon(selectedTabView);
            }
        });
        // The right button opens a fixed web page in UrlActivity; the left button only closes the
        // popup.
        addIconPopView = new ChannelAddIconPopView(context, new ChannelAddIconPopView.ChannelAddIconClickListener() {
            @Override
            public void onRightClick() {
                addIconPopView.dismiss();
                UrlActivity.startAction(activity, new WebBean(2, null, "https://cloud.example/html/startApp/startApp.html"));
            }

            @Override
            public void onleftClick() {
                addIconPopView.dismiss();
            }
        });
        // The pinner is shared, so each rebuild replaces its listener with this fragment's empty
        // one.
        com.dratador.shortcut.core.ShortcutPinner.getInstance().setListener(shortcutListener);
    }

    /**
     * On the home tab, moves to the channel whose id matches the event. If none matches,
     * selectedPosition keeps its last value. Positions are taken from the tab channels, where fixed
     * channels come first.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChannelSelectOpenEvent(ChannelSelectOpenEvent event) {
        if (event != null) {
            // Does nothing until a channel list has been built; a matching id on the home entry
            // overrides selectedPosition.
            if (channelList != null && channelList.size() > 0) {
                for (int i = 0; i < tabChannels.size(); i++) {
                    ChannelBean bean = tabChannels.get(i);
                    if (bean != null) {
                        if (footIndex == 0 && bean.getId().equals(event.getChannelId())) {
                            selectedPosition = i;
                        }
                    }
                }
                // Jumps without animation, then redraws the share icon if that title view has been
                // created.
                viewPager.setCurrentItem(selectedPosition, false);
                if (tabTitleViews != null && tabTitleViews.size() > selectedPosition) {
                    updateTabIcon(tabTitleViews.get(selectedPosition));
                }
                // Clears the pending channel id and alias once the selection is applied.
                selectedChannelId = "";
                channelAlias = "";
            }
        }
    }


    /**
     * After login the title bar reloads the avatar; it does nothing once the views are gone.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginChangedEvent(LoginSuccessEvent event) {
        if (event != null) {
            if (customTitleBar != null) {
                customTitleBar.refreshAvatar();
            }
        }

    }


    /**
     * Acts only on the home entry when its tool type is news; other instances ignore the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChannelListChangeEvent(ChannelListChangeEvent event) {
        if (null != event && AppTheme.ToolType.news.name().equals(getCurrentToolType()) && footIndex == 0) {
            if (null != event.getSelectChannel()) {
                // Stored first so applyChannelList can reselect the edited selection by alias.
                selectedAlias = event.getSelectChannel().getAlias();
            }
            // A changed channel order replaces the contents of the stored result in place, caches
            // it under the foot entry's channel id and rebuilds the tabs; an empty or null list is
            // ignored.
            if (event.isChangeChannel) {
                List<ChannelBean> list = event.getChannelList();
                if (list == null || list.isEmpty()) {
                    return;
                }
                List<ChannelBean> channelBeans = channelListResult.getList();
                channelBeans.clear();
                channelBeans.addAll(list);
                presenter.cacheChannelResult(new ChannelListParams(appTheme.getFootList().get(footIndex).getChannelId()),
                        channelListResult);
                applyChannelList(list);
            } else {
                if (null != event.getSelectChannel()) {
                    // Without a list change, the pager jumps to the selected channel's tab if
                    // indexOf finds it among the tabs.
                    int t = tabChannels.indexOf(event.getSelectChannel());
                    if (t >= 0) {
                        viewPager.setCurrentItem(t, false);
                    }
                }
            }

        }
    }


    /**
     * Reads the tool type of this instance's foot entry from the theme.
     */
    private String getCurrentToolType() {
        return appTheme.getFootList().get(footIndex).getToolType();
    }


    /**
     * Type 0 renames the "sz" channel and its tab title, then rebuilds the
     * titles. Only the first match is changed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLocalNewsEvent(LocalNewsEvent event) {
        if (null != event) {
            if (AppTheme.ToolType.news.name().equals(getCurrentToolType()) && footIndex == 0) {
                if (event.getType() == 0) {
                    List<ChannelBean> list = channelListResult.getList();
                    for (int i = 0; i < list.size(); i++) {
                        if (TextUtils.equals(list.get(i).getAlias(), "sz")) {
                            list.get(i).setName(event.getChannelBean().getName());
                            // The renamed channel may have no tab, because hidden or unsubscribed
                            // channels are skipped in applyChannelList; only a found tab gets the
                            // new title.
                            int tabIndex = tabChannels.indexOf(list.get(i));
                            if (tabIndex >= 0) {
                                tabTitles.set(tabIndex, event.getChannelBean().getName());
                            }
                            // Title views are cleared because notifyDataSetChanged makes the
                            // navigator create them again through getTitleView.
                            tabTitleViews.clear();
                            indicatorAdapter.notifyDataSetChanged();
                            break;
                        }
                    }
                }
            }
        }

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Stops the presenter if one was created, so pending requests stop reporting to this view.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.stop();
        }
    }

    /**
     * Undoes the binding and the EventBus registration made in onInitView.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        EventBus.getDefault().unregister(this);

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Leaving the user's view releases the media player unless the floating window is showing.
        if (!getUserVisibleHint() && !FloatWindowManager.isFloatShowing()) {
            MediaPlayerManager.release();
        }
        // The player's listener is cleared on every visibility change, visible or not.
        MediaPlayerManager.getInstance().setListener(null);
    }

    /**
     * Lets a caller inject the presenter; requestChannelList then uses it instead of creating its
     * own.
     */
    @Override
    public void setPresenter(MainNewsFragmentWrapper.Presenter presenter) {
        this.presenter = presenter;
    }

}
