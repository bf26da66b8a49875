/*
 * Shows a scrollable page of service groups under a banner carousel and a four-column grid of the
 * user's saved services, with two tab strips kept in step. onCreateView binds the views, sets up
 * refresh and the saved-service grid, then loadData asks the presenter for the service list and
 * the carousel, whose answers arrive in handleServiceListResult, handleCarousesResult or
 * handleError. renderServices rebuilds one ServiceView per group in the container, then
 * setupIndicators builds both strips from the shared titles and serviceViews lists and
 * setupScrollListener ties the scroll position to the selected tab. Tapping a tab scrolls to its
 * group, while a user drag lets the scroll callback pick the tab, with the manualScroll flag
 * deciding when that happens. A NormalServiceEvent from EventBus refreshes the saved grid and its
 * edit button.
 */
package com.solmelio.gansu.main.fragment;

import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.solmelio.gansu.common.util.ClickUtils;
import com.solmelio.gansu.common.util.DensityUtils2;
import com.solmelio.gansu.common.util.SpUtils;
import com.solmelio.gansu.common.util.ToastUtils2;
import com.solmelio.gansu.common.util.ViewUtils;
import com.solmelio.gansu.common.widget.CustomScrollView;
import com.solmelio.gansu.common.widget.EmptyLayout;
import com.solmelio.gansu.core.banner.NewsBannerAdapter;
import com.solmelio.gansu.core.banner.ScalePageTransformer;
import com.solmelio.gansu.core.base.BaseFragment;
import com.solmelio.gansu.core.utils.AppRouter;
import com.solmelio.gansu.core.utils.theme.ThemeUtils;
import com.solmelio.gansu.core.widget.CustomColorTransitionPagerTitleView;
import com.solmelio.gansu.core.widget.CustomLinePageIndicator;
import com.solmelio.gansu.core.widget.MyClassicsFooter;
import com.solmelio.gansu.core.widget.refreshHeader.SmartRefreshHeaderView2;
import com.solmelio.gansu.dao.model.events.LoginSuccessEvent;
import com.solmelio.gansu.dao.model.events.NormalServiceEvent;
import com.solmelio.gansu.dao.model.params.main.ServiceParams;
import com.solmelio.gansu.dao.model.params.news.CarouseListParams;
import com.solmelio.gansu.dao.model.response.news.NewsContentResult;
import com.solmelio.gansu.dao.model.response.user.AppServiceResult;
import com.solmelio.gansu.dao.model.response.user.ServiceBean;
import com.solmelio.gansu.dao.model.response.user.ServiceGroupBean;
import com.solmelio.gansu.dao.model.response.user.ServiceNoChildResult;
import com.solmelio.gansu.dao.presenter.main.ServiceListPresenter;
import com.solmelio.gansu.dao.wrapper.main.ServiceListWrapper;
import com.solmelio.gansu.main.R;
import com.solmelio.gansu.main.R2;
import com.solmelio.gansu.main.activity.ServiceManagerActivity;
import com.solmelio.gansu.main.adapter.ServiceStyleAdapter;
import com.solmelio.gansu.main.widget.MyRectangleIndicator;
import com.solmelio.gansu.main.widget.ServiceView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.GBanner;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Registered with ARouter under this path so the fragment can be built by path elsewhere.
 */
@Route(path = "/main/ServiceListFragmentTStyle")
public class ServiceListFragmentTStyle extends BaseFragment implements ServiceListWrapper.View {
    /**
     * Holds the binding returned by ButterKnife.bind in onCreateView; its unbind nulls the bound
     * view fields below.
     */
    Unbinder unbinder;
    @BindView(R2.id.container)
    LinearLayout container;
    /**
     * Inline tab strip that scrolls with the content; its top is the scroll offset at which the
     * floating strip below appears.
     */
    @BindView(R2.id.service_magic_indicator_normal)
    MagicIndicator magicIndicatorNormal;
    /**
     * Floating copy of the tab strip, made visible by the scroll callback once the inline strip
     * has scrolled up to its top.
     */
    @BindView(R2.id.service_magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R2.id.scroll_view_content)
    CustomScrollView scrollView;
    @BindView(R2.id.empty_view)
    EmptyLayout emptyLayout;
    @BindView(R2.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R2.id.item_service_header)
    ConstraintLayout headerView;
    @BindView(R2.id.item_service_header_edit)
    AppCompatCheckBox serviceEdit;
    @BindView(R2.id.item_service_header_list)
    LRecyclerView recyclerView;
    @BindView(R2.id.banner)
    GBanner banner;
    @BindView(R2.id.banner_indicator)
    MyRectangleIndicator bannerIndicator;
    /**
     * Adapter of the saved-service grid, filled in setupServiceGrid and refilled on each
     * NormalServiceEvent.
     */
    private ServiceStyleAdapter serviceAdapter;

