/*
 * Shows a row of channel tabs over a swipeable pager of channel pages. When the view is created,
 * the fragment reads its arguments and the shared app theme, sizes and styles the top bar, and
 * asks the presenter for the channel list. handleNewCloudChannelResult fills channelList, builds
 * one child page per channel through ARouter and attaches the pages to the ViewPager. Only then
 * does it build the tab strip, whose adapter reads channelList, footBean and appTheme. The empty
 * layout shows loading until a result arrives, shows "no data" when the list is empty, and starts
 * the load again when tapped.
 */
package com.solmelio.gansu.news.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.aliyun.svideo.common.utils.ScreenUtils;
import com.luck.picture.lib.media.utils.AndroidUtil;
import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.common.util.ClickUtils;
import com.solmelio.gansu.common.util.ColorUtils;
import com.solmelio.gansu.common.util.NightModeHelper;
import com.solmelio.gansu.common.widget.EmptyLayout;
import com.solmelio.gansu.core.base.LazyPresenterFragment;
import com.solmelio.gansu.core.utils.AppRouter;
import com.solmelio.gansu.core.utils.IndicatorBinder;
import com.solmelio.gansu.core.utils.theme.ThemeUtils;
import com.solmelio.gansu.core.widget.CustomColorTransitionPagerTitleView;
import com.solmelio.gansu.core.widget.CustomLinePageIndicator;
import com.solmelio.gansu.dao.appConifg.AppThemeInstance;
import com.solmelio.gansu.dao.model.events.RefreshEvent;
import com.solmelio.gansu.dao.model.params.news.CarouseListParams;
import com.solmelio.gansu.dao.model.response.config.AppTheme;
import com.solmelio.gansu.dao.model.response.config.FootListBean;
import com.solmelio.gansu.dao.model.response.news.NewsContentResult;
import com.solmelio.gansu.dao.model.response.subscribe.NewCloudChannelListResponse;
import com.solmelio.gansu.dao.model.response.subscribe.NewCloudChannelListResponse.NewCloudChannelResponse;
import com.solmelio.gansu.dao.model.response.subscribe.SubscribeRecommendListResult;
import com.solmelio.gansu.dao.presenter.subscribe.SubscribeRecommendListPresenter;
import com.solmelio.gansu.dao.wrapper.subscribe.SubscribeRecommendListWrapper;
import com.solmelio.gansu.news.R;
import com.solmelio.gansu.news.R2;
import com.solmelio.gansu.news.adapter.ChannelPagerAdapter;
import com.solmelio.module_uar.statistic.StatisticItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

import org.greenrobot.eventbus.EventBus;

/**
 * The route path registers this fragment with ARouter, so it can be created by path instead of by
 * class.
 */
@Route(path = "/news/fragment/NewGansuCloudFragment")
public class NewGansuCloudFragment extends LazyPresenterFragment<SubscribeRecommendListPresenter> implements SubscribeRecommendListWrapper.View {
    @BindView(R2.id.magic_indicator_content)
    MagicIndicator magicIndicator;
    @BindView(R2.id.media_viewpager)
    ViewPager media_viewpager;
    @BindView(R2.id.ll_top)
    LinearLayout ll_top;
    @BindView(R2.id.top_space)
    View top_space;

    @BindView(R2.id.empty_view)
    EmptyLayout empty_view;
    @BindView(R2.id.iv_search)
    ImageView iv_search;
    @BindView(R2.id.iv_nav_top_back)
    ImageView ivNavTopBack;

    private Unbinder unbinder;
    private ChannelPagerAdapter pagerAdapter;
    /**
     * Handed to every ChannelPagerAdapter this class creates. Nothing in this class adds items to
     * it.
     */
    private List<StatisticItem> pageStatistics = new ArrayList<>();
    /**
     * Shared by handleNewCloudChannelResult, which fills it, and navigatorAdapter, which reads it.
     * Its order after the swap is both the tab order and the page order.
     */
    private List<NewCloudChannelResponse> channelList = new ArrayList<>();
    /**
     * Index into appTheme's foot list, taken from the FOOT_INDEX argument. A missing key gives 0.
     */
    private int footIndex;
    private FootListBean footBean;
    private boolean isSecondPage;
    /**
     * Page shown after the channels load. It stays 0 unless a style 1 channel changes it, and it
     * is not reset between loads.
     */
    private int selectedIndex;
    /**
     * True only when the code_flag argument equals "subscribeMp".
     */
    private boolean isSubscribeMp;
    private AppTheme appTheme;

