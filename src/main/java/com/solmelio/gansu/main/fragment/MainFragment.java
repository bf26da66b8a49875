/*
 * Hosts one bottom-tab page of the main screen. initView reads the tab index from the arguments,
 * takes that tab's FootListBean from the app theme, and setupViewPager builds the title bar, the
 * child pages and the title strip. For channel-driven tabs the pages arrive later:
 * requestChannelList asks the presenter, and handleChannelResult passes the channels to
 * applyChannelList or applyPullChannel, which rebuild titleNames, fragments and statisticItems as
 * parallel lists that share indexes. Page changes go through pageChangeListener into
 * changeChannel, which requests the link icon that handleLinkChannel answers. EventBus events from
 * channel management, local-news renaming and login adjust the same lists and the current page,
 * and footIndex 0 alone requests hot-search words and opens the share popup under the selected
 * title.
 */
package com.solmelio.gansu.main.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import com.luck.picture.lib.tools.StringUtils;
import com.solmelio.gansu.common.util.ClickUtils;
import com.solmelio.gansu.common.util.ColorUtils;
import com.solmelio.gansu.common.util.DensityUtils2;
import com.solmelio.gansu.common.util.GlideImageLoader;
import com.solmelio.gansu.common.util.LogUtils;
import com.solmelio.gansu.common.util.NightModeHelper;
import com.solmelio.gansu.common.util.ToastUtils2;
import com.solmelio.gansu.common.widget.EmptyLayout;
import com.solmelio.gansu.common.widget.ScaleTransitionPagerTitleView;
import com.solmelio.gansu.core.adapter.FragmentTabAdapter2;
import com.solmelio.gansu.core.base.BaseFragment;
import com.solmelio.gansu.core.base.BaseFragment2;
import com.solmelio.gansu.core.utils.AppRouter;
import com.solmelio.gansu.core.utils.IndicatorBinder;
import com.solmelio.gansu.core.utils.ShareDialogManager;
import com.solmelio.gansu.core.utils.TrackUtil;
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
import com.solmelio.gansu.dao.logic.uar.RequestHotSearchLogic;
import com.solmelio.gansu.dao.model.events.ChannelListChangeEvent;
import com.solmelio.gansu.dao.model.events.ChannelSelectOpenEvent;
import com.solmelio.gansu.dao.model.events.LocalNewsEvent;
import com.solmelio.gansu.dao.model.events.LoginSuccessEvent;
import com.solmelio.gansu.dao.model.events.MiniAppEvent;
import com.solmelio.gansu.dao.model.events.RefreshEvent;
import com.solmelio.gansu.dao.model.others.ShareInfo;
import com.solmelio.gansu.dao.model.others.WebBean;
import com.solmelio.gansu.dao.model.params.main.ChannelListParams;
import com.solmelio.gansu.dao.model.params.main.LinkChannelParams;
import com.solmelio.gansu.dao.model.params.news.GetHotSearchListParams;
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
import com.solmelio.gansu.dao.model.response.user.ServiceBean;
import com.solmelio.gansu.dao.presenter.main.MainNewsFragmentPresenter;
import com.solmelio.gansu.dao.wrapper.main.MainNewsFragmentWrapper;
import com.solmelio.gansu.main.R;
import com.solmelio.gansu.main.activity.MainActivity;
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
 * Other modules obtain this page through the router; the arguments must be non-null and carry
 * FOOT_INDEX, and may carry selectChannelId and code_flag, because initView reads them without a
 * null check.
 */