    /**
     * Created lazily in loadData unless setPresenter supplied one first.
     */
    private ServiceListWrapper.Presenter presenter;
    private ServiceParams serviceParams;
    private int selectedIndex = 0;
    /**
     * Read by both tab adapters for their counts; renderServices replaces it with the result's own
     * list rather than filling it.
     */
    private List<ServiceGroupBean> groups = new ArrayList<>();
    /**
     * Copy of the group list handed to ServiceManagerActivity by the edit button, which does
     * nothing while this is empty.
     */
    private ArrayList<ServiceGroupBean> services = new ArrayList<>();
    /**
     * titles and serviceViews are parallel by index with groups: index i gives a tab's label and
     * the ServiceView that tab scrolls to.
     */
    private List<String> titles = new ArrayList<>();
    private List<ServiceView> serviceViews = new ArrayList<>();

    /**
     * True after an ACTION_DOWN on the scroll view or a tap on the inline strip; the scroll
     * callback picks a tab only while it is set, and selectTab clears it, so after one pick it
     * stays false until the next touch.
     */
    private boolean manualScroll;

    /**
     * One-shot global-layout listener that pads the last group; it removes itself on its first
     * call.
     */
    private ViewTreeObserver.OnGlobalLayoutListener layoutListener;
    /**
     * Last carousel response, stored even when null or empty; bindBanner and handleError decide on
     * it.
     */
    private NewsContentResult carouselResult;

    /**
     * Full display height in pixels, used as the base for the last group's minimum height.
     */
    private int getScreenHeight() {
        DisplayMetrics metrics = getResources()
                .getDisplayMetrics();
        return metrics.heightPixels;
    }


    /**
     * Clears all four lists and the container before rebuilding, so a refresh never duplicates
     * group views or tabs.
     */
    private void renderServices(AppServiceResult result) {
        services.clear();
        groups.clear();
        serviceViews.clear();
        titles.clear();
        // A null list leaves services empty, which turns the edit button into a no-op.
        if (result.getList() != null) {
            services.addAll(result.getList());
        }
        groups = result.getList();
        container.removeAllViews();
        // With no groups the container stays empty, but both strips are still rebuilt with zero
        // tabs.
        if (groups != null && groups.size() > 0) {
            for (int i = 0; i < groups.size(); i++) {
                ServiceGroupBean element = groups.get(i);
                titles.add(element.getGroupname());
                ServiceView serviceView = new ServiceView(getContext());
                serviceView.setServiceGroup(element);
                serviceViews.add(serviceView);
                container.addView(serviceView);
            }
        }

        // Must run after the loop: title views read titles.get(index) and click handlers read
        // serviceViews.get(index) for the same index.
        setupIndicators();
        setupScrollListener();
    }

