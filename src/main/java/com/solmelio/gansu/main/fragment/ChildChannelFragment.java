/*
 * Shows a channel's sub-channels as a tab strip over a ViewPager, or as one embedded news page. It
 * loads the sub-channel list through ChildChannelPresenter, or uses two fixed tabs for the "xrm"
 * alias. It then builds one fragment per tab with a StatisticItem at the same index. Each time a
 * page is shown, changeChannel asks the presenter for that channel's link data. handleLinkChannel
 * then shows or hides the link icon for the page still showing. isResumed, set by the resume and
 * pause callbacks, decides whether page views are tracked.
 */
package com.solmelio.gansu.main.fragment;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.solmelio.gansu.common.util.ColorUtils;
import com.solmelio.gansu.common.util.DensityUtils2;
import com.solmelio.gansu.common.util.GlideImageLoader;
import com.solmelio.gansu.common.widget.EmptyLayout;
import com.solmelio.gansu.core.adapter.FragmentTabAdapter2;
import com.solmelio.gansu.core.base.BasePresenterFragment;
import com.solmelio.gansu.core.utils.IndicatorBinder;
import com.solmelio.gansu.core.utils.TrackUtil;
import com.solmelio.gansu.core.utils.theme.ThemeUtils;
import com.solmelio.gansu.core.widget.CustomColorTransitionPagerTitleView;
import com.solmelio.gansu.dao.appConifg.AppThemeInstance;
import com.solmelio.gansu.dao.global.AppConstants;
import com.solmelio.gansu.dao.logic.main.RequestChannelListByCodeLogic;
import com.solmelio.gansu.dao.model.params.main.ChannelListParams;
import com.solmelio.gansu.dao.model.params.main.LinkChannelParams;
import com.solmelio.gansu.dao.model.response.ChannelBean;
import com.solmelio.gansu.dao.model.response.ChannelListResult;
import com.solmelio.gansu.dao.model.response.LinkChannelBean;
import com.solmelio.gansu.dao.model.response.LinkChannelResponse;
import com.solmelio.gansu.dao.model.response.config.FootListBean;
import com.solmelio.gansu.dao.presenter.main.ChildChannelPresenter;
import com.solmelio.gansu.dao.wrapper.main.ChildChannelWrapper;
import com.solmelio.gansu.main.R;
import com.solmelio.gansu.main.R2;
import com.solmelio.gansu.main.helper.ChannelFragmentFactory;
import com.solmelio.gansu.main.widget.LinkChannelPop;
import com.solmelio.module_uar.statistic.StatisticItem;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

