/*
 * Lists the user's collected news, with paging kept inside the presenter. refresh and loadMore are
 * forwarded to it, and it hands back plain row lists for the first or a following page. The host
 * MyCollectActivity turns edit mode on through handleEditState. In edit mode a row's delete
 * callback asks the presenter to cancel that collection, and on success the matching rows are
 * taken out locally without a reload. After each list change the host's edit button is matched to
 * whether any rows remain.
 */
package com.solmelio.gansu.me.fragment;

import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.common.util.ToastUtils2;
import com.solmelio.gansu.common.widget.EmptyLayout;
import com.solmelio.gansu.core.adapter.BaseListAdapter;
import com.solmelio.gansu.core.base.BaseRecyclerViewFragment;
import com.solmelio.gansu.core.utils.AppRouter;
import com.solmelio.gansu.dao.logic.user.CancelNewsCollectionLogic;
import com.solmelio.gansu.dao.model.response.user.CollectionBean;
import com.solmelio.gansu.dao.presenter.user.CollectionPresenter;
import com.solmelio.gansu.dao.wrapper.user.CollectionWrapper;
import com.solmelio.gansu.me.activity.MyCollectActivity;
import com.solmelio.gansu.me.adapter.CollectionAdapter;

import java.util.Arrays;
import java.util.List;

/**
 * 我的收藏 > 新闻: pages through the collected news; in edit mode a row's delete icon cancels it.
 */
@Route(path = "/me/activity/CollectionFragment")
public class CollectionFragment extends BaseRecyclerViewFragment
        implements CollectionWrapper.View, CollectionAdapter.CollectionClickListener {

    private CollectionWrapper.Presenter presenter;

    @Override
    protected BaseListAdapter createAdapter() {
        CollectionAdapter collectionAdapter = new CollectionAdapter(getActivity());
        collectionAdapter.setListener(this);
        return collectionAdapter;
    }

    @Override
    protected void initData() {
        super.initData();
        // Drops the base class's item decoration from this list, so rows are drawn without it.
        recyclerView.removeItemDecoration(itemDecoration);
        presenter = new CollectionPresenter(context, this);
    }

    @Override
    protected void loadFirstPage() {
        emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        presenter.refresh();
    }

    @Override
    protected void loadMoreData() {
        presenter.loadMore();
    }

    @Override
    public void onRefresh() {
        presenter.refresh();
    }

    /**
     * Called by the host to switch the adapter between normal rows and rows with a delete icon.
     */
    public void handleEditState(boolean editing) {
        ((CollectionAdapter) adapter).setSelectionMode(editing);
    }

    @Override
    public void handleRefreshList(List<CollectionBean> list) {
        showPage(true, list);
    }

    @Override
    public void handleLoadMoreList(List<CollectionBean> list) {
        showPage(false, list);
    }

    private void showPage(boolean first, List<CollectionBean> list) {
        adapter.setData(first, list);
        recyclerView.refreshComplete(list.size());
        // A page shorter than pageSize is taken as the last. For example, with pageSize 10 a reply
        // of 7 rows ends paging, while exactly 10 rows leaves load-more on even if nothing
        // follows.
        recyclerView.setNoMore(list.size() < pageSize);
        // Picks one empty-layout state when the adapter holds no rows after the update, and the
        // other when it does.
        emptyLayout.setErrorType(adapter.getItemCount() == 0 ? 9 : 4);
        updateEditButton();
    }

    /**
     * Removes the cancelled rows; contentIds is the comma list that was sent.
     */
    @Override
    public void handleDeleteSuccess(CommonResponse response, String contentIds) {
        List<String> ids = Arrays.asList(contentIds.split(","));
        // Walks from the end so that removing a row does not shift the rows still to be checked.
        // For example, ids "a,b" over rows a, x, b remove the third row, then the first.
        for (int i = adapter.getItemCount() - 1; i >= 0; i--) {
            if (ids.contains(((CollectionBean) adapter.getDataList().get(i)).getId())) {
                adapter.removeAt(i);
            }
        }
        if (adapter.getItemCount() == 0) {
            emptyLayout.setErrorType(EmptyLayout.NODATA);
        }
        updateEditButton();
    }

    @Override
    public void onItemClick(CollectionBean item, int position) {
        // Cancels only this row's collection; the row stays until the delete succeeds.
        presenter.deleteCollection(item.getId());
    }

    @Override
    public void itemClick(int position, Object item) {
        CollectionBean bean = (CollectionBean) item;
        AppRouter.openNewsItem(bean.getId(), bean.getContentType(), 0, bean.getTitle());
    }

    @Override
    protected void onFragmentVisible() {
        updateEditButton();
    }

    /**
     * The host's edit button shows only while the visible page has rows.
     */
    private void updateEditButton() {
        // Both collection tabs call this. Only the tab the user sees may set the host's button, so
        // a hidden tab cannot hide the button for the shown one.
        if (getUserVisibleHint() && getActivity() instanceof MyCollectActivity) {
            ((MyCollectActivity) getActivity()).changeState(adapter.getItemCount() > 0);
        }
    }

    @Override
    public void setPresenter(CollectionWrapper.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void handleError(boolean isSuccess, String requestLogic, int errorCode, String errorMsg) {
        // A failed cancel only shows a toast and leaves the list as it is; failures of list loads
        // go to the base handler.
        if (TextUtils.equals(requestLogic, CancelNewsCollectionLogic.class.getName())) {
            ToastUtils2.show(errorMsg);
        } else {
            super.handleError(errorCode, errorMsg);
        }
    }

    @Override
    public void onDestroyView() {
        if (presenter != null) {
            presenter.stop();
        }
        super.onDestroyView();
    }
}
