/*
 * Shows a list of app services as pages of a ViewPager inside a collapsing app bar. onCreateView
 * binds the views, reads the routed titles, registers for refresh events and asks
 * ServiceListPresenter for the list, which answers through handleServiceListResult or handleError.
 * Each result becomes one ServiceContentFragment per group, or a single one at level 1. With more
 * than one group, an icon tab strip and a line tab strip are both bound to the same ViewPager. An
 * app-bar offset listener shows the collapsed toolbar once the bar has scrolled past half its
 * range, and a ServiceRefreshEvent or a tap on the empty view loads the list again.
 */
package com.solmelio.gansu.main.fragment;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.luck.picture.lib.tools.ScreenUtils;
import com.solmelio.gansu.common.util.GlideImageLoader;
import com.solmelio.gansu.common.util.ToastUtils2;
import com.solmelio.gansu.common.widget.EmptyLayout;
import com.solmelio.gansu.core.base.BaseFragment;
import com.solmelio.gansu.core.utils.theme.ThemeUtils;
import com.solmelio.gansu.core.widget.CustomColorTransitionPagerTitleView;
import com.solmelio.gansu.dao.appConifg.AppThemeInstance;
import com.solmelio.gansu.dao.model.events.ServiceRefreshEvent;
import com.solmelio.gansu.dao.model.params.main.ServiceParams;
import com.solmelio.gansu.dao.model.response.news.NewsContentResult;
import com.solmelio.gansu.dao.model.response.user.AppServiceResult;
import com.solmelio.gansu.dao.model.response.user.ServiceGroupBean;
import com.solmelio.gansu.dao.model.response.user.ServiceNoChildResult;
import com.solmelio.gansu.dao.presenter.main.ServiceListPresenter;
import com.solmelio.gansu.dao.wrapper.main.ServiceListWrapper;
import com.solmelio.gansu.main.R;
import com.solmelio.gansu.main.R2;
import com.solmelio.gansu.main.adapter.FragmentListAdapter;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/main/serviceListFragment")
public class ServiceListFragment extends BaseFragment implements ServiceListWrapper.View {
    Unbinder unbinder;

    @BindView(7183)
    MagicIndicator magicIndicator;
    @BindView(7184)
    MagicIndicator magicIndicatorNormal;
    @BindView(7187)
    ViewPager mViewPager;
    @BindView(7182)
    AppBarLayout app_bar;

    @BindView(7186)
    Toolbar toolbar;
    @BindView(6235)
    FrameLayout mBar;
    @BindView(R2.id.empty_view)
    EmptyLayout emptyLayout;
    @BindView(R2.id.tv_title_left)
    TextView mTvTitleLeft;
    @BindView(R2.id.tv_bottom_line)
    TextView mTvBottomLine;
    @BindView(R2.id.tv_title_center)
    TextView mTvTitleCenter;
    @BindView(R2.id.iv_title_bg)
    ImageView mIvTitleBg;
    @BindView(R2.id.rl_normal_title)
    RelativeLayout mRlNormalTitle;
    /**
     * Created on the first result and then reused, so later results only swap its fragments
     * through replaceFragments.
     */
    private FragmentListAdapter pagerAdapter;
    /**
     * Pages for the ViewPager, rebuilt from scratch on every result in showServiceResult.
     */
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Tab data read by both navigator adapters. At level 1 it stays empty after clearing, which
     * hides the tab strips; otherwise it is set to the result's own list.
     */
    private List<ServiceGroupBean> groups = new ArrayList<>();

    private ServiceListWrapper.Presenter presenter;
    private ServiceParams params;
    private AppBarLayout.OnOffsetChangedListener offsetListener;
    /**
     * Toolbar height read from the inflated layout before any resizing, so setupIndicators can
     * restore it after a single-group result has set it to 45dp.
     */
    private int toolbarHeight;

    /**
     * Filled by ARouter.inject in onCreateView. The value "activity" switches the header to show
     * activityTitle on the left and hide the centred title.
     */
    @Autowired
    String title;
    @Autowired
    String activityTitle;

