/*
 * Shows one topic as a pull-to-refresh list that loads more on scroll, with a header holding the
 * topic logo, a collapsible description and a carousel. The first page either comes from an
 * injected JSON response and is shown at once, or is requested through the presenter. The
 * presenter answers through handleTopicDetailJson or handleTopicList, and both pass into
 * appendTopicList. That method fills the adapter, advances the inherited pageNum and asks for live
 * program names, which handleNewsLiveProgramList then writes into matching rows. Page 1 is read
 * from detailJsonPath and replaces the list; later pages use nextJsonUrl from the previous
 * response and append to it.
 */
package com.solmelio.gansu.news.fragment;

import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.luck.picture.lib.tools.ScreenUtils;
import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.common.util.DensityUtils2;
import com.solmelio.gansu.common.util.GlideImageLoader;
import com.solmelio.gansu.common.util.LayoutRatioHelper;
import com.solmelio.gansu.common.util.ToastUtils2;
import com.solmelio.gansu.common.widget.CenteredImageSpan;
import com.solmelio.gansu.core.adapter.NewsItemAdapter;
import com.solmelio.gansu.core.banner.NewsBannerAdapter;
import com.solmelio.gansu.core.base.BaseFragment2;
import com.solmelio.gansu.core.utils.AppRouter;
import com.solmelio.gansu.core.utils.DividerUtils;
import com.solmelio.gansu.core.utils.NewsListUpdater;
import com.solmelio.gansu.core.utils.StatisticsUtils;
import com.solmelio.gansu.core.widget.EndTextView;
import com.solmelio.gansu.dao.appConifg.UserManager;
import com.solmelio.gansu.dao.global.AppConstants;
import com.solmelio.gansu.dao.model.params.news.NewsLiveProgramParams;
import com.solmelio.gansu.dao.model.params.subscribe.FollowMediaParams;
import com.solmelio.gansu.dao.model.params.topic.TopicArticleParams;
import com.solmelio.gansu.dao.model.response.news.NewsContentResult;
import com.solmelio.gansu.dao.model.response.news.NewsDetailResult;
import com.solmelio.gansu.dao.model.response.news.NewsItemBean;
import com.solmelio.gansu.dao.model.response.practice.NewsLiveProgramResponse;
import com.solmelio.gansu.dao.model.response.subscribe.AudioBean;
import com.solmelio.gansu.dao.model.response.subscribe.MediaBean;
import com.solmelio.gansu.dao.model.response.topic.TopicDetailJsonResponse;
import com.solmelio.gansu.dao.model.response.topic.TopicDetailResult;
import com.solmelio.gansu.dao.presenter.news.TopicListDetailPresenter;
import com.solmelio.gansu.dao.wrapper.news.TopicListDetailWrapper;
import com.solmelio.gansu.news.R;
import com.youth.banner.Banner;
import com.youth.banner.indicator.RectangleIndicator;

import java.util.List;

/**
 * 没有栏目的专题
 */
@Route(path = "/news/TopicDetailWithoutChannelFragment")
public class TopicDetailWithoutChannelFragment extends BaseFragment2 implements TopicListDetailWrapper.View {
    /**
     * Bound by ButterKnife in initView and set back to null by unbind in onDestroyView.
     */
    @BindView(R.id.recyclerview)
    LRecyclerView recyclerView;
    /**
     * Refreshed from the inflated header each time setupHeaderView runs, so it is null until the
     * header exists.
     */
    Banner banner;
    /**
     * Created lazily in initView or loadTopicDetail, or replaced by setPresenter.
     */
    private TopicListDetailPresenter presenter;
    private NewsItemAdapter newsAdapter;
    protected LRecyclerViewAdapter wrapperAdapter;
    protected DividerDecoration itemDecoration;
    private String topicId;
    private String detailJsonPath;
    /**
     * Holds only the carousel items, not the list content. setupHeaderView reads it without a null
     * check, so it must be created first.
     */
    private NewsContentResult contentResult;
    private View headerView;
    /**
     * The path for the next page, copied from the latest response.
     */
    String nextJsonUrl;

    /**
     * Filled by ARouter.inject in initView; when present, the first page is drawn from it without
     * a request.
     */
    @Autowired(name = "topicDetailJsonResponse")
    TopicDetailJsonResponse topicDetailJson;
    @Autowired
    TopicDetailResult topicDetail;

