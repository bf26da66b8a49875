/*
 * Builds a media page whose header holds a banner carousel and a horizontal strip of recommended
 * media, above two tabs. The first time the page is visible, it shows a loading state and calls
 * onRefreshData. That call requests the carousel. The carousel result, or a carousel error, then
 * triggers the recommended-list request, so the two requests run one after the other. A follow
 * click saves its row in pendingPos before sending an add or delete request, and the matching
 * result updates that row. applyHeaderStyle switches the title bar between a transparent style
 * over the banner and a solid style when there is no banner or the header is scrolled away.
 */
package com.solmelio.gansu.subscribe.fragment;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.github.jdsjlzx.recyclerview.AppBarStateChangeListener;
import com.google.android.material.appbar.AppBarLayout;
import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.common.util.DensityUtils2;
import com.solmelio.gansu.common.widget.StandardBlockTitle;
import com.solmelio.gansu.common.widget.EmptyLayout;
import com.solmelio.gansu.core.adapter.SubscribeListAdapter;
import com.solmelio.gansu.core.banner.NewsBannerAdapter;
import com.solmelio.gansu.core.base.BaseTabWithHeaderFragment;
import com.solmelio.gansu.core.utils.AppRouter;
import com.solmelio.gansu.core.utils.StatisticsUtils;
import com.solmelio.gansu.core.widget.SpaceItemDecoration2;
import com.solmelio.gansu.dao.appConifg.AppThemeInstance;
import com.solmelio.gansu.dao.logic.news.RequestMediaBannerResultLogic;
import com.solmelio.gansu.dao.logic.subscribe.RequestRecommendListLogic;
import com.solmelio.gansu.dao.model.events.PatternChangeEvent;
import com.solmelio.gansu.dao.model.events.RefreshEvent;
import com.solmelio.gansu.dao.model.params.news.CarouseListParams;
import com.solmelio.gansu.dao.model.params.subscribe.FollowMediaParams;
import com.solmelio.gansu.dao.model.response.config.AppTheme;
import com.solmelio.gansu.dao.model.response.config.FootListBean;
import com.solmelio.gansu.dao.model.response.news.NewsContentResult;
import com.solmelio.gansu.dao.model.response.subscribe.NewCloudChannelListResponse;
import com.solmelio.gansu.dao.model.response.subscribe.RecommendMediaListParams;
import com.solmelio.gansu.dao.model.response.subscribe.SubscribeBean;
import com.solmelio.gansu.dao.model.response.subscribe.SubscribeRecommendListResult;
import com.solmelio.gansu.dao.presenter.subscribe.SubscribeRecommendListPresenter;
import com.solmelio.gansu.dao.wrapper.subscribe.SubscribeRecommendListWrapper;
import com.solmelio.gansu.subscribe.R;
import com.youth.banner.Banner;
import com.youth.banner.indicator.RectangleIndicator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/subscribe/GsNewsCloudMediaFragment")
public class GsNewsCloudMediaFragment
        extends BaseTabWithHeaderFragment<SubscribeRecommendListPresenter>
        implements SubscribeRecommendListWrapper.View, SubscribeListAdapter
        .SubscribeItemListener {

    private SubscribeListAdapter recommendAdapter;
    /**
     * Row of the follow or unfollow request now in flight, or -1 before any click. There is one
     * slot, so a second click before the first reply overwrites it.
     */
    private int pendingPos = -1;
    private StandardBlockTitle recommendTitle;
    private RecyclerView recommendList;
    private NewsContentResult newsContent;
    //是否二级页面
    private boolean secondPage;
    private Banner banner;
    private View headerDivider;
    private int footIndex;
    private AppTheme appTheme;
    private FootListBean footBean;

    @Override
    public boolean isEventBus() {
        return true;
    }


    /**
     * Always takes the channel id from the third foot-list entry (index 2), whatever footIndex is,
     * so the theme's foot list needs at least three entries.
     */
    private void openWeMediaTool() {
        FootListBean footListBean = new FootListBean();
        footListBean.setToolType("wemedia");
        footListBean.setChannelId(appTheme.getFootList().get(2).getChannelId());
        AppRouter.openSearchFromFoot(footListBean, 3);
    }

    @Override
    protected void initHeaderActions() {
        openWeMediaTool();
    }

    @Override
    public void setPresenter(SubscribeRecommendListWrapper.Presenter presenter) {
        this.presenter = (SubscribeRecommendListPresenter) presenter;
    }

    @Override
    public void handleCarousesResult(NewsContentResult data) {
        // Saving the carousel data comes before updateBanner, which reads newsContent. The
        // recommended list is requested only from here or from the carousel error path.
        loadingHelper.finishRefresh();
        this.newsContent = data;
        requestRecommendList();
        updateBanner();
    }

    @Override
    public void handleRecommendListResult(SubscribeRecommendListResult result) {
        loadingHelper.finishRefresh();
        List<SubscribeBean> dataList = result.getList();
        // A null or empty list hides both the strip and its title, so no empty header block is
        // shown.
        if (dataList != null && dataList.size() > 0) {
            recommendList.setVisibility(View.VISIBLE);
            recommendTitle.setVisibility(View.VISIBLE);
            recommendAdapter.setItems(true, dataList);
        } else {
            recommendList.setVisibility(View.GONE);
            recommendTitle.setVisibility(View.GONE);
        }
        // The loading overlay is hidden in both branches, whether or not any recommendations came
        // back.
        stateLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
    }

    @Override
    public void handleMediaOtherListResult(SubscribeRecommendListResult result) {
    }

    @Override
    public void handleNewCloudChannelResult(NewCloudChannelListResponse result) {
    }

    @Override
    public void handleAddSubscribe(CommonResponse data) {
        // State 1 means followed and 0 means not followed, matching the getIsSubscribe() == 1
        // check in onFollowClick.
        recommendAdapter.updateSubscribeState(pendingPos, 1);
    }

    @Override
    public void handleDelSubscribe(CommonResponse data) {
        recommendAdapter.updateSubscribeState(pendingPos, 0);
    }

    @Override
    public void handleError(boolean isSuccess, String requestLogic, int errorCode, String errorMsg) {
        // The failing request is identified by comparing its logic class name. A banner failure
        // falls back to the no-banner header and still requests the recommended list. A
        // recommended-list failure only clears the loading state.
        if (TextUtils.equals(requestLogic, RequestMediaBannerResultLogic.class.getName())) {
            banner.setVisibility(View.GONE);
            // The recommended title is pushed below the solid title bar, minus 4dp. For example, a
            // bar measuring 168px at 3x density gives 168 - 12 = 156px.
            setTitleTopMargin(titleBarLayout.getMeasuredHeight() - DensityUtils2.dp2px(4F));
            applyHeaderStyle(1F, R.color.color_common_bg, R.color.color_center_tit_22_dd);
            requestRecommendList();
        } else if (TextUtils.equals(requestLogic, RequestRecommendListLogic.class.getName())) {
            stateLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
            loadingHelper.finishRefresh();
        }
    }


    /**
     * Always asks for the first page of 20 items under the code "gansuhao", so this strip never
     * pages.
     */
    private void requestRecommendList() {
        RecommendMediaListParams params = new RecommendMediaListParams();
        params.setCode("gansuhao");
        params.setPageNum(1);
        params.setPageSize(20);
        presenter.requestRecommendList(params);
    }


    @Override
    protected void initData() {
        // getArguments() must not be null. A missing "FOOT_INDEX" makes getInt return 0, and a
        // missing "second_page" gives false.
        footIndex = getArguments().getInt("FOOT_INDEX");
        secondPage = getArguments().getBoolean("second_page");
        appTheme = AppThemeInstance.getInstance().getAppTheme();
        // These fields are set before super.initData() runs. footIndex must be a valid index into
        // the theme's foot list.
        footBean = appTheme.getFootList().get(footIndex);
        super.initData();
        // Adds 58dp to the existing bottom padding instead of replacing it. At 3x density, that is
        // 174 extra pixels.
        contentLayout.setPadding(contentLayout.getPaddingLeft(), contentLayout.getPaddingTop(),
                contentLayout.getPaddingRight(), contentLayout.getPaddingBottom() + DensityUtils2.dp2px(58F));
    }

    @Override
    public void onContentClick(SubscribeBean bean) {
        AppRouter.openSubscribe(bean);
    }

    @Override
    public void onFollowClick(SubscribeBean bean, View view, int pos) {
        // The row is saved before the request so that handleAddSubscribe and handleDelSubscribe
        // know which item to update.
        pendingPos = pos;
        FollowMediaParams params = new FollowMediaParams();
        params.setMediaId(bean.getId());
        // An item already followed (isSubscribe == 1) gets an unfollow request. Any other value
        // gets a follow request.
        if (bean.getIsSubscribe() == 1) {
            presenter.requestDelSubscribe(params);
        } else {
            presenter.requestAddSubscribe(params);
        }
        // Reports the intended new state right away, before the server replies: true when
        // following, false when unfollowing.
        StatisticsUtils.reportSubscribe(bean.getIsSubscribe() != 1, 1, bean.getId());
    }

    @Override
    public void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
        stateLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        onRefreshData();
    }
    private void requestCarousel() {
        CarouseListParams paramsCarouse = new CarouseListParams();
        paramsCarouse.setCarouselJsonPath("https://cms.example/json/mp/carousel/gansuhao.carouseljson");
        presenter.requestCarouses(paramsCarouse);
    }

    @Override
    protected void onRefreshData() {
        requestCarousel();
        // The casts rely on the order set in getTabFragment: index 0 holds the sub-news tab and
        // index 1 the matrix tab. Only the visible tab is refreshed, and the first tab is checked
        // first.
        if (!tabFragments.isEmpty()) {
            NewCloudSubNewsFragment newCloudSubNewsFragment = (NewCloudSubNewsFragment) tabFragments.get(0);
            GsNewsMatrixFragment gsNewsMatrixFragment = (GsNewsMatrixFragment) tabFragments.get(1);
            if (newCloudSubNewsFragment.isSupportVisible()) {
                newCloudSubNewsFragment.refreshData();
            } else if (gsNewsMatrixFragment != null && gsNewsMatrixFragment.isSupportVisible()) {
                gsNewsMatrixFragment.requestGroupList();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void patternChange(PatternChangeEvent event) {
        // Null checks cover an event that arrives before the header is built or before any banner
        // adapter has been set.
        if (banner != null && banner.getAdapter() != null) {
            banner.getAdapter().notifyDataSetChanged();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshEvent(RefreshEvent event) {
        // Only the visible page reacts. It expands the app bar first so the refresh header can
        // show, then starts the automatic refresh.
        if (isSupportVisible()) {
            appBarLayout.setExpanded(true);
            loadingHelper.autoRefresh(300);
        }
    }

    @Override
    protected View createHeaderView(ViewGroup pager) {
        // Inflated with attachToRoot set to false, because the view is returned for the base class
        // to place.
        View headerView = LayoutInflater.from(getContext()).inflate(
                R.layout.news_cloud_media_header_layout, pager, false);
        banner = headerView.findViewById(R.id.banner);
        recommendTitle = headerView.findViewById(R.id.header_recommend_title_more);
        recommendList = headerView.findViewById(R.id.header_recommend_list);
        headerDivider = headerView.findViewById(R.id.header_div);
        // Opens the full recommended list with the same "gansuhao" code used by
        // requestRecommendList.
        recommendTitle.setOnClickListener(view -> ARouter.getInstance().build("/subscribe/GsMatrixMoreActivity")
                .withString("code", "gansuhao")
                .withString("title", "推荐关注")
                .navigation());
        recommendList.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false));
        recommendAdapter = new SubscribeListAdapter(requireContext(), new ArrayList<>());
        recommendList.addItemDecoration(new SpaceItemDecoration2(5, requireActivity(), 14));
        recommendAdapter.setItemType(6);
        recommendList.setAdapter(recommendAdapter);
        // This fragment receives the strip's content and follow clicks through onContentClick and
        // onFollowClick.
        recommendAdapter.setSubscribeItemListener(this);
        return headerView;
    }

    @Override
    protected void initViews() {
        backButton.setVisibility(View.GONE);
        titleView.setText("新甘肃云");
        // The title starts fully transparent. applyHeaderStyle later sets its alpha to 0 or 1.
        titleView.setAlpha(0F);
        if (secondPage) {
            // The secondary icon appears only on second-level pages, and tintIcons tints it only
            // in that case.
            secondaryIcon.setVisibility(View.VISIBLE);
        }
        searchIcon.setImageResource(R.drawable.ic_common_search);
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams)
                searchContainer.getLayoutParams();
        params.width = DensityUtils2.dp2px(148F);
        appBarLayout.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
                // abs is the share of the scroll range still showing: 1 when fully expanded and 0
                // when collapsed. With a range of 600 and an offset of -120, abs = 0.8 and the
                // transparent style applies. With an offset of -240, abs = 0.6 and the solid style
                // applies.
                float totalScrollRange = appBarLayout.getTotalScrollRange();
                float abs = (totalScrollRange - Math.abs(i)) / totalScrollRange;
                if (abs != 1) {
                    Math.max(abs - 0.6F, 0F);
                }
                // Styles switch with scrolling only while the banner is shown. Without a banner,
                // the header keeps the solid style set by updateBanner or handleError.
                if (banner.getVisibility() == View.VISIBLE) {
                    if (abs > 0.7) {
                        applyHeaderStyle(0F, R.color.transparent, R.color.white);
                    } else {
                        applyHeaderStyle(1F, R.color.color_common_bg, R.color.color_center_tit_22_dd);
                    }
                }
            }
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
            }
        });
    }

    private void updateBanner() {
        // Null content, a null list or an empty list all lead to the same no-banner layout as a
        // carousel error.
        if (newsContent == null || newsContent.getList() == null || newsContent.getList().isEmpty()) {
            banner.setVisibility(View.GONE);
            setTitleTopMargin(titleBarLayout.getMeasuredHeight() - DensityUtils2.dp2px(4F));
            applyHeaderStyle(1F, R.color.color_common_bg, R.color.color_center_tit_22_dd);
            return;
        }
        banner.setVisibility(View.VISIBLE);
        // The lifecycle observer is added only when no adapter exists yet, so it is registered
        // once however many times the page refreshes.
        if (banner.getAdapter() == null) {
            banner.addBannerLifecycleObserver(getViewLifecycleOwner());
        }
        banner.setIndicator(new RectangleIndicator(getContext()));
        banner.setIndicatorGravity(0);
        // Each refresh installs a new adapter built from the latest carousel list.
        banner.setAdapter(new NewsBannerAdapter(newsContent.getList()));
        // With the banner shown, the recommended title sits directly under it with no extra
        // offset.
        setTitleTopMargin(0);
        applyHeaderStyle(0F, R.color.transparent, R.color.white);
    }

    /**
     * Two combinations are used: (0, transparent, white) for the banner state and (1, common
     * background, dark title color) for the solid state.
     */
    private void applyHeaderStyle(float alpha, int bgColor, int iconColor) {
        titleBarLayout.setBackgroundColor(ContextCompat.getColor(requireContext(), bgColor));
        headerContent.setAlpha(alpha);
        titleView.setAlpha(alpha);
        tintIcons(iconColor);
    }

    private void tintIcons(int color) {
        searchIcon.setColorFilter(ContextCompat.getColor(requireContext(), color));
        if (secondPage) {
            secondaryIcon.setColorFilter(ContextCompat.getColor(requireContext(), color));
        }
    }

    private void setTitleTopMargin(int margin) {
        ConstraintLayout.LayoutParams layoutParams =
                (ConstraintLayout.LayoutParams) recommendTitle.getLayoutParams();
        layoutParams.topMargin = margin;
    }

    /**
     * Filled by getTabFragment and read by onRefreshData to find the visible tab.
     */
    private List<Fragment> tabFragments = new ArrayList<>();

    @Override
    public List<Fragment> getTabFragment() {
        // Clearing first stops repeated calls from adding duplicates and keeps the sub-news tab at
        // index 0 and the matrix tab at index 1.
        if (!tabFragments.isEmpty()) {
            tabFragments.clear();
        }
        tabFragments.add((Fragment) ARouter.getInstance().build("/subscribe/fragment/SubNewCloudFragment")
                .withInt("type", NewCloudSubNewsFragment.TYPE_GS_CLOUD).withBoolean("needCache", false).withString("code", "tjpd").withInt("recommendType", NewCloudSubNewsFragment.RECOMMEND_TYPE_2).navigation());
        tabFragments.add(AppRouter.getFragment("/subscribe/GsNewsMatrixFragment"));
        return tabFragments;
    }

    @Override
    public List<String> getTabTitle() {
        return Arrays.asList(getResources().getStringArray(R.array.media_recommend_tab));
    }
}
