/*
 * Shows a subscription screen built around the routed code: a paged strip of recommended accounts
 * with four per page, an optional carousel banner, a four-column grid of other accounts, and a
 * tabbed ViewPager of child news fragments. Setup is lazy: onFragmentFirstVisible obtains the
 * presenter, issues the carousel, recommendation and other-accounts requests, and builds the
 * pagers. The presenter answers through the handle* callbacks, which store results such as
 * recommendResult and bannerResult and update the views. Pull-to-refresh repeats the three
 * requests and posts SubRefreshEvent. Load-more is switched by RefreshOrMoreEvent and tracked
 * separately for the first tab and for the other tabs, while collapsing the app bar pauses media
 * playback.
 */
package com.solmelio.gansu.subscribe.fragment;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.material.appbar.AppBarLayout;
import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.common.util.DensityUtils2;
import com.solmelio.gansu.common.util.ToastUtils2;
import com.solmelio.gansu.core.adapter.FragmentTabAdapter2;
import com.solmelio.gansu.core.banner.NewsBannerAdapter;
import com.solmelio.gansu.core.base.LazyPresenterFragment;
import com.solmelio.gansu.core.utils.AppRouter;
import com.solmelio.gansu.core.widget.floatUtil.FloatWindowManager;
import com.solmelio.gansu.core.widget.media.MediaPlayerManager;
import com.solmelio.gansu.core.widget.refreshHeader.SmartRefreshHeaderView2;
import com.solmelio.gansu.dao.appConifg.UserManager;
import com.solmelio.gansu.dao.logic.news.RequestMediaBannerResultLogic;
import com.solmelio.gansu.dao.model.events.RefreshEvent;
import com.solmelio.gansu.dao.model.events.RefreshOrMoreEvent;
import com.solmelio.gansu.dao.model.events.SubRefreshEvent;
import com.solmelio.gansu.dao.model.params.news.CarouseListParams;
import com.solmelio.gansu.dao.model.params.subscribe.MediaItemListParams;
import com.solmelio.gansu.dao.model.response.news.NewsContentResult;
import com.solmelio.gansu.dao.model.response.subscribe.NewCloudChannelListResponse;
import com.solmelio.gansu.dao.model.response.subscribe.RecommendMediaListParams;
import com.solmelio.gansu.dao.model.response.subscribe.SubscribeBean;
import com.solmelio.gansu.dao.model.response.subscribe.SubscribeRecommendListResult;
import com.solmelio.gansu.dao.presenter.subscribe.SubscribeRecommendListPresenter;
import com.solmelio.gansu.dao.wrapper.subscribe.SubscribeRecommendListWrapper;
import com.solmelio.gansu.subscribe.R;
import com.solmelio.gansu.subscribe.adapter.GridPagerAdapter;
import com.solmelio.gansu.subscribe.adapter.ImageNavigatorAdapter;
import com.solmelio.gansu.subscribe.adapter.SubscribeListAdapter;
import com.solmelio.gansu.subscribe.adapter.TabTitleAdapter;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;
import com.youth.banner.indicator.RectangleIndicator;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 订阅 - 推荐
 */