    /**
     * Wraps NewsItemAdapter in LRecyclerViewAdapter so a header view can be added. It must run
     * before setupHeaderView or showTopicHeader, which use wrapperAdapter.
     */
    private void initRecyclerView() {
        newsAdapter = new NewsItemAdapter(getContext());
        wrapperAdapter = new LRecyclerViewAdapter(newsAdapter);
        itemDecoration = DividerUtils.createDivider(getContext());
        recyclerView.addItemDecoration(itemDecoration);
        recyclerView.setAdapter(wrapperAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setRefreshProgressStyle(23);
        recyclerView.setArrowImageView(R.drawable.ic_pulltorefresh_arrow);
        recyclerView.setLoadingMoreProgressStyle(23);
        recyclerView.setFooterViewHint(getString(R.string.list_footer_loading), getString(R.string.list_footer_end), getString(R.string.list_footer_network_error));

        recyclerView.setOnLoadMoreListener(() -> {
            loadMore();
        });
        recyclerView.setOnRefreshListener(() -> {
            onRefresh();
        });
        // The topic id goes both into the AudioBean (fromType 3) and into AppConstants.lastTopicId
        // before the item opens.
        newsAdapter.setItemClickListener((position, item) -> {
            NewsItemBean newsItemBean = (NewsItemBean) item;
            AudioBean audioBean = new AudioBean();
            audioBean.setTopicId(topicId);
            audioBean.setFromType(3);
            AppConstants.lastTopicId = topicId;
            AppRouter.openNewsItemWithAudio(newsItemBean, audioBean);
        });
        newsAdapter.setViewClickListener((parent, view, position) -> {
            switch (view.getId()) {
                case R.id.follow_btn:
                    // An isSubScribe of 1 means the media is already followed, so the click
                    // cancels it, and statistics record the new state. A user who is not logged in
                    // is sent to login and no request is made.
                    if (UserManager.getInstance().hasUserId()) {
                        NewsItemBean newsItemBean = (NewsItemBean) newsAdapter.getDataList().get(position);
                        MediaBean mediaBean = newsItemBean.getMediaBean();
                        toggleFollow(mediaBean.getMediaId(), mediaBean.getIsSubScribe() == 1);
                        StatisticsUtils.recordSubscribe(mediaBean.getIsSubScribe() != 1, 1, mediaBean.getMediaId());
                    } else {
                        AppRouter.startOneKeyLogin();
                    }
                    break;
            }
        });
    }

    /**
     * Uses whatever pageNum appendTopicList left after the last page, so no page arithmetic
     * happens here.
     */
    private void loadMore() {

        loadTopicDetail(false);
    }

    @Override
    public void handleTopicList(NewsContentResult result) {
        // Checked before appendTopicList increments pageNum: with 3 pages and pageNum 3, this is
        // the last page and the footer shows no more.
        appendTopicList(pageNum >= result.getPages(), result.getList());
    }

    /**
     * Copies each item's carousel image URL into its MCarouselImg_s field before the list goes to
     * NewsBannerAdapter. An empty or missing carousel leaves the banner untouched.
     */
    private void initBanner() {
        if (contentResult != null && contentResult.getList() != null && !contentResult.getList().isEmpty()) {
            for (NewsItemBean newsItemBean : contentResult.getList()) {
                newsItemBean.setMCarouselImg_s(newsItemBean.getCarouselImgUrl());
            }
            banner.setIndicator(new RectangleIndicator(getContext()));
            banner.setIndicatorGravity(0);
            banner.setAdapter(new NewsBannerAdapter(contentResult.getList()));
        }
    }

    /**
     * Resetting pageNum to 1 makes loadTopicDetail use detailJsonPath and makes appendTopicList
     * replace the list rather than append. Clearing no-more lets loading resume after a previous
     * last page.
     */
    private void onRefresh() {
        pageNum = 1;
        recyclerView.setNoMore(false);
        loadTopicDetail(false);
    }

    /**
     * cancel true sends the unfollow request, false sends the follow request. The results come
     * back in handleCancelFollowSubscribe or handleAddFollowSubscribe.
     */
    private void toggleFollow(String mediaId, boolean cancel) {
        FollowMediaParams params = new FollowMediaParams();
        params.setMediaId(mediaId);
        if (cancel) {
            presenter.cancelFollowSubscribe(params);
        } else {
            presenter.addFollowSubscribe(params);
        }
    }

    /**
     * The path depends on pageNum. For example, pageNum 1 uses the topic's detailJsonPath, while
     * pageNum 2 uses the nextJsonUrl saved from page 1's response.
     */
    private void loadTopicDetail(boolean loadingMore) {
        if (presenter == null) {
            presenter = new TopicListDetailPresenter(getContext(), this);
        }
        TopicArticleParams params = new TopicArticleParams();
        params.setDetailJsonPath(pageNum == 1 ? detailJsonPath : nextJsonUrl);
        params.setTopicId(topicId);
        params.setPageNum(pageNum);
        params.setPageSize(pageSize);
        presenter.requestTopicDetail(loadingMore, params);
    }

    private void appendTopicList(boolean isLastPage, List<NewsItemBean> newItemList) {
        // Ends the refresh or load-more indicator before the new rows are shown.
        recyclerView.refreshComplete(pageSize);
        newsAdapter.setData(pageNum == 1, newItemList);
        recyclerView.setNoMore(isLastPage);
        // Advancing here means the next loadMore asks for the following page.
        pageNum++;
        String channelIds = "";
        // Gathers ids of items whose content type is 22 or 23. For example, ids a and b build
        // "a,b,", and the trailing comma is then cut to give "a,b".
        for (NewsItemBean newsItemBean : newItemList) {
            if (!TextUtils.isEmpty(newsItemBean.getId()) && (newsItemBean.getContentType() == 22 || newsItemBean.getContentType() == 23)) {
                channelIds = channelIds + newsItemBean.getId() + ",";
            }
        }
        if (channelIds.length() > 0) {
            channelIds = channelIds.substring(0, channelIds.length() - 1);
        }

        // No live program request is sent when the page holds no such items.
        if (!TextUtils.isEmpty(channelIds)) {
            NewsLiveProgramParams params = new NewsLiveProgramParams();
            params.setChannelIds(channelIds);
            this.presenter.requestLiveProgram(params);
        }
    }

    /**
     * On page 1, it rebuilds topicDetail, the carousel and the header from the response. On every
     * page, it stores nextJsonUrl and turns hasNext into the no-more state.
     */
    @Override
    public void handleTopicDetailJson(TopicDetailJsonResponse result) {
        if (pageNum == 1) {
            topicDetail = result.getTopicDetail();
            contentResult = new NewsContentResult();
            // Without a topic detail, the carousel list is left unset, so the header hides the
            // banner.
            if (topicDetail != null && result.getCarouseList() != null) {
                contentResult.setList(result.getCarouseList());
            }
            showTopicHeader(result.getTopicDetail());
        }
        nextJsonUrl = result.getNextJsonUrl();
        appendTopicList(!result.isHasNext(), result.getContentList());
    }

    /**
     * Uses the topicDetail field rather than its parameter. The header-count check adds the header
     * only once, so a refresh does not stack a second copy.
     */
    private void showTopicHeader(TopicDetailResult topicDetailResult) {
        setupHeaderView();
        if (wrapperAdapter.getHeaderViewsCount() < 1) {
            wrapperAdapter.addHeaderView(headerView);
            wrapperAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Inflates the header once and registers the banner lifecycle observer once. Logo, description
     * and banner are refilled on every call.
     */
    private void setupHeaderView() {
        if (headerView == null) {
            headerView = getLayoutInflater().inflate(R.layout.topic_header_item, recyclerView, false);
            ((Banner) headerView.findViewById(R.id.banner)).addBannerLifecycleObserver(this);
        }
        banner = headerView.findViewById(R.id.banner);

        ImageView ivTopic = headerView.findViewById(R.id.iv_pic);
        if (topicDetail != null && !TextUtils.isEmpty(topicDetail.getMTopicLogo())) {
            ivTopic.setVisibility(View.VISIBLE);
            // Width comes from LayoutRatioHelper ratio code 7 against the screen width.
            LayoutRatioHelper.getInstance().setImageViewWidthByRatioCode(getContext(), ivTopic, 7,
                    ScreenUtils.getScreenWidth(requireActivity()));
            GlideImageLoader.display(GlideImageLoader.MODE_DEFAULT, getContext(), ivTopic, topicDetail.getMTopicLogo());
        } else {
            ivTopic.setVisibility(View.GONE);
        }

        EndTextView endTextView = headerView.findViewById(R.id.end_tv_desc);
        if (topicDetail != null && !TextUtils.isEmpty(topicDetail.getDescription())) {
            endTextView.setVisibility(View.VISIBLE);
            endTextView.initWidth(DensityUtils2.getScreenWidth(getContext()));
            endTextView.setMaxLines(4);
            // The two leading spaces give the first character to the tag icon span (42 by 15 dp,
            // centered), so the description text itself is not covered.
            SpannableString descSpannable = new SpannableString("  " + topicDetail.getDescription());
            Drawable drawable = getResources().getDrawable(R.mipmap.news_icon_summary_tag);
            drawable.setBounds(0, 0, DensityUtils2.dp2px(42.0F), DensityUtils2.dp2px(15.0F));
            descSpannable.setSpan(new CenteredImageSpan(drawable), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            endTextView.setCloseSuffix("");
            EndTextView finalEndTextView = endTextView;
            // The spanned text is set 500 ms later rather than at once.
            endTextView.postDelayed(
                    new Runnable() {
                        @Override
                        public void run() {
                            if (finalEndTextView != null) {
                                finalEndTextView.setOriginalText(descSpannable);
                            }
                        }
                    },
                    500L);
        } else {
            endTextView.setVisibility(View.GONE);
        }
        // contentResult must already exist here; both callers create it before calling this
        // method.
        if (contentResult.getList() != null && contentResult.getList().size() > 0) {
            banner.setVisibility(View.VISIBLE);
            initBanner();
        } else {
            banner.setVisibility(View.GONE);
        }

    }

    /**
     * Detail results need no handling in this screen.
     */
    @Override
    public void handleTopicDetail(NewsDetailResult result) {

    }

    @Override
    public boolean onBackPressed() {
        // Returning false leaves back handling to the host.
        return false;
    }

    /**
     * For each program, it scans every row for a matching channel id with content type 22 or 23
     * and a radio bean, and sets its live program name. The adapter is redrawn once at the end.
     */
    @Override
    public void handleNewsLiveProgramList(NewsLiveProgramResponse programResponse) {
        List<NewsLiveProgramResponse> list = programResponse.getList();
        if (list != null && list.size() > 0) {
            for (NewsLiveProgramResponse newsLiveProgramResponse : list) {
                for (int i = 0; i < newsAdapter.getDataList().size(); i++) {
                    if (newsLiveProgramResponse != null && TextUtils.equals(newsLiveProgramResponse.getChannelId(), ((NewsItemBean) newsAdapter.getDataList().get(i)).getId())) {
                        if (((NewsItemBean) newsAdapter.getDataList().get(i)).getContentType() == 22 || ((NewsItemBean) newsAdapter.getDataList().get(i)).getContentType() == 23) {
                            if (((NewsItemBean) newsAdapter.getDataList().get(i)).getRadioTelevisionBean() != null) {
                                ((NewsItemBean) newsAdapter.getDataList().get(i)).getRadioTelevisionBean().setLiveProgramName(newsLiveProgramResponse.getLiveProgramName());
                            }
                        }
                    }
                }
            }
            newsAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void setPresenter(TopicListDetailWrapper.Presenter presenter) {
        // Any presenter that is not a TopicListDetailPresenter throws ClassCastException here.
        this.presenter = (TopicListDetailPresenter) presenter;
    }

    @Override
    public void handleAddFollowSubscribe(CommonResponse response, FollowMediaParams params) {
        // Passes the media id and the new followed state to NewsListUpdater, which works on the
        // adapter's rows.
        NewsListUpdater.updateSubscribeState(params.getMediaId(), true, newsAdapter);
    }

    @Override
    public void handleCancelFollowSubscribe(CommonResponse response, FollowMediaParams params) {
        NewsListUpdater.updateSubscribeState(params.getMediaId(), false, newsAdapter);
    }

    /**
     * Stops the spinner so the list does not hang. pageNum is unchanged, so the next attempt asks
     * for the same page.
     */
    @Override
    public void handleError(boolean isSuccess, String requestLogic, int errorCode, String errorMsg) {
        recyclerView.refreshComplete(pageSize);
        ToastUtils2.showToast(errorMsg);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_topic_detail_without_channel;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbinder is set in initView; unbind clears recyclerView.
        if (unbinder != null) {
            unbinder.unbind();
        }

    }

    /**
     * The order matters: binding and injection come first so that recyclerView and the autowired
     * fields exist, then the adapters, then the presenter, then the header, and finally the first
     * page.
     */
    @Override
    protected void initView(View view) {
        unbinder = ButterKnife.bind(this, view);
        ARouter.getInstance().inject(this);
        initRecyclerView();
        // A passed JSON response is shown without loadTopicDetail, but its live programs and
        // follows still need the presenter.
        if (presenter == null) {
            presenter = new TopicListDetailPresenter(getContext(), this);
        }
        if (topicDetailJson != null) {
            // Moves the JSON carousel onto topicDetail so the header branch below reads it from
            // one place.
            topicDetail = topicDetailJson.getTopicDetail();
            if (topicDetail != null) {
                topicDetail.setCarouselList(topicDetailJson.getCarouseList());
            }
            nextJsonUrl = topicDetailJson.getNextJsonUrl();
        }
        if (topicDetail != null) {
            topicId = topicDetail.getId();
            detailJsonPath = topicDetail.getDetailJsonPath();
            contentResult = new NewsContentResult();
            if (topicDetail != null && topicDetail.getCarouselList() != null) {
                contentResult.setList(topicDetail.getCarouselList());
            }
            setupHeaderView();
            if (wrapperAdapter.getHeaderViewsCount() < 1) {
                wrapperAdapter.addHeaderView(headerView);
                wrapperAdapter.notifyDataSetChanged();
            }
        }
        // Starting at 1 makes appendTopicList replace the list and then move pageNum to 2.
        pageNum = 1;
        if (topicDetailJson != null) {
            nextJsonUrl = topicDetailJson.getNextJsonUrl();
            appendTopicList(!topicDetailJson.isHasNext(), topicDetailJson.getContentList());
        } else {
            recyclerView.setNoMore(false);
            loadTopicDetail(false);
        }

    }
}
