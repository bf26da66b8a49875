/*
 * Shows search results for one keyword as a row of tabbed pages in a ViewPager, with a tab strip
 * on top and a sort and filter bar. initData builds one page per entry of tabTitles through
 * ARouter and keeps three parallel lists, titles, fragments and statisticItems, that
 * FragmentTabAdapter and the tab strip read by the same position. The relevance, time and filter
 * controls all change one shared searchTitleResponse, post it on EventBus and save it as JSON
 * under the SpUtils key "SearchTitleResponse". handleChannelResult can later rebuild the pages
 * from a channel list instead. onCreateView must bind the views before initData runs, because
 * initData uses the bound fields.
 */
package com.solmelio.gansu.main.search;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.android.arouter.launcher.ARouter;
import com.solmelio.gansu.common.data.json.JsonUtils;
import com.solmelio.gansu.common.util.NightModeHelper;
import com.solmelio.gansu.common.util.SpUtils;
import com.solmelio.gansu.common.widget.EmptyLayout;
import com.solmelio.gansu.core.adapter.FragmentTabAdapter;
import com.solmelio.gansu.core.base.BaseFragment;
import com.solmelio.gansu.core.widget.CustomColorTransitionPagerTitleView;
import com.solmelio.gansu.core.widget.CustomLinePageIndicator;
import com.solmelio.gansu.dao.appConifg.AppThemeInstance;
import com.solmelio.gansu.dao.model.params.main.LinkChannelParams;
import com.solmelio.gansu.dao.model.response.ChannelBean;
import com.solmelio.gansu.dao.model.response.ChannelListResult;
import com.solmelio.gansu.dao.model.response.LinkChannelResponse;
import com.solmelio.gansu.dao.model.response.news.SearchTitleResponse;
import com.solmelio.gansu.dao.model.response.subscribe.CanPaiPaiResponse;
import com.solmelio.gansu.dao.model.response.subscribe.MediaIdCreateResponse;
import com.solmelio.gansu.dao.model.response.uar.GetHotSearchListResponse;
import com.solmelio.gansu.dao.wrapper.main.MainNewsFragmentWrapper;
import com.solmelio.gansu.main.R;
import com.solmelio.gansu.main.widget.SearchFilterView;
import com.solmelio.module_uar.statistic.StatisticItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import org.greenrobot.eventbus.EventBus;

public class SearchMainFragment extends BaseFragment implements MainNewsFragmentWrapper.View {
    /**
     * Set in onCreateView and released in onDestroyView, so the bound view fields are only usable
     * between those two calls.
     */
    Unbinder unbinder;

