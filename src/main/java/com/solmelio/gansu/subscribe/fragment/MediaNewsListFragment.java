/*
 * Lists one media account's content in a paged pull-to-refresh list built on TakeHandAdapter, with
 * the media id, content types, owner flag and list mode taken from newInstance arguments.
 * requestNewsList asks the presenter for recommended content when adapterType is Integer.MAX_VALUE
 * and for content by type otherwise; handleMediaNewsList and handleError then update the list or
 * show the empty view. Types "17" and "13" use a two-column grid. Follow taps go through the
 * presenter, and its results update subscribe state, while EventBus StateEvents keep praise counts
 * in sync between initData and onDestroyView.
 */
package com.solmelio.gansu.subscribe.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.github.jdsjlzx.ItemDecoration.GridItemDecoration;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.common.util.DensityUtils2;
import com.solmelio.gansu.common.widget.EmptyLayout;
import com.solmelio.gansu.core.adapter.BaseListAdapter;
import com.solmelio.gansu.core.base.BaseRecyclerViewFragment;
import com.solmelio.gansu.core.holder.CommonViewHolder;
import com.solmelio.gansu.core.utils.AppRouter;
import com.solmelio.gansu.core.utils.NewsListUpdater;
import com.solmelio.gansu.core.utils.StatisticsUtils;
import com.solmelio.gansu.dao.appConifg.UserManager;
import com.solmelio.gansu.dao.model.events.StateEvent;
import com.solmelio.gansu.dao.model.params.subscribe.FollowMediaParams;
import com.solmelio.gansu.dao.model.params.subscribe.GetContentListByTypeParams;
import com.solmelio.gansu.dao.model.params.subscribe.GetRecommendContentListParams;
import com.solmelio.gansu.dao.model.params.subscribe.RequestPushUrlParams;
import com.solmelio.gansu.dao.model.response.news.NewsContentResult;
import com.solmelio.gansu.dao.model.response.news.NewsItemBean;
import com.solmelio.gansu.dao.model.response.subscribe.AudioBean;
import com.solmelio.gansu.dao.model.response.subscribe.GetPushUrlResult;
import com.solmelio.gansu.dao.model.response.subscribe.MediaBean;
import com.solmelio.gansu.dao.presenter.subscribe.MediaNewsListPresenter;
import com.solmelio.gansu.dao.wrapper.subscribe.MediaNewsListWrapper;
import com.solmelio.gansu.subscribe.R;
import com.solmelio.gansu.subscribe.activity.MediaShortVideoListActivity;
import com.solmelio.gansu.subscribe.adapter.TakeHandAdapter;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/subscribe/fragment/MediaNewsListFragment")
public class MediaNewsListFragment extends BaseRecyclerViewFragment<NewsItemBean, CommonViewHolder> implements MediaNewsListWrapper.View {
    /**
     * Bundle keys shared by newInstance and initData.
     */
    private static final String idArgument = "MediaNewsListFragment_id";
    private static final String contentTypeArgument = "MediaNewsListFragment_contentType";
    private static final String isOwnerArgument = "MediaNewsListFragment_isOwner";
    private static final String adapterTypeArgument = "MediaNewsListFragment_adapterType";
    private MediaNewsListWrapper.Presenter presenter;
    private String mediaId;
    private String contentTypes;
    private int isOwner = 0;
    /**
     * Taken from each response's total and passed as "pages" to the short-video screen.
     */
    private int total = 0;
    /**
     * Sets TakeHandAdapter's list mode; the value Integer.MAX_VALUE switches requests to
     * recommended content.
     */
    private int adapterType = 0;
    private NestedScrollView emptyView;

    /**
     * Same as the overload below, with adapterType 0.
     */
    public static MediaNewsListFragment newInstance(int isOwner, String id, String contentType) {
        return (MediaNewsListFragment) ARouter.getInstance()
                .build("/subscribe/fragment/MediaNewsListFragment")
                .withString(idArgument, id)
                .withString(contentTypeArgument, contentType)
                .withInt(isOwnerArgument, isOwner)
                .withInt(adapterTypeArgument, 0)
                .navigation();
    }

    public static MediaNewsListFragment newInstance(int isOwner, String id, String contentType, int adapterType) {
        return (MediaNewsListFragment) ARouter.getInstance()
                .build("/subscribe/fragment/MediaNewsListFragment")
                .withString(idArgument, id)
                .withString(contentTypeArgument, contentType)
                .withInt(isOwnerArgument, isOwner)
                .withInt(adapterTypeArgument, adapterType)
                .navigation();
    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_not_matche_list;
    }

