/*
 * Builds a topic page from a header image, a description with a leading tag icon, an optional
 * carousel banner, and one TopicView per channel stacked in a scrolling container under a tab
 * strip. Data comes either from route arguments injected in initView (topicDetailJson, or
 * topicDetail alone) or from the presenter, which calls back handleTopicDetailJson,
 * handleTopicDetail or handleTopicChannel. Each of these paths sets topicDetail and newsContent
 * before bindTopicHeader runs, and each bindChannelList call rebuilds the channel views, the tab
 * navigator and the scroll listeners from scratch. Clicking a tab scrolls to its channel, while a
 * finger-driven scroll moves the selected tab. The userScrolling flag keeps the two from fighting,
 * and pull-to-refresh re-requests the whole topic.
 */
package com.solmelio.gansu.news.fragment;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.luck.picture.lib.tools.ScreenUtils;
import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.common.util.DensityUtils2;
import com.solmelio.gansu.common.util.GlideImageLoader;
import com.solmelio.gansu.common.util.LayoutRatioHelper;
import com.solmelio.gansu.common.util.ToastUtils2;
import com.solmelio.gansu.common.widget.CenteredImageSpan;
import com.solmelio.gansu.common.widget.CustomScrollView;
import com.solmelio.gansu.core.banner.NewsBannerAdapter;
import com.solmelio.gansu.core.base.BaseFragment2;
import com.solmelio.gansu.core.utils.theme.ThemeUtils;
import com.solmelio.gansu.core.widget.CustomColorTransitionPagerTitleView;
import com.solmelio.gansu.core.widget.CustomLinePageIndicator;
import com.solmelio.gansu.core.widget.EndTextView;
import com.solmelio.gansu.core.widget.refreshHeader.SmartRefreshHeaderView2;
import com.solmelio.gansu.dao.model.params.subscribe.FollowMediaParams;
import com.solmelio.gansu.dao.model.params.topic.TopicArticleParams;
import com.solmelio.gansu.dao.model.response.news.NewsContentResult;
import com.solmelio.gansu.dao.model.response.news.NewsDetailResult;
import com.solmelio.gansu.dao.model.response.news.NewsItemBean;
import com.solmelio.gansu.dao.model.response.practice.NewsLiveProgramResponse;
import com.solmelio.gansu.dao.model.response.topic.TopicChannelArticleListResponse;
import com.solmelio.gansu.dao.model.response.topic.TopicChannelBean;
import com.solmelio.gansu.dao.model.response.topic.TopicDetailJsonResponse;
import com.solmelio.gansu.dao.model.response.topic.TopicDetailResult;
import com.solmelio.gansu.dao.presenter.news.TopicChannelDetailPresenter;
import com.solmelio.gansu.dao.wrapper.news.TopicChannelDetailWrapper;
import com.solmelio.gansu.news.R;
import com.solmelio.gansu.news.R2;
import com.solmelio.gansu.news.widget.TopicView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.youth.banner.Banner;
import com.youth.banner.config.IndicatorConfig;
import com.youth.banner.indicator.RectangleIndicator;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

/**
 * Reachable through the router path below; it acts as the view side of TopicChannelDetailWrapper,
 * and its presenter is either created lazily in loadTopicDetail or handed in through setPresenter.
 */
@Route(path = "/news/TopicDetailWithChannelFragment")
public class TopicDetailWithChannelFragment extends BaseFragment2 implements TopicChannelDetailWrapper.View {

    /**
     * header 区域
     */
    @BindView(R2.id.ll_header_view)
    LinearLayout headerView;

    /**
     * 专题头图
     */
    @BindView(R2.id.iv_pic)
    ImageView topicIv;

    /**
     * 专题简介
     */
    @BindView(R2.id.end_tv_desc)
    EndTextView endTVDesc;

    /**
     * Tab strip with one title per channel; the scroll callback keeps it hidden until the page has
     * scrolled past 100 pixels.
     */
    @BindView(R2.id.magic_indicator_topic)
    MagicIndicator magicIndicatorTopic;

    /**
     * banner区域
     */
    @BindView(R2.id.banner)
    Banner banner;

