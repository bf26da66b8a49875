/*
 * Shows one media outlet's content, grouped by date, in a two-column pull-to-refresh list.
 * onCreateView runs initData, which binds the views, registers for EventBus and sets up the list;
 * loadFirstPage, loadMoreData and onRefresh all end in requestGatherList, which sends the shared
 * page cursor to the presenter. The presenter answers through handleContentGatherList, which
 * flattens each date group into one header row plus its item rows, then replaces or appends
 * adapter data and advances page. handleError only ends the spinner and shows the no-data state
 * when nothing is listed, and praise changes posted on EventBus are patched into matching rows.
 */
package com.solmelio.gansu.subscribe.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.solmelio.gansu.core.adapter.BaseListAdapter;
import com.solmelio.gansu.core.base.BaseRecyclerViewFragment;
import com.solmelio.gansu.core.utils.AppRouter;
import com.solmelio.gansu.dao.model.events.StateEvent;
import com.solmelio.gansu.dao.model.params.subscribe.MediaGatherListParams;
import com.solmelio.gansu.dao.model.response.news.NewsItemBean;
import com.solmelio.gansu.dao.model.response.subscribe.MediaBean;
import com.solmelio.gansu.dao.model.response.subscribe.MediaContentListGatherResult;
import com.solmelio.gansu.dao.model.response.subscribe.MediaGatherBean;
import com.solmelio.gansu.dao.model.response.subscribe.MediaGatherItemListBean;
import com.solmelio.gansu.dao.presenter.subscribe.MediaGatherNewsListPresenter;
import com.solmelio.gansu.dao.wrapper.subscribe.MediaGatherNewsListWrapper;
import com.solmelio.gansu.subscribe.R;
import com.solmelio.gansu.subscribe.adapter.NewsContentAdapter;
import com.solmelio.gansu.common.widget.EmptyLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @description 媒体聚合主页新闻列表
 */
public class MediaGatherNewsListFragment extends BaseRecyclerViewFragment implements MediaGatherNewsListWrapper.View {
    /**
     * Read from the "mediaId" argument in initData, so the fragment needs arguments like those
     * newInstance sets.
     */
    private String mediaId;
    /**
     * Created on demand by requestGatherList or loadFirstPage, or supplied through setPresenter;
     * stopped in onDestroyView.
     */
    private MediaGatherNewsListWrapper.Presenter presenter;

    /**
     * createAdapter returns the existing adapter, so the adapter field and the
     * LRecyclerViewAdapter wrapper share one list; load-more and pull-to-refresh both lead back
     * into requestGatherList.
     */
    private void initRecyclerView() {
        GridLayoutManager lm = new GridLayoutManager(getContext(), 2);
        recyclerView.setLayoutManager(lm);
        adapter = createAdapter();
        adapter.setItemClickListener(this);
        adapter.setItemLongClickListener(this);
        wrapperAdapter = new LRecyclerViewAdapter(adapter);
        recyclerView.setAdapter(wrapperAdapter);

        recyclerView.setRefreshProgressStyle(23);
        recyclerView.setArrowImageView(R.drawable.ic_pulltorefresh_arrow);
        recyclerView.setLoadingMoreProgressStyle(23);
        recyclerView.setOnLoadMoreListener(() -> loadMoreData());
        recyclerView.setOnRefreshListener(() -> this.onRefresh());
    }

    /**
     * The presenter is created here as well, so any entry point works before loadFirstPage has
     * run; page is advanced only by handleContentGatherList, so load-more always asks for the page
     * after the last one that returned data.
     */
    private void requestGatherList() {
        if (presenter == null) {
            presenter = new MediaGatherNewsListPresenter(context, this);
        }

        MediaGatherListParams params = new MediaGatherListParams();
        params.setMediaId(mediaId);
        params.setPageNum(page);
        params.setPageSize(pageSize);
        presenter.requestContentGatherList(params);
    }

