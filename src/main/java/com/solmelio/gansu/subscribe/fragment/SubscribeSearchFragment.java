/*
 * Shows search results as two swipeable tabs, articles and media accounts, each a child fragment
 * fetched through ARouter with searchKey and code passed on. onCreateView binds the views, then
 * injects the routed arguments, then builds the tabs, so searchKey and code are set before
 * initData forwards them. initData fills the shared fragments and titles lists and hands them to
 * the pager adapter. It then binds a MagicIndicator strip whose navigator adapter reads the same
 * titles list for its count and labels. The empty layout is hidden once the tabs are in place.
 */
package com.solmelio.gansu.subscribe.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.solmelio.gansu.common.util.ColorUtils;
import com.solmelio.gansu.common.util.NightModeHelper;
import com.solmelio.gansu.common.widget.EmptyLayout;
import com.solmelio.gansu.core.adapter.FragmentTabAdapter;
import com.solmelio.gansu.core.base.BaseFragment;
import com.solmelio.gansu.core.utils.theme.ThemeUtils;
import com.solmelio.gansu.core.widget.CustomColorTransitionPagerTitleView;
import com.solmelio.gansu.core.widget.CustomLinePageIndicator;
import com.solmelio.gansu.dao.appConifg.AppThemeInstance;
import com.solmelio.gansu.dao.model.response.config.ChannelNavFont;
import com.solmelio.gansu.subscribe.R;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

/**
 * 订阅搜索结果
 */
@Route(path = "/subscribe/subscribeSearchFragment")
public class SubscribeSearchFragment extends BaseFragment {

    /**
     * These views are filled by ButterKnife.bind in onCreateView and set back to null by
     * unbinder.unbind in onDestroyView.
     */
    @BindView(R.id.magic_indicator_search)
    MagicIndicator magicIndicatorSearch;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.empty_view)
    EmptyLayout emptyView;

    /**
     * Child pages in tab order: index 0 is articles and index 1 is media accounts, matching titles
     * by position.
     */
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Stays null until initData runs, so navigatorAdapter.getCount would throw if the strip were
     * built earlier.
     */
    private List<String> titles;
    /**
     * Created on the first initData call; later calls pass the new lists through updateFragments
     * instead of building another adapter.
     */
    private FragmentTabAdapter pagerAdapter;

    Unbinder unbinder;

    /**
     * Set from the arguments under the key searchKey by ARouter injection in onCreateView.
     */
    @Autowired
    String searchKey;
    @Autowired
    String code;
    public SubscribeSearchFragment() {

    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    private void initData() {

        // A new titles list is made, but fragments is cleared and refilled in place, so a repeated
        // call does not add a second pair of tabs.
        titles = new ArrayList<>();
        fragments.clear();
        titles.add("文章");
        titles.add("媒体号");
        //文章页签
        Fragment fragment =
                (Fragment)ARouter.getInstance().build("/subscribe/fragment/SubscribeNewsFragment").withInt("type",SubscribeNewsFragment.TYPE_SEARCH).withString("searchKey",searchKey).withString("code",code).navigation();
        fragments.add(fragment);
        //媒体号页签
        Fragment mediaFragment =
                (Fragment)ARouter.getInstance().build("/subscribe/fragment/SubscribeMediaFragment").withString("searchKey",searchKey).withString("code",code).navigation();
        fragments.add(mediaFragment);
        // The adapter is reused when it exists, so the pager keeps one adapter across repeated
        // initData calls.
        if (pagerAdapter == null) {
            pagerAdapter = new FragmentTabAdapter(getChildFragmentManager(), fragments, titles);
        } else {
            pagerAdapter.updateFragments(fragments, titles);
        }
        viewPager.setAdapter(pagerAdapter);
        // Runs after titles is filled, because the navigator adapter reads titles for its tab
        // count and labels.
        initMagicIndicator();
        // Registers a listener whose three callbacks do nothing; each initData call adds another
        // one.
        initPageChangeListener();
        emptyView.setErrorType(EmptyLayout.HIDE_LAYOUT);
    }

    private void initMagicIndicator() {
        // Skipped when the indicator view is not bound.
        if (magicIndicatorSearch != null) {
            CommonNavigator commonNavigator = new CommonNavigator(mContext);
            commonNavigator.setAdapter(navigatorAdapter);
            // With adjust mode off, each title keeps its natural width instead of sharing the
            // strip width equally.
            commonNavigator.setAdjustMode(false);
            magicIndicatorSearch.setNavigator(commonNavigator);
            // Forwards the pager's scroll and selection to the indicator, so the underline and
            // title colors follow swipes.
            ViewPagerHelper.bind(magicIndicatorSearch, viewPager);
        }
    }

    private void initPageChangeListener() {
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }
    /**
     * Built when the fragment is constructed, but it reads titles only when the navigator asks,
     * which is after initData.
     */
    private CommonNavigatorAdapter navigatorAdapter =
            new CommonNavigatorAdapter() {
                @Override
                public int getCount() {
                    // The number of tabs equals the number of titles, two after initData.
                    return titles.size();
                }

                @Override
                public IPagerIndicator getIndicator(Context context) {
                    LinePagerIndicator indicator = new CustomLinePageIndicator(context);
                    if (magicIndicatorSearch != null) {
                        // The underline takes the app's current theme color.
                        indicator.setColors(ContextCompat.getColor(context, ThemeUtils.getThemeColorResId()));
                    }
                    return indicator;
                }

                @Override
                public IPagerTitleView getTitleView(Context context, final int position) {
                    CustomColorTransitionPagerTitleView titleView = new CustomColorTransitionPagerTitleView(context);
                    if (magicIndicatorSearch != null) {
                        titleView.setTextSize(15);
                        ChannelNavFont channelNav =
                                AppThemeInstance.getInstance()
                                        .getAppTheme()
                                        .getStyle()
                                        .getChannelNav();
                        // When the theme has no channel-nav style, the title keeps the view's
                        // default colors.
                        if (channelNav != null) {
                            // Night mode uses fixed color resources; day mode parses the color
                            // strings from the theme's channel-nav config.
                            if (NightModeHelper.getInstance().isNightMode()) {
                                titleView.setNormalColor(getResources().getColor(R.color.color_99));
                                titleView.setSelectedColor(getResources().getColor(R.color.color_dd));
                            } else {
                                titleView.setNormalColor(ColorUtils.parseColor(channelNav.getDefaultColor()));
                                titleView.setSelectedColor(ColorUtils.parseColor(channelNav.getActiveColor()));
                            }
                        }
                    }

                    titleView.setText(titles.get(position));
                    titleView.setOnClickListener(
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Jumps straight to the tapped tab without the smooth-scroll
                                    // animation.
                                    viewPager.setCurrentItem(position, false);
                                }
                            });
                    return titleView;
                }
            };

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_subscribe_search, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Injection runs after binding and before initData, so both routed strings are set when
        // the child routes are built.
        ARouter.getInstance().inject(this);
        initData();
        initExtras();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields; views must not be used after this.
        unbinder.unbind();
    }

    private void initExtras() {
    }
}