    /**
     * Builds the adapter only once and reuses it afterwards. initData reads adapterType before
     * setupRecyclerView calls this, so the list mode matches the arguments.
     */
    @Override
    protected BaseListAdapter createAdapter() {
        if (adapter == null) {
            adapter = new TakeHandAdapter(context);
            ((TakeHandAdapter) adapter).setListMode(adapterType);
            ((TakeHandAdapter) adapter).setHasMore(true);
        }
        return adapter;
    }

    @Override
    protected void initData() {
        // The guard avoids registering twice, which EventBus rejects; onDestroyView unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        presenter = new MediaNewsListPresenter(requireActivity(), this);
        emptyView = rootView.findViewById(R.id.nestedscrollview);
        mediaId = getArguments().getString(idArgument);
        contentTypes = getArguments().getString(contentTypeArgument);
        isOwner = getArguments().getInt(isOwnerArgument, 0);
        adapterType = getArguments().getInt(adapterTypeArgument, 0);
        // contentTypes must be non-null here; types "17" and "13" use the grid below instead of
        // the base class setup.
        if (contentTypes.equals("17") || contentTypes.equals("13")) {
            setupRecyclerView();
        } else {
            super.initData();
        }


        // Only the follow button is handled. The current subscribe flag chooses between cancelling
        // and adding, and statistics record the action taken, the opposite of that flag.
        // Logged-out users are sent to one-key login.
        adapter.setViewClickListener((viewHolder, view, position) -> {
            if (view.getId() == R.id.follow_btn) {
                if (UserManager.getInstance().hasUserId()) {
                    MediaBean mediaBean = ((NewsItemBean) adapter.getDataList().get(position)).getMediaBean();
                    toggleFollow(mediaBean.getMediaId(), mediaBean.getIsSubScribe() == 1);
                    StatisticsUtils.recordSubscribeAction(!(mediaBean.getIsSubScribe() == 1), 1, mediaBean.getMediaId());
                } else {
                    AppRouter.startOneKeyLogin();
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (presenter != null) {
            presenter.stop();
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    protected void loadFirstPage() {
        onRefresh();
    }

    @Override
    protected void loadMoreData() {
        requestNewsList();
    }

    /**
     * Resets to page 1; loadMoreData requests whatever page handleMediaNewsList advanced to.
     */
    @Override
    public void onRefresh() {
        page = 1;
        requestNewsList();
    }

    /**
     * Passes whether this is page 1 to setData and then advances page. More loading stops when the
     * page just shown is at least the reported page count; for example, page 3 of 3 sets no-more.
     * With no items at all, the empty view replaces the list.
     */
    @Override
    public void handleMediaNewsList(NewsContentResult newsContentResult) {
        total = newsContentResult.getTotal();
        emptyView.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
        recyclerView.refreshComplete(pageSize);
        recyclerView.setNoMore(page >= newsContentResult.getPages());
        adapter.setData(page == 1, newsContentResult.getList());
        page++;
        if (adapter.getItemCount() == 0) {
            emptyView.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            showErrorMessage("");
        }
    }
    @Override
    public void handleLiveList(NewsContentResult newsContentResult) {

    }

    @Override
    public void handlePushUrl(RequestPushUrlParams params, GetPushUrlResult getPushUrlResult) {

    }

    /**
     * Items already loaded stay visible; the empty view appears only when nothing has loaded.
     */
    @Override
    public void handleError(boolean isSuccess, String requestLogic, int errorCode, String errorMsg) {
        recyclerView.refreshComplete(pageSize);
        if (adapter.getDataList().size() == 0) {
            emptyView.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            showErrorMessage("");
        }
    }

    @Override
    public void setPresenter(MediaNewsListWrapper.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    /**
     * Cancels when the media is currently followed and adds otherwise; the result arrives in the
     * handle...FollowSubscribe callbacks.
     */
    private void toggleFollow(String mediaId, boolean cancelFollow) {
        FollowMediaParams params = new FollowMediaParams();
        params.setMediaId(mediaId);
        if (cancelFollow) {
            presenter.cancelFollowSubscribe(params);
        } else {
            presenter.addFollowSubscribe(params);
        }
    }

    /**
     * Every type except 13 opens with an audio context of kind 5 tied to mediaId. Type 13 hands
     * the short-video screen the whole loaded list, the next page to request (already advanced),
     * the total and the tapped position.
     */
    @Override
    public void itemClick(int position, NewsItemBean item) {
        if (item.getContentType() != 13) {
            AudioBean audioBean = new AudioBean(5);
            audioBean.setMediaId(mediaId);
            AppRouter.openNewsItemWithAudio(item, audioBean);
        } else {
            Bundle bundle = new Bundle();
            bundle.putParcelableArrayList("short_video_list", (ArrayList) adapter.getDataList());
            bundle.putInt("page_num", page);
            bundle.putInt("pages", total);
            //当前点击条目
            bundle.putInt("mPosition", position);
            bundle.putInt("type", 209);
            bundle.putString("mediaId", mediaId);
            bundle.putInt("isOwner", isOwner);
            MediaShortVideoListActivity.startAction(activity, bundle);
        }

    }


    /**
     * Sets up a two-column grid with transparent 5 dp gaps. The decoration is added only when none
     * exists, so repeated setup does not stack spacing. Refresh and load-more feed the same
     * paging, and tapping the empty view shows loading and refreshes.
     */
    private void setupRecyclerView() {
        GridLayoutManager manager = new GridLayoutManager(context, 2);
        recyclerView.setLayoutManager(manager);
        adapter = createAdapter();
        adapter.setItemClickListener(this);
        adapter.setItemLongClickListener(this);
        wrapperAdapter = new LRecyclerViewAdapter(adapter);
        if (recyclerView.getItemDecorationCount() == 0) {
            GridItemDecoration divider = new GridItemDecoration(DensityUtils2.dp2px(5.0F), DensityUtils2.dp2px(5.0F), ContextCompat.getColor(getContext(), R.color.transparent));
            recyclerView.addItemDecoration(divider);
        }
        recyclerView.setAdapter(wrapperAdapter);
        recyclerView.setRefreshProgressStyle(23);
        recyclerView.setArrowImageView(R.drawable.ic_pulltorefresh_arrow);
        recyclerView.setLoadingMoreProgressStyle(23);
        recyclerView.setOnLoadMoreListener(
                () -> loadMoreData());
        recyclerView.setOnRefreshListener(() -> onRefresh());
        emptyView.setOnClickListener(v -> {
            emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
            onRefresh();
        });
    }

    private void requestNewsList() {
        // Recommended requests send page, page size and media id; by-type requests send media id,
        // owner flag, content types, page and the current user id.
        if (adapterType == Integer.MAX_VALUE) {
            GetRecommendContentListParams contentListParams = new GetRecommendContentListParams();
            contentListParams.pageNum = page;
            contentListParams.pageSize = pageSize;
            contentListParams.setMediaId(mediaId);
            presenter.requestRecommendContentList(contentListParams);
        } else {
            GetContentListByTypeParams contentListParams = new GetContentListByTypeParams();
            contentListParams.mediaId = mediaId;
            contentListParams.isOwner = isOwner;
            contentListParams.contentTypes = contentTypes;
            contentListParams.pageNum = page;
            contentListParams.userId = UserManager.getInstance().getUserId();
            presenter.requestMediaNewsList(contentListParams);
        }
    }

    /**
     * 点赞数据同步
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeItemPraiseCount(StateEvent event) {
        for (int i = 0; i < adapter.getDataList().size(); i++) {
            MediaBean mediaBean = adapter.getItem(i).getMediaBean();
            if (mediaBean == null) {
                continue;
            }
            if (TextUtils.equals(mediaBean.getId(), event.getId())) {
                if (!(mediaBean.getIsPraise() == event.getPraiseState())) {
                    mediaBean.setIsPraise(event.getPraiseState());
                    mediaBean.setPraiseCount(event.getPraiseCount());
                }
                adapter.notifyItemChanged(i);
            }
        }
    }

    @Override
    public void handleAddFollowSubscribe(CommonResponse response, FollowMediaParams followMediaParams) {
        // Marks the list's items for that media id as followed, and the callback below marks them
        // as not followed.
        NewsListUpdater.updateSubscribeState(followMediaParams.getMediaId(), true, adapter);
    }

    @Override
    public void handleCancelFollowSubscribe(CommonResponse response, FollowMediaParams params) {
        NewsListUpdater.updateSubscribeState(params.getMediaId(), false, adapter);
    }
}