    /**
     * The search icon opens search as a "wemedia" tool, using the channel id of the third foot
     * entry (index 2). The foot list must therefore hold at least three entries, or get(2) throws
     * IndexOutOfBoundsException. The back icon closes the host activity.
     */
    @OnClick({R2.id.iv_search,R2.id.iv_nav_top_back})
    public void click(View view) {
        int id = view.getId();
        if (R.id.iv_search == id) {
            FootListBean footListBean = new FootListBean();
            footListBean.setToolType("wemedia");
            FootListBean footListBeanWeMedia = appTheme.getFootList().get(2);
            footListBean.setChannelId(footListBeanWeMedia.getChannelId());
            AppRouter.openSearchFromFoot(footListBean,3);
        }else if(R.id.iv_nav_top_back == id){
            requireActivity().finish();
        }
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_new_gansu_cloud;
    }

    @Override
    public void setPresenter(SubscribeRecommendListWrapper.Presenter presenter) {
        mPresenter = (SubscribeRecommendListPresenter) presenter;
    }

    @Override
    protected void initData() {

    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void handleCarousesResult(NewsContentResult featuredListResult) {

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The bind must run on the view returned by the base class before onViewCreated, because
        // onViewCreated reads the bound fields straight away.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // unbinder 可在 onDestroy 方法 unbind
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // unbind sets every bound view field back to null, so no code may touch those fields after
        // this point.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // getArguments() must not be null here. Every later step depends on footIndex and the
        // flags read below.
        footIndex = getArguments().getInt("FOOT_INDEX");
        isSecondPage = getArguments().getBoolean("second_page",false);
        // A second-level page shows a back arrow. It hides the search icon and the status bar
        // spacer, which a first-level page shows.
        ivNavTopBack.setVisibility(isSecondPage? View.VISIBLE:View.GONE);
        iv_search.setVisibility(isSecondPage? View.GONE:View.VISIBLE);
      top_space.setVisibility(isSecondPage? View.GONE:View.VISIBLE);
        // TextUtils.equals handles null, so a missing code_flag simply leaves isSubscribeMp false.
        isSubscribeMp = TextUtils.equals("subscribeMp", getArguments().getString("code_flag"));
        appTheme = AppThemeInstance.getInstance().getAppTheme();
        // footBean must be set before the tab strip is built, because getTitleView picks its
        // colours from footBean's tool type.
        footBean = appTheme.getFootList().get(footIndex);
        if (!isSecondPage) {
            ViewGroup.LayoutParams layoutParams = ll_top.getLayoutParams();
            // Only a first-level page stretches the top bar to the status bar height plus 49dp, so
            // its content sits below the status bar.
            layoutParams.height = AndroidUtil.getStatusBarHeight(requireActivity()) + AndroidUtil.dp2px(49);
            ll_top.setLayoutParams(layoutParams);
        }
        // Festive mode is checked first, so it wins when both festive and party modes are on.
        if (AppThemeInstance.getInstance().isFestiveMode()){
            ll_top.setBackgroundResource(R.drawable.status_bar_bg);
        }else if (AppThemeInstance.getInstance().isPartyMode()){
            ll_top.setBackgroundResource(R.drawable.status_bar_party_bg);
        }
        if (AppThemeInstance.getInstance().isSpecialMode() || NightModeHelper.getInstance().isNightMode()){
            iv_search.setColorFilter(Color.WHITE);
        }
        // The cast requires top_space's parent to be a LinearLayout. The height is set even when
        // the spacer is hidden.
        LinearLayout.LayoutParams layoutParamsTopSpace = (LinearLayout.LayoutParams) top_space.getLayoutParams();
        layoutParamsTopSpace.height = ScreenUtils.getStatusBarHeight(requireActivity());
        top_space.setLayoutParams(layoutParamsTopSpace);
        // Loading shows until a result arrives. A tap on the empty layout goes back to loading and
        // asks for the channels again.
        empty_view.setErrorType(EmptyLayout.NETWORK_LOADING);
        empty_view.setOnLayoutClickListener(v -> {
            empty_view.setErrorType(EmptyLayout.NETWORK_LOADING);
            loadChannels();
        });
        loadChannels();
    }

    /**
     * Builds the request from a fixed carousel JSON path. The reply for this request is handled by
     * handleNewCloudChannelResult.
     */
    private void loadChannels() {
        CarouseListParams params = new CarouseListParams();
        params.setCarouselJsonPath("https://cms.example/json/mp/carousel/group.carouseljson");
        mPresenter.requestNewCloudChannel(params);
    }

    @Override
    public void handleNewCloudChannelResult(NewCloudChannelListResponse response) {
        List<Fragment> fragments = new ArrayList<>();
        if (response.getList() != null && !response.getList().isEmpty()) {
            // Clearing first keeps a repeated load from doubling the tabs. If the response list is
            // null or empty, the old entries stay.
            channelList.clear();
            channelList.addAll(response.getList());
            // Moves the fourth channel to the front. For example, [A,B,C,D,E] becomes [D,B,C,A,E].
            // Lists of three or fewer keep their order.
            if (channelList.size()>3){
                Collections.swap(channelList, 0, 3);
            }
            for (int i = 0; i < channelList.size(); i++) {
                NewCloudChannelResponse channelResponse = channelList.get(i);
                // Style 1 channels get extra arguments. If several channels have style 1, the last
                // one decides selectedIndex.
                if (channelResponse.getStyle() == 1) {
                    // With isSubscribeMp set, the pager opens on this channel and the child page
                    // gets select_index 2. Otherwise it opens on page 0.
                    selectedIndex = isSubscribeMp ? i : 0;
                    fragments.add((LazyPresenterFragment) ARouter.getInstance().build("/subscribe/NewCloudMediaFragment")
                            .withString("code", channelResponse.getGroupCode())
                            .withInt("select_index", isSubscribeMp ? 2 : 0).navigation());
                    // On a second-level page, the "gansuhao" channel is selected even without
                    // isSubscribeMp. For example, a style 1 "gansuhao" at index 1 gives
                    // selectedIndex 1.
                    if (isSecondPage && TextUtils.equals("gansuhao",channelResponse.getGroupCode())) {
                        selectedIndex = i;
                    }
                }else {
                    fragments.add((LazyPresenterFragment) ARouter.getInstance().build("/subscribe/NewCloudMediaFragment")
                            .withString("code", channelResponse.getGroupCode()).navigation());
                }
            }
        }
        // There are no fragments only when the response list was null or empty. The pager and
        // indicator are then left as they were.
        if (fragments.size()==0){
            empty_view.setErrorType(EmptyLayout.NODATA);
            return;
        }

        empty_view.setErrorType(EmptyLayout.HIDE_LAYOUT);
        // Using the child fragment manager ties the channel pages to this fragment's lifecycle.
        pagerAdapter = new ChannelPagerAdapter(getChildFragmentManager(), fragments);
        pagerAdapter.setStatistics(pageStatistics);
        media_viewpager.setAdapter(pagerAdapter);
        // The pager moves before the indicator exists, so setupIndicator must sync the indicator
        // to the same index afterwards.
        media_viewpager.setCurrentItem(selectedIndex, true);
        setupIndicator();
    }

    @Override
    public void handleRecommendListResult(SubscribeRecommendListResult result) {

    }

    @Override
    public void handleMediaOtherListResult(SubscribeRecommendListResult result) {

    }

    @Override
    public void handleAddSubscribe(CommonResponse result) {

    }

    @Override
    public void handleDelSubscribe(CommonResponse result) {

    }

    @Override
    public void handleError(boolean isSuccess, String requestLogic, int errorCode, String errorMsg) {

    }

    /**
     * Must run after channelList is filled, because the navigator takes its tab count from
     * channelList. The null check skips the work once the views have been unbound.
     */
    private void setupIndicator() {
        if (magicIndicator != null) {
            CommonNavigator commonNavigator = new CommonNavigator(requireActivity());
            commonNavigator.setAdapter(navigatorAdapter);
            magicIndicator.setNavigator(commonNavigator);
            IndicatorBinder.bind(magicIndicator, media_viewpager);
            // The pager was moved to selectedIndex before this binding existed, so the indicator
            // is told which page is selected by hand.
            magicIndicator.onPageSelected(selectedIndex);
        }
    }

    /**
     * Created together with the fragment, but it reads channelList, footBean and appTheme only
     * when tab views are built. It must therefore not be used before onViewCreated and a channel
     * result.
     */
    private CommonNavigatorAdapter navigatorAdapter = new CommonNavigatorAdapter() {
        @Override
        public int getCount() {
            return channelList.size();
        }

        @Override
        public IPagerTitleView getTitleView(Context context, final int index) {
            CustomColorTransitionPagerTitleView simplePagerTitleView = new CustomColorTransitionPagerTitleView(context);
            // Festive and party modes use white text for both states, whatever the foot tool type.
            if (AppThemeInstance.getInstance().isFestiveMode()||AppThemeInstance.getInstance().isPartyMode()) {
                simplePagerTitleView.setNormalColor(getResources().getColor(R.color.white));
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.white));
            }else{
                AppTheme.ToolType tabEnum = AppTheme.ToolType.rft;
                // valueOf throws IllegalArgumentException if the tool type is not the name of an
                // enum constant, and NullPointerException if it is null.
                AppTheme.ToolType tabEnumCurrent = AppTheme.ToolType.valueOf(footBean.getToolType());
                // Stays null when the tool type is none of rft, news, wemedia or politic.
                String tabDefaultColor = null;
                String tabActiveColor = null;
                //融法制tab
                if (tabEnum == tabEnumCurrent) {
                    tabDefaultColor = appTheme.getStyle().getRft().getTabDefaultColor();
                    tabActiveColor = appTheme.getStyle().getRft().getTabActiveColor();
                }
                //新闻tab
                else if (AppTheme.ToolType.news == AppTheme.ToolType.valueOf(footBean.getToolType())) {
                    tabDefaultColor = appTheme.getStyle().getTopNav().getDefaultColor();
                    tabActiveColor = appTheme.getStyle().getTopNav().getActiveColor();
                }
                //微媒体
                else if (AppTheme.ToolType.wemedia == AppTheme.ToolType.valueOf(footBean.getToolType())) {
                    tabDefaultColor = appTheme.getStyle().getWemedia().getTabDefaultColor();
                    tabActiveColor = appTheme.getStyle().getWemedia().getTabActiveColor();
                }
                //政届tab
                else if (AppTheme.ToolType.politic == AppTheme.ToolType.valueOf(footBean.getToolType())) {
                    tabDefaultColor = appTheme.getStyle().getPolitic().getTabDefaultColor();
                    tabActiveColor = appTheme.getStyle().getPolitic().getTabActiveColor();
                }
                simplePagerTitleView.setTextSize(16);
                // Night mode ignores the theme's tab colours and uses fixed resource colours
                // instead.
                simplePagerTitleView.setNormalColor(!NightModeHelper.getInstance().isNightMode() ?
                        ColorUtils.parseColor(tabDefaultColor):
                        getResources().getColor(R.color.color_99));
                simplePagerTitleView.setSelectedColor(!NightModeHelper.getInstance().isNightMode() ?
                        ColorUtils.parseColor(tabActiveColor):
                        getResources().getColor(ThemeUtils.getThemeColorResId()));
            }
            simplePagerTitleView.setText(channelList.get(index).getGroupName());
            // When ClickUtils.isFastClick reports a fast repeat for this index, the click posts a
            // RefreshEvent on the default EventBus instead of switching pages.
            simplePagerTitleView.setOnClickListener(v -> {
                if (ClickUtils.isFastClick(index)){
                    EventBus.getDefault().post(new RefreshEvent());
                }else{
                    // Passing false jumps to the page without the scroll animation.
                    media_viewpager.setCurrentItem(index, false);
                }
            });

            return simplePagerTitleView;
        }

        @Override
        public IPagerIndicator getIndicator(Context context) {
            // White in festive and party modes, otherwise the current theme colour, to match the
            // title colours above.
            LinePagerIndicator linePagerIndicator = new CustomLinePageIndicator(context);
            if (AppThemeInstance.getInstance().isFestiveMode() || AppThemeInstance.getInstance().isPartyMode()){
                linePagerIndicator.setColors(getResources().getColor(R.color.white));
            }else{
                linePagerIndicator.setColors(getResources().getColor(ThemeUtils.getThemeColorResId()));
            }
            return linePagerIndicator;
        }

    };
}
