/*
 * Shows the content for one subscription code under a collapsing app bar: a carousel banner, a
 * paged grid of recommended media with four items per page, a four-column grid of other media, and
 * a tabbed pager of news fragments. onCreateView binds the views and injects the route arguments.
 * onViewCreated then calls startLoading, which registers on EventBus, creates the presenter and
 * sends the carousel, recommend and other-media requests while building the pagers. The presenter
 * answers through the handle callbacks, which rebuild the banner and grids and end the
 * pull-to-refresh animation. Load-more is switched per news tab from RefreshOrMoreEvent flags, and
 * playback stops when the tab changes or the header scrolls mostly out of view.
 */
package com.solmelio.gansu.subscribe.fragment;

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
import com.solmelio.gansu.core.adapter.FragmentTabAdapter;
import com.solmelio.gansu.core.banner.NewsBannerAdapter;
import com.solmelio.gansu.core.base.BaseFragment;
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

@Route(path = "/subscribe/mediaFragment")
public class MediaFragment extends BaseFragment implements SubscribeRecommendListWrapper.View,
  AppBarLayout.OnOffsetChangedListener {

  /**
   * Filled from the "type" route argument when onCreateView injects the route extras.
   */
  @Autowired(name = "type")
  int mediaType;
  /**
   * Tab index the news pager opens on; with any code other than "gansuhao" only tab 0 exists.
   */
  @Autowired(name = "select_index")
  int selectIndex;
  /**
   * Subscription code that feeds every request and the carousel path, and decides whether the
   * three-tab layout and the register entry appear; "gansuhao" is the special case.
   */
  @Autowired
  public String code;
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
  @BindView(R.id.iv_media_register)
  View iv_media_register;
  @BindView(R.id.singView)
  View singView;
  /**
   * Kept so onDestroyView can clear the bindings; after that the view fields are null, which is
   * why the result handlers check refreshLayout first.
   */
  Unbinder unbinder;
  private View rootView;
  @BindView(R.id.other_tv)
  TextView other_tv;
  @BindView(R.id.other_media)
  GridView other_media;
  @BindView(R.id.banner)
  Banner banner;
  @BindView(R.id.line)
  View line;
  SubscribeListAdapter otherMediaAdapter;
  /**
   * Latch so the scroll-away stop in onOffsetChanged fires once each time the header leaves view;
   * it is cleared after stopping and set again when the header returns.
   */
  private boolean canResumePlay = true;
  private ArrayList<SubscribeBean> otherMediaList = new ArrayList<SubscribeBean>();
  private SubscribeRecommendListResult recommendResult;
  private SubscribeRecommendListWrapper.Presenter presenter;
  private PagerAdapter recommendAdapter;
  /**
   * One GridView per recommend page; built in splitIntoPages and read by the indicator width and
   * visibility checks.
   */
  private ArrayList<GridView> gridViews;
  /**
   * Previous app bar offset, compared in onOffsetChanged so repeated callbacks with the same
   * offset do nothing.
   */
  private int lastOffset;
  /**
   * Selected news tab; the refresh listener uses it to decide which load-more flag to set.
   */
  int currentPageIndex = 0;
  private ArrayList<Fragment> fragments = new ArrayList<>();
  private List<String> titles = new ArrayList<>();
  private FragmentTabAdapter newsPagerAdapter;
  private NewsContentResult carouselResult;

  /**
   * Load-more allowance for news tab 0, while canRefreshSecond covers every other tab; both come
   * from RefreshOrMoreEvent and are set true on pull-to-refresh.
   */
  private boolean canRefreshFirst;
  private boolean canRefreshSecond;

  /**
   * Rebuilds titles and fragments together so index i of one matches index i of the other, and
   * clearing first stops a second call from duplicating tabs. Every code gets the latest-news tab;
   * "gansuhao" adds a follow tab and a third titled tab backed by the more-subscriptions fragment.
   */
  private void initFragments() {
    titles.clear();
    fragments.clear();
    titles.add(getString(R.string.string_latest));
    Fragment fragment = (Fragment) ARouter.getInstance().build("/subscribe/fragment/SubscribeNewsFragment")
      .withInt("type", SubscribeNewsFragment.TYPE_HOT)
      .withBoolean("needCache", true)
      .withString("code", code)
      .withInt("recommendType", SubscribeNewsFragment.RECOMMEND_TYPE_2)
      .navigation();
    fragments.add(fragment);
    if (TextUtils.equals("gansuhao", code)) {
      titles.add(getString(R.string.string_follow));
      titles.add("\u77e9\u9635");
      Fragment newsFragment = (Fragment) ARouter.getInstance().build("/subscribe/fragment/SubscribeNewsFragment")
        .withInt("type", SubscribeNewsFragment.TYPE_ATTEND)
        .withBoolean("needCache", true)
        .withString("code", code)
        .withInt("recommendType", SubscribeNewsFragment.RECOMMEND_TYPE_2)
        .navigation();
      fragments.add(newsFragment);

      Fragment subscribeMoreFragment = (Fragment) ARouter.getInstance().build("/subscribe/subscribeMoreFragment")
        .withString("code", code)
        .navigation();
      fragments.add(subscribeMoreFragment);
    }
  }

  /**
   * Makes one navigator item per grid page, sizes the indicator to fit them and binds it to the
   * recommend pager. It runs only from splitIntoPages with at least one page, and a single page
   * hides it.
   */
  private void initRecommendIndicator() {
    CommonNavigator commonNavigator = new CommonNavigator(getContext());
    commonNavigator.setAdjustMode(true);
    commonNavigator.setAdapter(new ImageNavigatorAdapter(gridViews.size()));


    indicatorSubscribeRecommend.setNavigator(commonNavigator);
    ViewGroup.LayoutParams layoutParams = indicatorSubscribeRecommend.getLayoutParams();
    layoutParams.width = calcIndicatorWidth();
    indicatorSubscribeRecommend.setLayoutParams(layoutParams);
    ViewPagerHelper.bind(indicatorSubscribeRecommend, viewpagerRecommend);

    if (gridViews.size() > 1) {
      indicatorSubscribeRecommend.setVisibility(View.VISIBLE);
    } else {
      indicatorSubscribeRecommend.setVisibility(View.GONE);
    }
  }

  /**
   * Order matters here: titles and fragments must exist before the adapter and the indicator read
   * them.
   */
  private void initNewsPager() {
    initFragments();
    newsPagerAdapter = new FragmentTabAdapter(getChildFragmentManager(), fragments);
    newsViewPager.setAdapter(newsPagerAdapter);

    initMediaIndicator();

    // The page listener is attached only afterwards, so this first selection neither stops
    // playback nor changes load-more; mediaIndicator.onPageSelected pushes the same index to the
    // indicator directly.
    newsViewPager.setCurrentItem(selectIndex);
    mediaIndicator.onPageSelected(selectIndex);

    newsViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageScrolled(int i, float v, int i1) {
      }

      @Override
      public void onPageSelected(int i) {
        // Playback keeps going across tab changes only while the floating window is showing.
        if (!FloatWindowManager.isShowing()) {
          MediaPlayerManager.stopPlayback();
        }
        currentPageIndex = i;
        // Tab 0 reads canRefreshFirst, and tabs 1 and 2 share canRefreshSecond.
        if (i == 0) {
          refreshLayout.setEnableLoadMore(canRefreshFirst);
        } else {
          refreshLayout.setEnableLoadMore(canRefreshSecond);
        }
      }

      @Override
      public void onPageScrollStateChanged(int i) {

      }
    });
  }

  /**
   * One TabTitleAdapter drives the indicator over titles, and the indicator is hidden when only
   * the single latest-news tab exists.
   */
  private void initMediaIndicator() {
    mediaIndicator.setBackgroundColor(ContextCompat.getColor(context, R.color.color_bg_ff_1d1d1e));
    CommonNavigator commonNavigator = new CommonNavigator(getContext());
    commonNavigator.setAdjustMode(true);
    TabTitleAdapter adapter = new TabTitleAdapter(titles, newsViewPager);
    commonNavigator.setAdapter(adapter);

    CommonNavigator navigator = new CommonNavigator(getContext());
    navigator.setAdjustMode(true);
    navigator.setAdapter(adapter);

    mediaIndicator.setNavigator(commonNavigator);
    ViewPagerHelper.bind(mediaIndicator, newsViewPager);

    if (fragments.size() == 1) {
      mediaIndicator.setVisibility(View.GONE);
    }
  }

  /**
   * Sets an empty page list and adapter so the pager has an adapter before the first result
   * arrives; splitIntoPages later replaces both.
   */
  private void initRecommendPager() {
    gridViews = new ArrayList<>();
    recommendAdapter = new GridPagerAdapter(gridViews);
    viewpagerRecommend.setAdapter(recommendAdapter);
    loadRecommendList();
  }

  private void loadRecommendList() {
    MediaItemListParams params = new MediaItemListParams();
    // "gansuhao" asks for the recommend list under "gshtj", and any other code is passed through.
    // Only the first page of up to 20 items is fetched, which splitIntoPages cuts into at most
    // five grid pages.
    params.setCode(TextUtils.equals("gansuhao", code) ? "gshtj" : code);
    params.setPageNum(1);
    params.setPageSize(20);
    presenter.requestRecommendList(params);
  }

  /**
   * Pull-to-refresh and load-more both start disabled; handleRecommendListResult enables refresh,
   * and RefreshOrMoreEvent or a tab change enables load-more.
   */
  private void initRefreshAndList() {
    refreshLayout.setRefreshFooter(new ClassicsFooter(getContext()));
    refreshLayout.setRefreshHeader(new SmartRefreshHeaderView2(getContext()));
    refreshLayout.setEnableRefresh(false);
    refreshLayout.setEnableLoadMore(false);

    // Pull-to-refresh reloads the three top sections, marks the current tab as allowed to load
    // more, and posts SubRefreshEvent on the default bus for its subscribers.
    refreshLayout.setOnRefreshListener(layout -> {
      loadRecommendList();
      loadCarousel();
      if (currentPageIndex == 0) {
        canRefreshFirst = true;
      } else {
        canRefreshSecond = true;
      }
      loadOtherMedia();
      EventBus.getDefault().post(new SubRefreshEvent());
    });

    appBar.addOnOffsetChangedListener(this);

    otherMediaAdapter = new SubscribeListAdapter(getContext(), otherMediaList);
    other_media.setAdapter(otherMediaAdapter);
    // Four columns match the page size of 4 in loadOtherMedia, so one response fills one row.
    other_media.setNumColumns(4);
    // A transparent selector removes the default press highlight.
    other_media.setSelector(new ColorDrawable(0));
    other_media.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // Indexes the field otherMediaList, whose contents handleMediaOtherListResult replaces on
        // each reload.
        AppRouter.openSubscribe(otherMediaList.get(i));
      }
    });

  }

  private void loadCarousel() {
    CarouseListParams params = new CarouseListParams();

    // The code sits between a fixed prefix and suffix, so each code reads its own carousel file.
    String url = "https://media.example/json/mp/carousel/" + code + ".carouseljson";

    params.setCarouselJsonPath(url);
    presenter.requestCarouses(params);
  }

  /**
   * Hides the banner when the result, its list, or the list contents are missing.
   */
  private void showBanner() {
    if (carouselResult == null || carouselResult.getList() == null || carouselResult.getList().isEmpty()) {
      banner.setVisibility(View.GONE);
      return;
    }
    // The lifecycle observer is added only while the banner has no adapter, which is the first
    // show, so refreshes do not register it again; later calls just swap in a new adapter.
    if (banner.getAdapter() == null) {
      banner.addBannerLifecycleObserver(getViewLifecycleOwner());
    }
    banner.setIndicator(new RectangleIndicator(getContext()));
    banner.setIndicatorGravity(0);
    NewsBannerAdapter bannerAdapter = new NewsBannerAdapter(carouselResult.getList());
    banner.setAdapter(bannerAdapter);
    banner.setVisibility(View.VISIBLE);
  }

  /**
   * Also runs from the other_tv click, which re-requests the list of four.
   */
  private void loadOtherMedia() {
    RecommendMediaListParams requestMediaListParams = new RecommendMediaListParams();
    requestMediaListParams.setCode(code);
    requestMediaListParams.setPageSize(4);
    presenter.requestMediaOtherList(requestMediaListParams);
  }

  /**
   * Each load call only sends a request, and results come back later through the handle callbacks.
   * initRefreshAndList runs last, after the requests have been sent.
   */
  private void initData() {
    loadCarousel();
    initRecommendPager();
    initNewsPager();
    loadOtherMedia();
    initRefreshAndList();
  }

  /**
   * Builds one grid page of the recommended media list.
   *
   * @param pageList items shown on the page
   * @return the grid view of the page
   */
  private GridView createPageView(final ArrayList<SubscribeBean> pageList) {
    // Inflated without a parent, and only the inner GridView is returned for the pager.
    View view = LayoutInflater.from(getContext()).inflate(R.layout.item_subscribe_viewpager, null);
    GridView gv_viewpager_item = (GridView) view.findViewById(R.id.gv_viewpager_item);


    SubscribeListAdapter adapter = new SubscribeListAdapter(getContext(), pageList);
    gv_viewpager_item.setAdapter(adapter);
    gv_viewpager_item.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // Each page's listener indexes its own pageList, so position i counts from the start of
        // that page.
        AppRouter.openSubscribe(pageList.get(i));
      }
    });
    return gv_viewpager_item;
  }

  // Splits the list into pages of four items, the last page holding the remainder.
  private void splitIntoPages(List<SubscribeBean> list) {
    ArrayList<ArrayList<SubscribeBean>> pages = new ArrayList<>();
    int size = 4;
    // Example: 10 items give count 2 and remainder 2, which makes pages of 4, 4 and 2.
    int count = list.size() / size;
    int remainder = list.size() % size;
    int index = 0;
    for (int i = 0; i < count; i++) {
      ArrayList<SubscribeBean> pageList = new ArrayList<>();
      for (int j = 0; j < size; j++, index++) {
        pageList.add(list.get(index));
      }
      pages.add(pageList);
    }

    ArrayList<SubscribeBean> remainderList = new ArrayList<>();
    for (int i = 0; i < remainder; i++, index++) {
      remainderList.add(list.get(index));
    }
    if (remainderList.size() > 0) {
      pages.add(remainderList);
    }
    // An empty input leaves the existing pages in place instead of clearing them.
    if (pages.size() > 0) {
      gridViews.clear();
    }
    for (ArrayList<SubscribeBean> pageList : pages) {
      gridViews.add(createPageView(pageList));
    }
    // A new adapter is set instead of notifying the old one, so the pager is rebuilt from the new
    // pages.
    recommendAdapter = new GridPagerAdapter(gridViews);
    viewpagerRecommend.setAdapter(recommendAdapter);
    initRecommendIndicator();
  }

  /**
   * Example: 3 pages give 3 × 7 + 2 × 8 = 37 dp, which DensityUtils2.dp2px converts to pixels.
   */
  private int calcIndicatorWidth() {
    int imageWidth = 7;
    int margin = 8;
    int width = gridViews.size() * imageWidth + (gridViews.size() - 1) * margin;
    return DensityUtils2.dp2px(width);
  }

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    rootView = inflater.inflate(R.layout.fragment_media, container, false);
    unbinder = ButterKnife.bind(this, rootView);
    // Views are bound first and the route extras injected next, both before onViewCreated reads
    // code and startLoading sends requests with it.
    ARouter.getInstance().inject(this);
    return rootView;
  }


  /**
   * Registration and presenter creation are guarded, so a repeat call neither registers twice nor
   * replaces the presenter; initData runs on every call.
   */
  protected void startLoading() {
    if (!EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().register(this);
    }
    if (presenter == null) {
      presenter = new SubscribeRecommendListPresenter(getContext(), this);
    }
    initData();
  }

  @Override
  public boolean onBackPressed() {
    return false;
  }


  /**
   * Type 0 updates the first tab's flag and any other type updates the second. When loading may
   * continue, pending refresh and load-more animations end and load-more is turned on whichever
   * tab is showing. Nothing happens once the views are unbound.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void SubscribeHandle(RefreshOrMoreEvent event) {
    if (refreshLayout == null)
      return;

    if (event.getType() == 0) {
      canRefreshFirst = event.isCanRefresh();
    } else {
      canRefreshSecond = event.isCanRefresh();
    }

    if (event.isCanRefresh()) {
      refreshLayout.finishLoadMore();
      refreshLayout.finishRefresh();
      refreshLayout.setEnableLoadMore(true);
    } else {
      refreshLayout.setEnableLoadMore(false);
    }

  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // From here until the view is recreated, the bound view fields are null.
    unbinder.unbind();
  }

  @Override
  public void handleNewCloudChannelResult(NewCloudChannelListResponse result) {

  }

  /**
   * A result that arrives after the view is gone is dropped; otherwise it ends the refresh
   * animation and redraws the banner.
   */
  @Override
  public void handleCarousesResult(NewsContentResult result) {
    if (refreshLayout == null)
      return;
    refreshLayout.finishRefresh();
    carouselResult = result;
    showBanner();
  }

  @Override
  public void handleAddSubscribe(CommonResponse result) {
  }

  @Override
  public void handleDelSubscribe(CommonResponse result) {
  }


  /**
   * Any failed request ends the refresh animation. Errors from the banner request logic are not
   * shown, and all others are toasted with their message.
   */
  @Override
  public void handleError(boolean isSuccess, String requestLogic, int errorCode, String errorMsg) {
    if (refreshLayout != null) {
      refreshLayout.finishRefresh();
    }
    if(!TextUtils.equals(requestLogic, RequestMediaBannerResultLogic.class.getName())){
      ToastUtils2.showToast(errorMsg);
    }
  }

  /**
   * A null response or list leaves the previous items showing; otherwise otherMediaList is
   * refilled and the adapter notified.
   */
  @Override
  public void handleMediaOtherListResult(SubscribeRecommendListResult response) {
    if (response != null && response.getList() != null) {
      otherMediaList.clear();
      otherMediaList.addAll(response.getList());
      otherMediaAdapter.notifyDataSetChanged();
    }
  }

  /**
   * A result enables pull-to-refresh. With items the grid pages are rebuilt; with none, the pager
   * and singView are hidden and line is shown. Indicator visibility is then recomputed from
   * gridViews, which keeps earlier pages when the list is empty.
   */
  @Override
  public void handleRecommendListResult(SubscribeRecommendListResult response) {
    if (refreshLayout == null)
      return;
    refreshLayout.finishRefresh();
    recommendResult = response;
    List<SubscribeBean> list = response.getList();
    refreshLayout.setEnableRefresh(true);
    if (list != null && list.size() > 0) {
      splitIntoPages(list);
      viewpagerRecommend.setVisibility(View.VISIBLE);
      singView.setVisibility(View.VISIBLE);
    } else {
      viewpagerRecommend.setVisibility(View.GONE);
      singView.setVisibility(View.GONE);
      line.setVisibility(View.VISIBLE);
    }
    indicatorSubscribeRecommend.setVisibility(gridViews.size() > 1 ? View.VISIBLE : View.GONE);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    if (presenter != null) {
      presenter.stop();
    }
  }

  @Override
  public void setPresenter(SubscribeRecommendListWrapper.Presenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {

    // Example: with a range of 500, playback stops once the offset drops below -400. This is
    // checked whenever the offset differs from the previous call.
    int totalScrollRange = appBarLayout.getTotalScrollRange();
    if (verticalOffset != lastOffset) {
      // Stop playback once the header is scrolled more than 80% out of view
      if (verticalOffset + totalScrollRange * 0.8 < 0) {
        // canResumePlay is cleared here and set again only once the header is back within 80%, so
        // playback stops at most once per scroll-away. The latch is cleared even when the floating
        // window keeps playback going.
        if (MediaPlayerManager.getInstance().isPlaying() && canResumePlay) {
          if (!FloatWindowManager.isShowing()) {
            MediaPlayerManager.stopPlayback();
          }
          canResumePlay = false;
        }
      } else {
        canResumePlay = true;
      }
    }
    lastOffset = verticalOffset;
  }

  @OnClick({R.id.recommend_more, R.id.iv_media_register, R.id.other_tv})
  public void onViewClicked(View view) {
    // The more link navigates only after a recommend result that holds at least one item.
    if (R.id.recommend_more == view.getId()) {
      if(recommendResult != null && recommendResult.getList() != null
        && !recommendResult.getList().isEmpty()) {
        ARouter.getInstance().build("/subscribe/subscribeMoreActivity")
          .withString("code", code)
          .navigation();
      }
    } else if (R.id.iv_media_register == view.getId()) {
      // A logged-in user without a phone number goes to phone binding with BIND_PHONE false, and
      // one with a number goes to certification; anyone not logged in is sent to one-key login.
      if (UserManager.getInstance().isLoggedIn()) {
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
      loadOtherMedia();
    }
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // The register entry shows only for "gansuhao" and the more link for every other code; code
    // has already been injected in onCreateView.
    iv_media_register.setVisibility(TextUtils.equals(code, "gansuhao") ?  View.VISIBLE : View.GONE);
    recommendMore.setVisibility(TextUtils.equals(code, "gansuhao") ?  View.GONE : View.VISIBLE);
    startLoading();
  }

  /**
   * Acts only when the fragment is prepared, visible and user-visible, and when any parent
   * fragment is also user-visible. It expands the app bar and starts an automatic refresh, which
   * runs the pull-to-refresh listener.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void refreshEvent(RefreshEvent event) {
    if (!isPrepared || !isVisible() || !getUserVisibleHint()) {
      return;
    }

    Fragment parentFragment = getParentFragment();
    if (parentFragment != null && parentFragment.getUserVisibleHint()) {

      appBar.setExpanded(true);
      appBar.setExpanded(true, true);
      refreshLayout.scrollBy(0, 0);
      refreshLayout.autoRefresh();

      return;
    } else if (parentFragment == null) {
      appBar.setExpanded(true);
      appBar.setExpanded(true, true);
      refreshLayout.scrollBy(0, 0);
      refreshLayout.autoRefresh();
      return;
    }
  }
}