@Route(path = "/main/fragment/ChildChannelFragment")
public class ChildChannelFragment extends BasePresenterFragment implements ChildChannelWrapper.View {
    @BindView(R2.id.magic_indicator)
    MagicIndicator            magicIndicator;
    @BindView(R2.id.view_pager)
    ViewPager                 viewPager;
    @BindView(R2.id.ll_content)
    LinearLayout              llContent;
    @BindView(R2.id.empty_view)
    EmptyLayout               emptyLayout;
    @BindView(R2.id.iv_link)
    ImageView                 ivLink;
    private static final String            CHANNEL_ARG     = "channel";
    /**
     * Given the fragments and statisticsList instances once in initData; later updates clear and
     * refill those same lists.
     */
    private FragmentTabAdapter2            fragmentAdapter;//适配器
    /**
     * Fragments, channels and statistics items are filled together in showChannelTabs, so index i
     * in each refers to the same tab.
     */
    private List<Fragment>                 fragments       = new ArrayList<>();
    private List<ChannelBean>              channelList     = new ArrayList<>();
    private List<StatisticItem>            statisticsList  = new ArrayList<>();
    private ChildChannelPresenter          childChannelPresenter;
    private CommonNavigator                commonNavigator;
    @Autowired(name = CHANNEL_ARG)
    public  ChannelBean                    mChannel;            // 频道
    public FootListBean                    footListBean;
    /**
     * Page selected after tabs are built; set only for a "paipai" channel when the parent's
     * skipFlag is "ppup", otherwise it keeps its earlier value, starting at 0.
     */
    private int                            selectedPosition;
    /**
     * Gates page-view tracking in changeChannel; true only between onFragmentResume and the next
     * pause or view destruction.
     */
    private boolean                        isResumed;
    /**
     * Background colours for unselected default-style tabs, read from R.array.child_channel in
     * initIndicator and picked by tab index modulo the list size.
     */
    List<Integer> colorList = new ArrayList<>();
    /**
     * Title adapter for the default style: the selected tab gets a rounded fill with a marker
     * icon, and unselected tabs get a colour from colorList.
     */
    private CommonNavigatorAdapter defaultTitleAdapter = new CommonNavigatorAdapter() {
        @Override
        public int getCount() {
            return channelList.size();
        }

        @Override
        public IPagerTitleView getTitleView(Context context, int index) {
            CustomColorTransitionPagerTitleView titleView = new CustomColorTransitionPagerTitleView(
                    context) {
                @Override
                public void onEnter(int index, int totalCount, float enterPercent,
                        boolean leftToRight) {
                    // Partial transitions during a swipe are ignored, so the background changes
                    // only once the tab is fully selected.
                    if (enterPercent < 1) {
                        return;
                    }
                    super.onEnter(index, totalCount, enterPercent,
                            leftToRight);
                    GradientDrawable shape = new GradientDrawable();
                    shape.setCornerRadius(DensityUtils2.dp2px(3));//设置矩形的圆角半径
                    shape.setShape(GradientDrawable.RECTANGLE);//设置矩形
                    // Festive colour is used only when the host activity's class name ends with
                    // AppConstants.mainActivityClassName and festive mode is on. Otherwise the theme
                    // colour is used.
                    if (requireActivity().getClass().getName().endsWith(AppConstants.mainActivityClassName) && AppThemeInstance.getInstance().isFestiveMode()) {
                        shape.setColor(ContextCompat.getColor(requireActivity(), R.color.color_f54d42));
                    } else {
                        shape.setColor(ThemeUtils.getThemeColor());
                    }
                    // Layer 0 is the rounded fill and layer 1 is the selection icon; on API 23 and
                    // later the icon is pushed to the right edge, while older versions keep
                    // default layer placement.
                    Drawable[] drawables = {shape, ContextCompat.getDrawable(context, R.drawable.ic_channel_selected)};
                    LayerDrawable inset = new LayerDrawable(drawables);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        inset.setLayerGravity(1, Gravity.RIGHT);
                    }
                    setBackground(inset);
                }

                @Override
                public void onLeave(int index, int totalCount, float leavePercent,
                        boolean leftToRight) {
                    // As in onEnter, only a complete leave restyles the tab.
                    if (leavePercent < 1) {
                        return;
                    }
                    super.onLeave(index, totalCount, leavePercent,
                            leftToRight);
                    // A plain background is tinted in place; the layered selected background is
                    // replaced by a new rounded shape. With four colours, index 5 uses
                    // colorList.get(1), so colorList must already be filled by initIndicator.
                    if (getBackground() != null && !(getBackground() instanceof LayerDrawable)) {
                        getBackground().setTint(colorList.get(index % colorList.size()));
                    } else {
                        GradientDrawable shape = new GradientDrawable();
                        shape.setCornerRadius(DensityUtils2.dp2px(3));//设置矩形的圆角半径
                        shape.setShape(GradientDrawable.RECTANGLE);//设置矩形
                        shape.setColor(colorList.get(index % colorList.size()));
                        setBackground(shape);
                    }
                }
            };
            titleView.setPadding(DensityUtils2.dp2px(12),
                    DensityUtils2.dp2px(8), DensityUtils2.dp2px(12),
                    DensityUtils2.dp2px(8));
            titleView.setTextSize(12);
            titleView.setNormalColor(ContextCompat.getColor(getContext(),
                            R.color.color_tit_22_dd));
            titleView.setSelectedColor(ContextCompat.getColor(getContext(),
                            R.color.white));
            ChannelBean channelBean = channelList.get(index);
            // Virtual entries, such as the prepended "全部" tab, show their virtual name instead of
            // the channel name.
            titleView.setText(channelBean.isVirtual() ? channelBean.getVirtualName() : channelBean.getName());
            // Clicking a title jumps to its page without animation.
            titleView.setOnClickListener(v -> viewPager.setCurrentItem(index, false));
            return titleView;
        }

