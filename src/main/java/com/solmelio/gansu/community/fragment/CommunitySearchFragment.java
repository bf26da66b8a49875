/*
 * Shows search results for a keyword as a paged list of community posts. loadFirstPage reads the
 * key from search_key, creates the presenter and requests page one along with the current theme
 * color; loadMoreData and onRefresh reuse the stored key, and setSearchData switches to a new key.
 * Results come back to setNeighborTotalList, which replaces or appends rows and stops paging once
 * the row count reaches the presenter's total. The key is also handed to the list adapter, and
 * tapping a row opens its detail screen.
 */
package com.solmelio.gansu.community.fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.solmelio.gansu.community.adapter.CommunityListAdapter;
import com.solmelio.gansu.core.adapter.BaseListAdapter;
import com.solmelio.gansu.core.base.BaseRecyclerViewFragment;
import com.solmelio.gansu.core.utils.theme.ThemeUtils;
import com.solmelio.gansu.dao.model.response.community.CommunityListBean;
import com.solmelio.gansu.dao.presenter.community.CommunitySearchPresenter;
import com.solmelio.gansu.dao.wrapper.community.CommunitySearchWrapper;
import com.solmelio.gansu.common.widget.EmptyLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 踩了吧模块 -- 搜索的结果列表
 */
@Route(path = "/community/fragment/CommunitySearchFragment")
public class CommunitySearchFragment extends BaseRecyclerViewFragment implements CommunitySearchWrapper.View {

    /**
     * Current search key, from the arguments or setSearchData, reused by every later page and
     * refresh request.
     */
    private String searchKey;
    private CommunitySearchPresenter searchPresenter;

    @Override
    protected BaseListAdapter createAdapter() {
        return new CommunityListAdapter(context);
    }

    @Override
    protected void loadFirstPage() {

        if (getArguments() != null) {
            searchKey = getArguments().getString("search_key");
        }
        // Always builds a new presenter, so one given earlier through setPresenter is replaced
        // here.
        searchPresenter = new CommunitySearchPresenter(activity, this);

        emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        //请求网络数据
        searchPresenter.requestSearchCommunity(true, searchKey, ThemeUtils.getThemeHexColor());
        //设置搜索关键词
        ((CommunityListAdapter) adapter).setSearchKey(searchKey);

    }

    @Override
    protected void loadMoreData() {
        //每次滑动的时候更新数据
        searchPresenter.requestSearchCommunity(false, searchKey, ThemeUtils.getThemeHexColor());
    }

    @Override
    public void itemClick(int position, Object data) {
        ARouter.getInstance()
                .build("/community/activity/NeighborDetailedActivity")
                .withString("detailed_key", ((CommunityListBean) data).getId())
                .navigation();

    }

    /**
     * 下拉刷新更新数据
     */
    @Override
    public void onRefresh() {
        // Resets the end-of-list flag so paging can resume after the refresh.
        recyclerView.setNoMore(false);
        searchPresenter.requestSearchCommunity(true, searchKey, ThemeUtils.getThemeHexColor());
    }


    @Override
    public void setNeighborTotalList(boolean isRefresh, List<CommunityListBean> list) {
        // Ends the refresh or load-more indicator whether or not any rows came back.
        recyclerView.refreshComplete(pageSize);

        if (isRefresh) {
            // An empty first page shows type 7, clears the earlier results and returns.
            if (list == null || list.size() <= 0) {
                emptyLayout.setErrorType(7);
                adapter.addData(true, new ArrayList<CommunityListBean>());
                return;
            } else {
                emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
            }
        }
        // Checked after addData, so this page is counted.
        adapter.addData(isRefresh, list);
        // For example, with a total of 35, a first page of 20 leaves paging on and a second page
        // of 15 brings the count to 35 and turns it off.
        if (adapter.getItemCount() >= searchPresenter.getTotal()) {
            recyclerView.setNoMore(true);
        }
    }

    @Override
    public void setPresenter(CommunitySearchWrapper.Presenter presenter) {
        // loadFirstPage later replaces this with its own presenter.
        this.searchPresenter = (CommunitySearchPresenter) presenter;
    }

    @Override
    public void handleError(boolean isSuccess, String requestLogic, int errorCode, String errorMsg) {
        recyclerView.refreshComplete(pageSize);
        // Rows already shown stay visible on error; the error state appears only over an empty
        // list.
        emptyLayout.setErrorType(adapter.getItemCount() > 0 ? EmptyLayout.HIDE_LAYOUT : EmptyLayout.NETWORK_ERROR);
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    /**
     * 设置当前搜索的key
     */
    public void setSearchData(String searchValue) {
        // Starts a first-page search with the new key, updating the adapter's search key and
        // resetting no-more.
        this.searchKey = searchValue;
        ((CommunityListAdapter) adapter).setSearchKey(searchValue);
        // Needs loadFirstPage to have run, since searchPresenter is created there and is used just
        // below.
        recyclerView.setNoMore(false);
        //请求网络数据
        searchPresenter.requestSearchCommunity(true, searchValue, ThemeUtils.getThemeHexColor());
    }

}