    /**
     * 滚动区域
     */
    @BindView(R2.id.scrollView)
    CustomScrollView scrollView;
    /**
     * 容器
     */
    @BindView(R2.id.container)
    LinearLayout container;


    /**
     * Pull-to-refresh only, since load-more is disabled in initView; every presenter callback
     * finishes the refresh so the header never stays spinning.
     */
    @BindView(R2.id.refresh_layout)
    SmartRefreshLayout refreshLayout;


    // 数据对象
    protected LRecyclerViewAdapter recyclerAdapter;
    // 轮播数据
    private NewsContentResult newsContent;
    /**
     * Injected by ARouter, then replaced by each detail response; every response handler
     * substitutes an empty TopicDetailResult when the server sends none.
     */
    @Autowired
    TopicDetailResult topicDetail; // 基本信息
    /**
     * Copied from topicDetail in initView and sent with every request; both stay null when no
     * topic detail was injected.
     */
    String topicId;
    String detailJsonPath;
    /**
     * When injected, the page is built entirely from it and no request is made on open.
     */
    @Autowired(name = "topicDetailJsonResponse")
    TopicDetailJsonResponse topicDetailJson;

    // 数据源
    private List<String> channelTitles = new ArrayList<>();
    /**
     * Cleared on each channel rebind and read by handleError to decide whether to show a toast.
     */
    private List<NewsItemBean> newsItems = new ArrayList<>();

    /**
     * Last tab selected by scrolling, used to skip indicator updates when the index has not
     * changed.
     */
    private int currentTabIndex = 0;
    /**
     * Set on finger down and cleared by a tab click, so the smooth scroll a click starts does not
     * reselect tabs while it passes over other channels.
     */
    private boolean userScrolling;