@Route(path = "/subscribe/NewCloudMediaFragment")
public class NewCloudMediaFragment extends LazyPresenterFragment<SubscribeRecommendListPresenter>
        implements SubscribeRecommendListWrapper.View, AppBarLayout.OnOffsetChangedListener {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recommend_more)
    TextView recommendMore;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;


    @BindView(R.id.viewpager_recommend)
    ViewPager viewpagerRecommend;
    @BindView(R.id.indicator_subscribe_recommend)
    MagicIndicator indicatorSubscribeRecommend;
    @BindView(R.id.rl_top_more)
    RelativeLayout rl_top_more;
    @BindView(R.id.media_indicator)
    MagicIndicator mediaIndicator;
    @BindView(R.id.news_viewPager)
    ViewPager newsViewPager;
    @BindView(R.id.app_bar)
    AppBarLayout appBar;
    /**
     * Shown or hidden together with the recommendation pager in handleRecommendListResult.
     */
    @BindView(R.id.singView)
    View singView;
    @BindView(R.id.other_tv)
    TextView other_tv;
    @BindView(R.id.other_media)
    GridView other_media;
    /**
     * Made visible only when the recommendation list comes back empty.
     */
    @BindView(R.id.line)
    View line;
    /**
     * Visible only for the special channel code, where it takes the place of recommendMore (see
     * onViewCreated).
     */
    @BindView(R.id.iv_media_register)
    View iv_media_register;

    @BindView(R.id.banner)
    Banner banner;

    /**
     * Stops a single collapse from pausing playback more than once. It is cleared after a pause
     * and set back to true only by a later collapsing move that stays within 80% of the scroll
     * range.
     */
    private boolean canAutoPlay = true;

    /**
     * Replaced with a new GridPagerAdapter each time showRecommendPages runs.
     */
    private PagerAdapter recommendAdapter;// 适配器
    /**
     * Backing list owned by otherMediaAdapter and by the grid's click handler. It is refilled in
     * place, so notifyDataSetChanged is enough and click positions stay aligned with the rows.
     */
    private ArrayList<SubscribeBean> otherMediaList = new ArrayList<>();


    SubscribeListAdapter otherMediaAdapter;
    private FragmentTabAdapter2 fragmentAdapter;

    /**
     * Supplied by setPresenter or created in onFragmentFirstVisible. Every request method
     * dereferences it, so it must be set before any of them runs.
     */
    private SubscribeRecommendListWrapper.Presenter presenter;

    /**
     * 推荐分页列表
     */
    private ArrayList<GridView> recommendPages;
    /**
     * ViewPager 的页面
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();

    /**
     * 指示器标题名称
     */
    private List<String> titles = new ArrayList<>();
    /**
     * Latest recommendation result. onViewClicked opens the "more" screen only when this holds a
     * non-empty list.
     */
    private SubscribeRecommendListResult recommendResult;
    private NewsContentResult bannerResult;
    Unbinder unbinder;

    /**
     * Filled by ARouter.inject in onCreateView. It is used as the request code, inside the
     * carousel path, and as an argument to every child tab.
     */
    @Autowired
    public String code;
    @Autowired(name = "type")
    int mediaType;
    /**
     * 默认选中项
     */
    @Autowired(name = "select_index")
    int selectIndex;

    /**
     * Load-more permission for tab 0. canRefreshOther is the shared flag for every other tab, and
     * onPageSelected applies whichever flag matches the selected tab.
     */
    private boolean canRefreshLatest;
    private boolean canRefreshOther;

    /**
     * 计算指示器width
     */

    private int computeIndicatorWidth() {
        // One 7 dp dot per page with an 8 dp gap between dots. For 3 pages this gives 3*7 + 2*8 =
        // 37 dp, converted to pixels.
        int spaceWidth = 8 * (recommendPages.size() - 1);
        int indicatorW = recommendPages.size() * 7 + spaceWidth;
        return DensityUtils2.dip2px(indicatorW);
    }


    /**
     * Builds the titles and fragments lists so that entry i of one matches entry i of the other.
     * Both lists are cleared first, so a rerun does not duplicate tabs. The "latest" tab is always
     * added; only the special channel code adds a follow tab and a third tab from the "more"
     * route, giving either 1 or 3 tabs.
     */
    private void initFragments() {
        titles.clear();
        fragments.clear();
        titles.add(getString(R.string.string_latest));
        // navigation() returns an Object for a fragment route, so it is cast to Fragment. The
        // withX values become that fragment's arguments.
        Fragment fragment = (Fragment) ARouter.getInstance().build("/subscribe/fragment/SubNewCloudFragment")
                .withInt("type", NewCloudSubNewsFragment.TYPE_HOT)
                .withBoolean("needCache", false)
                .withString("code", code)
                .withInt("recommendType", NewCloudSubNewsFragment.RECOMMEND_TYPE_2)
                .navigation();
        fragments.add(fragment);
        if (TextUtils.equals("gansuhao", code)) {
            titles.add(getString(R.string.string_follow));
            titles.add("矩阵");
            Fragment fragment1 = (Fragment) ARouter.getInstance().build("/subscribe/fragment/SubNewCloudFragment")
                    .withInt("type", NewCloudSubNewsFragment.TYPE_ATTEND)
                    .withBoolean("needCache", false)
                    .withString("code", code)
                    .withInt("recommendType", NewCloudSubNewsFragment.RECOMMEND_TYPE_2)
                    .navigation();
            fragments.add(fragment1);
            Fragment fragment2 = (Fragment) ARouter.getInstance().build("/subscribe/subscribeMoreFragment")
                    .withString("code", code)
                    .navigation();
            fragments.add(fragment2);
        }
    }


    /**
     * 初始化推荐的页码指示器
     */
    private void initRecommendIndicator() {
        //指示器
        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        commonNavigator.setAdjustMode(true);
        // One indicator item per recommendation page.
        ImageNavigatorAdapter adapter = new ImageNavigatorAdapter(recommendPages.size());
        commonNavigator.setAdapter(adapter);
        indicatorSubscribeRecommend.setNavigator(commonNavigator);
        //指示器宽
        ViewGroup.LayoutParams layoutParams = indicatorSubscribeRecommend.getLayoutParams();
        layoutParams.width = computeIndicatorWidth();
        indicatorSubscribeRecommend.setLayoutParams(layoutParams);
        //关联
        ViewPagerHelper.bind(indicatorSubscribeRecommend, viewpagerRecommend);
        // The indicator is sized and bound to the pager but then hidden, so it only tracks pages
        // without being displayed.
        indicatorSubscribeRecommend.setVisibility(View.GONE);
    }


    /**
     * 初始化ViewPager及其适配器，以及指示器
     */
    private void initNewsViewPager() {
        // Must run first: TabTitleAdapter reads titles, and initMediaIndicator checks
        // fragments.size().
        initFragments();
        fragmentAdapter = new FragmentTabAdapter2(getChildFragmentManager());
        fragmentAdapter.setFragments(fragments);
        newsViewPager.setAdapter(fragmentAdapter);
        // With at most three tabs, a limit of 2 keeps every tab fragment alive whichever tab is
        // selected.
        newsViewPager.setOffscreenPageLimit(2);
        initMediaIndicator();
        newsViewPager.setCurrentItem(selectIndex);
        // setCurrentItem reports no selection when the pager is already on that index, as with the
        // default 0. This call makes the tab strip highlight selectIndex in every case.
        mediaIndicator.onPageSelected(selectIndex);
        newsViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Switching tabs pauses playback unless the floating window is showing, which lets
                // floating playback continue.
                if (!FloatWindowManager.isShowing()) {
                    MediaPlayerManager.onPause();
                }
                currentPage = position;
                // Tab 0 restores its own load-more flag, and any other tab uses the shared
                // canRefreshOther.
                if (position == 0) {
                    refreshLayout.setEnableLoadMore(canRefreshLatest);
                } else {
                    refreshLayout.setEnableLoadMore(canRefreshOther);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * 初始化订阅频道指示器
     */
    private void initMediaIndicator() {
        mediaIndicator.setBackgroundColor(ContextCompat.getColor(context, R.color.color_bg_ff_1d1d1e));
        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        commonNavigator.setAdjustMode(true);
        // The adapter gets the pager so that tapping a title can switch pages.
        TabTitleAdapter adapter = new TabTitleAdapter(titles, newsViewPager);
        commonNavigator.setAdapter(adapter);


        CommonNavigator commonNavigator2 = new CommonNavigator(getContext());
        commonNavigator2.setAdjustMode(true);
        commonNavigator2.setAdapter(adapter);

        mediaIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(mediaIndicator, newsViewPager);
        // With only the "latest" tab, the tab strip is hidden.
        if (fragments.size() == 1) {
            mediaIndicator.setVisibility(View.GONE);
        }
    }

    /**
     * 初始化推荐ViewPager和适配器
     */
    private void initRecommendPager() {
        // The pager gets an empty adapter right away, so it has one before the asynchronous result
        // arrives.
        recommendPages = new ArrayList<>();
        recommendAdapter = new GridPagerAdapter(recommendPages);
        viewpagerRecommend.setAdapter(recommendAdapter);
        requestRecommendList();
    }

    /**
     * 请求推荐/指定栏目 频道类列表
     */
    private void requestRecommendList() {
        MediaItemListParams itemListParams = new MediaItemListParams();
        // The special channel code is sent as a separate fixed request code; every other code is
        // passed through unchanged.
        String shareCode = TextUtils.equals("gansuhao", code) ? "gshtj" : code;

        itemListParams.setCode(shareCode);
        itemListParams.setPageNum(1);
        // Only the first 20 items are requested, which showRecommendPages splits into at most five
        // pages of four.
        itemListParams.setPageSize(20);
        presenter.requestRecommendList(itemListParams);
    }


    /**
     * Refresh and load-more start disabled. handleRecommendListResult turns refresh on, and
     * RefreshOrMoreEvent or a page change controls load-more.
     */
    private void initListeners() {
        refreshLayout.setRefreshFooter(new ClassicsFooter(getContext()));
        refreshLayout.setRefreshHeader(new SmartRefreshHeaderView2(getContext()));
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(false);
        // A pull reloads the recommendations, the carousel and the other accounts, and marks
        // load-more as allowed for the current tab. It then posts SubRefreshEvent on the default
        // bus.
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            requestRecommendList();
            requestCarousels();
            if (currentPage == 0) {
                canRefreshLatest = true;
            } else {
                canRefreshOther = true;
            }
            requestOtherMediaList();
            EventBus.getDefault().post(new SubRefreshEvent());
        });
        appBar.addOnOffsetChangedListener(this);
        // 其他号列表
        otherMediaAdapter = new SubscribeListAdapter(getContext(), otherMediaList);
        other_media.setAdapter(otherMediaAdapter);
        // Four columns, matching the page size of 4 used in requestOtherMediaList.
        other_media.setNumColumns(4);
        // A transparent selector removes the grid's press highlight.
        other_media.setSelector(new ColorDrawable(Color.TRANSPARENT));
        other_media.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes otherMediaList, the same list the adapter renders.
                AppRouter.openSubscribe(otherMediaList.get(position));
            }
        });
    }


    private void requestCarousels() {
        CarouseListParams carouseReq = new CarouseListParams();
        // The carousel path is a fixed base with the code and a file suffix appended.
        String url = "https://media.example/json/mp/carousel/" + code + ".carouseljson";
        carouseReq.setCarouselJsonPath(url);
        presenter.requestCarouses(carouseReq);
    }


    /**
     * Hides the banner when there is no result or the list is empty. Otherwise it installs a fresh
     * adapter over the new list on every call.
     */
    private void showBanner() {
        //banner
        if (bannerResult == null || bannerResult.getList() == null || bannerResult.getList().isEmpty()) {
            banner.setVisibility(View.GONE);
        } else {
            // getAdapter is null only before the first setAdapter, so the lifecycle observer is
            // registered once even across refreshes.
            if (banner.getAdapter() == null) {
                banner.addBannerLifecycleObserver(getViewLifecycleOwner());
            }
            banner.setIndicator(new RectangleIndicator(getContext()));
            banner.setIndicatorGravity(0);
            banner.setAdapter(new NewsBannerAdapter(bannerResult.getList()));
            banner.setVisibility(View.VISIBLE);
        }

    }

    /**
     * 请求其它列表
     */
    private void requestOtherMediaList() {
        RecommendMediaListParams req = new RecommendMediaListParams();
        req.setCode(code);
        // Four items fill exactly one row of the four-column grid. The other_tv click also calls
        // this to fetch a new set.
        req.setPageSize(4);

        presenter.requestMediaOtherList(req);
    }

    /**
     * Previous verticalOffset, compared against the new one to tell whether the app bar is moving
     * toward collapsed.
     */
    private int lastOffset;

    protected void initFragmentData() {
        // EventBus throws if a subscriber registers twice. This runs on every onViewCreated, and
        // onDestroyView unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void SubscribeHandle(RefreshOrMoreEvent event) {
        if (refreshLayout == null) {
            return;
        }
        if (event.getType() == 0) {
            canRefreshLatest = event.isCanRefresh();
        } else {
            canRefreshOther = event.isCanRefresh();
        }
        // When allowed, pending refresh and load-more animations are ended before load-more is
        // re-enabled.
        if (event.isCanRefresh()) {
            //允许刷新并重置状态
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
            refreshLayout.setEnableLoadMore(true);
        } else {
            refreshLayout.setEnableLoadMore(false);
        }
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_media;
    }

    /**
     * Left empty; initFragmentData still calls it after registering.
     */
    @Override
    protected void initData() {

    }

    /**
     * Index of the selected news tab, written by onPageSelected and read by the refresh listener
     * to choose which flag to set.
     */
    int currentPage = 0;

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // Example: with a 500 px scroll range, an offset of -401 gives -401 + 400 = -1 < 0 and
        // pauses, while -400 gives 0 and only re-arms canAutoPlay.
        int heightPixels = appBarLayout.getTotalScrollRange();
        // verticalOffset runs from 0 when the app bar is fully expanded down to minus the total
        // scroll range when it is fully collapsed. This branch therefore only handles offsets that
        // are moving toward collapsed.
        if (verticalOffset < lastOffset) {
            // 偏移超过总滚动范围的 80% 时暂停播放
            if (verticalOffset + heightPixels * 0.8 < 0) {
                // Pauses only if something is playing and this collapse has not already paused it.
                if (MediaPlayerManager.getPlayer().isPlaying() && canAutoPlay) {
                    if (!FloatWindowManager.isShowing()) {
                        MediaPlayerManager.onPause();
                    }
                    canAutoPlay = false;
                }
            } else {
                canAutoPlay = true;
            }
        }
        // Updated on every call, including when expanding, so the direction check always compares
        // against the previous event.
        lastOffset = verticalOffset;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // code was already injected in onCreateView. The special code shows the register entry
        // instead of the "more" link.
        if (TextUtils.equals(code, "gansuhao")){
            iv_media_register.setVisibility(View.VISIBLE);
            recommendMore.setVisibility(View.GONE);
        }else{
            iv_media_register.setVisibility(View.GONE);
            recommendMore.setVisibility(View.VISIBLE);

        }
        initFragmentData();
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Views are bound before injection, and both run before onViewCreated reads code.
        unbinder = ButterKnife.bind(this, rootView);
        ARouter.getInstance().inject(this);
        return rootView;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshEvent(RefreshEvent event) {
        if (isSupportVisible()) {//判断是否在该页面
            Fragment parentFragment = getParentFragment();
            // 如果父Fragment存在且是可见的，则执行刷新操作
            if (parentFragment != null && parentFragment.getUserVisibleHint()) {
                //展开并刷新
                appBar.setExpanded(true);
                appBar.setExpanded(true, true);
                refreshLayout.scrollBy(0, 0);
                refreshLayout.autoRefresh();
            } else if (parentFragment == null) {
                // 如果没有父Fragment，直接执行刷新操作
                appBar.setExpanded(true);
                appBar.setExpanded(true, true);
                refreshLayout.scrollBy(0, 0);
                refreshLayout.autoRefresh();
            }
        }
    }

    /**
     * 展示推荐订阅列表
     */
    private void showRecommendPages(List<SubscribeBean> subscribeListResult) {
        ArrayList<ArrayList<SubscribeBean>> pageGroups = new ArrayList<>();
        final int PAGE_ITEM_COUNT = 4;
        int pageCount = subscribeListResult.size() / PAGE_ITEM_COUNT;
        int lastPageLength = subscribeListResult.size() % PAGE_ITEM_COUNT;
        int itemCount = 0;
        for (int i = 0; i < pageCount; i++) {
            ArrayList<SubscribeBean> pageItems = new ArrayList<>();
            for (int g = 0; g < PAGE_ITEM_COUNT; g++) {
                pageItems.add(subscribeListResult.get(itemCount++));
            }
            pageGroups.add(pageItems);
        }
        ArrayList<SubscribeBean> pageItems = new ArrayList<>();
        for (int g = 0; g < lastPageLength; g++) {
            pageItems.add(subscribeListResult.get(itemCount++));
        }
        if (pageItems.size() > 0) {
            pageGroups.add(pageItems);
        }
        // Old pages are dropped only when new ones exist. The caller passes only non-empty lists,
        // so this always replaces them.
        if (pageGroups.size() > 0) {
            recommendPages.clear();
        }
        for (ArrayList<SubscribeBean> numbers : pageGroups) {
            GridView gridView = createRecommendPage(numbers);
            recommendPages.add(gridView);
        }
        // A new adapter makes the pager rebuild its pages. The indicator is then rebuilt to size
        // it for the new page count.
        recommendAdapter = new GridPagerAdapter(recommendPages);
        viewpagerRecommend.setAdapter(recommendAdapter);
        initRecommendIndicator();//展示推荐 导航指示器
    }

    /**
     * 创建推荐订阅GridView分页展示
     *
     * @param subscribes 分页内容List
     */
    private GridView createRecommendPage(ArrayList<SubscribeBean> subscribes) {
        // Inflated without a parent; only the GridView inside the item layout is used as the page
        // view.
        GridView gridView = LayoutInflater.from(getContext())
                .inflate(R.layout.item_subscribe_viewpager, null)
                .findViewById(R.id.gv_viewpager_item);
        SubscribeListAdapter subscribeAdapter = new SubscribeListAdapter(getContext(), subscribes);
        gridView.setAdapter(subscribeAdapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The index is local to this page's four-item sublist.
                AppRouter.openSubscribe(subscribes.get(i));
            }
        });
        return gridView;
    }

    //点击事件
    @OnClick({R.id.recommend_more, R.id.iv_media_register, R.id.other_tv})
    public void onViewClicked(View view) {
        if (R.id.recommend_more == view.getId()) {
            //点击更多,获取数据可点击进入
            if (recommendResult == null || recommendResult.getList() == null || recommendResult.getList().isEmpty()){
                return;
            }
            ARouter.getInstance().build("/subscribe/subscribeMoreActivity")
                    .withString("code", code)
                    .navigation();
        } else if (R.id.iv_media_register == view.getId()) {
            //入驻
            if (UserManager.getInstance().hasUserId()) {
                if (TextUtils.isEmpty(UserManager.getInstance().getUserInfo().getPhone())) {
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("BIND_PHONE", false);
                    AppRouter.openRouteWithBundle("/me/bindPhone", bundle);
                } else {
                    AppRouter.openRoute("/mc/activity/RegisterCertificationActivity");
                }
            } else {
                AppRouter.startOneKeyLogin();
            }
        } else if (R.id.other_tv == view.getId()) {
            //刷新
            requestOtherMediaList();
        }
    }

    @Override
    public void handleRecommendListResult(SubscribeRecommendListResult subscribeListResult) {
        if (refreshLayout == null) {
            return;
        }
        refreshLayout.finishRefresh();
        recommendResult = subscribeListResult;
        List<SubscribeBean> subscribeBeanList = subscribeListResult.getList();

        refreshLayout.setEnableRefresh(true);

        if (subscribeBeanList != null && subscribeBeanList.size() > 0) {
            showRecommendPages(subscribeBeanList);
            viewpagerRecommend.setVisibility(View.VISIBLE);
            singView.setVisibility(View.VISIBLE);

        } else {
            viewpagerRecommend.setVisibility(View.GONE);
            singView.setVisibility(View.GONE);
            line.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void handleAddSubscribe(CommonResponse commonResponse) {

    }

    @Override
    public void handleDelSubscribe(CommonResponse commonResponse) {

    }

    @Override
    public void handleNewCloudChannelResult(NewCloudChannelListResponse mNewCloudChannelListResponse) {

    }

    @Override
    public void handleCarousesResult(NewsContentResult newsContentResult) {
        if (refreshLayout == null) {
            return;
        }
        refreshLayout.finishRefresh();
        bannerResult = newsContentResult;
        showBanner();
    }

    @Override
    public void handleError(boolean isSuccess, String requestLogic, int errorCode, String errorMsg) {
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
        }
        if (!TextUtils.equals(requestLogic, RequestMediaBannerResultLogic.class.getName())) {
            ToastUtils2.showToast(errorMsg);
        }
    }

    @Override
    public void handleMediaOtherListResult(SubscribeRecommendListResult subscribeListResult) {
        // A null result or list leaves the previous items in place. Otherwise the list is replaced
        // in place and the grid is notified.
        if (subscribeListResult == null || subscribeListResult.getList() == null) {
            return;
        }
        otherMediaList.clear();
        otherMediaList.addAll(subscribeListResult.getList());
        otherMediaAdapter.notifyDataSetChanged();
    }


    @Override
    public void setPresenter(SubscribeRecommendListWrapper.Presenter presenter) {
        this.presenter = presenter;
    }


    private View rootView;

    @Override
    public boolean onBackPressed() {
        // Returns false, so this fragment never consumes the back press.
        return false;
    }

    /**
     * 首次可见时初始化并请求数据
     */
    @Override
    public void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
        if (presenter == null) {
            presenter = new SubscribeRecommendListPresenter(requireActivity(), this);
            presenter.start();
        }
        requestCarousels();
        initRecommendPager();
        initNewsViewPager();

        requestOtherMediaList();
        initListeners();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            // The presenter is stopped with the fragment itself, not when the view is destroyed.
            presenter.stop();
        }
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls every bound view, which is why the presenter and event callbacks check
        // refreshLayout for null. The fragment is then unregistered from the bus that
        // initFragmentData registered it with.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }
}
