package com.solmelio.gansu.core.base;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.solmelio.gansu.common.widget.EmptyLayout;
import com.solmelio.gansu.core.R;
import com.solmelio.gansu.core.adapter.FragmentTabAdapter;
import com.solmelio.gansu.core.adapter.TitleNavigatorAdapter;
import com.solmelio.gansu.core.utils.IndicatorBinder;
import com.solmelio.gansu.dao.presenter.BasePresenter;

import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

/**
 * A page with a collapsing header (built by the subclass) above tabs of child fragments, an
 * overlaid title bar with back, title and search, pull-to-refresh over the whole page and a
 * loading/state layout.
 */
public abstract class BaseTabWithHeaderFragment<P extends BasePresenter> extends LazyPresenterFragment<P> {

    protected SmartRefreshLayout loadingHelper;
    protected EmptyLayout stateLayout;
    protected AppBarLayout appBarLayout;
    /** The back button and title of the title bar, faded together as the header scrolls. */
    protected View headerContent;
    protected View contentLayout;
    protected View titleBarLayout;
    protected ImageView backButton;
    protected TextView titleView;
    protected View searchContainer;
    protected ImageView searchIcon;
    protected ImageView secondaryIcon;
    private ViewGroup headerContainer;
    private MagicIndicator tabIndicator;
    private ViewPager tabPager;

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_tab_with_header;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        loadingHelper = view.findViewById(R.id.refreshLayout);
        stateLayout = view.findViewById(R.id.empty_view);
        appBarLayout = view.findViewById(R.id.app_bar);
        headerContainer = view.findViewById(R.id.header_container);
        headerContent = view.findViewById(R.id.title_content);
        contentLayout = view.findViewById(R.id.content_layout);
        titleBarLayout = view.findViewById(R.id.title_bar_layout);
        backButton = view.findViewById(R.id.iv_back);
        titleView = view.findViewById(R.id.tv_title);
        searchContainer = view.findViewById(R.id.search_container);
        searchIcon = view.findViewById(R.id.iv_search);
        secondaryIcon = view.findViewById(R.id.iv_secondary);
        tabIndicator = view.findViewById(R.id.tab_indicator);
        tabPager = view.findViewById(R.id.tab_pager);
    }

    /**
     * Builds the header, the tabs and the title bar actions; subclasses read their arguments
     * before calling this.
     */
    @Override
    protected void initData() {
        headerContainer.removeAllViews();
        headerContainer.addView(createHeaderView(headerContainer));
        initViews();
        backButton.setOnClickListener(v -> requireActivity().finish());
        secondaryIcon.setOnClickListener(v -> requireActivity().finish());
        searchContainer.setOnClickListener(v -> initHeaderActions());
        loadingHelper.setEnableLoadMore(false);
        loadingHelper.setOnRefreshListener(layout -> onRefreshData());
        List<Fragment> fragments = getTabFragment();
        List<String> titles = getTabTitle();
        tabPager.setAdapter(new FragmentTabAdapter(getChildFragmentManager(), fragments, titles));
        tabPager.setOffscreenPageLimit(fragments.size());
        CommonNavigator navigator = new CommonNavigator(requireContext());
        navigator.setAdapter(new TitleNavigatorAdapter(titles, tabPager));
        tabIndicator.setNavigator(navigator);
        IndicatorBinder.bind(tabIndicator, tabPager);
    }

    /** Taps on the search field of the title bar. */
    protected abstract void initHeaderActions();

    /** Pull-to-refresh and the first load. */
    protected abstract void onRefreshData();

    protected abstract View createHeaderView(ViewGroup pager);

    /** Sets up the title bar once the header exists. */
    protected abstract void initViews();

    public abstract List<Fragment> getTabFragment();

    public abstract List<String> getTabTitle();
}