@Route(path = "/main/MainFragment")
public class MainFragment extends BaseFragment2 implements MainNewsFragmentWrapper.View {
    /**
     * Link or activity icon for the current channel. onPageSelected hides it on every page change
     * and only handleLinkChannel shows it again; changeChannel's alias branch rewires its image
     * and click but leaves it hidden.
     */
    @BindView(R.id.iv_link)
    ImageView ivLink;
    /**
     * Shown with NODATA or NETWORK_ERROR when the channel list can't be used; its click handler,
     * set in setupViewPager, requests the list again.
     */
    @BindView(R.id.empty_layout)
    EmptyLayout emptyLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.custom_title_bar)
    CustomTitleBar customTitleBar;

    /**
     * Every non-null channel from the last applyChannelList call in server order, except that
     * fixed channels are moved to the front in their original relative order. It is kept before
     * the visibility filter, and onChannelSelectOpenEvent only checks it for being non-empty.
     */
    private List<ChannelBean> channelList;
    /**
     * Channels that passed the filters in applyChannelList, in tab order, so index i here matches
     * titleNames, fragments and the pager position i. It stays null until the first
     * applyChannelList call and is never built by the pull style.
     */
    private List<ChannelBean> visibleChannels;

    /** The channels in tab order; the pull style builds no visibleChannels and keeps the result list. */
    private List<ChannelBean> shownChannels() {
        return visibleChannels != null ? visibleChannels : channelListResult.getList();
    }
    /**
     * Filled by navigatorAdapter.getTitleView as the navigator creates each title. It is cleared
     * before a navigator rebuild so that each index lines up with titleNames again.
     */
    private ArrayList<SimplePagerTitleView> titleViews = new ArrayList<>();
    private ArrayList<String> titleNames = new ArrayList<>();
    /**
     * The same list object is handed to pagerAdapter, so it is cleared and refilled in place;
     * statisticItems is kept in step with it entry for entry.
     */
    private List<Fragment> fragments = new ArrayList<>();

    private static final String footIndexKey = "FOOT_INDEX";
    private FootListBean footListBean;//当前底部Tab对象
    private MainNewsFragmentWrapper.Presenter presenter;
    private MagicIndicator magicIndicator;
    private Context context;
    private FragmentTabAdapter2 pagerAdapter;
    /**
     * Set in onPageSelected and read by changeChannel to find the page whose fragment type is
     * checked; it stays 0 until the first page-selected callback.
     */
    public int mPosition;//当前频道ViewPager的滑动下标
    private ViewFlipper viewFlipper;//搜索
    private GetHotSearchListResponse hotSearchResponse;//热词搜索返回
    private AppTheme appTheme;

    private String channelAlias;
    private String selectedChannelName;
    private String codeFlag;

    /**
     * 0 marks the first bottom tab, which alone gets channel filtering, selection by id, the share
     * arrow, hot-search words and the cached channel request.
     */
    private int footIndex;  //底部下标
    /**
     * Tab to select after a rebuild; getTitleView also uses it to give the share arrow style to
     * the title created at this index.
     */
    private int currentChannelIndex;    //当前选中频道的下标
    /**
     * Channel id to open first, taken from the arguments. applyChannelList and
     * onChannelSelectOpenEvent set it to an empty string once it has been used, so later rebuilds
     * don't jump back to it.
     */
    private String selectChannelId;
    private Unbinder unbinder;
    private List<StatisticItem> statisticItems = new ArrayList<>();
    private ChannelSharePopView sharePopView;
    private ChannelAddIconPopView addIconPopView;
    /**
     * Toggled by tapping the already-selected title on the first tab. When true, applyTabStyle
     * shows the bottom arrow and opens the share popup; the popup's dismiss resets it.
     */
    private boolean shareExpanded;
    private SimplePagerTitleView selectedTitleView;
    /**
     * Last non-empty channel response. Channel-change and local-news events change its list in
     * place, and the same object goes to the channel manager, the select-channel screen and the
     * presenter cache.
     */
    private ChannelListResult channelListResult;
    private int pendingCount;

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_main;
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    /**
     * Does nothing outside the first tab. The icon is picked by priority: party or festive mode
     * gives the white icon, otherwise night mode gives the white icon, otherwise the default one,
     * with a bottom arrow when expanded and a top arrow when collapsed. The view is remembered in
     * selectedTitleView so the popup's dismiss callback can restyle the same title.
     */
    private void applyTabStyle(SimplePagerTitleView simplePagerTitleView) {
        if (footIndex > 0) {
            return;
        }
        // 5 dp gap between the title text and the arrow icon.
        simplePagerTitleView.setCompoundDrawablePadding(DensityUtils2.dp2px(5));
        if (shareExpanded) {
            Drawable defaultDrawable = ContextCompat.getDrawable(context, R.drawable.ic_tab_share_bottom);
            Drawable nightDrawable = NightModeHelper.getInstance().isNightMode() ?
                    ContextCompat.getDrawable(context, R.drawable.ic_tab_share_bottom_white) : defaultDrawable;
            Drawable drawable = AppThemeInstance.getInstance().isPartyMode() ||
                    AppThemeInstance.getInstance().isFestiveMode() ?
                    ContextCompat.getDrawable(context, R.drawable.ic_tab_share_bottom_white) : nightDrawable;

            StringUtils.modifyTextViewDrawable(simplePagerTitleView, drawable, 2);
            // The guard keeps a second tap from reopening a popup that is already showing. The
            // popup is pointed at the current page's channel before it is anchored to the title
            // bar.
            if (!sharePopView.isShowing()) {
                // Needs visibleChannels and sharePopView, and both are first set by
                // applyChannelList, so shareExpanded has to stay false until that has run.
                ChannelBean channelBean = visibleChannels.get(viewPager.getCurrentItem() );
                sharePopView.updateChannel(channelBean);
                sharePopView.showPopupWindow(customTitleBar);
            }
        } else {
            Drawable defaultDrawable = ContextCompat.getDrawable(context, R.drawable.ic_tab_share_top);
            Drawable nightDrawable = NightModeHelper.getInstance().isNightMode() ?
                    ContextCompat.getDrawable(context, R.drawable.ic_tab_share_top_white) : defaultDrawable;
            Drawable drawable = AppThemeInstance.getInstance().isPartyMode() ||
                    AppThemeInstance.getInstance().isFestiveMode() ?
                    ContextCompat.getDrawable(context, R.drawable.ic_tab_share_top_white) : nightDrawable;

            StringUtils.modifyTextViewDrawable(simplePagerTitleView, drawable, 2);
        }
        selectedTitleView = simplePagerTitleView;
    }


    /**
     * Builds the pages for the current bottom tab from its tool type and adds one statistic item
     * per page. Tool types that load channels leave both lists empty here and fill them when
     * handleChannelResult arrives. The parameter shadows the footIndex field.
     */
    private void createFragments(int footIndex) {
        fragments.clear();
        statisticItems.clear();

        // Enum valueOf throws IllegalArgumentException when the tool type string names no
        // constant, and NullPointerException when it is null.
        switch (AppTheme.ToolType.valueOf(footListBean.getToolType())) {
            case news://新闻
                // The indicator tag steers the styling in navigatorAdapter: true gives the 18 sp
                // main channel colours, false gives the 16 sp colours of the tool type, and an
                // indicator with no tag gets no colours at all.
                if (footListBean.getChannelShow() == 1) {//频道展示
                    customTitleBar.showTabBar(footIndex == 0);
                    magicIndicator = customTitleBar.getMagicIndicatorContent();
                    magicIndicator.setTag(true);
                    requestChannelList(footListBean);
                } else if (footListBean.getChannelShow() == 2) {

                    // A null type, from no channel entry in the nav list, falls through to a
                    // placeholder page. A pull type requests channels without choosing an
                    // indicator, so that tab has no title strip and applyPullChannel shows one
                    // page at a time.
                    NavListBean.ChannelType channelType = resolveNavChannelType(footListBean.getTopNav().getNavList());
                    if (channelType != null) {
                        if (channelType == NavListBean.ChannelType.title) {//单个频道
                            // One news page for the tab's own channel; the bean carries only the
                            // id, with no json path or alias.
                            Bundle bundle = new Bundle();
                            ChannelBean channelBean = new ChannelBean();
                            channelBean.setId(footListBean.getChannelId());
                            channelBean.setJsonPath(null);
                            channelBean.setAlias(null);
                            bundle.putParcelable("channel", channelBean);
                            Fragment fragment = (Fragment) ARouter.getInstance().build("/news/fragment/NewsFragment").with(bundle).navigation();
                            statisticItems.add(new StatisticItem(footListBean.getToolType(), footListBean.getName(), channelBean.getId()));
                            fragments.add(fragment);

                        } else if (channelType == NavListBean.ChannelType.level) {//二级层级
                            magicIndicator = customTitleBar.getMagicIndicatorNavTopMiddle();
                            magicIndicator.setTag(false);
                            requestChannelList(footListBean);
                        } else if (channelType == NavListBean.ChannelType.pull) {//下拉频道
                            requestChannelList(footListBean);
                        }
                    } else {

                        TestFragment testFragment = TestFragment.newInstance(footListBean.getName(), null);
                        statisticItems.add(new StatisticItem(footListBean.getToolType()));
                        fragments.add(testFragment);
                    }

                } else if (footListBean.getChannelShow() == 0) {
                    Bundle bundle = new Bundle();
                    ChannelBean channelBean = new ChannelBean();
                    channelBean.setId(footListBean.getChannelId());
                    channelBean.setJsonPath(null);
                    channelBean.setAlias(null);
                    bundle.putParcelable("channel", channelBean);
                    Fragment fragment = (Fragment) ARouter.getInstance().build("/news/fragment/NewsFragment").with(bundle).navigation();
                    statisticItems.add(new StatisticItem(footListBean.getToolType(), footListBean.getName(), channelBean.getId()));
                    fragments.add(fragment);

                }
                break;
            case wemedia://订阅
                // With type 1, titles come from a string array and each title gets a subscribe
                // page whose type is its index, so three titles give types 0, 1 and 2.
                if (footListBean.getWemediaType() == 1) {
                    magicIndicator = customTitleBar.getMagicIndicatorNavTopMiddle();
                    magicIndicator.setTag(false);
                    loadWemediaTitles();

                    for (int i = 0; i < titleNames.size(); i++) {
                        BaseFragment fragment = (BaseFragment) ARouter.getInstance().build("/subscribe/subscribeFragment")
                                .withString("code", "gansuhao")
                                .withInt("type", i)
                                .navigation();
                        statisticItems.add(new StatisticItem(footListBean.getToolType()));
                        fragments.add(fragment);
                    }
                } else {
                    BaseFragment fragment = (BaseFragment) ARouter.getInstance().build("/subscribe/mediaFragment")
                            .withString("code", "gansuhao")
                            .navigation();
                    statisticItems.add(new StatisticItem(footListBean.getToolType()));
                    fragments.add(fragment);
                }

                break;
            case paipai://派派
                Bundle paiBundle = new Bundle();
                paiBundle.putInt("type", 210);
                Fragment paiFragment = (Fragment) ARouter.getInstance().build("/subscribe/PaiFragment").withBundle("bundle", paiBundle).navigation();
                statisticItems.add(new StatisticItem(footListBean.getToolType()));
                fragments.add(paiFragment);
                break;
            case topic://专题
                BaseFragment topicfragment = (BaseFragment) ARouter.getInstance().build("/news/topicFragment").navigation();
                statisticItems.add(new StatisticItem(footListBean.getToolType()));
                fragments.add(topicfragment);
                break;
            case video://视频
                BaseFragment videoFragment = (BaseFragment) ARouter.getInstance().build("/news/videoFragment").navigation();
                statisticItems.add(new StatisticItem(footListBean.getToolType()));
                fragments.add(videoFragment);
                break;
            case scene://现场
                BaseFragment liveFragment = (BaseFragment) ARouter.getInstance().build("/news/liveFragment").navigation();
                statisticItems.add(new StatisticItem(footListBean.getToolType()));
                fragments.add(liveFragment);
                break;
            case showlive://直播
                Fragment showLiveFragment = (Fragment) ARouter.getInstance().build("/allive/ALLiveListFragment").navigation();
                // When the route gives no fragment, a placeholder that names the tool type keeps a
                // null page out of the pager.
                if (showLiveFragment == null) {
                    showLiveFragment = TestFragment.newInstance(String.format("%s %s", "unsupport", footListBean.getToolType()), null);
                }
                statisticItems.add(new StatisticItem(footListBean.getToolType()));
                fragments.add(showLiveFragment);
                break;
            case politic://党建
                BaseFragment politicFragment = (BaseFragment) ARouter.getInstance().build("/politics/newPoliticFragment").navigation();
                statisticItems.add(new StatisticItem(footListBean.getToolType()));
                fragments.add(politicFragment);
                break;
            case epaper://报纸
                BaseFragment epaperFragment = (BaseFragment) ARouter.getInstance().build("/main/paperFragment").navigation();
                statisticItems.add(new StatisticItem(footListBean.getToolType()));
                fragments.add(epaperFragment);
                break;
            case serve://便民
                // The page is titled with the tab name, unless a nav entry has the navCenter tool
                // type; if several have it, the last one's name is used.
                String title = footListBean.getName();
                if (footListBean.getTopNav() != null) {
                    List<NavListBean> navList = footListBean.getTopNav().getNavList();
                    if (navList != null && !navList.isEmpty()) {
                        for (NavListBean navListBean : navList) {
                            if (navListBean != null && TextUtils.equals(AppTheme.ToolType.navCenter.name(), navListBean.getToolType())) {
                                //服务导航
                                title = navListBean.getName();
                            }
                        }
                    }
                }
                BaseFragment serviceFragment = (BaseFragment) ARouter.getInstance().build("/main/ServiceListFragmentTStyle")
                        .withString("tabName", title)
                        .navigation();
                statisticItems.add(new StatisticItem(footListBean.getToolType()));
                fragments.add(serviceFragment);
                break;
            case rft://广播
                // Types 3 and 4 give a single page each. Type 5 gives one page per title in the
                // rft array, and any other type gives a placeholder page.
                if (footListBean.getWemediaType() == 3) {//广播频率
                    BaseFragment radioFragment = (BaseFragment) ARouter.getInstance().build("/rft/GansuRftFragment").withInt("type", 1).navigation();
                    statisticItems.add(new StatisticItem(footListBean.getToolType()));
                    fragments.add(radioFragment);
                } else if (footListBean.getWemediaType() == 4) {//电台
                    BaseFragment stationFragment = (BaseFragment) ARouter.getInstance().build("/rft/RadioFragment").withInt("type", 2).navigation();
                    statisticItems.add(new StatisticItem(footListBean.getToolType()));
                    fragments.add(stationFragment);
                } else if (footListBean.getWemediaType() == 5) {//广播电台
                    magicIndicator = customTitleBar.getMagicIndicatorNavTopMiddle();
                    magicIndicator.setTag(false);
                    loadRftTitles();
                    // The loop counts from 1, so the first page is GansuRftFragment with type 1
                    // and the rest are RadioFragment with type i. With three titles the types are
                    // 1, 2 and 3, and titleNames.get(i - 1) labels each one.
                    for (int i = 1; i <= titleNames.size(); i++) {
                        BaseFragment baseFragment = null;
                        if (i == 1) {
                            baseFragment = (BaseFragment) ARouter.getInstance().build("/rft/GansuRftFragment").withInt("type", i).navigation();
                        } else {
                            baseFragment = (BaseFragment) ARouter.getInstance().build("/rft/RadioFragment").withInt("type", i).navigation();
                        }
                        statisticItems.add(new StatisticItem(footListBean.getToolType(),titleNames.get(i-1),null));
                        fragments.add(baseFragment);
                    }
                } else {
                    LogUtils.w(TAG, "createFragmentList: rft getWemediaType()" + footListBean.getWemediaType());
                    TestFragment testFragment = TestFragment.newInstance(footListBean.getName(), null);
                    statisticItems.add(new StatisticItem(footListBean.getToolType()));
                    fragments.add(testFragment);
                }
                break;
            case lighthouse://灯塔
                //统一用默认的视频列表fragment
                Fragment defaultFragment = (Fragment) ARouter.getInstance().build("/me/videoListFragment").navigation();
                statisticItems.add(new StatisticItem(footListBean.getToolType()));
                fragments.add(defaultFragment);
                break;
            case community:
                Fragment commFragment = (Fragment) ARouter.getInstance().build("/community/fragment/community").navigation();
                statisticItems.add(new StatisticItem(footListBean.getToolType()));
                fragments.add(commFragment);
                break;
            case personal:
                BaseFragment fragment = (BaseFragment) ARouter.getInstance().build("/me/meFragment").navigation();
                statisticItems.add(new StatisticItem(footListBean.getToolType()));
                fragments.add(fragment);
                break;
            case burst:
                BaseFragment burstFragment = (BaseFragment) ARouter.getInstance().build("/me/burstFragment").navigation();
                statisticItems.add(new StatisticItem(footListBean.getToolType()));
                fragments.add(burstFragment);
                break;
            // Tool types with no branch of their own get a placeholder page that shows the tab
            // name.
            default:
                TestFragment testFragment = TestFragment.newInstance(footListBean.getName(), null);
                statisticItems.add(new StatisticItem(footListBean.getToolType()));
                fragments.add(testFragment);
                break;
        }

    }

    /**
     * Dispatches on the ordinal of the tool type, so the cases follow the declaration order of
     * AppTheme.ToolType, and reordering that enum changes which action a title bar button runs. An
     * empty type is ignored and an unknown one makes valueOf throw.
     */
    private void handleTitleBarClick(String type) {
        if (TextUtils.isEmpty(type)) {
            return;
        }
        // 按ToolType的序号分发标题栏点击
        switch (AppTheme.ToolType.valueOf(type).ordinal()) {
            case 1:
            case 14: {
                // Before the channel manager opens, the current channel's alias and name are
                // stored; when the manager posts its change event, applyChannelList and
                // findCurrentTitleIndex use them to select the same channel again.
                if (channelListResult != null && !(channelListResult.getList().isEmpty())) {
                    List<ChannelBean> shown = shownChannels();
                    channelAlias = shown.get(viewPager.getCurrentItem()).getAlias();
                    selectedChannelName = shown.get(viewPager.getCurrentItem()).getName();
                    AppRouter.openChangeChannel(channelListResult);
                } else {
                    LogUtils.e(TAG, "customTitleBarClick() type:logo  mChanneList is null");
                }
            }
            break;

            case 5: {
                if (channelListResult != null && channelListResult.getList() != null) {
                    ChannelBean channelBean = shownChannels().get(viewPager.getCurrentItem());
                    // A channel with alias gsh sends the search to a wemedia tool bean that
                    // carries this tab's channel id. Other channels search with this tab's bean,
                    // passing the word now shown in the flipper once hot words are loaded. Either
                    // way the page position is passed 1-based.
                    if (!TextUtils.isEmpty(channelBean.getAlias()) && "gsh".equals(channelBean.getAlias())) {//媒体号频道
                        FootListBean footBean = new FootListBean();
                        footBean.setToolType(AppTheme.ToolType.wemedia.name());
                        footBean.setChannelId(appTheme.getFootList().get(footIndex).getChannelId());
                        AppRouter.openSearchFromFoot(footBean, viewPager.getCurrentItem() + 1);
                    } else {
                        if (hotSearchResponse == null) {
                            AppRouter.openSearchFromFoot(appTheme.getFootList().get(footIndex), viewPager.getCurrentItem() + 1);
                        } else {
                            AppRouter.openSearchActivity(appTheme.getFootList().get(footIndex), viewPager.getCurrentItem() + 1, viewFlipper.getCurrentView().getTag().toString(), hotSearchResponse, false);
                        }
                    }
                }
            }
            break;
            case 6:
                if (channelListResult != null && channelListResult.getList() != null) {
                    // The select-channel screen gets the whole unfiltered list, hidden channels
                    // included.
                    ARouter.getInstance().build("/main/selectChannelActivity")
                            .withParcelableArrayList("channel", (ArrayList) channelListResult.getList())
                            .navigation();
                }
                break;
            case 2: {
                ARouter.getInstance().build("/me/meActivity").navigation();
            }
            break;
            case 3: {
                // The burst screen opens only for a logged-in user; anyone else is sent to one-key
                // login.
                if (UserManager.getInstance().hasUserId()) {
                    ARouter.getInstance().build("/me/burstActivity").navigation();
                } else {
                    AppRouter.startOneKeyLogin();
                }
            }
            break;
            case 4:
                AppRouter.openReadNewsList();
                break;
            default:
                break;
        }
    }


    /**
     * 判断nav 类型
     *
     * @param navList
     * @return
     */
    private NavListBean.ChannelType resolveNavChannelType(List<NavListBean> navList) {
        String navType = null;
        if (navList != null && !(navList.isEmpty())) {
            for (NavListBean navListBean : navList) {
                if (navListBean != null) {
                    if (AppTheme.ToolType.valueOf(navListBean.getToolType()) == AppTheme.ToolType.channel) {
                        navType = navListBean.getChannelType();
                    }
                }
            }
        }
        if (!TextUtils.isEmpty(navType)) {
            return NavListBean.ChannelType.valueOf(navType);
        } else {
            return null;
        }
    }


    /**
     * Returns the first title equal to selectedChannelName, so duplicate names resolve to the
     * earliest tab. For example, titles A, B, C with name B give 1. An empty name or no match
     * gives -1.
     */
    private int findCurrentTitleIndex() {
        if (titleNames != null && titleNames.size() > 0) {
            for (int i = 0; i < titleNames.size(); i++) {
                String title = titleNames.get(i);
                if (!TextUtils.isEmpty(selectedChannelName) && selectedChannelName.equals(title)) {
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * Looks the tool type up again in the theme's foot list at footIndex, not through the cached
     * footListBean.
     */
    private String currentToolType() {
        return appTheme.getFootList().get(footIndex).getToolType();
    }

    /**
     * The order matters. The title bar is bound first because createFragments takes its indicators
     * from it. createFragments runs before the adapter is given the lists. setupMagicIndicator
     * comes last because createFragments is what picks magicIndicator.
     */
    private void setupViewPager() {

        customTitleBar.bindTheme(appTheme, footIndex, type -> {
            handleTitleBarClick(type);
            LogUtils.d("initCustomTitleBar()", "type:" + type);
        });

        createFragments(footIndex);

        if (this.pagerAdapter == null) {
            this.pagerAdapter = new FragmentTabAdapter2(getChildFragmentManager());
        }
        this.pagerAdapter.setFragments(fragments);
        this.pagerAdapter.setStatisticItems(statisticItems);
        viewPager.setAdapter(pagerAdapter);

        viewPager.addOnPageChangeListener(pageChangeListener);

        emptyLayout.setVisibility(View.GONE);
        // Retry requests the current tab's channels again and shows the pager; handleChannelResult
        // or handleError then decides what stays visible.
        emptyLayout.setOnLayoutClickListener(v -> {
            requestChannelList(appTheme.getFootList().get(footIndex));
            emptyLayout.setVisibility(View.GONE);
            viewPager.setVisibility(View.VISIBLE);
        });
        setupMagicIndicator();
    }

    /**
     *  设置频道指示器并与ViewPager联动
     */
    private void setupMagicIndicator() {
        if (magicIndicator != null) {
            CommonNavigator commonNavigator = new CommonNavigator(this.context);
            commonNavigator.setAdapter(navigatorAdapter);
            magicIndicator.setNavigator(commonNavigator);
            IndicatorBinder.bind(magicIndicator, viewPager);
        }
    }

    private void loadPoliticTitles() {
        titleNames.clear();
        titleNames.addAll(Arrays.asList(context.getResources().getStringArray(R.array.main_politics_type)));
    }

    /**
     * The shortcut intent opens SplashActivity with the channel id as an extra, and that id is
     * also the shortcut id, so pinning the same channel twice uses the same shortcut id. The pin
     * request reports back through shortcutCallback, which shows the add-icon prompt.
     */
    private void setupSharePopups() {
        // visibleChannels must be non-empty and the pager must hold a valid current item when this
        // runs.
        ChannelBean channelBean = visibleChannels.get(viewPager.getCurrentItem() );
        sharePopView = new ChannelSharePopView(context, channelBean, new ChannelSharePopView.ChannelShareClickListener() {
            @Override
            public void onAddIconClick() {
                ChannelBean shareChannelBean = visibleChannels.get(viewPager.getCurrentItem() );
                MainFragment.this.sharePopView.dismiss();
                Intent shortcutIntent = new Intent(MainFragment.this.activity, SplashActivity.class);
                shortcutIntent.setAction(Intent.ACTION_VIEW);
                shortcutIntent.putExtra("channelId", shareChannelBean.getId());
                ShortcutInfoCompat shortcut = new ShortcutInfoCompat.Builder(MainFragment.this.context, shareChannelBean.getId())
                        .setShortLabel(shareChannelBean.getName())
                        .setIcon(IconCompat.createWithResource(MainFragment.this.context, R.mipmap.navdesktopdefaulticon))
                        .setIntent(shortcutIntent).build();
                com.dratador.shortcut.core.ShortcutPinner.getInstance().pinShortcut(MainFragment.this.context,
                        shortcut, true, true, shortcutCallback);
            }

            @Override
            public void onShareClick() {
                ChannelBean shareChannelBean = visibleChannels.get(viewPager.getCurrentItem() );
                ShareInfo shareInfo = new ShareInfo();
                shareInfo.setShareTitle(shareChannelBean.getName());
                shareInfo.setShareSummary(shareChannelBean.getName());
                shareInfo.setType(998);

                // The share link is a fixed page whose query carries the site id from the theme,
                // then the channel's pid and its id.
                String shareUrl = "https://www.portal.example/html/channel/sharepage.html?" +
                        "siteId=" + AppThemeInstance.getInstance().getAppTheme().getSiteId() +
                        "&pid=" + shareChannelBean.getPid() +
                        "&channelId=" + shareChannelBean.getId();
                shareInfo.setShareUrl(shareUrl);
                ShareDialogManager.getInstance().showShare(MainFragment.this.activity, shareInfo, false);
                MainFragment.this.sharePopView.dismiss();
            }

            @Override
            public void onDismiss() {
                MainFragment.this.shareExpanded = false;
                MainFragment.this.applyTabStyle(MainFragment.this.selectedTitleView);
            }
        });

        addIconPopView = new ChannelAddIconPopView(context, new ChannelAddIconPopView.ChannelAddIconClickListener() {
            @Override
            public void onRightClick() {
                MainFragment.this.addIconPopView.dismiss();
                // The right button closes the prompt and opens a fixed help page in UrlActivity.
                UrlActivity.startAction(MainFragment.this.activity, new WebBean(2, null, "https://www.portal.example/html/startApp/startApp.html"));
            }

            @Override
            public void onleftClick() {
                MainFragment.this.addIconPopView.dismiss();
            }
        });
        // The pinner keeps a single listener, so each rebuild of the popups sets it again.
        com.dratador.shortcut.core.ShortcutPinner.getInstance().setListener(shortcutListener);
    }

    private void loadRftTitles() {
        titleNames.clear();
        titleNames.addAll(Arrays.asList(context.getResources().getStringArray(R.array.main_rft_type)));
    }

    private void loadWemediaTitles() {
        titleNames.clear();
        titleNames.addAll(Arrays.asList(context.getResources().getStringArray(R.array.main_wemedia_type)));
    }


    /****
     * 处理Channel数据
     * @param channelBeans
     */
    private void applyChannelList(List<ChannelBean> channelBeans) {
        titleNames.clear();
        titleViews.clear();
        fragments.clear();
        statisticItems.clear();
        currentChannelIndex = 0;

        channelList = new ArrayList<>();
        visibleChannels = new ArrayList<>();
        int fixedCount = 0;
        for (ChannelBean channelBean : channelBeans) {
            // The channel with alias sz always gets a fixed display name before it is ordered, and
            // onLocalNewsEvent later swaps that name for the local city.
            if (TextUtils.equals("sz", channelBean.getAlias())) {
                channelBean.setName("兰州");
            }
            if (channelBean != null) {
                if (channelBean.getIsFixed() != 1) {
                    channelList.add(channelBean);
                } else {
                    channelList.add(fixedCount, channelBean);
                    fixedCount++;
                }
            }
        }
        int index = 0;
        for (int i = 0; i < channelList.size(); i++) {
            ChannelBean channelBean = channelList.get(i);
            if (channelBean != null) {
                if (TextUtils.isEmpty(channelBean.getSourceType())) {
                    continue;
                }
                // isDefaultSub是频道在app是否已经选择
                // 是首页
                if (footIndex == 0) {
                    if ((channelBean.getIsDefaultSub() != 1 && channelBean.getIsFixed() != 1)
                            || channelBean.getIsshow() == 0) {
                        continue;
                    }

                    if (AppThemeInstance.getInstance().isSolemnMode() && TextUtils.equals("ldbd", channelBean.getAlias())) {
                        continue;
                    }
                    if (channelBean.getId().equals(selectChannelId)) {
                        currentChannelIndex = index;
                    }

                    channelBean.setIndex(index);
                    index++;
                }
                // Every kept channel gets a title, a fragment and a statistic item; channels
                // without a sourceType were skipped above, so titles and pages stay paired.
                titleNames.add(channelBean.getName());
                visibleChannels.add(channelBean);
                if (!TextUtils.isEmpty(channelBean.getSourceType())) {
                    Fragment fragment = ChannelFragmentFactory.createFragment(channelBean);
                    statisticItems.add(new StatisticItem(footListBean.getToolType(), channelBean.getName(), channelBean.getId()));
                    fragments.add(fragment);
                }
                // Alias match sets the index to the channel's visible tab position, and only for
                // default-subscribed channels.
                if (!TextUtils.isEmpty(channelAlias) && channelAlias.equals(channelBean.getAlias())) {
                    //a.判断是不是第一个默认展示的频道才可以修改成对应的选中的频道
                    //b.判断数据集合中是否存在对应的频道
                    if (channelBean.getIsDefaultSub() == 1) {
                        currentChannelIndex = titleNames.size() - 1;
                    }
                }
            }
        }

        // A name match from findCurrentTitleIndex overrides both the id and the alias choices. For
        // example, if the id picked tab 3 but selectedChannelName equals the title at tab 1, tab 1
        // is selected.
        int titleIndex = findCurrentTitleIndex();
        if (titleIndex != -1) {
            currentChannelIndex = titleIndex;
        }
        pagerAdapter.setFragments(fragments);
        navigatorAdapter.notifyDataSetChanged();
        // changeChannel is called directly below, since no page-selected callback is guaranteed
        // when the pager's current item does not change.
        viewPager.setCurrentItem(currentChannelIndex, false);
        selectChannelId = "";
        // This reads the visible channel at the selected tab index.
        changeChannel(visibleChannels.get(currentChannelIndex));
        // Posted with type 1. onLocalNewsEvent in this class acts only on type 0, so this post
        // does nothing here.
        LocalNewsEvent localNewsEvent = new LocalNewsEvent(null, 1);
        EventBus.getDefault().post(localNewsEvent);
        // The share popups are built here because they read the current channel from
        // visibleChannels, which now exists. applyTabStyle must not open the share popup before
        // this runs.
        setupSharePopups();
    }

    /**
     * Shows one page for channelBeans[itemIndex] and puts its name on the pull label. A name the
     * label already shows returns early, so choosing the same channel again doesn't rebuild. A
     * channel without a sourceType leaves the pager empty, and titleNames is not touched.
     */
    private void applyPullChannel(List<ChannelBean> channelBeans, int itemIndex) {
        if (customTitleBar.getPullChannelTV() != null) {
            if (customTitleBar.getPullChannelTV().getText().toString().equals(channelBeans.get(itemIndex).getName())) {
                return;
            }
            statisticItems.clear();
            fragments.clear();
            customTitleBar.getPullChannelTV().setText(channelBeans.get(itemIndex).getName());
            ChannelBean channelBean = channelBeans.get(itemIndex);
            if (!TextUtils.isEmpty(channelBean.getSourceType())) {
                Fragment fragment = ChannelFragmentFactory.createFragment(channelBean);
                statisticItems.add(new StatisticItem(footListBean.getToolType(), channelBean.getName(), channelBean.getId()));
                fragments.add(fragment);
            }
            pagerAdapter.setFragments(fragments);
        }

    }

    /**
     * The presenter is created here on demand because createFragments runs inside setupViewPager,
     * before initView creates it. Only the first tab may answer from the cache; every request asks
     * for local sorting and passes the tab's channel id as pid.
     */
    private void requestChannelList(FootListBean footListBean) {
        if (presenter == null) {
            presenter = new MainNewsFragmentPresenter(getContext(), this);
        }
        ChannelListParams params = new ChannelListParams();
        params.setPid(footListBean.getChannelId());
        params.setUseCache(footIndex == 0);
        params.setUseLocalSort(true);

        presenter.requestChannelResult(params);
    }

    @Override
    public void handleCanPaiPai(CanPaiPaiResponse response) {

    }

    @Override
    public void handleRegisterMediaId(MediaIdCreateResponse response) {

    }

    /**
     * On the first tab, every channel with recommendation on sets the theme's recommend flag and
     * gets isshow 1, or 0 when local settings disallow recommendation, which makes
     * applyChannelList drop it. A null or empty response hides the pager and shows the no-data
     * layout.
     */
    @Override
    public void handleChannelResult(ChannelListResult list) {
        if (list != null && list.getList() != null) {
            if (list.getList().size() > 0) {

                List<ChannelBean> mChannelList = list.getList();
                if (footIndex == 0 ) {
                    LocalDataManager localDataManager = new LocalDataManager(getContext());
                    boolean disallow = localDataManager.isRecommendChannelDisallowed();
                    for (int i = 0; i < mChannelList.size(); i++) {
                        ChannelBean channelBean = mChannelList.get(i);
                        if (footIndex == 0 && channelBean.getIsOpenRecommend() == 1) {
                            AppThemeInstance.getInstance().setHasRecommendChannel(true);
                            channelBean.setIsshow(!disallow ? 1 : 0);
                        }
                    }
                }
                this.channelListResult = list;
                // The pull style starts on the first channel of the response; other styles rebuild
                // every tab.
                if (footListBean.getChannelShow() == 2
                        && resolveNavChannelType(footListBean.getTopNav().getNavList()) == NavListBean.ChannelType.pull) {
                    applyPullChannel(mChannelList, 0);
                } else {
                    applyChannelList(mChannelList);
                }
                return;
            }
        }
        viewPager.setVisibility(View.GONE);
        emptyLayout.setErrorType(EmptyLayout.NODATA);
    }

    /**
     * Failures of the link-channel and hot-search requests are dropped and leave the pages as they
     * are. Any other failure shows the message as a toast and swaps the pager for the
     * network-error layout.
     */
    @Override
    public void handleError(boolean isSuccess, String requestLogic, int errorCode, String errorMsg) {
        if (RequestLinkChannelLogic.class.getName().equals(requestLogic) || RequestHotSearchLogic.class.getName().equals(requestLogic)) {
            return;
        }
        ToastUtils2.showShort(errorMsg);
        viewPager.setVisibility(View.GONE);
        emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
    }

    /**
     * Each word becomes a flipper child tagged with its text, and the search button in
     * handleTitleBarClick reads that tag. The container and the search icon forward taps to the
     * child now shown. Flipping starts only with more than one word, and an empty list shows the
     * plain search box instead.
     */
    @Override
    public void handleHotSearchResult(GetHotSearchListResponse response) {
        if (response.getList() != null && response.getList().size() > 0) {
            hotSearchResponse = response;
            customTitleBar.getLl_flipper().setVisibility(View.VISIBLE);
            customTitleBar.getLl_flipper().setOnClickListener(view -> viewFlipper.getCurrentView().performClick());
            customTitleBar.getIv_flipper_search().setOnClickListener(view -> viewFlipper.getCurrentView().performClick());
            viewFlipper.setVisibility(View.VISIBLE);
            viewFlipper.removeAllViews();
            for (GetHotSearchListResponse.GetHotSearchResponse searchResponse : response.getList()) {
                View view = View.inflate(context, R.layout.item_main_hot_search, null);
                TextView textView = view.findViewById(R.id.tv_title);
                // White text when the first tab has an HPB url turned on, or is in party or
                // festive mode.
                if ((AppThemeInstance.getInstance().getIsOpenHpb() == 1 && footIndex == 0
                        && !TextUtils.isEmpty(AppThemeInstance.getInstance().getHpbUrl()))
                        || (AppThemeInstance.getInstance().isPartyMode() && footIndex == 0)
                        || (AppThemeInstance.getInstance().isFestiveMode() && footIndex == 0)) {
                    textView.setTextColor(Color.parseColor("#ffffff"));
                }
                view.setTag(searchResponse.getValue());
                textView.setText(searchResponse.getValue());
                view.setOnClickListener(view1 -> AppRouter.openSearchActivity(appTheme.getFootList().get(footIndex), viewPager.getCurrentItem() + 1, searchResponse.getValue(), response, false));
                viewFlipper.addView(view);
            }
            viewFlipper.setAutoStart(response.getList().size() > 1);
            if (response.getList().size() > 1) {
                viewFlipper.startFlipping();
            }
            customTitleBar.getSearchNavTopMiddle().setVisibility(View.GONE);
        } else {
            viewFlipper.setVisibility(View.GONE);
            customTitleBar.getLl_flipper().setVisibility(View.GONE);
            customTitleBar.getSearchNavTopMiddle().setVisibility(View.VISIBLE);
        }
    }

    /**
     * Responses for a channel that is no longer on screen are ignored by comparing the request's
     * channel id with the current page. An activity with isshow 1 wins and shows a remote icon
     * that opens the activity channel. Otherwise the list is filtered, and the icon shows only if
     * an entry remains.
     */
    @Override
    public void handleLinkChannel(LinkChannelParams params, LinkChannelResponse response) {
        if (visibleChannels == null || visibleChannels.isEmpty()) {
            if (ivLink != null) {
                ivLink.setVisibility(View.GONE);
            }
            return;
        }
        int index = viewPager.getCurrentItem();
        ChannelBean channelBean = visibleChannels.get(index);
        if (!TextUtils.equals(params.getChannelId(), channelBean.getId())) {
            return;
        }
        LinkChannelBean activity = response.getActivity();
        if (activity != null && activity.getIsshow() == 1) {
            GlideImageLoader.displayImage(GlideImageLoader.MODE_DEFAULT, getContext(), ivLink, activity.getIconUrl(), R.drawable.ic_channel_activity, R.drawable.ic_channel_activity);
            ivLink.setVisibility(View.VISIBLE);
            ivLink.setOnClickListener(view -> {
                ChannelBean bean = new ChannelBean("活动中心", 0, 0, "inner", activity.getChannelId());
                bean.setAlias("gansu-hdtb");
                ARouter.getInstance().build("/main/NewsActivity")
                        .withParcelable("channel", bean)
                        .navigation();
            });
            return;
        }
        if (response.getList() == null || response.getList().isEmpty()) {
            return;
        }
        // An entry is kept only when it belongs to the current channel, has type 1 and has isshow
        // 1. For example, entries for another channel, for type 2 and for a match leave one bean,
        // so the icon shows and its popup lists that bean.
        final List<LinkChannelBean> beans = new ArrayList<>();
        for (LinkChannelBean bean : response.getList()) {
            if (!TextUtils.equals(channelBean.getId(), bean.getChannelId())) {
                continue;
            }
            if (bean.getType() != 1) {
                continue;
            }
            if (bean.getIsshow() != 1) {
                continue;
            }
            beans.add(bean);
        }
        if (ivLink != null) {
            ivLink.setVisibility(beans.isEmpty() ? View.GONE : View.VISIBLE);
            ivLink.setImageResource(ThemeUtils.getThemeDrawableId("vc_link"));
            ivLink.setOnClickListener(view -> {
                LinkChannelPop linkChannelPop = new LinkChannelPop(getContext());
                linkChannelPop.setBeans(beans);
                linkChannelPop.showPopupWindow(ivLink);
            });
        }
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }


    /**
     * Acts only on the first tab while it is a news tab. The selected channel's alias and name are
     * stored first so that a rebuild selects it again. With isChangeChannel and a non-empty list,
     * the channels are rebuilt; otherwise only the page changes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChannelListChangeEvent(ChannelListChangeEvent channelListChangeEvent) {
        if (channelListChangeEvent != null) {
            if (AppTheme.ToolType.news.name().equals(currentToolType())) {
                if (footIndex == 0) {
                    if (channelListChangeEvent.getSelectChannel() != null) {
                        channelAlias = channelListChangeEvent.getSelectChannel().getAlias();
                        selectedChannelName = channelListChangeEvent.getSelectChannel().getName();
                    }
                    if (channelListChangeEvent.isChangeChannel) {
                        //更新数据源
                        List<ChannelBean> channelList = channelListChangeEvent.getChannelList();
                        if (channelList != null && !channelList.isEmpty()) {
                            List<ChannelBean> origChannelList = channelListResult.getList();
                            // The response's list is replaced in place, so the object cached on
                            // the next line and held in channelListResult stays the same one other
                            // screens received.
                            origChannelList.clear();
                            origChannelList.addAll(channelList);
                            presenter.cacheChannelResult(new ChannelListParams(appTheme.getFootList().get(footIndex).getChannelId()), channelListResult);
                            applyChannelList(channelList);
                        }
                    } else if (channelListChangeEvent.getSelectChannel() != null) {
                        // Without a title match, the event's channel is looked up among the shown
                        // channels. A negative index means not found and leaves the page as is.
                        int index;
                        if (findCurrentTitleIndex() != -1) {
                            index = findCurrentTitleIndex();
                        } else {
                            index = shownChannels().indexOf(channelListChangeEvent.getSelectChannel());
                        }
                        if (index >= 0) {
                            viewPager.setCurrentItem(index, false);
                        }
                    }
                }
            }
        }
    }

    // 监听频道选中
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChannelSelectOpenEvent(ChannelSelectOpenEvent event) {
        if (event != null) {
            if (channelList != null && channelList.size() > 0) {
                for (int i = 0; i < visibleChannels.size(); ++i) {
                    ChannelBean channelBean = visibleChannels.get(i);
                    if (channelBean != null) {
                        if (footIndex == 0 && channelBean.getId().equals(event.getChannelId())) {
                            currentChannelIndex = i;
                        }
                    }
                }
                viewPager.setCurrentItem(currentChannelIndex, false);
                if (titleViews != null && titleViews.size() > currentChannelIndex) {
                    applyTabStyle(titleViews.get(currentChannelIndex));
                }
                selectChannelId = "";
                selectedChannelName = "";
            }

        }
    }

    /**
     * Stops the presenter's requests when the fragment is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (this.presenter != null) {
            presenter.stop();
        }
    }

    /**
     * Releases the bound views and leaves EventBus; initView registers again when the view is
     * recreated.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();

        EventBus.getDefault().unregister(this);
    }

    /**
     * Acts on type 0 for the first news tab. The title index is looked up with the channel's old
     * name before the rename, so that order matters. If that name is not among the titles, the
     * data is renamed but the strip stays as it is. titleViews is cleared so the navigator's
     * rebuild can refill it before the arrow style is applied at the same index.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLocalNewsEvent(LocalNewsEvent event) {
        if (event != null) {
            if (AppTheme.ToolType.news.name().equals(currentToolType())) {
                if (footIndex == 0) {
                    if (event.getType() == 0) {
                        List<ChannelBean> list = channelListResult.getList();
                        for (int i = 0; i < list.size(); i++) {
                            if (TextUtils.equals(list.get(i).getAlias(), "sz")) {
                                int index = titleNames.indexOf(list.get(i).getName());
                                list.get(i).setName(event.getChannelBean().getName());
                                if (index < 0) {
                                    return;
                                }
                                titleNames.set(index, event.getChannelBean().getName());
                                titleViews.clear();
                                navigatorAdapter.notifyDataSetChanged();
                                this.applyTabStyle(titleViews.get(index));
                                //偷梁换柱并更新当前的
                                return;
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * After a login the title bar reloads its avatar; the check covers events that arrive before
     * the view is bound.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginChangedEvent(LoginSuccessEvent event) {
        if (event != null) {
            if (customTitleBar != null) {
                customTitleBar.refreshAvatar();
            }
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    /**
     * Views are bound and footListBean is read before setupViewPager, because createFragments uses
     * both. The flipper is taken from the title bar only on the first tab, the same tab that
     * requests up to ten hot-search words, so handleHotSearchResult runs only where viewFlipper is
     * set.
     */
    @Override
    protected void initView(View view) {
        selectChannelId = getArguments().getString("selectChannelId");
        context = getContext();
        appTheme = AppThemeInstance.getInstance().getAppTheme();
        unbinder = ButterKnife.bind(this, view);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        footIndex = getArguments().getInt(footIndexKey);
        codeFlag = getArguments().getString("code_flag");
        footListBean = appTheme.getFootList().get(footIndex);

        setupViewPager();
        if (presenter == null) {
            presenter = new MainNewsFragmentPresenter(getContext(), this);
        }
        if (footIndex == 0) {
            viewFlipper = customTitleBar.getViewFlipper();
            GetHotSearchListParams params = new GetHotSearchListParams();
            params.setItemNumber(10);
            presenter.requestHotSearch(params);
        }

    }

    /**
     * Applies the theme to the title bar again and reconnects its click handler, for example after
     * the avatar or theme has changed.
     */
    public void setUpHeadImg() {
        if (customTitleBar != null) {
            customTitleBar.bindTheme(appTheme, footIndex, type -> {
                this.handleTitleBarClick(type);
            });
        }
    }

    private com.dratador.shortcut.core.ShortcutPinner.Listener shortcutListener = new com.dratador.shortcut.core.ShortcutPinner.Listener() {
        @Override
        public void onShortcutResult(String shortcutId, String message) {
        }
    };
    /**
     * 再次跳转提示信息
     */
    private com.dratador.shortcut.core.ShortcutProvider shortcutCallback = new com.dratador.shortcut.core.ShortcutProvider() {
        @Override
        public void addShortcut(boolean mustPin, int requestCode, com.dratador.shortcut.core.ShortcutAction mShortcutAction) {

            if (!addIconPopView.isShowing()) {
                addIconPopView.showPopupWindow();
            }
        }
        @Override
        public void setHidden(boolean mustPin) {
            if (!addIconPopView.isShowing()) {
                addIconPopView.showPopupWindow();
            }
        }

        @Override
        public void requestShortcut(Context ctx, int requestCode, com.dratador.shortcut.core.ShortcutAction mShortcutAction) {
            if (!addIconPopView.isShowing()) {
                addIconPopView.showPopupWindow();
            }
        }

    };


    /**
     * No link request is made for the channel id -1, or when the page at mPosition is a
     * ChildChannelFragment. Otherwise the view is tracked, and alias xgstt rewires the link icon
     * to post a MiniAppEvent with a fixed home page. Every other channel requests its link data,
     * and handleLinkChannel checks that the response still matches the current page.
     */
    public void changeChannel(ChannelBean bean) {
        if (!TextUtils.isEmpty(bean.getId()) && TextUtils.equals("-1", bean.getId())) {
            return;//不请求
        }
        if (bean != null && fragments != null) {
            Fragment fragment = fragments.get(mPosition);
            if (fragment instanceof ChildChannelFragment) {
                //当前频道的下一级页面 不重复请求
                return;
            }
        }
        TrackUtil.trackHomePageView(this.getContext(), bean.getName(), bean.getAlias());

        if (TextUtils.equals(bean.getAlias(), "xgstt")) {
            ivLink.setVisibility(View.GONE);
            ivLink.setImageResource(R.drawable.ic_mini_app_ai);
            ivLink.setOnClickListener(v -> {
                ServiceBean serviceBean = new ServiceBean();
                serviceBean.setMiniProgramHomePage("#uni小程序://实物抽奖/__UNI__APP_ID?autoLogin=true&arguments={\"currentRoudId\":\"2013141520261148674\"}");
                EventBus.getDefault().post(new MiniAppEvent(serviceBean));

            });
            return;
        }
        LinkChannelParams params = new LinkChannelParams();
        params.setChannelId(bean.getId());
        params.setChannelBuoyJsonPath(bean.getChannelBuoyJsonPath());
        presenter.requestLinkChannel(params);
    }

    /**
     * Replaces the presenter; requestChannelList and initView create one only when this field is
     * still null.
     */
    @Override
    public void setPresenter(MainNewsFragmentWrapper.Presenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Reacts only to page selection, and every selection goes through changeChannel.
     */
    private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrollStateChanged(int i2) {

        }

        @Override
        public void onPageScrolled(int i, float v, int i2) {

        }

        @Override
        public void onPageSelected(int position) {
            ((MainActivity) context).setSlidingMenuEnable(footIndex == 0 && position == 0);
            mPosition = position;
            // The old icon is hidden first so a previous channel's icon never stays while the new
            // request is pending.
            if (ivLink != null) {
                ivLink.setVisibility(View.GONE);
            }
            if (visibleChannels != null) {
                changeChannel(visibleChannels.get(position));
            }
            if (footIndex == 0 && titleViews != null && titleViews.size() >= currentChannelIndex) {
                applyTabStyle(titleViews.get(position));
            }
        }
    };

    /***
     * 根据页面内容创建对应的标题内容并加入titleviews
     */
    private CommonNavigatorAdapter navigatorAdapter = new CommonNavigatorAdapter() {
        @Override
        public int getCount() {
            return titleNames.size();
        }

        @Override
        public IPagerIndicator getIndicator(Context context) {
            LinePagerIndicator linePagerIndicator = new CustomLinePageIndicator(context);
            // An indicator without a tag stays uncoloured. Otherwise it takes the theme colour, or
            // white in party or festive mode. A lone title then overrides either to transparent.
            if (!(magicIndicator == null || magicIndicator.getTag() == null)) {
                if (!AppThemeInstance.getInstance().isPartyMode() && !AppThemeInstance.getInstance().isFestiveMode()) {
                    linePagerIndicator.setColors(ThemeUtils.getThemeColor());
                } else {
                    linePagerIndicator.setColors(getResources().getColor(R.color.white));
                }
            }

            //只有一个标题时，下划线颜色设为透明色
             if (titleNames.size() ==1) {
                linePagerIndicator.setColors(getResources().getColor(R.color.transparent));
            }
            return linePagerIndicator;
        }

        @Override
        public IPagerTitleView getTitleView(Context context, final int index) {
            SimplePagerTitleView colorTransitionPagerTitleView;
            // First-tab titles scale between 8/9 and full size, so an 18 sp selected title shows
            // at 18 × 8/9 = 16 sp when not selected.
            if (footIndex == 0) {
                ScaleTransitionPagerTitleView scaleTransitionPagerTitleView = new ScaleTransitionPagerTitleView(context, true);
                scaleTransitionPagerTitleView.setMinScale(8.0f / 9.0f);
                colorTransitionPagerTitleView = scaleTransitionPagerTitleView;
                scaleTransitionPagerTitleView.setPadding(DensityUtils2.dp2px(5.0f), 0, DensityUtils2.dp2px(5.0f), 0);
            } else {
                colorTransitionPagerTitleView = new CustomColorTransitionPagerTitleView(context);
            }
            if (!(magicIndicator == null || magicIndicator.getTag() == null)) {
                boolean mainIndicator = ((Boolean) magicIndicator.getTag()).booleanValue();
                // Party mode, and festive mode on a secondary indicator, give white 18 sp titles.
                // The main indicator uses night, festive or channel-nav colours at 18 sp. A
                // secondary indicator takes the default and active colours of the tab's tool type
                // at 16 sp.
                if (mainIndicator || !AppThemeInstance.getInstance().isFestiveMode()) {
                    if (!AppThemeInstance.getInstance().isPartyMode()) {
                        if (mainIndicator) {
                            colorTransitionPagerTitleView.setTextSize(18.0f);
                            if (NightModeHelper.getInstance().isNightMode()) {
                                colorTransitionPagerTitleView.setNormalColor(getResources().getColor(R.color.color_99));
                                colorTransitionPagerTitleView.setSelectedColor(getResources().getColor(R.color.white));
                            } else if (AppThemeInstance.getInstance().isFestiveMode() || AppThemeInstance.getInstance().isPartyMode()) {
                                colorTransitionPagerTitleView.setNormalColor(getResources().getColor(R.color.white));
                                colorTransitionPagerTitleView.setSelectedColor(getResources().getColor(R.color.white));
                            } else {
                                colorTransitionPagerTitleView.setNormalColor(ColorUtils.parseColor(appTheme.getStyle().getChannelNav().getDefaultColor()));
                                colorTransitionPagerTitleView.setSelectedColor(ColorUtils.parseColor(appTheme.getStyle().getChannelNav().getActiveColor()));
                            }
                        } else {
                            String tabDefaultColor = null;
                            String tabActiveColor = null;
                            if (AppTheme.ToolType.rft == AppTheme.ToolType.valueOf(footListBean.getToolType())) {
                                tabDefaultColor = appTheme.getStyle().getRft().getTabDefaultColor();
                                tabActiveColor = appTheme.getStyle().getRft().getTabActiveColor();
                            } else if (AppTheme.ToolType.news == AppTheme.ToolType.valueOf(footListBean.getToolType())) {
                                tabDefaultColor = appTheme.getStyle().getTopNav().getDefaultColor();
                                tabActiveColor = appTheme.getStyle().getTopNav().getActiveColor();
                            } else if (AppTheme.ToolType.wemedia == AppTheme.ToolType.valueOf(footListBean.getToolType())) {
                                tabDefaultColor = appTheme.getStyle().getWemedia().getTabDefaultColor();
                                tabActiveColor = appTheme.getStyle().getWemedia().getTabActiveColor();
                            } else if (AppTheme.ToolType.politic == AppTheme.ToolType.valueOf(footListBean.getToolType())) {
                                tabDefaultColor = appTheme.getStyle().getPolitic().getTabDefaultColor();
                                tabActiveColor = appTheme.getStyle().getPolitic().getTabActiveColor();
                            }

                            colorTransitionPagerTitleView.setTextSize(16.0f);
                            //夜间模式color_99
                            colorTransitionPagerTitleView.setNormalColor(NightModeHelper.getInstance().isNightMode() ?
                                    getResources().getColor(R.color.color_99) :
                                    ColorUtils.parseColor(tabDefaultColor));
                            // For the selected colour, a non-default theme wins, then night mode's
                            // theme colour resource, then the tool type's active colour.
                            colorTransitionPagerTitleView.setSelectedColor(ThemeUtils.isNonDefaultTheme() ?
                                    ThemeUtils.getThemeColor() :
                                    (NightModeHelper.getInstance().isNightMode() ?
                                            getResources().getColor(ThemeUtils.getThemeColorResId())
                                            : ColorUtils.parseColor(tabActiveColor)));
                        }
                    } else {
                        colorTransitionPagerTitleView.setNormalColor(getResources().getColor(R.color.white));
                        colorTransitionPagerTitleView.setSelectedColor(getResources().getColor(R.color.white));
                        colorTransitionPagerTitleView.setTextSize(18.0f);
                    }
                } else {
                    colorTransitionPagerTitleView.setTextSize(18.0f);
                    colorTransitionPagerTitleView.setNormalColor(getResources().getColor(R.color.white));
                    colorTransitionPagerTitleView.setSelectedColor(getResources().getColor(R.color.white));
                }
            }

            colorTransitionPagerTitleView.setText(titleNames.get(index));
            // The title created at the selected index on the first tab gets the arrow at once, so
            // the first draw already shows it.
            if (index == currentChannelIndex && footIndex == 0) {
                applyTabStyle(colorTransitionPagerTitleView);
            }
            SimplePagerTitleView simplePagerTitleView = colorTransitionPagerTitleView;

            // On other tabs a double tap on a title, as ClickUtils judges it, posts a
            // RefreshEvent, and a single tap switches pages. On the first tab, tapping the
            // selected title toggles the share popup, while tapping another title collapses the
            // arrow before switching.
            simplePagerTitleView.setOnClickListener((view)->{
                if (footIndex > 0) {
                    if (ClickUtils.isDoubleClick(index)) {
                        EventBus.getDefault().post(new RefreshEvent());
                    } else {
                        viewPager.setCurrentItem(index, false);
                    }
                } else {
                    if (viewPager.getCurrentItem() == index) {
                        shareExpanded = !shareExpanded;
                        applyTabStyle(simplePagerTitleView);
                    } else {
                        shareExpanded = false;
                        applyTabStyle(simplePagerTitleView);
                        viewPager.setCurrentItem(index, false);
                    }
                }

            });
            titleViews.add(simplePagerTitleView);
            return simplePagerTitleView;
        }
    };

    /**
     * When the page becomes invisible, all videos are released unless a floating window is
     * playing. The media player callback is cleared on every visibility change.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (!getUserVisibleHint()) {
            if (!FloatWindowManager.isShowing()) {
                MediaPlayerManager.releaseAllVideos();
            }
        }
        MediaPlayerManager.getInstance().setCallback(null);
    }

    /**
     * Returns the live list that the pager adapter uses, so changes by the caller reach the
     * pager's data.
     */
    public List<Fragment> getFragmentList() {
        return fragments;
    }
}