    /**
     * Holds its own copy of the full result list. Every ServiceContentFragment receives it,
     * whatever group that fragment shows.
     */
    private ArrayList<ServiceGroupBean> serviceList = new ArrayList<>();

    /**
     * Builds the icon-and-name tabs for magicIndicator. Returning null from getIndicator means
     * this strip draws no underline.
     */
    private CommonNavigatorAdapter iconTitleAdapter = new CommonNavigatorAdapter() {

        @Override
        public int getCount() {
            return groups.size();
        }

        @Override
        public IPagerIndicator getIndicator(Context context) {
            return null;
        }

        @Override
        public IPagerTitleView getTitleView(Context context, final int index) {
            CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(context);
            View customLayout = LayoutInflater.from(context).inflate(R.layout.item_service_title,
                    null);
            final ImageView icon = customLayout.findViewById(R.id.iv_service_title);
            final TextView title = customLayout.findViewById(R.id.tv_service_title);
            GlideImageLoader.displayImage(GlideImageLoader.MODE_DEFAULT,
                    context,
                    icon,
                    groups.get(index).getCoverImg(),
                    0.0f,
                    null,
                    R.drawable.vc_image_loading_1_1,
                    R.drawable.vc_image_loading_1_1,
                    null);
            title.setText(groups.get(index).getGroupname());
            customLayout.setBackgroundResource(R.drawable.service_title_bg_shape);
            commonPagerTitleView.setContentView(customLayout);
            commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView
                    .OnPagerTitleChangeListener() {
                @Override
                public void onDeselected(int index,
                        int totalCount) {
                    title.setTextColor(Color.GRAY);
                }

                @Override
                public void onEnter(int index,
                        int totalCount,
                        float percent,
                        boolean leftToRight) {
                    // Scales the entering tab up from 0.8 to 1.0 as percent grows; for example,
                    // percent 0.5 gives 0.8 + 0.2 × 0.5 = 0.9.
                    customLayout.setScaleX(0.8f + (1.0f - 0.8f) * percent);
                    customLayout.setScaleY(0.8f + (1.0f - 0.8f) * percent);
                }

                @Override
                public void onSelected(int index,
                        int totalCount) {
                    title.setTextColor(getResources().getColor(R.color.common_title));
                }

                @Override
                public void onLeave(int index,
                        int totalCount,
                        float percent,
                        boolean leftToRight) {
                    // The reverse of onEnter: the leaving tab shrinks from 1.0 to 0.8, so percent
                    // 0.5 also gives 0.9.
                    customLayout.setScaleX(1.0f + (0.8f - 1.0f) * percent);
                    customLayout.setScaleY(1.0f + (0.8f - 1.0f) * percent);
                }
            });
            // Tapping a tab moves the pager, and the binding made in setupIndicators then moves
            // both strips.
            commonPagerTitleView.setOnClickListener(view -> mViewPager.setCurrentItem(index));
            return commonPagerTitleView;
        }
    };

    /**
     * Builds the plain text tabs for magicIndicatorNormal, with an 80-pixel underline in
     * MODE_EXACTLY coloured by the current theme.
     */
    private CommonNavigatorAdapter lineTitleAdapter = new CommonNavigatorAdapter() {

        @Override
        public int getCount() {
            return groups.size();
        }

        @Override
        public IPagerIndicator getIndicator(Context context) {
            LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
            linePagerIndicator.setLineWidth(80);
            linePagerIndicator.setMode(LinePagerIndicator.MODE_EXACTLY);
            linePagerIndicator.setColors(ContextCompat.getColor(context, ThemeUtils.getThemeColorResId()));
            return linePagerIndicator;
        }

        @Override
        public IPagerTitleView getTitleView(Context context, final int index) {
            CustomColorTransitionPagerTitleView simplePagerTitleView = new CustomColorTransitionPagerTitleView(
                    context);
            simplePagerTitleView.setNormalColor(ContextCompat.getColor(mContext, R.color.news_related_title));
            simplePagerTitleView.setSelectedColor(ContextCompat.getColor(mContext, R.color.common_title));
            simplePagerTitleView.setText(groups.get(index).getGroupname());
            simplePagerTitleView.setOnClickListener(view -> mViewPager.setCurrentItem(index));
            return simplePagerTitleView;
        }
    };

    /**
     * 重置Toolbar节日热的高度
     */
    private void resizeToolbar() {
        // Only festive mode changes the toolbar: it becomes 90dp high with 10dp top padding. In
        // other modes the height set by setupIndicators stays as it is.
        if (AppThemeInstance.getInstance().isFestiveMode()) {
            CollapsingToolbarLayout.LayoutParams layoutParams = (CollapsingToolbarLayout.LayoutParams) toolbar.getLayoutParams();
            layoutParams.height = ScreenUtils.dip2px(mContext, 90f);
            toolbar.setLayoutParams(layoutParams);
            toolbar.setPadding(0,
                    ScreenUtils.dip2px(mContext,
                            10),
                    0,
                    0);
        }
    }

    /**
     * Clears all three lists before filling them, so a repeated result replaces the old pages
     * instead of adding to them.
     */
    private void showServiceResult(AppServiceResult result) {
        serviceList.clear();
        fragments.clear();
        groups.clear();
        serviceList.addAll(result.getList());
        // Level 1 means an ungrouped list: a single page gets a null group together with the whole
        // list.
        if (1 == result.getLevel()) {
            fragments.add(ServiceContentFragment.newInstance(null,
                    serviceList,
                    result.getLevel()));
        } else {
            // groups now refers to the result's own list, not to a copy.
            groups = result.getList();
            for (ServiceGroupBean bean : groups) {
                fragments.add(ServiceContentFragment.newInstance(bean,
                        serviceList,
                        result.getLevel()));
            }
        }
        // Must run after groups is filled, because the adapters' getCount reads groups.size().
        setupIndicators();

        // Removes the previous listener before adding a new one, so repeated results do not stack
        // offset listeners on the app bar.
        app_bar.removeOnOffsetChangedListener(offsetListener);
        offsetListener = new AppBarLayout.OnOffsetChangedListener() {
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout,
                    int verticalOffset) {
                int scrollRange = appBarLayout.getTotalScrollRange();
                // Fraction of the collapse range scrolled; for example, a range of 300 with an
                // offset of -200 gives 0.67, which shows the toolbar.
                float fraction = (float) Math.abs(verticalOffset) / scrollRange;
                if (fraction > 0.5) {
                    resizeToolbar();
                    toolbar.setVisibility(View.VISIBLE);
                } else {
                    toolbar.setVisibility(View.GONE);
                }
            }
        };
        app_bar.addOnOffsetChangedListener(offsetListener);

        if (pagerAdapter == null) {
            pagerAdapter = new FragmentListAdapter(getChildFragmentManager());
        }
        // The page list is swapped first and the adapter set afterwards, so the ViewPager rebuilds
        // its pages from the new fragments.
        pagerAdapter.replaceFragments(fragments);
        mViewPager.setAdapter(pagerAdapter);
    }

    private void setupIndicators() {
        // Tabs are shown only when there are at least two groups; zero or one group hides both
        // strips and the bottom line.
        if (groups.size() > 1) {
            magicIndicator.setVisibility(View.VISIBLE);
            magicIndicatorNormal.setVisibility(View.VISIBLE);
            mTvBottomLine.setVisibility(View.VISIBLE);
            ViewGroup.LayoutParams toolbarParams = toolbar.getLayoutParams();
            toolbarParams.height = toolbarHeight;
            toolbar.setLayoutParams(toolbarParams);
            CommonNavigator commonNavigator = new CommonNavigator(mContext);
            //设置左侧内边距
            commonNavigator.setLeftPadding(20);
            commonNavigator.setAdapter(iconTitleAdapter);
            magicIndicator.setNavigator(commonNavigator);
            CommonNavigator commonNavigator2 = new CommonNavigator(mContext);
            commonNavigator2.setAdapter(lineTitleAdapter);
            magicIndicatorNormal.setNavigator(commonNavigator2);
            // Drops page listeners left by an earlier result before binding both strips, so each
            // strip follows the pager exactly once.
            mViewPager.clearOnPageChangeListeners();
            ViewPagerHelper.bind(magicIndicator, mViewPager);
            ViewPagerHelper.bind(magicIndicatorNormal, mViewPager);
        }
        else {
            ViewGroup.LayoutParams layoutParams = toolbar.getLayoutParams();
            layoutParams.height = ScreenUtils.dip2px(mContext,45f);
            toolbar.setLayoutParams(layoutParams);
            magicIndicator.setVisibility(View.GONE);
            magicIndicatorNormal.setVisibility(View.GONE);
            mTvBottomLine.setVisibility(View.GONE);
        }
    }

    /**
     * 请求应用列表
     */
    protected void requestServiceList() {
        // Creates the presenter and params lazily, so retries and refresh events reuse the same
        // objects; setPresenter can supply the presenter instead.
        if (presenter == null) {
            presenter = new ServiceListPresenter(this.getContext(), this);
        }
        if (params == null) {
            params = new ServiceParams();
        }
        presenter.requestServiceListResult(params);
    }

    @Override
    public void handleError(boolean isSuccess,
            String requestLogic,
            int errorCode,
            String errorMsg) {
        // The toast is shown even when the view is gone; only the empty-layout update needs bound
        // views.
        ToastUtils2.showToast(errorMsg);
        // ButterKnife's unbind nulls bound fields in onDestroyView, so a late callback stops here.
        if (emptyLayout == null) {
            return;
        }
        // Shows the network-error state; tapping the empty view then retries through onClick.
        emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
    }

    @Override
    public void handleCarousesResult(NewsContentResult result) {

    }

    @Override
    public void handleServiceNoChildResult(ServiceNoChildResult result) {

    }

    @Override
    public void handleServiceListResult(AppServiceResult result) {
        // Skips UI work for results that arrive after the view was destroyed and unbound.
        if (emptyLayout == null) {
            return;
        }
        // Hides the loading or error layout even when the result is null, in which case the
        // previous pages stay in place.
        emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        if (result != null) {
            showServiceResult(result);
        }
    }

    @Override
    public void setPresenter(ServiceListWrapper.Presenter presenter) {
        this.presenter = presenter;
    }

    @OnClick({R2.id.empty_view})
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.empty_view) {
            requestServiceList();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_service_list, container, false);
        // Views must be bound before the toolbar's height is read on the next line.
        unbinder = ButterKnife.bind(this, view);
        toolbarHeight = toolbar.getLayoutParams().height;
        // Injection must happen before title and activityTitle are read below.
        ARouter.getInstance().inject(this);
        // The guard keeps a recreated view from registering twice; onDestroyView unregisters to
        // match.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        Drawable normalDrawable = ContextCompat.getDrawable(mContext, R.drawable.ic_service_bg);
        Drawable festiveDrawable = ContextCompat.getDrawable(mContext, R.drawable.ic_service_bg_red);
        Drawable bgDrawable = AppThemeInstance.getInstance().isFestiveMode()
                ? ContextCompat.getDrawable(mContext, R.drawable.service_jubilation_bg)
                : normalDrawable;
        mIvTitleBg.setBackgroundDrawable(bgDrawable);

        if (TextUtils.equals("activity", title)) {
            mTvTitleLeft.setText(activityTitle);
            mTvTitleCenter.setVisibility(View.GONE);
        }
        else {
            mTvTitleLeft.setText(title);
            mTvTitleCenter.setText(title);
        }
        // Shows the loading state until handleServiceListResult or handleError replaces it.
        emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        requestServiceList();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter is stopped only when the fragment itself is destroyed, not when just its
        // view is.
        if (presenter != null) {
            presenter.stop();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration in onCreateView, so refresh events are no longer delivered
        // once the views are unbound.
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
    }


    @Override
    public boolean onBackPressed() {
        return false;
    }

    /**
     * Delivered on the main thread because requestServiceList leads to view updates.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRootRefresh(ServiceRefreshEvent event) {
        if (event != null) {
            requestServiceList();
        }

    }
}