    @BindView(R.id.magic_indicator_search)
    MagicIndicator magicIndicatorSearch;
    @BindView(R.id.add_channel_iv)
    ImageView addChannelIv;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.empty_view)
    EmptyLayout emptyView;
    @BindView(R.id.search_about)
    SearchFilterView search_about;
    @BindView(R.id.tv_relativity)
    TextView tv_relativity;
    @BindView(R.id.tv_about_time)
    TextView tv_about_time;
    @BindView(R.id.iv_filter)
    ImageView iv_filter;
    @BindView(R.id.ll_filter)
    LinearLayout ll_filter;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.ll_search)
    View ll_search;

    private MainNewsFragmentWrapper.Presenter presenter;
    private String channelId;
    private String searchKey;
    private FragmentTabAdapter pagerAdapter;
    /**
     * Replaced by a new list in initData and handleChannelResult; navigatorAdapter reads this
     * field on each call, so it always sees the latest list.
     */
    List<String> titles = new ArrayList<>();
    /**
     * Unlike titles, handleChannelResult clears this list in place instead of replacing it.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private SearchTitleResponse searchTitleResponse;
    private List<StatisticItem> statisticItems = new ArrayList<>();
    /**
     * 1 after the relevance button is chosen and 0 after the time button; 0 at start, which is why
     * initData tints the time button with the theme color.
     */
    private int enableAnalyzer = 0;

    /**
     * Tab order here drives everything else. tabContentTypes and the routing in initData index
     * by the same position as this array.
     */
    private static final String[] tabTitles = {"综合", "资讯", "专题", "视频", "音频", "小视频", "新甘肃云", "直播", "拍拍", "用户"};
    /**
     * Holds the "contentTypes" value for the SearchNewsFragmentV2 page at the same index in
     * tabTitles, so both arrays must keep length 10 and the same order; entries whose titles take
     * another route, such as "拍拍" and "用户", are never read.
     */
    private static final String[] tabContentTypes = {"1,2,4,5,6,8,9,10,11,13,14,15,17", "1,2,5,6,8,9,10,11,15", "6", "4,14", "5,15", "13", "", "7,17", "131", ""};

    /**
     * Builds one title view per entry in titles, so the tab count follows whichever list titles
     * points to when the navigator is set up.
     */
    private CommonNavigatorAdapter navigatorAdapter = new CommonNavigatorAdapter() {
        @Override
        public int getCount() {
            return titles.size();
        }

        @Override
        public IPagerTitleView getTitleView(Context context, final int index) {
            CustomColorTransitionPagerTitleView titleView = new CustomColorTransitionPagerTitleView(context);
            // Theme colors are only set while the indicator is still bound and the theme defines a
            // channel nav style; otherwise the title view keeps its default colors.
            if (magicIndicatorSearch != null) {
                titleView.setTextSize(15);
                if (AppThemeInstance.getInstance().getAppTheme().getStyle().getChannelNav() != null) {
                    if (NightModeHelper.getInstance().isNightMode()) {
                        titleView.setNormalColor(getResources().getColor(R.color.color_99));
                        titleView.setSelectedColor(getResources().getColor(R.color.color_dd));
                    } else {
                        titleView.setNormalColor(getResources().getColor(R.color.color_tit_99_66));
                        titleView.setSelectedColor(getResources().getColor(R.color.color_tit_22_dd));
                    }
                }
            }
            titleView.setText(titles.get(index));
            titleView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // false switches to the page without the scroll animation.
                    viewPager.setCurrentItem(index, false);
                }
            });

            return titleView;
        }

        @Override
        public IPagerIndicator getIndicator(Context context) {
            return new CustomLinePageIndicator(context);
        }
    };


    /**
     * Called after each adapter setup, so that the visibility of the sort bar follows the page the
     * user moves to.
     */
    private void setupPageChangeListener() {
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The position indexes titles, which stays aligned with the pages. The
                // relevance/time bar is hidden on the three tabs that initData routes to
                // non-SearchNewsFragmentV2 pages.
                String title = titles.get(position);
                boolean isNewGsy = TextUtils.equals(title, getString(R.string.str_gansu_new_cloud));
                isNewGsy = isNewGsy || TextUtils.equals(title, "拍拍");
                isNewGsy = isNewGsy || TextUtils.equals(title, "用户");
                // For example, "视频" keeps the bar visible, while "用户" hides it.
                ll_search.setVisibility(isNewGsy ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }


    private void initData() {
        // The empty layout stays in its loading state until handleChannelResult hides it.
        addChannelIv.setVisibility(View.GONE);
        emptyView.setErrorType(EmptyLayout.NETWORK_LOADING);
        // Needs the arguments that newInstance sets; getArguments() returns null without them, and
        // this line would then throw.
        channelId = getArguments().getString("channel_id");
        searchKey = getArguments().getString("search_key");
        tv_about_time.setTextColor(com.solmelio.gansu.core.utils.theme.ThemeUtils.getThemeColor());
        // One mutable object holds the keyword, sort mode, keyword field and time range; every
        // listener below changes it and posts the same instance.
        searchTitleResponse = new SearchTitleResponse();
        searchTitleResponse.setKeyword(searchKey);

        searchTitleResponse.setEnableAnalyzer(enableAnalyzer);
        // Starts from the first entry of each SearchFilterView array, so the defaults follow the
        // order of those arrays.
        searchTitleResponse.setKeywordTitle(SearchFilterView.KEYWORD_KEYS[0]);
        searchTitleResponse.setTimeStr(SearchFilterView.TIME_LABELS[0]);
        searchTitleResponse.setKeywordTitleStr(SearchFilterView.KEYWORD_LABELS[0]);

        // Acts only when switching from time to relevance; a repeated tap does nothing, so no
        // duplicate event is posted.
        tv_relativity.setOnClickListener(view -> {
            if (enableAnalyzer != 1) {
                enableAnalyzer = 1;
                searchTitleResponse.setEnableAnalyzer(1);
                tv_relativity.setTextColor(com.solmelio.gansu.core.utils.theme.ThemeUtils.getThemeColor());
                tv_about_time.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_tit_22_dd));
                // The sort and filter controls stay disabled until hideLoadingEmptyLayout enables
                // them again.
                setTabsEnabled(false);
                EventBus.getDefault().post(searchTitleResponse);
                // The saved JSON is taken after the post, so it matches the state that was just
                // sent.
                SpUtils.putString(requireActivity(), "SearchTitleResponse", JsonUtils.toJson(searchTitleResponse));
            }
        });

        // Mirror of the relevance handler: switches back to time ordering and sets enableAnalyzer
        // to 0.
        tv_about_time.setOnClickListener(view -> {
            if (enableAnalyzer != 0) {
                enableAnalyzer = 0;
                searchTitleResponse.setEnableAnalyzer(0);
                tv_relativity.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_tit_22_dd));
                tv_about_time.setTextColor(com.solmelio.gansu.core.utils.theme.ThemeUtils.getThemeColor());
                setTabsEnabled(false);
                EventBus.getDefault().post(searchTitleResponse);
                SpUtils.putString(requireActivity(), "SearchTitleResponse", JsonUtils.toJson(searchTitleResponse));
            }
        });

        // The overlay view closes the filter panel; the filter callbacks call performClick on it
        // to close the panel the same way.
        view.setOnClickListener(view1 -> {
            ll_filter.setVisibility(View.GONE);
        });

        iv_filter.setOnClickListener(view1 -> {
            // Toggles the panel, and also makes the filter view inside it visible.
            ll_filter.setVisibility(ll_filter.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            search_about.setVisibility(View.VISIBLE);
        });

        search_about.setOnItemClickListener(new SearchFilterView.OnFilterSelectedListener() {
            @Override
            public void onTimeSelected(SearchTitleResponse response) {
                view.performClick();
                // Only the time fields are copied from the picked response; the keyword fields and
                // enableAnalyzer in the shared object are kept.
                searchTitleResponse.setTimeStr(response.getTimeStr());
                searchTitleResponse.setStartTimeStr(response.getStartTimeStr());
                searchTitleResponse.setEndTimeStr(response.getEndTimeStr());
                EventBus.getDefault().post(searchTitleResponse);
                SpUtils.putString(requireActivity(), "SearchTitleResponse", JsonUtils.toJson(searchTitleResponse));
                // The filter icon gets the theme color when the keyword label and the time label
                // differ, and the default color when they are equal.
                changFilterIconColor(!TextUtils.equals(searchTitleResponse.getKeywordTitleStr(), searchTitleResponse.getTimeStr()));
            }

            @Override
            public void onKeywordSelected(SearchTitleResponse response) {
                view.performClick();
                // Only the keyword field key and its label change here; the time range is kept.
                searchTitleResponse.setKeywordTitle(response.getKeywordTitle());
                searchTitleResponse.setKeywordTitleStr(response.getKeywordTitleStr());
                EventBus.getDefault().post(searchTitleResponse);
                SpUtils.putString(requireActivity(), "SearchTitleResponse", JsonUtils.toJson(searchTitleResponse));
                changFilterIconColor(!TextUtils.equals(searchTitleResponse.getKeywordTitleStr(), searchTitleResponse.getTimeStr()));
            }
        });

        // titles and fragments are rebuilt as new lists so they only hold the tabs that get a page,
        // and a recreated view does not add pages twice. A new fragments list leaves the adapter
        // the old one, whose pages updateFragments removes.
        titles = new ArrayList<>();
        fragments = new ArrayList<>();
        statisticItems.clear();
        Fragment fragment;
        // Each title gets a route chosen by its text; for example, i = 1 ("资讯") goes to
        // SearchNewsFragmentV2 with contentTypes "1,2,5,6,8,9,10,11,15" and newsType "资讯".
        for (int i = 0; i < tabTitles.length; i++) {
            fragment = null;
            if (TextUtils.equals(tabTitles[i], getString(R.string.str_gansu_new_cloud))) {
                fragment = (Fragment) ARouter.getInstance()
                        .build("/subscribe/subscribeSearchNewFragment")
                        .withString("searchKey", searchKey)
                        .navigation();
            } else if (TextUtils.equals(tabTitles[i], "拍拍")) {
                fragment = (Fragment) ARouter.getInstance()
                        .build("/subscribe/PaiFragment")
                        .withInt("pageType", 2)
                        .withString("keyword", searchKey)
                        .navigation();
            } else if (TextUtils.equals(tabTitles[i], "用户")) {
                fragment = (Fragment) ARouter.getInstance()
                        .build("/subscribe/PaiUserFragment")
                        .withInt("type", 1)
                        .withString("keyword", searchKey)
                        .navigation();
            } else {
                // The argument key for the search text is the current keyword field from
                // searchTitleResponse, so at this point it is SearchFilterView.KEYWORD_KEYS[0].
                // The time range and enableAnalyzer are read as they are now, and later filter
                // changes are sent to the pages through EventBus.
                fragment = (Fragment) ARouter.getInstance()
                        .build("/main/SearchNewsFragmentV2")
                        .withString("contentTypes", tabContentTypes[i])
                        .withString(searchTitleResponse.getKeywordTitle(), searchKey)
                        .withString("newsType", tabTitles[i])
                        .withString("publishTimeStartingPoint", searchTitleResponse.getStartTimeStr())
                        .withString("publishTimeEndPoint", searchTitleResponse.getEndTimeStr())
                        .withInt("enableAnalyzer", enableAnalyzer)
                        .navigation();
            }
            // When navigation() returns null, the tab gets no title, no page and no statistic item.
            if (fragment != null){
                titles.add(tabTitles[i]);
                statisticItems.add(new StatisticItem(null, tabTitles[i], null));
                fragments.add(fragment);
            }
        }

        // The adapter field lives as long as the fragment, so when the view is created again the
        // existing adapter is given the new lists.
        if (pagerAdapter == null) {
            pagerAdapter = new FragmentTabAdapter(getChildFragmentManager(), fragments, titles);
        } else {
            pagerAdapter.updateFragments(fragments, titles);
        }

        pagerAdapter.setStatisticInfos(statisticItems);
        // Set after the lists are filled; initMagicIndicator comes after it so the tab strip
        // counts the final titles.
        viewPager.setAdapter(pagerAdapter);
        initMagicIndicator();
        setupPageChangeListener();
    }

    /**
     * The two keys written here are the ones initData reads back.
     */
    public static SearchMainFragment newInstance(String channelId, String searchKey) {
        SearchMainFragment fragment = new SearchMainFragment();
        Bundle args = new Bundle();
        args.putString("channel_id", channelId);
        args.putString("search_key", searchKey);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Covers only the relevance button, the time button and the filter icon; the tabs and pages
     * stay usable.
     */
    private void setTabsEnabled(boolean enabled) {
        tv_relativity.setEnabled(enabled);
        tv_about_time.setEnabled(enabled);
        iv_filter.setEnabled(enabled);
    }

    /**
     * Creates a new navigator on each call and binds it to viewPager, so that page swipes and tab
     * selection move together.
     */
    private void initMagicIndicator() {
        if (magicIndicatorSearch != null) {
            CommonNavigator commonNavigatorHome = new CommonNavigator(context);
            commonNavigatorHome.setAdapter(navigatorAdapter);
            magicIndicatorSearch.setNavigator(commonNavigatorHome);
            ViewPagerHelper.bind(magicIndicatorSearch, viewPager);
        }
    }

    /**
     * true tints the filter icon with the theme color, and false restores the default color.
     */
    public void changFilterIconColor(boolean isSelect) {
        if (isSelect) {
            iv_filter.setColorFilter(com.solmelio.gansu.core.utils.theme.ThemeUtils.getThemeColor());
        } else {
            iv_filter.setColorFilter(ContextCompat.getColor(requireActivity(), R.color.color_tit_22_dd));
        }
    }

    @Override
    public void handleChannelResult(ChannelListResult result) {
        // A non-null result must have a non-null list. A null or empty list takes the else branch
        // and shows one page without tabs.
        if (result!=null && result.getList().size()>0) {
            titles = new ArrayList<>();
            fragments.clear();
            statisticItems.clear();

            // The first page, "全部", always searches the fragment's own channelId, and its
            // statistic item has empty name and id.
            titles.add("全部");
            statisticItems.add(new StatisticItem(null, "", ""));
            fragments.add(SearchNewsFragment.newInstance(channelId, searchKey));

            for (ChannelBean bean : result.getList()) {
                Fragment  fragment = null;
                switch (bean.getSourceType()) {
                    case "inner":
                    case "other":
                    case "topic":
                    case "live":
                        // For these source types, aliases "gsh" and "gbz" get no page, "xrm" gets
                        // a SubscribeNewsFragment, and channels with isOpenRecommend 1 are
                        // skipped. The rest are then split on isShowSub and channelType.
                        if(TextUtils.equals("gsh",bean.getAlias()))
                        {
                            break;
                        }
                        if (TextUtils.equals("xrm",bean.getAlias())){
                            fragment = (Fragment) ARouter.getInstance().build("/subscribe/fragment/SubscribeNewsFragment")
                                    .withInt("type", 2)
                                    .withInt("recommendType", 1)
                                    .withString("code", "xianrongmei")
                                    .withString("searchKey", searchKey)
                                    .navigation();
                            break;
                        }
                        if (TextUtils.equals("gbz",bean.getAlias())){
                            break;
                        }
                        if (bean.getIsOpenRecommend() == 1) {
                            break;
                        }
                        // When isShowSub is 0, channelType 2 adds the extra argument 101, 3 gives
                        // a short-video page, 5 gives no page, and any other type gets the plain
                        // SearchNewsFragment; any other isShowSub value also gets the plain
                        // SearchNewsFragment.
                        if( bean .getIsShowSub() == 0){

                            Bundle bundle = new Bundle();
                            bundle.putParcelable("channel",bean);
                            if (bean.getChannelType()== 2){
                                fragment = SearchNewsFragment.newInstance(bean,searchKey,101);
                                break;
                            }else if (bean.getChannelType()==3){
                                //小视频
                                fragment = SearchNewsShortVideoFragment.newInstance(bean.getId(),bean.getName(), searchKey);
                                break;
                            }else if (bean.getChannelType()==4) {
                                fragment = SearchNewsFragment.newInstance(bean,searchKey);
                                break;
                            }else  if(bean.getChannelType()==5){
                                break;
                            }else
                                fragment = SearchNewsFragment.newInstance(bean,searchKey);
                        }else  {
                            fragment = SearchNewsFragment.newInstance(bean,searchKey);
                        }
                        break;
                    case "showlive":
                        // Live-show channels get a live list that is filtered only by the keyword,
                        // not by this channel.
                        fragment = (Fragment) ARouter.getInstance()
                                .build("/allive/ALLiveListFragment")
                                .withString("search_key", searchKey)
                                .navigation();
                        break;
                    case "paipai":
                    case "mppp":
                        // The channel id, alias and json path go in one nested bundle under
                        // "bundle". initData opens the same route with plain extras instead.
                        Bundle bundle = new Bundle();
                        bundle.putString("channelId", bean.getId());
                        bundle.putString("channel_alias", bean.getAlias());
                        bundle.putString("json_path", bean.getJsonPath());
                        bundle.putString("keyword", searchKey);
                        fragment = (Fragment) ARouter
                                .getInstance()
                                .build("/subscribe/PaiFragment")
                                .withBundle("bundle", bundle)
                                .navigation();
                        break;
                    case "rft":
                        // Only rftType 3 and 4 get a page, with type 1 and 2; any other rftType
                        // leaves fragment null.
                        if (bean.getRftType() == 3) {
                            fragment = (BaseFragment) ARouter.getInstance()
                                    .build("/rft/rftSerachFragment")
                                    .withString("searchKey", searchKey)
                                    .withInt("type",1)
                                    .navigation();
                        } else if (bean.getRftType() == 4) {
                            fragment = (BaseFragment) ARouter.getInstance()
                                    .build("/rft/rftSerachFragment")
                                    .withString("searchKey", searchKey)
                                    .withInt("type",2)
                                    .navigation();
                        }
                        break;
                    case "link":
                        // Link channels never get a page.
                        break;
                }
                // Pages are added only when one was made. For example, channels [inner "xrm",
                // link] give the titles "全部" and the name of the "xrm" channel, as long as the
                // route returns a fragment.
                if (fragment != null){
                    titles.add(bean.getName());
                    statisticItems.add(new StatisticItem(null, bean.getName(), bean.getId()));
                    fragments.add(fragment);
                }
            }

            if (pagerAdapter == null) {
                pagerAdapter = new FragmentTabAdapter(getChildFragmentManager(), fragments, titles);
            } else {
                pagerAdapter.updateFragments(fragments, titles);
            }
            pagerAdapter.setStatisticInfos(statisticItems);

            viewPager.setAdapter(pagerAdapter);
            initMagicIndicator();
            setupPageChangeListener();
            // Hides the loading state that initData showed.
            emptyView.setErrorType(EmptyLayout.HIDE_LAYOUT);
            magicIndicatorSearch.setVisibility(View.VISIBLE);
        }else {
            titles = new ArrayList<>();
            fragments.clear();

            // An empty title with the tab strip hidden shows a single page for channelId, with
            // channelId as the id of its statistic item.
            titles.add("");
            statisticItems.clear();
            statisticItems.add(new StatisticItem(null, "", channelId));
            fragments.add(SearchNewsFragment.newInstance(channelId, searchKey));

            if (pagerAdapter == null) {
                pagerAdapter = new FragmentTabAdapter(getChildFragmentManager(), fragments, titles);
            } else {
                pagerAdapter.updateFragments(fragments, titles);
            }
            pagerAdapter.setStatisticInfos(statisticItems);

            viewPager.setAdapter(pagerAdapter);
            initMagicIndicator();
            setupPageChangeListener();
            emptyView.setErrorType(EmptyLayout.HIDE_LAYOUT);

            magicIndicatorSearch.setVisibility(View.GONE);
        }
    }


    /**
     * Enables the controls again after a relevance or time switch disabled them.
     */
    public void hideLoadingEmptyLayout() {
        setTabsEnabled( true);
    }

    @Override
    public boolean onBackPressed() {
        // Back closes an open filter panel and reports that it handled the press; otherwise the
        // press is not handled here.
        if (ll_filter.getVisibility() == View.VISIBLE) {
            ll_filter.setVisibility(View.GONE);
            return true;
        }
        return false;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_main_news,
                container, false);
        unbinder = ButterKnife.bind(this, rootView);
        View viewSpace = rootView.findViewById(R.id.space_view);
        // A click listener makes the space view clickable, so taps on it are consumed here instead
        // of reaching the views beneath.
        viewSpace.setOnClickListener(view -> {
            // consumes the click
        });
        View viewSpace1 = rootView.findViewById(R.id.space_view1);
        viewSpace1.setOnClickListener(view -> {
            // consumes the click
        });
        // Runs after the views are bound, since initData uses the bound fields.
        initData();
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            // The presenter is stopped when the fragment itself is destroyed, not when its view
            // is.
            presenter.stop();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields; navigatorAdapter and initMagicIndicator check
        // magicIndicatorSearch for null so they do not use the cleared view.
        unbinder.unbind();
    }

    @Override
    public void setPresenter(MainNewsFragmentWrapper.Presenter presenter) {
        this.presenter = presenter;

    }

    @Override
    public void handleError(boolean isSuccess, String requestLogic, int errorCode, String errorMsg) {

    }

    @Override
    public void handleCanPaiPai(CanPaiPaiResponse response) {

    }

    @Override
    public void handleHotSearchResult(GetHotSearchListResponse response) {

    }

    @Override
    public void handleRegisterMediaId(MediaIdCreateResponse response) {

    }

    @Override
    public void handleLinkChannel(LinkChannelParams params, LinkChannelResponse response) {

    }
}