    /**
     * Builds two navigators with the same count and titles so selectTab can drive both by one
     * index; the inline one uses 13sp text, 20dp left padding and a line indicator shifted 10dp,
     * the floating one 16sp text. Only magicIndicatorNormal is null-checked.
     */
    private void setupIndicators() {
        if (magicIndicatorNormal != null) {
            CommonNavigator commonNavigator = new CommonNavigator(getContext());
            commonNavigator.setAdapter(new CommonNavigatorAdapter() {
                @Override
                public int getCount() {
                    return groups.size();
                }

                @Override
                public IPagerIndicator getIndicator(Context context) {
                    CustomLinePageIndicator indicator = new CustomLinePageIndicator(context);
                    indicator.setColors(ThemeUtils.getThemeColor());
                    indicator.setX(DensityUtils2.dp2px(10f));
                    return indicator;
                }

                @Override
                public IPagerTitleView getTitleView(Context context, int index) {
                    CustomColorTransitionPagerTitleView titleView = new CustomColorTransitionPagerTitleView(context);
                    titleView.setNormalColor(ContextCompat.getColor(mContext,R.color.color_tit_66_99));
                    titleView.setSelectedColor(ContextCompat.getColor(mContext,R.color.color_tit_22_dd));
                    titleView.setTextSize(13);
                    titleView.setText(titles.get(index));
                    titleView.setPadding(DensityUtils2.dp2px(20), 0, 0, 0);
                    // Scroll target is the group's top inside the container plus the container's
                    // top minus 30dp, so the group lands 30dp below the top edge; e.g. group top
                    // 400px, container top 600px, 30dp = 90px at density 3 gives 910.
                    titleView.setOnClickListener(v -> {
                        manualScroll = true;
                        int beforeHeight = serviceViews.get(index).getTop();
                        scrollView.smoothScrollTo(0, beforeHeight + container.getTop() - DensityUtils2.dp2px(30));
                        selectTab(index);
                    });
                    return titleView;
                }
            });
            magicIndicatorNormal.setNavigator(commonNavigator);

            // Floating strip's navigator; its taps use the same scroll target as the inline strip.
            CommonNavigator commonNavigator1 = new CommonNavigator(getContext());
            commonNavigator1.setAdapter(new CommonNavigatorAdapter() {
                @Override
                public int getCount() {
                    return groups.size();
                }

                @Override
                public IPagerIndicator getIndicator(Context context) {
                    CustomLinePageIndicator indicator = new CustomLinePageIndicator(context);
                    indicator.setColors(ThemeUtils.getThemeColor());
                    return indicator;
                }

                @Override
                public IPagerTitleView getTitleView(Context context, int index) {
                    CustomColorTransitionPagerTitleView titleView = new CustomColorTransitionPagerTitleView(context);
                    titleView.setNormalColor(ContextCompat.getColor(mContext,R.color.color_tit_66_99));
                    titleView.setSelectedColor(ContextCompat.getColor(mContext,R.color.color_tit_22_dd));
                    titleView.setTextSize(16);
                    titleView.setText(titles.get(index));
                    titleView.setOnClickListener(v -> {
                        manualScroll = false;
                        int beforeHeight = serviceViews.get(index).getTop();
                        scrollView.smoothScrollTo(0, beforeHeight + container.getTop() - DensityUtils2.dp2px(30));
                        selectTab(index);
                    });
                    return titleView;
                }
            });
            magicIndicator.setNavigator(commonNavigator1);
        }
    }

    /**
     * Reads the saved services stored by SpUtils and shows them in a vertical four-column grid;
     * the edit button's label and icon pick one of two states by whether that list is empty.
     */
    private void setupServiceGrid() {
        List<ServiceBean> myServices = SpUtils.getList(requireContext(), "sp_service_normal_id", ServiceBean.class);//当前使用的服务
        serviceEdit.setText(myServices.size() == 0 ? "添加" : "编辑");
        //设置服务类型文字上的icon
        ViewUtils.setCheckBoxDrawable(serviceEdit, 2, AppCompatResources.getDrawable(requireContext(), myServices.size() == 0 ? R.mipmap.icon_add_s : R.mipmap.icon_edit));
        //定义横向显示个数
        RecyclerView.LayoutManager manager = new GridLayoutManager(requireContext(), 4);
        ((GridLayoutManager)manager).setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(manager);
        serviceAdapter = new ServiceStyleAdapter(requireContext());
        // isFastClick drops rapid repeat taps so one service is not opened twice.
        serviceAdapter.setOnItemClickListener((position, item) -> {
            if (!ClickUtils.isFastClick()) {
                AppRouter.openService(((ServiceBean) item));
            }
        });
        // Wrapped for LRecyclerView; pull refresh is turned off because the page's
        // SmartRefreshLayout handles refresh, and the footer is removed.
        LRecyclerViewAdapter lRecAdapter = new LRecyclerViewAdapter(serviceAdapter);
        recyclerView.setAdapter(lRecAdapter);
        recyclerView.setPullRefreshEnabled(false);
        // With nested scrolling off, the grid moves with the outer scroll view instead of
        // scrolling on its own.
        recyclerView.setNestedScrollingEnabled(false);
        lRecAdapter.removeFooterView();
        serviceAdapter.setData(true, myServices);

    }

