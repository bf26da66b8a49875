/*
 * Lists the user's collected media-account contents, with paging kept in the presenter, which
 * returns each first or following page as a plain list. The host MyCollectActivity switches edit
 * mode. In edit mode a row's delete callback cancels that one collection, sending its id with the
 * content type of the nested media item. A success removes the rows with that id locally. Each
 * list change also updates the host's edit button from whether any rows remain.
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
import com.solmelio.gansu.dao.logic.subscribe.CancelMediaCollectionLogic;
import com.solmelio.gansu.dao.model.response.subscribe.MediaBean;
import com.solmelio.gansu.dao.model.response.user.CollectionMediaBean;
import com.solmelio.gansu.dao.presenter.user.CollectionMediaPresenter;
import com.solmelio.gansu.dao.wrapper.user.CollectionMediaWrapper;
import com.solmelio.gansu.me.activity.MyCollectActivity;
import com.solmelio.gansu.me.adapter.CollectionMediaAdapter;

import java.util.List;

/**
 * 我的收藏 > 媒体号: pages through the collected media contents; in edit mode a row's delete icon cancels it.
 */
@Route(path = "/me/activity/CollectionMediaFragment")
public class CollectionMediaFragment extends BaseRecyclerViewFragment
        implements CollectionMediaWrapper.View, CollectionMediaAdapter.CollectionMediaClickListener {

    private CollectionMediaWrapper.Presenter presenter;

    @Override
    protected BaseListAdapter createAdapter() {
        CollectionMediaAdapter collectionAdapter = new CollectionMediaAdapter(getActivity());
        collectionAdapter.setListener(this);
        return collectionAdapter;
    }

    @Override
    protected void initData() {
        super.initData();
        // Drops the base class's item decoration, so rows are drawn without it.
        recyclerView.removeItemDecoration(itemDecoration);
        presenter = new CollectionMediaPresenter(context, this);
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

    public void handleEditState(boolean editing) {
        ((CollectionMediaAdapter) adapter).setSelectionMode(editing);
    }

    @Override
    public void handleRefreshList(List<CollectionMediaBean> list) {
        showPage(true, list);
    }

    @Override
    public void handleLoadMoreList(List<CollectionMediaBean> list) {
        showPage(false, list);
    }

    private void showPage(boolean first, List<CollectionMediaBean> list) {
        adapter.setData(first, list);
        recyclerView.refreshComplete(list.size());
        // Fewer rows than pageSize ends paging. For example, pageSize 10 with 4 rows sets no-more,
        // while a full 10 keeps load-more open.
        recyclerView.setNoMore(list.size() < pageSize);
        // Chooses between two empty-layout states by whether any row remains after the update.
        emptyLayout.setErrorType(adapter.getItemCount() == 0 ? 9 : 4);
        updateEditButton();
    }

    @Override
    public void handleDeleteSuccess(CommonResponse response, String contentId) {
        // Runs backwards so that a removal leaves the earlier indexes valid. Every row with that
        // id goes, and TextUtils.equals also matches when both ids are null.
        for (int i = adapter.getItemCount() - 1; i >= 0; i--) {
            if (TextUtils.equals(contentId, ((CollectionMediaBean) adapter.getDataList().get(i)).getId())) {
                adapter.removeAt(i);
            }
        }
        if (adapter.getItemCount() == 0) {
            emptyLayout.setErrorType(EmptyLayout.NODATA);
        }
        updateEditButton();
    }

    @Override
    public void onItemClick(CollectionMediaBean item, int position) {
        // The content type is read from the nested media item and sent as text; the row is removed
        // only once the delete succeeds.
        presenter.deleteCollection(item.getId(), String.valueOf(item.getData().getContentType()));
    }

    @Override
    public void itemClick(int position, Object item) {
        CollectionMediaBean collection = (CollectionMediaBean) item;
        MediaBean bean = collection.getData();
        // The row's own id is opened, while the content type, list pattern and title come from the
        // nested media item.
        AppRouter.openNewsItem(collection.getId(), bean.getContentType(), bean.getListpattern(), bean.getTitle());
    }

    @Override
    protected void onFragmentVisible() {
        updateEditButton();
    }

    /**
     * The host's edit button shows only while the visible page has rows.
     */
    private void updateEditButton() {
        // Only the tab the user sees may drive the host's button, so the hidden sibling tab cannot
        // overwrite it.
        if (getUserVisibleHint() && getActivity() instanceof MyCollectActivity) {
            ((MyCollectActivity) getActivity()).changeState(adapter.getItemCount() > 0);
        }
    }

    @Override
    public void setPresenter(CollectionMediaWrapper.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void handleError(boolean isSuccess, String requestLogic, int errorCode, String errorMsg) {
        // Only a failed cancel is reduced to a toast; the list is kept as it was.
        if (TextUtils.equals(requestLogic, CancelMediaCollectionLogic.class.getName())) {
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
