/*
 * Shows one channel's news, or all of one style card's contents, as a paged list with a presenter
 * behind it. loadFirstPage reads the arguments, adds the banner and sub-channel headers and calls
 * reload. For a channel, reload asks for the banner and the style cards together; only the card
 * answer, or the card request's failure, asks for news page 1. handleNewsListResult then sets page
 * from requestedPage and places the cards among page 1's rows. Voting runs itemViewClick, then
 * handleVoteResult, then handleVoteDetail, which refreshes the voted row's counts. Follow states
 * change through the presenter and through MediaFollowEvent.
 */
package com.solmelio.gansu.news.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.common.util.ToastUtil;
import com.solmelio.gansu.common.widget.EmptyLayout;
import com.solmelio.gansu.core.adapter.BaseListAdapter;
import com.solmelio.gansu.core.adapter.ChannelAdapter;
import com.solmelio.gansu.core.adapter.NewsItemAdapter;
import com.solmelio.gansu.core.banner.NewsBannerAdapter;
import com.solmelio.gansu.core.base.BaseRecyclerViewFragment;
import com.solmelio.gansu.core.holder.CommonViewHolder;
import com.solmelio.gansu.core.holder.VoteHolder;
import com.solmelio.gansu.core.utils.AppRouter;
import com.solmelio.gansu.core.utils.NewsListUpdater;
import com.solmelio.gansu.core.utils.StatisticsUtils;
import com.solmelio.gansu.core.widget.floatUtil.FloatWindowManager;
import com.solmelio.gansu.core.widget.media.MediaPlayerManager;
import com.solmelio.gansu.dao.appConifg.UserManager;
import com.solmelio.gansu.dao.logic.news.NewsVoteDetailLogic;
import com.solmelio.gansu.dao.logic.news.NewsVoteLogic;
import com.solmelio.gansu.dao.logic.news.RequestBannerResultLogic;
import com.solmelio.gansu.dao.logic.news.RequestNewsStyleCardLogic;
import com.solmelio.gansu.dao.model.events.MediaFollowEvent;
import com.solmelio.gansu.dao.model.params.news.CarouseListParams;
import com.solmelio.gansu.dao.model.params.news.GetRecommendInfoParams;
import com.solmelio.gansu.dao.model.params.news.Hot24Params;
import com.solmelio.gansu.dao.model.params.news.NewsContentListParams;
import com.solmelio.gansu.dao.model.params.news.NewsStyleCardParams;
import com.solmelio.gansu.dao.model.params.news.NewsVoteIdsParams;
import com.solmelio.gansu.dao.model.params.news.NewsVoteParams;
import com.solmelio.gansu.dao.model.params.news.StyleCardContentsParams;
import com.solmelio.gansu.dao.model.params.news.TopicInfoParams;
import com.solmelio.gansu.dao.model.params.subscribe.FollowMediaParams;
import com.solmelio.gansu.dao.model.response.ChannelBean;
import com.solmelio.gansu.dao.model.response.live.DoAdvanceResult;
import com.solmelio.gansu.dao.model.response.main.ChannelInfoResponse;
import com.solmelio.gansu.dao.model.response.main.NewsVersionResponse;
import com.solmelio.gansu.dao.model.response.news.Hot24ListBean;
import com.solmelio.gansu.dao.model.response.news.NewsContentResult;
import com.solmelio.gansu.dao.model.response.news.NewsItemBean;
import com.solmelio.gansu.dao.model.response.news.NewsPropertiesResult;
import com.solmelio.gansu.dao.model.response.news.StyleCardBean;
import com.solmelio.gansu.dao.model.response.news.VoteDetailListBean;
import com.solmelio.gansu.dao.model.response.news.VoteItemBean;
import com.solmelio.gansu.dao.model.response.practice.MyInstituteResponse;
import com.solmelio.gansu.dao.model.response.practice.NewsLiveProgramResponse;
import com.solmelio.gansu.dao.model.response.subscribe.AudioBean;
import com.solmelio.gansu.dao.model.response.subscribe.MediaBean;
import com.solmelio.gansu.dao.presenter.main.HomeNewsFragmentPresenter;
import com.solmelio.gansu.dao.wrapper.news.HomeNewsFragmentWrapper;
import com.solmelio.gansu.dao.wrapper.news.NewsFragmentWrapper;
import com.solmelio.gansu.news.R;
import com.youth.banner.Banner;
import com.youth.banner.indicator.RectangleIndicator;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 频道新闻列表：轮播图、子频道、样式卡片与分页新闻。参数 channel（频道），可选 arg_child_channel（子频道），
 * styleCardBean（只列出该卡片的全部内容）与 channel_type（列表模式）。
 */