    // 视图
    private List<TopicView> topicViews = new ArrayList<>();
    /**
     * Kept in a field so the listener can unregister itself after its first layout pass.
     */
    private ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener;
    private TopicChannelDetailPresenter presenter;

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_topic_detail_with_channel;
    }

    /**
     * 获取屏幕高度
     */
    private int getScreenHeight() {
        DisplayMetrics dm = getResources().getDisplayMetrics();
        return dm.heightPixels;
    }

    /**
     * All calls in this class pass false for isAppending, and the page number and size come from
     * the pageNum and pageSize fields.
     */
    private void loadTopicDetail(boolean isAppending) {
        if (presenter == null) {
            presenter = new TopicChannelDetailPresenter(getContext(), this);
        }
        TopicArticleParams params = new TopicArticleParams();
        params.setDetailJsonPath(detailJsonPath);
        params.setTopicId(topicId);
        params.setPageNum(pageNum);
        params.setPageSize(pageSize);

        // 调用presenter
        presenter.requestTopicDetail(isAppending, params);
    }

    /**
     * 绑定专题栏目列表
     */
    private void bindChannelList(List<TopicChannelBean> channels) {
        // Everything is cleared first so a refresh replaces the channels rather than appending
        // duplicates.
        channelTitles.clear();
        newsItems.clear();
        topicViews.clear();
        container.removeAllViews();
        // A null or empty list leaves the container empty and the navigator with zero titles.
        if (channels != null && channels.size() > 0) {
            for (TopicChannelBean channel : channels) {
                channelTitles.add(channel.getName());

                TopicView topicView = new TopicView(getContext());
                // Each view receives whatever topicDetail is at this moment, which is why the
                // response handlers bind the header before the channels.
                topicView.setTopicDetail(topicDetail);
                topicView.setTopicBean(channel);
                topicViews.add(topicView);

                container.addView(topicView);
            }
        }
        // 监听为了等 View 都添加到 Container 后才开始执行的
        initMagicIndicator();
        // Called on every rebind, so a fresh one-shot layout listener is registered and the scroll
        // callbacks are replaced each time.
        initScrollListeners();

    }

    /**
     * 绑定专题头数据
     */
    private void bindTopicHeader() {
        // 头图区域
        if (!TextUtils.isEmpty(this.topicDetail.getMTopicLogo())) {
            topicIv.setVisibility(View.VISIBLE);
            // 按比例设置头图尺寸
            LayoutRatioHelper.getInstance().setImageViewWidthByRatioCode(getContext(), topicIv, 7,  ScreenUtils.getScreenWidth(requireActivity()));
            GlideImageLoader.display(GlideImageLoader.MODE_DEFAULT, getContext(), topicIv, this.topicDetail.getMTopicLogo());
        } else {
            topicIv.setVisibility(View.GONE);
        }


        // 专题简介设置
        if (topicDetail != null && !TextUtils.isEmpty(topicDetail.getDescription())) {
            endTVDesc.setVisibility(View.VISIBLE);
            // 按屏幕宽度初始化文字宽度
            endTVDesc.initWidth(DensityUtils2.getScreenWidth(getContext()));
            // 设置文字最大显示行
            endTVDesc.setMaxLines(4);
            // 设置文字内容
            final SpannableString summary = new SpannableString("  " + topicDetail.getDescription());
            Drawable drawable = getResources().getDrawable(R.mipmap.news_icon_summary_tag);
            // Fixed icon size of 42 by 15 dp, converted to pixels.
            drawable.setBounds(0, 0, DensityUtils2.dp2px(42f), DensityUtils2.dp2px(15f));
            CenteredImageSpan imageSpan = new CenteredImageSpan(drawable);
            // 用标签图标替换开头的占位空格
            summary.setSpan(imageSpan, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // 不设置收起的后缀
            endTVDesc.setCloseSuffix("");
            // The text is applied 500 ms later; the null check covers bindings that were cleared
            // in the meantime, since unbind sets endTVDesc to null.
            endTVDesc.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (endTVDesc != null) {
                        endTVDesc.setOriginalText(summary);
                    }
                }
            }, 500);

        } else {
            endTVDesc.setVisibility(View.GONE);
        }

        // 绑定banner
        if (newsContent.getList() != null && newsContent.getList().size() > 0) {
            banner.setVisibility(View.VISIBLE);
            initBanner();
        } else {
            banner.setVisibility(View.GONE);
        }
    }

    private void initMagicIndicator() {

        if (magicIndicatorTopic != null) {
            // The adapter reads channelTitles live, so its count and titles always match the most
            // recent bindChannelList.
            CommonNavigator commonNavigator = new CommonNavigator(getContext());
            commonNavigator.setAdapter(new CommonNavigatorAdapter() {
                @Override
                public int getCount() {
                    return channelTitles.size();
                }

                @Override
                public IPagerIndicator getIndicator(Context context) {
                    LinePagerIndicator indicator = new CustomLinePageIndicator(context);
                    indicator.setColors(ThemeUtils.getThemeColor());
                    return indicator;
                }

                @Override
                public IPagerTitleView getTitleView(Context context, final int index) {
                    CustomColorTransitionPagerTitleView pagerTitleView = new CustomColorTransitionPagerTitleView(context);
                    pagerTitleView.setPadding(DensityUtils2.dp2px(10f), 0, DensityUtils2.dp2px(10f), 0);
                    pagerTitleView.setNormalColor(ContextCompat.getColor(getContext(), R.color.color_tit_66_99));
                    pagerTitleView.setSelectedColor(ContextCompat.getColor(getContext(), R.color.common_title));
                    pagerTitleView.setTextSize(13f);
                    pagerTitleView.setText(channelTitles.get(index));

                    pagerTitleView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Clearing the flag stops onScrollChanged from reselecting tabs during
                            // the smooth scroll; the next finger down sets it again.
                            userScrolling = false;
                            // tab点击后，滚动 ScrollView 到指定位置
                            int targetPos = topicViews.get(index).getTop();
                            // 滚动到对应的列表
                            scrollView.smoothScrollTo(0, targetPos + headerView.getHeight() - magicIndicatorTopic.getHeight());
                            // There is no ViewPager behind the strip, so selection and offset are
                            // pushed to the indicator by hand.
                            magicIndicatorTopic.onPageSelected(index);
                            magicIndicatorTopic.onPageScrolled(index, 0.0f, 0);
                        }
                    });

                    return pagerTitleView;
                }
            });
            magicIndicatorTopic.setNavigator(commonNavigator);
        }

    }

    private void initScrollListeners() {

        // 最后一个栏目不足一屏时补足高度，保证点击 tab 能滚动到其顶部
        globalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Space below the tab strip, given as screen height minus status bar, strip height
                // and 48 pixels; for example 2000 - 60 - 40 - 48 leaves 1852.
                int scrollHeight = getScreenHeight() - getStatusBarHeight(getContext()) - magicIndicatorTopic.getHeight() - 48;
                if (!topicViews.isEmpty()) {
                    TopicView lastTopicView = topicViews.get(topicViews.size() - 1);
                    if (lastTopicView.getHeight() < scrollHeight) {
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                        params.height = scrollHeight;
                        lastTopicView.setLayoutParams(params);
                    }
                }
                // Removed after the first pass so later layouts do not re-apply the height.
                container.getViewTreeObserver().removeOnGlobalLayoutListener(globalLayoutListener);
            }
        };
        container.getViewTreeObserver().addOnGlobalLayoutListener(globalLayoutListener);

        scrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // 手指按下时视为用户手动滚动
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    userScrolling = true;
                }
                // Returning false leaves the touch to the scroll view, so scrolling itself is
                // unaffected.
                return false;
            }
        });
        //监听滚动的距离，给指定的tab赋值
        scrollView.setCallbacks(new CustomScrollView.ScrollCallbacks() {
            @Override
            public void onScrollChanged(int scrollX, int scrollY, int oldScrollX, int oldScrollY) {

                // Visibility is updated on every scroll, before the userScrolling check.
                if (scrollY > 100) {
                    magicIndicatorTopic.setVisibility(View.VISIBLE);
                } else {
                    magicIndicatorTopic.setVisibility(View.GONE);
                }

                // 判断是否是用户手动滚动
                if (!userScrolling) {
                    return;
                }

                // Walks from the last channel upward and selects the first one whose top, less 10
                // pixels, is above the adjusted offset. With scrollY 960, header 400 and strip 40
                // the offset is 600, so a channel with top 600 (590 after the margin) is selected.
                // If no channel qualifies, the tab is left unchanged.
                for (int i = topicViews.size() - 1; i >= 0; i--) {
                    if ((scrollY - headerView.getHeight() + magicIndicatorTopic.getHeight()) > (topicViews.get(i).getTop() - 10)) {
                        selectTab(i);
                        return;
                    }
                }
            }
        });

    }


    /**
     * 根据下标选中对应的Tab
     */
    private void selectTab(int index) {

        // The indicator is notified only on a real change, but the index is always stored.
        if (currentTabIndex != index) {
            magicIndicatorTopic.onPageSelected(index);
            magicIndicatorTopic.onPageScrolled(index, 0.0f, 0);
        }

        currentTabIndex = index;
    }

    /**
     * 初始化banner
     */
    private void initBanner() {
        // Guards direct calls; bindTopicHeader already checks the list before calling here.
        if (newsContent == null || newsContent.getList() == null || newsContent.getList().isEmpty()) {
            return;
        }
        // 轮播数据转换组合一下数据
        for (NewsItemBean newsItemBean : newsContent.getList()) {
            // Copies each carousel URL into the item in place before the list is passed to
            // NewsBannerAdapter, so repeating this is harmless.
            newsItemBean.setMCarouselImg_s(newsItemBean.getCarouselImgUrl());
        }
        // 设置banner
        banner.setIndicator(new RectangleIndicator(getContext()));
        banner.setIndicatorGravity(IndicatorConfig.Direction.LEFT);
        banner.setAdapter(new NewsBannerAdapter(newsContent.getList()));
    }

    /**
     * Reads the platform's status_bar_height dimension by name and returns 0 when that resource is
     * not found.
     */
    public int getStatusBarHeight(Context context) {
        int result = 0;
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    @Override
    public void handleError(boolean isSuccess, String requestLogic, int errorCode, String errorMsg) {
        // Stops the refresh spinner, and shows the error only when topicDetail is null and
        // newsItems is empty.
        refreshLayout.finishRefresh();
        if (this.topicDetail == null && newsItems.isEmpty()) {
            ToastUtils2.showToast(errorMsg);
        }
    }

    @Override
    public void handleAddFollowSubscribe(CommonResponse response, FollowMediaParams params) {

    }

    @Override
    public void handleCancelFollowSubscribe(CommonResponse response, FollowMediaParams params) {

    }


    @Override
    public void handleTopicChannel(TopicChannelArticleListResponse response) {
        // Rebuilds only the channel area; the header is left as it was.
        bindChannelList(response.getChannelList());
    }

    @Override
    public void handleTopicDetail(NewsDetailResult newsDetailResult) {
        // A missing topic detail becomes an empty object so bindTopicHeader and the TopicViews
        // receive a non-null value.
        refreshLayout.finishRefresh();
        // 基本信息
        this.topicDetail = newsDetailResult.getTopicDetailResult();
        if (this.topicDetail == null) {
            this.topicDetail = new TopicDetailResult();
        }
        // 轮播图片
        newsContent = new NewsContentResult();
        newsContent.setList(this.topicDetail.getCarouselList());

        // 绑定头部数据
        bindTopicHeader();

    }

    @Override
    public void handleNewsLiveProgramList(NewsLiveProgramResponse response) {

    }

    @Override
    public void handleTopicDetailJson(TopicDetailJsonResponse response) {
        refreshLayout.finishRefresh();
        // The header and carousel are rebound only when pageNum is 1, while the channels are
        // rebuilt on every response.
        if (pageNum == 1) {
            // 基本信息
            this.topicDetail = response.getTopicDetail();
            if (this.topicDetail == null) {
                this.topicDetail = new TopicDetailResult();
            }
            // 轮播图片
            newsContent = new NewsContentResult();
            newsContent.setList(response.getCarouseList());

            // 绑定头部数据
            bindTopicHeader();
        }

        // 解析栏目
        bindChannelList(response.getChannelList());
    }

    @Override
    protected void initView(View rootView) {
        // Binding must come first because every later step touches the bound views.
        unbinder = ButterKnife.bind(this, rootView);
        // Ties the banner to this fragment's lifecycle.
        banner.addBannerLifecycleObserver(this);
        // 1 初始化，自动注入entity
        ARouter.getInstance().inject(this);
        // 2 设置头部专题信息
        if (topicDetailJson != null) {
            topicDetail = topicDetailJson.getTopicDetail();
            if (topicDetail == null) {
                topicDetail = new TopicDetailResult();
            }
            // The carousel is copied into topicDetail so the branch below reads it the same way
            // whether it came from JSON or from a plain topic detail.
            topicDetail.setCarouselList(topicDetailJson.getCarouseList());
        }

        // With neither argument injected this is skipped, the header stays unbound, and the
        // request below goes out with a null id and path.
        if (topicDetail != null) {
            topicId = topicDetail.getId();
            detailJsonPath = topicDetail.getDetailJsonPath();

            // 轮播图片
            newsContent = new NewsContentResult();
            if (topicDetail != null && topicDetail.getCarouselList() != null) {
                newsContent.setList(topicDetail.getCarouselList());
            }
            // 绑定头部数据
            bindTopicHeader();
        }

        // 绑定tab和列表数据
        if (topicDetailJson != null) {
            // Channels come straight from the injected JSON; later refreshes still go through the
            // presenter.
            bindChannelList(topicDetailJson.getChannelList());
        } else {
            // 拉取专题详情数据
            loadTopicDetail(false);
        }


        refreshLayout.setEnableRefresh(true);
        // Load-more is off, so pageNum is never advanced from here.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setRefreshHeader(new SmartRefreshHeaderView2(getContext()));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadTopicDetail(false);
            }
        });
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void setPresenter(TopicChannelDetailWrapper.Presenter presenter) {
        // The cast throws ClassCastException for any other Presenter implementation.
        this.presenter = (TopicChannelDetailPresenter) presenter;
    }
}