    /**
     * Registers the one-shot layout listener and replaces the scroll view's touch listener and
     * scroll callbacks; each call adds another layout listener, which then fires once on the next
     * layout.
     */
    private void setupScrollListener() {
        layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removed first so the height change below, which triggers a new layout pass, does
                // not call this again.
                container.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                if (serviceViews.isEmpty()) {
                    return;
                }
                //内容区域与pandding15dp作为屏幕剩余高度
                int lastHeight = getScreenHeight() - magicIndicatorNormal.getHeight() - headerView.getHeight() - banner.getHeight() - DensityUtils2.dp2px(15);
                List<ServiceView> child = serviceViews;
                ServiceView lastChild = child.get(child.size() - 1);
                if (lastChild.getHeight() < lastHeight) {
                    // Fresh params, so only MATCH_PARENT width and the computed height apply to
                    // the last child.
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
                    params.height = lastHeight;
                    lastChild.setLayoutParams(params);
                }
            }
        };
        container.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);

        // ACTION_DOWN marks the scroll as user-driven; returning false lets the scroll view still
        // handle the touch.
        scrollView.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                manualScroll = true;
            }
            return false;
        });

        scrollView.setCallbacks((l, t, oldl, oldt) -> {
            // e.g. inline strip top 900: t = 900 shows the floating strip, t = 899 hides it.
            int copyHeight = magicIndicatorNormal.getTop();
            if (t >= copyHeight) {
                magicIndicator.setVisibility(View.VISIBLE);
            } else {
                magicIndicator.setVisibility(View.GONE);
            }

            if (manualScroll) {
                // Walks from the last group up so the first hit is the lowest group whose
                // threshold (same formula as a tab tap) the scroll has passed; with container top
                // 600, 30dp = 90 and group tops 0 and 800, thresholds are 510 and 1310, so t =
                // 1000 selects index 0. At or above the first threshold no tab is picked and the
                // flag stays set.
                for (int index = serviceViews.size() - 1; index >= 0; --index) {
                    int beforeHeight = serviceViews.get(index).getTop();
                    if (t > beforeHeight + container.getTop() - DensityUtils2.dp2px(30)) {
                        selectTab(index);
                        break;
                    }
                }
            }
        });
    }

    /**
     * Shows the banner and its indicator only when the carousel has items, otherwise hides both.
     */
    private void bindBanner() {
        if (carouselResult != null && carouselResult.getList() != null && !carouselResult.getList().isEmpty()) {

            banner.setIndicator(bannerIndicator, false);
            banner.setClipChildren(false);
            banner.setIndicatorSelectedColor(ThemeUtils.getThemeColor());
            // Clipping is turned off on the ViewPager2's inner RecyclerView, on the ViewPager2 and
            // on the banner's parent so neighbouring pages scaled by ScalePageTransformer can draw
            // outside their bounds.
            ViewGroup viewPager2 = (ViewGroup) banner.getViewPager2().getChildAt(0);
            viewPager2.setClipChildren(false);
            ((ViewGroup) viewPager2.getParent()).setClipChildren(false);
            // 设置缓存页面与显示页面数量
            banner.getViewPager2().setOffscreenPageLimit(5);
            ((ViewGroup) banner.getParent()).setClipChildren(false);
            banner.setPageTransformer(new ScalePageTransformer(getContext()));
            //设置适配器
            NewsBannerAdapter mBannerAdapter = new NewsBannerAdapter(carouselResult.getList());
            banner.setAdapter(mBannerAdapter);
            banner.setVisibility(View.VISIBLE);
            bannerIndicator.setVisibility(View.VISIBLE);
        } else {
            banner.setVisibility(View.GONE);
            bannerIndicator.setVisibility(View.GONE);
        }
    }

    /**
     * Moves both strips to index with zero offset, since no ViewPager feeds them; onPageScrolled
     * settles the line indicator under that tab. Also clears manualScroll.
     */
    private void selectTab(int index) {
        magicIndicatorNormal.onPageSelected(index);
        magicIndicatorNormal.onPageScrolled(index, 0f, 0);
        magicIndicator.onPageSelected(index);
        magicIndicator.onPageScrolled(index, 0f, 0);
        manualScroll = false;
    }

    /**
     * Looks up the platform status_bar_height dimen by name and returns 0 when the lookup yields
     * no id.
     */
    public int getStatusBarHeight(Context context) {
        int statusBarHeight = 0;
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            statusBarHeight = context.getResources().getDimensionPixelSize(resourceId);
        }
        return statusBarHeight;
    }

    /**
     * Views are bound first because every later step uses the bound fields; the grid is set up
     * before loadData so the saved services show while requests run.
     */
    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_service_style, container, false);
        unbinder = ButterKnife.bind(this, view);
        banner.addBannerLifecycleObserver(this);
        ARouter.getInstance().inject(this);
        // 注册订阅者
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        headerView.setBackgroundResource(R.drawable.shape_pop_bg);
        // Starts in the loading state until a presenter callback changes it.
        emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setRefreshHeader(new SmartRefreshHeaderView2(getContext()));
        refreshLayout.setRefreshFooter(new MyClassicsFooter(getContext()));
        refreshLayout.setEnableAutoLoadMore(true);
        // The refresh header moves at 0.2 of the finger's travel.
        refreshLayout.setDragRate(0.2f);
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            loadData();
        });
        this.serviceEdit.setOnClickListener(v -> {
            if (services.size() == 0) {
                return;
            }
            ServiceManagerActivity.obtain(requireContext(), services);
        });

        setupServiceGrid();
        loadData();
        return view;
    }

    /**
     * Fires two independent requests, service list and carousel, reusing the presenter and params
     * across refreshes; pull-to-refresh and a tap on the empty view both call this.
     */
    protected void loadData() {
        if (presenter == null) {
            presenter = new ServiceListPresenter(getContext(), this);
        }
        if (serviceParams == null) {
            serviceParams = new ServiceParams();
        }
        presenter.requestServiceListResult(serviceParams);
        CarouseListParams params = new CarouseListParams();
        params.setCarouselJsonPath("https://media.example/json/carousel/service.carouseljson");
        presenter.requestCarouses(params);
    }


    @Override
    public void handleServiceNoChildResult(ServiceNoChildResult result) {

    }

    /**
     * Hides the empty view and stops refresh even for a null result, in which case the previously
     * rendered groups stay.
     */
    @Override
    public void handleServiceListResult(AppServiceResult result) {
        emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMoreWithNoMoreData();
        if (result != null) {
            renderServices(result);
        }
    }

    @Override
    public void handleCarousesResult(NewsContentResult content) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMoreWithNoMoreData();
        // A null or empty carousel is stored as well, so bindBanner hides the banner and
        // handleError falls back to NETWORK_ERROR.
        carouselResult = content;
        // Only a non-empty carousel hides the empty layout here; otherwise its state is left as
        // the other callbacks set it.
        if (content != null && content.getList() != null && !content.getList().isEmpty()) {
            emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        }
        bindBanner();
    }

    /**
     * Any failed request lands here, whatever requestLogic is; the empty layout's final state
     * depends only on carouselResult.
     */
    @Override
    public void handleError(boolean isSuccess, String requestLogic, int errorCode, String errorMsg) {
        ToastUtils2.show(errorMsg);
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMoreWithNoMoreData();
        emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        // NETWORK_ERROR is set only when no carousel list is held; otherwise the empty layout stays
        // at HIDE_LAYOUT.
        if (carouselResult == null || carouselResult.getList() == null || carouselResult.getList().isEmpty()) {
            emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
        }
    }

    /**
     * Tapping the empty view retries both requests.
     */
    @OnClick({R2.id.empty_view})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.empty_view) {
            loadData();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginChangedEvent(LoginSuccessEvent event) {

    }


    /**
     * Updates the edit button and grid from the event's list the same way setupServiceGrid does,
     * then calls setupScrollListener so the last group is re-padded on the next layout;
     * event.getList() must be non-null.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(NormalServiceEvent event) {
        if (event != null) {
            serviceEdit.setText(event.getList().size() == 0 ? "添加" : "编辑");
            ViewUtils.setCheckBoxDrawable(serviceEdit, 2, AppCompatResources.getDrawable(requireContext(), event.getList().size() == 0 ? R.mipmap.icon_add_s : R.mipmap.icon_edit));
            serviceAdapter.setData(true, event.getList());
            setupScrollListener();
        }
    }

    /**
     * If called before loadData, loadData keeps this presenter instead of creating a
     * ServiceListPresenter.
     */
    @Override
    public void setPresenter(ServiceListWrapper.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.stop();
        }
    }

    /**
     * Pairs with the registration in onCreateView, so a recreated view registers again.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Returns false so the back press is not consumed here.
     */
    @Override
    public boolean onBackPressed() {
        return false;
    }
}