@Route(path = "/news/fragment/NewsFragment")
public class NewsFragment extends BaseRecyclerViewFragment<NewsItemBean, CommonViewHolder>
        implements HomeNewsFragmentWrapper.View, NewsItemAdapter.DetailRequestListener, BaseListAdapter.ItemViewClickListener {

    /**
     * Read from the arguments in loadFirstPage. When both this and styleCardBean are null, reload
     * shows the empty state and sends nothing.
     */
    protected ChannelBean channel;
    /**
     * When set, the list shows only this card's contents: no banner, no card insertion, and this
     * takes precedence over channel in reload and loadMoreData.
     */
    private StyleCardBean styleCardBean;
    /**
     * The presenter comes from setPresenter, or is created in initRecyclerView if none has been
     * given yet.
     */
    private HomeNewsFragmentWrapper.Presenter presenter;
    /**
     * Inflated only for a channel list. It stays null for a card list, and both handleBannerResult
     * and the empty check rely on that.
     */
    private View bannerView;
    /**
     * Set once the sub-channel header has been added, so a later first load does not add a second
     * one.
     */
    private View childChannelView;
    /**
     * Holds the cards from the last style card answer, which are inserted into each first page. It
     * is null after their request fails.
     */
    private NewsContentResult styleCardResult;
    /**
     * The page the last list request asked for; it becomes the current page when it is answered.
     */
    private int requestedPage = 1;
    /**
     * Records whether the current load started from a pull. requestNewsList passes it on only for
     * page 1.
     */
    private boolean pullRefresh;
    /** The vote card whose vote was sent last: its counts are asked for once the vote is kept. */
    private NewsItemBean votedItem;

    @Override
    protected BaseListAdapter createAdapter() {
        // The adapter is made once and reused. The list mode comes from channel_type, and
        // Bundle.getInt gives 0 when that argument is absent.
        if (adapter == null) {
            NewsItemAdapter newsAdapter = new NewsItemAdapter(context);
            if (getArguments() != null) {
                newsAdapter.setListMode(getArguments().getInt("channel_type"));
            }
            adapter = newsAdapter;
        }
        return adapter;
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected void loadFirstPage() {
        // The arguments are read on every first load, so channel and styleCardBean follow what the
        // fragment was created with.
        Bundle args = getArguments();
        if (args != null) {
            channel = args.getParcelable("channel");
            styleCardBean = args.getParcelable("styleCardBean");
        }
        initRecyclerView();
        // The banner header is added only for a channel list, and only once, because bannerView
        // stays set afterwards.
        if (channel != null && styleCardBean == null && bannerView == null) {
            // added hidden first, so the banner stays above the sub-channels whenever it arrives; a list
            // lays out a hidden row at full height, so the banner sits in a frame that wraps it
            FrameLayout bannerFrame = new FrameLayout(context);
            bannerView = LayoutInflater.from(context).inflate(R.layout.news_item_banner, bannerFrame, false);
            bannerView.setVisibility(View.GONE);
            ((Banner) bannerView.findViewById(R.id.banner)).addBannerLifecycleObserver(this);
            bannerFrame.addView(bannerView);
            wrapperAdapter.addHeaderView(bannerFrame);
        }
        if (args != null) {
            // getParcelableArrayList returns null when the argument is absent. addChildChannels
            // returns early on null, on an empty list, or when the header already exists.
            addChildChannels(args.getParcelableArrayList("arg_child_channel"));
        }
        emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        // The base class's retry flag is passed on as the pull flag for this load.
        reload(isRetrying);
    }

    /**
     * Makes the presenter and hands the list's holders this fragment for vote details and their
     * child views' clicks.
     */
    protected void initRecyclerView() {
        // A presenter already given through setPresenter is kept.
        if (presenter == null) {
            presenter = new HomeNewsFragmentPresenter(context, this);
        }
        NewsItemAdapter newsAdapter = (NewsItemAdapter) adapter;
        newsAdapter.setListener(this);
        newsAdapter.setViewClickListener(this);
        // Without a channel the adapter gets no channel id or name.
        if (channel != null) {
            newsAdapter.setChannelId(channel.getId());
            newsAdapter.setChannelName(channel.getName());
        }
    }

    private void addChildChannels(List<ChannelBean> children) {
        if (childChannelView != null || children == null || children.isEmpty()) {
            return;
        }
        // The sub-channels form a horizontal list that sits in a header. Tapping one opens
        // NewsActivity with that channel.
        RecyclerView channelList = new RecyclerView(context);
        channelList.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        channelList.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        ChannelAdapter channelAdapter = new ChannelAdapter(context, children);
        channelAdapter.setItemClickListener((position, model) -> ARouter.getInstance().build("/main/NewsActivity")
                .withParcelable("channel", (ChannelBean) model).navigation());
        channelList.setAdapter(channelAdapter);
        childChannelView = channelList;
        // Added after the banner frame, so it sits below the banner.
        wrapperAdapter.addHeaderView(channelList);
    }

    /**
     * A card's "more" list loads its contents page by page. A channel loads its banner and style
     * cards; the first page of news is asked for once the cards are known, so they can be placed
     * among the news.
     */
    private void reload(boolean pullRefresh) {
        // Stored because the first news page is requested later, from the style card answer, and
        // that request needs to know if this load was a pull.
        this.pullRefresh = pullRefresh;
        if (styleCardBean != null) {
            // A card list asks for page 1 directly: there is no banner request and no card
            // request.
            requestStyleCardContents(1);
        } else if (channel != null) {
            CarouseListParams bannerParams = new CarouseListParams();
            bannerParams.setChannelId(channel.getId());
            bannerParams.setCarouselJsonPath(channel.getCarouselJsonPath());
            bannerParams.setPullRefresh(pullRefresh);
            // The banner and card requests run side by side. Only the card answer, or its error,
            // triggers the first news page, so the news never arrive before the cards are known.
            presenter.requestBannerResult(bannerParams);
            NewsStyleCardParams cardParams = new NewsStyleCardParams();
            cardParams.setChannelId(channel.getId());
            cardParams.setStyleCardJsonPath(channel.getStyleCardJsonPath());
            cardParams.setPullRefresh(pullRefresh);
            presenter.requestStyleCardResult(cardParams);
        } else {
            // With neither a card nor a channel, the refresh indicator stops and the empty state
            // shows, with no request sent.
            recyclerView.refreshComplete(pageSize);
            emptyLayout.setErrorType(EmptyLayout.NODATA);
        }
    }

    private void requestNewsList(int pageNum) {
        NewsContentListParams params = new NewsContentListParams();
        params.setChannelId(channel.getId());
        params.setPageNum(pageNum);
        params.setPageSize(pageSize);
        // Only page 1 can be a pull refresh; every later page is a plain load.
        params.setPullRefresh(pullRefresh && pageNum == 1);
        // a channel's static page file holds its first page only
        if (pageNum == 1) {
            params.setJsonPath(channel.getJsonPath());
        }
        // The page is recorded here but moved into page only when the answer arrives. A failed
        // request leaves page unchanged, so the next loadMoreData asks for the same page again.
        requestedPage = pageNum;
        requestNewsListResult(presenter, params);
    }

    /** Asks for one page of the channel's news, which may come from the channel's cache first. */
    protected void requestNewsListResult(HomeNewsFragmentWrapper.Presenter presenter, NewsContentListParams params) {
        // Subclasses can override this to send the page request another way; the params are
        // already complete.
        presenter.requestNewsListResult(params);
    }

    private void requestStyleCardContents(int pageNum) {
        StyleCardContentsParams params = new StyleCardContentsParams();
        params.setChannelId(styleCardBean.getChannelId());
        params.setStyleCardId(styleCardBean.getId());
        params.setJsonPath(styleCardBean.getJsonPath());
        params.setPageNum(pageNum);
        params.setPageSize(pageSize);
        // As with news pages, page changes only when this answer arrives.
        requestedPage = pageNum;
        presenter.requestStyleCardContents(params);
    }

    @Override
    protected void loadMoreData() {
        if (styleCardBean != null) {
            // Asks for the page after the last one answered.
            requestStyleCardContents(page + 1);
        } else if (channel != null) {
            requestNewsList(page + 1);
        }
    }

    @Override
    public void onRefresh() {
        // A pull reloads from the start: banner, cards and page 1 for a channel, or page 1 for a
        // card list.
        reload(true);
    }

    /**
     * Puts each style card that has something to show at its sort position (1 = first row).
     */
    private void insertStyleCards(List<NewsItemBean> list) {
        if (styleCardResult == null || styleCardResult.getList() == null) {
            return;
        }
        for (NewsItemBean card : styleCardResult.getList()) {
            StyleCardBean cardBean = card.getStyleCardBean();
            // A card is placed only if it has content items or child channels; all other cards are
            // left out.
            boolean hasContent = cardBean != null && ((cardBean.getContentList() != null && !cardBean.getContentList().isEmpty())
                    || (cardBean.getChannelList() != null && !cardBean.getChannelList().isEmpty()));
            if (hasContent) {
                // Sort is 1-based and clamped to the list. With 5 news rows, sort 3 goes to index
                // 2, sort 0 or below to 0, and sort 9 to 5, the end. Cards are inserted in answer
                // order, so an earlier card shifts the rows a later card's index counts.
                int index = Math.min(Math.max(card.getSort() - 1, 0), list.size());
                // The card keeps the index it was inserted at.
                card.setPosition(index);
                list.add(index, card);
                // A type 9 card asks for its hot list separately. handleHot24Response later finds
                // the card again by its id.
                if (cardBean.getCardType() == 9) {
                    Hot24Params params = new Hot24Params();
                    params.setCardId(cardBean.getId());
                    // The hot list's file path is built from the card's id.
                    params.setJsonPath(String.format("https://content.example/json/styleCard/styleCardDetail/%s/hotContent.contentjson", cardBean.getId()));
                    presenter.requestHot24List(params);
                }
            }
        }
    }

    @Override
    public void handleNewsListResult(NewsContentResult result) {
        // page now matches the request that was answered.
        page = requestedPage;
        recyclerView.refreshComplete(pageSize);
        emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        // A null list is treated as empty, so card insertion and setData still run.
        List<NewsItemBean> list = result.getList() != null ? result.getList() : new ArrayList<>();
        // Cards go only into a channel's first page, never into a card's own list.
        if (page == 1 && styleCardBean == null) {
            insertStyleCards(list);
        }
        // each vote card asks for its counts and the user's vote, the style cards put in included
        result.setVoteTypeLoading();
        adapter.setData(page == 1, list);
        // No more pages are offered when a page comes back empty or page reaches the page count.
        // For example, page 3 of 3 stops loading more.
        recyclerView.setNoMore(list.isEmpty() || page >= result.getPages());
        // The empty state shows only when the list has no rows and no visible banner; a banner
        // alone keeps the page shown.
        if (adapter.getItemCount() == 0 && (bannerView == null || bannerView.getVisibility() != View.VISIBLE)) {
            emptyLayout.setErrorType(EmptyLayout.NODATA);
        }
    }

    @Override
    public void handleStyleCardContents(NewsContentResult result) {
        // Card contents use the same page handling. Card insertion is skipped there because
        // styleCardBean is set.
        handleNewsListResult(result);
    }

    @Override
    public void handleStyleCardResult(NewsContentResult result) {
        // The card answer is kept even when its list is null; insertStyleCards then adds nothing.
        // Either way, page 1 is requested next.
        styleCardResult = result;
        requestNewsList(1);
    }

    @Override
    public void handleBannerResult(NewsContentResult result) {
        // Only a channel list has a banner header to fill.
        if (bannerView == null) {
            return;
        }
        if (result.getList() == null || result.getList().isEmpty()) {
            // An empty answer hides the banner, also after a pull that had shown one earlier.
            bannerView.setVisibility(View.GONE);
            return;
        }
        Banner banner = bannerView.findViewById(R.id.banner);
        banner.setIndicator(new RectangleIndicator(context));
        banner.setAdapter(new NewsBannerAdapter(result.getList()));
        bannerView.setVisibility(View.VISIBLE);
        // A banner hides the loading or error layout even before any news arrive.
        emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
    }

    /**
     * Without style cards or a banner the news still load; only a failed news page shows the
     * error. A vote's error shows its message only.
     */
    @Override
    public void handleError(boolean isShowLoadImage, String logicName, int errorCode, String message) {
        // A failed card request still loads page 1, just without cards.
        if (RequestNewsStyleCardLogic.class.getName().equals(logicName)) {
            styleCardResult = null;
            requestNewsList(1);
        } else if (NewsVoteLogic.class.getName().equals(logicName) || NewsVoteDetailLogic.class.getName().equals(logicName)) {
            // A failed vote or vote-count request only shows its message; the list is left as it
            // is.
            ToastUtil.showToast(message);
        } else if (!RequestBannerResultLogic.class.getName().equals(logicName)) {
            // Banner failures are ignored. Any other failure, news pages included, goes to the
            // base class's error handling.
            super.handleError(errorCode, message);
        }
    }

    @Override
    public void itemClick(int position, NewsItemBean item) {
        // an audio plays among the channel's audio list
        AudioBean audioBean = new AudioBean(2);
        // The audio item carries the channel id, or null when there is no channel.
        audioBean.setChannelId(channel != null ? channel.getId() : null);
        AppRouter.openNewsItemWithAudio(item, audioBean);
    }

    @Override
    public void itemViewClick(BaseListAdapter baseAdapter, View view, int position) {
        NewsItemBean item = (NewsItemBean) baseAdapter.getItem(position);
        // For the vote button, the selected options are sent as the user's vote for that row.
        if (item != null && view.getId() == R.id.item_vote_btn) {
            // the options chosen on the card are kept by its holder's option list
            SparseArray<String> chosen = ((VoteHolder) ((NewsItemAdapter) adapter).findHolder(adapter.getItemType(position), item.getId()))
                    .getNewsVoteItemAdapter().getSelectedItems();
            // The chosen values are copied in the order of the SparseArray's keys.
            List<String> itemIds = new ArrayList<>();
            for (int i = 0; i < chosen.size(); i++) {
                itemIds.add(chosen.valueAt(i));
            }
            NewsVoteIdsParams params = new NewsVoteIdsParams();
            params.setVoteId(item.getId());
            params.setItemIds(TextUtils.join(",", itemIds));
            // Kept so handleVoteResult can ask for this card's new counts.
            votedItem = item;
            presenter.requestVoteResult(params);
            return;
        }
        // Apart from voting, only the follow button on a row whose isSubscribe is true does
        // anything.
        if (item == null || view.getId() != R.id.follow_btn || !item.isSubscribe()) {
            return;
        }
        // A user who is not logged in is sent to login, and nothing is requested.
        if (!UserManager.getInstance().isLoggedIn()) {
            AppRouter.startOneKeyLogin();
            return;
        }
        MediaBean mediaBean = item.getMediaBean();
        // A value of 1 means already followed, so the click unfollows; any other value follows.
        boolean followed = mediaBean.getIsSubScribe() == 1;
        FollowMediaParams params = new FollowMediaParams();
        params.setMediaId(mediaBean.getMediaId());
        if (followed) {
            presenter.cancelFollowSubscribe(params);
        } else {
            presenter.addFollowSubscribe(params);
        }
        // The follow change is tracked when the request is sent, not when it succeeds.
        StatisticsUtils.trackFollow(!followed, 1, mediaBean.getMediaId());
    }

    @Override
    public void handleAddFollowSubscribe(CommonResponse response, FollowMediaParams params) {
        // On success, the list's rows for that media are updated to followed.
        NewsListUpdater.updateSubscribeState(params.getMediaId(), true, adapter);
    }

    @Override
    public void handleCancelFollowSubscribe(CommonResponse response, FollowMediaParams params) {
        NewsListUpdater.updateSubscribeState(params.getMediaId(), false, adapter);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMediaFollow(MediaFollowEvent event) {
        // Follow changes made on other screens arrive on the main thread and update the rows the
        // same way.
        NewsListUpdater.updateSubscribeState(event.getMediaId(), event.getIsSubscribe() == 1, adapter);
    }

    @Override
    public void requestVoteDetail(String itemId, List<VoteItemBean> voteItems, int position) {
        NewsVoteParams params = new NewsVoteParams();
        params.setVoteId(itemId);
        // The vote items and row position go with the request, so the answer can be applied to
        // that row.
        presenter.requestVoteDetail(params, voteItems, position);
    }

    /**
     * The presenter has already copied the counts into the row's vote items. The row is bound again
     * in place (a payload): its card is not recyclable, so a changed row would leave the old card
     * drawn over the new one.
     */
    @Override
    public void handleVoteDetail(VoteDetailListBean bean, int position) {
        adapter.notifyItemChanged(position, bean);
    }

    @Override
    public void handleVoteResult(CommonResponse response) {
        ToastUtil.showToast(response.msg);
        // The row's position is looked up now, because rows may have moved since the vote was
        // sent.
        requestVoteDetail(votedItem.getId(), votedItem.getArticleBean().getItemNames(), adapter.getDataList().indexOf(votedItem));
    }

    @Override
    public void requestFinanceStyle(String itemId, int cardMode) {
        // The first row with a matching id is used. Its index travels in the params and comes back
        // as position in handleTopicFinanceResult.
        for (int i = 0; i < adapter.getItemCount(); i++) {
            if (TextUtils.equals(itemId, adapter.getItem(i).getId())) {
                TopicInfoParams params = new TopicInfoParams();
                params.setP(i);
                presenter.requestTopicFinanceInfo(params);
                return;
            }
        }
    }

    @Override
    public void handleTopicFinanceResult(NewsContentResult result, int position) {
        NewsItemBean item = adapter.getItem(position);
        // The answer replaces the card's content list, and the row is redrawn.
        if (item != null && item.getStyleCardBean() != null) {
            item.getStyleCardBean().setContentList(result.getList());
            adapter.notifyItemChanged(position);
        }
    }

    /**
     * The hot list goes on the type-9 card that asked for it.
     */
    @Override
    public void handleHot24Response(Hot24ListBean response, Hot24Params params) {
        // Every row whose card id matches gets the hot list, not only the first.
        for (int i = 0; i < adapter.getItemCount(); i++) {
            StyleCardBean card = adapter.getItem(i).getStyleCardBean();
            if (card != null && TextUtils.equals(card.getId(), params.getMap().get("cardId"))) {
                adapter.getItem(i).setHot24ResponseList(response.getList());
                adapter.notifyItemChanged(i);
            }
        }
    }

    @Override
    public void setPresenter(NewsFragmentWrapper.Presenter presenter) {
        // A presenter of any other kind is ignored, and the current one is kept.
        if (presenter instanceof HomeNewsFragmentWrapper.Presenter) {
            this.presenter = (HomeNewsFragmentWrapper.Presenter) presenter;
        }
    }

    @Override
    public boolean onBackPressed() {
        return MediaPlayerManager.handleBackPressed(context);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Playback stops when this page becomes hidden.
        if (!isVisibleToUser) {
            MediaPlayerManager.stopPlayback();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Playback keeps going while a floating window is showing.
        if (!FloatWindowManager.isFloatShowing()) {
            MediaPlayerManager.stopPlayback();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            // The presenter is stopped when the fragment is destroyed, not when its view is.
            presenter.stop();
        }
    }

    // Answers to requests this list does not make.

    @Override
    public void handleChannelInfo(ChannelInfoResponse response) {
    }

    @Override
    public void handleLocalNewsListResult(NewsContentResult result) {
    }

    @Override
    public void handleNewsVersionResult(NewsVersionResponse response) {
    }

    @Override
    public void handleNewsPropertiesResult(NewsPropertiesResult result) {
    }

    @Override
    public void handleDoAdvance(DoAdvanceResult doAdvanceResult) {
    }

    @Override
    public void handleCancelAdvance(DoAdvanceResult doAdvanceResult) {
    }

    @Override
    public void handleNewsLiveProgramList(NewsLiveProgramResponse response) {
    }

    @Override
    public void handleInstituteList(MyInstituteResponse response) {
    }

    @Override
    public void handleRecommendInfoList(NewsContentResult resp, GetRecommendInfoParams localParams) {
    }
}