    public static MediaGatherNewsListFragment newInstance(String mediaId) {
        MediaGatherNewsListFragment fragment = new MediaGatherNewsListFragment();
        Bundle args = new Bundle();
        args.putString("mediaId", mediaId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void loadFirstPage() {
        // Tapping the empty view shows the loading state and restarts from page 1.
        if (emptyLayout != null) {
            emptyLayout.setOnLayoutClickListener(view -> {
                emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
                onRefresh();
            });
        }
        if (presenter == null) {
            presenter = new MediaGatherNewsListPresenter(context, this);
        }
        requestGatherList();
    }

    @Override
    protected void loadMoreData() {
        requestGatherList();
    }

    @Override
    public void onRefresh() {
        // Resetting page makes the next non-empty result clear the adapter and replace its
        // contents instead of appending.
        page = 1;
        requestGatherList();
    }

    @Override
    protected void hideEmptyState() {
        if (emptyLayout != null) {
            emptyLayout.hide();
        }
    }

    @Override
    protected BaseListAdapter createAdapter() {
        // Repeated calls return the same NewsContentAdapter, so initRecyclerView and the base
        // class never hold two different adapters.
        if (adapter == null) {
            adapter = new NewsContentAdapter(context);
        }
        return adapter;
    }

    /**
     * Runs on the main thread because it changes the adapter; each row whose MediaBean id equals
     * the event id is redrawn, but its praise state and count are overwritten only when the stored
     * state differs from the event's.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeItemPraiseCount(StateEvent event) {
        for (int i = 0; i < adapter.getDataList().size(); i++) {
            NewsItemBean newsItemBean = (NewsItemBean) adapter.getItem(i);
            MediaBean mediaBean = newsItemBean.getMediaBean();
            if (mediaBean == null) {
                return;
            }
            if (TextUtils.equals(mediaBean.getId(), event.getId())) {
                if (mediaBean.getIsPraise() != event.getPraiseState()) {
                    mediaBean.setIsPraise(event.getPraiseState());
                    mediaBean.setPraiseCount(event.getPraiseCount());
                }
                adapter.notifyItemChanged(i);
            }
        }
    }

    @Override
    public void handleContentGatherList(MediaContentListGatherResult result) {
        hideEmptyState();
        // Ends any pull or load-more spinner before the result is inspected.
        recyclerView.refreshComplete(pageSize);
        recyclerView.setNoMore(page >= result.getPages());
        List<NewsItemBean> dataList = new ArrayList<>();
        if (result.getData() != null && result.getData().size() > 0) {
            List<MediaGatherBean> gatherBeanList = result.getData();
            // An empty response never clears the list; old rows are cleared only when page 1
            // brings data.
            if (page == 1) {
                adapter.clearData();
            }
            if (gatherBeanList != null && gatherBeanList.size() > 0) {
                for (int i = 0; i < gatherBeanList.size(); i++) {
                    MediaGatherBean mediaGatherBean = gatherBeanList.get(i);
                    //把Header和Item数据合并到一个list
                    //Headers
                    NewsItemBean headerNewsItemBean = new NewsItemBean();
                    // Header rows use the group's date as both id and createtime, with content
                    // type 1 and position 0, which sets them apart from the content rows that
                    // follow.
                    MediaBean headerMediaBean = new MediaBean();
                    headerMediaBean.setCreatetime(mediaGatherBean.getDatetime());
                    headerMediaBean.setPosition(0);
                    headerNewsItemBean.setMediaBean(headerMediaBean);
                    headerNewsItemBean.setContentType(1);
                    headerNewsItemBean.setId(mediaGatherBean.getDatetime());
                    dataList.add(headerNewsItemBean);

                    //Items
                    for (int j = 0; j < mediaGatherBean.getList().size(); j++) {
                        NewsItemBean newsItemBean = new NewsItemBean();
                        MediaBean mediaBean = ((MediaGatherItemListBean) mediaGatherBean.getList().get(j)).getData();
                        // Position records an item's place in its group: a lone item gets 4,
                        // otherwise the first gets 1, the last 3 and the rest 2, so a group of
                        // four items gets 1, 2, 2, 3.
                        if (mediaGatherBean.getList().size() == 1) {
                            mediaBean.setPosition(4);
                        } else {
                            if (j == 0) {
                                mediaBean.setPosition(1);
                            } else if (j == mediaGatherBean.getList().size() - 1) {
                                mediaBean.setPosition(3);
                            } else {
                                mediaBean.setPosition(2);
                            }
                        }
                        // Content rows take their id and content type from their own MediaBean,
                        // unlike headers, which use fixed values.
                        newsItemBean.setId(mediaBean.getId());
                        newsItemBean.setContentType(mediaBean.getContentType());
                        newsItemBean.setMediaBean(mediaBean);
                        dataList.add(newsItemBean);
                    }
                }
                // Page 1 replaces the adapter data; later pages append to it.
                adapter.setData(page == 1, dataList);
            }
            // page moves on only after data arrived, so a failed or empty request leaves the same
            // page to be asked for again.
            page++;
            // Pull-to-refresh stays enabled only when this page returned exactly pageSize date
            // groups; groups are counted here, not the flattened rows.
            recyclerView.setPullRefreshEnabled(gatherBeanList.size() == pageSize);
            // Compared with the already incremented page: with 3 pages in total, loading page 3
            // makes page 4 and 4 > 3 ends loading, while loading page 2 makes page 3 and loading
            // continues.
            recyclerView.setNoMore(page > result.getPages());
        } else {
            // The no-data state appears only if nothing was listed before, so an empty later page
            // keeps the existing rows visible.
            if (adapter.getItemCount() == 0) {
                emptyLayout.setErrorType(EmptyLayout.NODATA);
            }
        }
    }

    @Override
    public void handleError(boolean isSuccess, String requestLogic, int errorCode, String errorMsg) {
        // Stops the spinner on any failure; existing rows stay, and showNoData is used only when
        // the list is empty.
        recyclerView.refreshComplete(pageSize);
        if (adapter.getDataList().size() == 0) {
            showNoData();
        }
    }

    @Override
    protected void initData() {
        // The check avoids registering twice if initData runs again for a recreated view;
        // onDestroyView unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        recyclerView = rootView.findViewById(R.id.recyclerview);
        emptyLayout = rootView.findViewById(R.id.empty_view);

        mediaId = getArguments().getString("mediaId");

        initRecyclerView();
    }


    @Override
    public void itemClick(int position, Object bean) {
        NewsItemBean newsItemBean = (NewsItemBean) bean;
        // Header rows are NewsItemBean objects too, so a click on any row goes to the default news
        // route.
        AppRouter.openNewsItemDefault(newsItemBean);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // initData runs right after inflation, so recyclerView and emptyLayout are bound before
        // any load method uses them.
        rootView = inflater.inflate(R.layout.fragment_not_matche_list, null);
        initData();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // presenter is still null if no load ever ran, hence the check.
        if (presenter != null) {
            presenter.stop();
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void setPresenter(MediaGatherNewsListWrapper.Presenter presenter) {
        this.presenter = presenter;
    }
}