        @Override
        public IPagerIndicator getIndicator(Context context) {
            return null;
        }
    };
    /**
     * Title adapter for sub-channel style 3: the selected tab gets a faint theme-coloured fill and
     * theme-coloured text, and unselected tabs have no background.
     */
    private CommonNavigatorAdapter plainTitleAdapter = new CommonNavigatorAdapter() {
        @Override
        public int getCount() {
            return channelList.size();
        }

        @Override
        public IPagerTitleView getTitleView(Context context, int index) {
            CustomColorTransitionPagerTitleView titleView = new CustomColorTransitionPagerTitleView(
                    context) {
                @Override
                public void onEnter(int index, int totalCount, float enterPercent,
                        boolean leftToRight) {
                    super.onEnter(index, totalCount, enterPercent,
                            leftToRight);
                    // Prefixes an alpha byte to the theme hex colour. For example, "#3366FF"
                    // becomes "#1A3366FF", which is the theme colour at 26/255, about 10% opacity.
                    String tinColor = ThemeUtils.getThemeHexColor()
                            .replace("#", "#1A");
                    GradientDrawable shape = new GradientDrawable();
                    shape.setCornerRadius(DensityUtils2.dp2px(3));//设置矩形的圆角半径
                    shape.setShape(GradientDrawable.RECTANGLE);//设置矩形
                    shape.setColor(ColorUtils.parseColor(tinColor));
                    setBackground(shape);
                }

                @Override
                public void onLeave(int index, int totalCount, float leavePercent,
                        boolean leftToRight) {
                    super.onLeave(index, totalCount, leavePercent,
                            leftToRight);
                    // Colour 0 is fully transparent, which removes the highlight.
                    setBackgroundColor(0);
                }
            };
            titleView.setPadding(DensityUtils2.dp2px(10),
                    DensityUtils2.dp2px(5), DensityUtils2.dp2px(10),
                    DensityUtils2.dp2px(5));
            titleView.setTextSize(12);
            titleView.setNormalColor(ContextCompat.getColor(getContext(),
                    R.color.color_22));
            titleView.setSelectedColor(ContextCompat.getColor(getContext(),
                    ThemeUtils.getThemeColorResId()));
            ChannelBean channelBean = channelList.get(index);
            titleView.setText(channelBean.isVirtual() ? channelBean.getVirtualName() : channelBean.getName());
            titleView.setOnClickListener(v -> viewPager.setCurrentItem(index, false));
            return titleView;
        }

        @Override
        public IPagerIndicator getIndicator(Context context) {
            return null;
        }
    };

    /**
     * Replaces all tabs with a single news fragment that receives the parent channel and the whole
     * sub-channel list. The indicator is hidden, and channelList stays empty, so handleLinkChannel
     * returns early for this layout.
     */
    private void showNewsFragment(ArrayList<ChannelBean> channelBeans) {
        channelList.clear();
        fragments.clear();
        statisticsList.clear();
        magicIndicator.setVisibility(View.GONE);
        Fragment fragment = (Fragment) ARouter.getInstance().build("/news/fragment/NewsFragment")
                .withParcelable("channel", mChannel)
                .withParcelableArrayList("arg_child_channel", channelBeans)
                .navigation();
        // A parent channel whose source type is "live" gets the live variant instead of the plain
        // news fragment.
        if (mChannel.getSourceType().equals("live")) {
            fragment = (Fragment) ARouter.getInstance().build("/news/fragment/NewsLiveFragment")
                    .withParcelable("channel", mChannel)
                    .withParcelableArrayList("arg_child_channel", channelBeans)
                    .navigation();
        }
        fragments.add(fragment);
        statisticsList.add(new StatisticItem(null, mChannel.getName(), mChannel.getId()));
        fragmentAdapter.setFragments(fragments);
    }

    /**
     * Rebuilds the tab, fragment and statistics lists from channelBeans, selects the starting page
     * and then requests link data for it. The argument list is modified in place when an "all"
     * entry is added.
     */
    private void showChannelTabs(List<ChannelBean> channelBeans) {
        channelList.clear();
        fragments.clear();
        statisticsList.clear();
        // When the parent asks for an "all" tab, a clone of the parent marked virtual is inserted
        // at position 0, so every later index, including selectedPosition, counts that tab.
        if (mChannel.getIsSubShowAll() == 1) {
            ChannelBean channelBean = (ChannelBean) mChannel.clone();
            channelBean.setVirtualName("全部");
            channelBean.setVirtual(true);
            channelBeans.add(0, channelBean);
        }
        ChannelBean channel;
        for (int i = 0; i < channelBeans.size(); i++) {
            channel = channelBeans.get(i);
            channelList.add(channel);
            // Sub-tab display is switched off for every child, except the rule just below.
            if (channel.getIsShowSub() == 1) {
                channel.setIsShowSub(0);
            }
            // A "daoyinpin" child always gets display style 3, and has sub-tabs switched back on
            // only when it is not the first tab.
            if (channel.getAlias().equals("daoyinpin")) {
                if (i > 0) {
                    channel.setIsShowSub(1);
                }
                channel.setSubChannelShowStyle(3);
            }
            // Under the "dj" parent, each child records its tab index and the parent alias.
            if (TextUtils.equals(mChannel.getAlias(), "dj")) {
                channel.setIndex(i);
                channel.setParentAlias(mChannel.getAlias());
            }
            // If several children match, the last one decides the starting page.
            if (TextUtils.equals(channel.getSourceType(), "paipai") && TextUtils.equals(mChannel.skipFlag, "ppup")) {
                selectedPosition = i;
            }
            Fragment fragment = ChannelFragmentFactory.createFragment(channel);
            statisticsList.add(new StatisticItem(null, channel.getName(), channel.getId()));
            fragments.add(fragment);
        }
        fragmentAdapter.setFragments(fragments);
        viewPager.setCurrentItem(selectedPosition, false);
        // With the "all" tab on, a size of 1 means the server sent no children, so the strip would
        // hold only "全部" and is hidden.
        if (channelBeans.size() == 1 && mChannel.getIsSubShowAll() == 1) {
            magicIndicator.setVisibility(View.GONE);
        } else {
            magicIndicator.setVisibility(View.VISIBLE);
            defaultTitleAdapter.notifyDataSetChanged();
            plainTitleAdapter.notifyDataSetChanged();
        }
        LinearLayout titleContainer = commonNavigator.getTitleContainer();
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        // Spaces titles 12dp apart using a colourless drawable whose only role is its intrinsic
        // width.
        titleContainer.setDividerDrawable(new ColorDrawable() {
            @Override
            public int getIntrinsicWidth() {
                return net.lucode.hackware.magicindicator.buildins.UIUtil.dip2px(getContext(), 12);
            }
        });
        // Requests link data for the page shown first, even when setCurrentItem did not change the
        // page and so fired no page-selected callback.
        if (!channelBeans.isEmpty()) {
            changeChannel(channelBeans.get(viewPager.getCurrentItem()));
        }
    }

    /**
     * Shows the loading state, creates and starts the presenter if there is none, and requests the
     * parent's sub-channel list with caching on. The result arrives in handleChannelListByCode, or
     * in handleError on failure.
     */
    private void loadChannelList() {
        emptyLayout.setVisibility(View.VISIBLE);
        emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        if (childChannelPresenter == null) {
            childChannelPresenter = new ChildChannelPresenter(getContext(), this);
            childChannelPresenter.start();
        }
        ChannelListParams params = new ChannelListParams();
        params.setCode(mChannel.getAlias());
        params.setJsonPath(mChannel.getChannelInfoJsonPath());
        params.setUseCache(true);
        params.setLongCode(mChannel.getLongCode());
        childChannelPresenter.requestChannelListByCode(params);
    }

    /**
     * Fills colorList, attaches the default title adapter and binds the indicator to the
     * ViewPager. The page listener hides the link icon until the new page's link data arrives.
     */
    private void initIndicator() {
        TypedArray typedArray = getResources().obtainTypedArray(R.array.child_channel);
        for (int i = 0; i < typedArray.length(); i++) {
            colorList.add(typedArray.getColor(i, 0));
        }
        typedArray.recycle();
        commonNavigator = new CommonNavigator(getContext());
        commonNavigator.setAdapter(defaultTitleAdapter);
        magicIndicator.setNavigator(commonNavigator);
        IndicatorBinder.bind(magicIndicator, viewPager);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                if (ivLink != null) {
                    ivLink.setVisibility(View.GONE);
                }
                changeChannel(channelList.get(position));

            }
        });
    }

    /**
     * Requests link data for the channel now on screen and tracks the page view while the fragment
     * is resumed. A null channel does nothing.
     */
    public void changeChannel(ChannelBean channel) {
        if (channel != null) {
            // 当前页为嵌套的子频道页时不请求
            if (fragments != null) {
                // A nested ChildChannelFragment makes its own requests, so the parent skips the
                // request and the tracking for that page.
                Fragment fragment = fragments.get(viewPager.getCurrentItem());
                if (fragment instanceof ChildChannelFragment) {
                    return;
                }
            }
            LinkChannelParams params = new LinkChannelParams();
            params.setChannelId(channel.getId());
            params.setChannelBuoyJsonPath(channel.getChannelBuoyJsonPath());
            if (childChannelPresenter == null) {
                childChannelPresenter = new ChildChannelPresenter(getContext(), this);
                childChannelPresenter.start();
            }
            childChannelPresenter.requestLinkChannel(params);
            if (isResumed) {
                TrackUtil.trackHomePageView(getContext(), channel.getName(), channel.getAlias());
            }
        }
    }

    @Override
    public void handleChannelListByCode(ChannelListResult result) {
        // A null view binding means the view is gone, so the late result is dropped.
        if (emptyLayout == null) return;
        emptyLayout.setVisibility(View.GONE);
        if (result != null) {
            if (result.getList() != null) {
                // Style 2 shows one news page, and style 3 swaps in a fresh navigator with the
                // plain title adapter before building tabs. Any other style builds tabs with the
                // default adapter set in initIndicator.
                if (mChannel.getSubChannelShowStyle() == 2) {
                    showNewsFragment((ArrayList<ChannelBean>) result.getList());
                } else if (mChannel.getSubChannelShowStyle() == 3) {
                    commonNavigator = new CommonNavigator(getContext());
                    commonNavigator.setAdapter(plainTitleAdapter);
                    magicIndicator.setNavigator(commonNavigator);
                    IndicatorBinder.bind(magicIndicator, viewPager);
                    showChannelTabs(result.getList());
                } else {
                    showChannelTabs(result.getList());
                }
            } else {
                // A result without a list switches the empty layout to NODATA.
                emptyLayout.setErrorType(EmptyLayout.NODATA);
            }
        }
    }

    @Override
    public void handleError(boolean isSuccess, String requestLogic, int errorCode, String errorMsg) {
        // Only a failed channel-list request changes the screen, switching the empty layout to
        // error type 3; errors from other requests are ignored.
        if (requestLogic.equalsIgnoreCase(RequestChannelListByCodeLogic.class.getName())) {
            //接口返回失败
            if (emptyLayout != null) {
                emptyLayout.setErrorType(3);
            }
        }
    }

    @Override
    public void handleLinkChannel(LinkChannelParams params, LinkChannelResponse response) {
        // Because && binds tighter than ||, the icon is hidden when there are no tabs, or when the
        // response has neither a list nor a showable activity.
        if (channelList == null || channelList.isEmpty() || response.getList() == null
                && (response.getActivity() == null || response.getActivity().getIsshow() != 1)) {
            if (ivLink != null) {
                ivLink.setVisibility(View.GONE);
            }
            return;
        }
        int currentItem = viewPager.getCurrentItem();
        ChannelBean channelBean = channelList.get(currentItem);
        // Drops a response for a channel that is no longer the current page, so a slow reply
        // cannot set another page's icon.
        if (!TextUtils.equals(params.getChannelId(), channelBean.getId())) return;
        LinkChannelBean activity = response.getActivity();
        // Without a showable activity, the icon stands for the link list. Only entries of the
        // current channel with type 1 and isshow 1 are kept, and the icon is shown only if at
        // least one remains.
        if (activity == null || activity.getIsshow() != 1) {
            if (response.getList() == null || response.getList().isEmpty()) {
                return;
            }
            List<LinkChannelBean> data = new ArrayList<>();
            for (LinkChannelBean bean : response.getList()) {
                if (TextUtils.equals(channelBean.getId(), bean.getChannelId())) {
                    if (bean.getType() == 1 && bean.getIsshow() == 1) {
                        data.add(bean);
                    }
                }
            }
            if (ivLink != null) {
                ivLink.setVisibility(data.isEmpty() ? View.GONE : View.VISIBLE);
                ivLink.setImageResource(R.drawable.vc_link);
                ivLink.setOnClickListener(v -> {
                    LinkChannelPop pop = new LinkChannelPop(getContext());
                    pop.setBeans(data);
                    pop.showPopupWindow(ivLink);
                });
            }
        } else {
            // A showable activity takes priority: its icon is loaded with a local placeholder.
            // Clicking it opens NewsActivity on an "活动中心" channel built from the activity's
            // channel id.
            GlideImageLoader.displayImage(GlideImageLoader.MODE_DEFAULT, getContext(), ivLink, activity.getIconUrl(), R.drawable.ic_channel_activity, R.drawable.ic_channel_activity);
            this.ivLink.setVisibility(View.VISIBLE);
            this.ivLink.setOnClickListener(v -> {
                ChannelBean channelBean1 = new ChannelBean("活动中心", 0, 0, "inner", activity.getChannelId());
                channelBean1.setAlias("gansu-hdtb");
                ARouter.getInstance().build("/main/NewsActivity")
                        .withParcelable("channel", channelBean1)
                        .navigation();
            });
        }
    }

    @Override
    public void setPresenter(ChildChannelWrapper.Presenter presenter) {
        // The presenter given here must be a ChildChannelPresenter, or the cast fails.
        this.childChannelPresenter = (ChildChannelPresenter) presenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_child_channel;
    }

    @Override
    protected void initData() {
        // The adapter must be set on the ViewPager before initIndicator binds the indicator to it.
        fragmentAdapter = new FragmentTabAdapter2(getChildFragmentManager());
        fragmentAdapter.setFragments(fragments);
        fragmentAdapter.setStatisticItems(statisticsList);
        viewPager.setAdapter(fragmentAdapter);

        initIndicator();

        // Tapping the empty or error layout retries the channel-list request.
        emptyLayout.setOnLayoutClickListener(v -> {
            emptyLayout.setVisibility(View.GONE);
            loadChannelList();
        });
        if (getArguments() != null) {
            mChannel = getArguments().getParcelable("channel");
        }
        // The "xrm" parent gets two fixed local tabs, "推荐" and "矩阵", and no network request; every
        // other parent loads its children from the server.
        if (TextUtils.equals("xrm", mChannel.getAlias())) {
            List<ChannelBean> channelBeans = new ArrayList<>();
            ChannelBean channelBean = new ChannelBean();
            channelBean.setAlias("xrm-tuijian");
            channelBean.setSourceType("inner");
            channelBean.setName("推荐");
            channelBeans.add(channelBean);

            channelBean = new ChannelBean();
            channelBean.setAlias("xrm-juzhen");
            channelBean.setSourceType("inner");
            channelBean.setName("矩阵");
            channelBeans.add(channelBean);
            showChannelTabs(channelBeans);
        } else {
            loadChannelList();
        }

    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenter is stopped and cleared, so a recreated view builds and starts a new one on
        // its first request.
        if (childChannelPresenter != null) {
            childChannelPresenter.stop();
            childChannelPresenter = null;
        }
        isResumed = false;
    }

    @Override
    public void onFragmentPause() {
        super.onFragmentPause();
        isResumed = false;
    }

    @Override
    public void onFragmentResume() {
        super.onFragmentResume();
        isResumed = true;
    }
}
