/*
 * Shows a paged list of leaders loaded through a presenter and opens a leader's news page when a
 * row is tapped. loadFirstPage, onRefresh and loadMoreData all go through loadLeaderList, which
 * builds the paging params and creates the presenter the first time it is needed.
 * handleLeaderListResponse writes the page number the server returned back into page, so the next
 * page + 1 is counted from the server's answer. initData adds a single header view above the list.
 */
package com.solmelio.gansu.news.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.solmelio.gansu.common.util.ToastUtils2;
import com.solmelio.gansu.core.adapter.BaseListAdapter;
import com.solmelio.gansu.core.base.BaseRecyclerViewFragment;
import com.solmelio.gansu.core.holder.CommonViewHolder;
import com.solmelio.gansu.dao.model.params.CommonListParams;
import com.solmelio.gansu.dao.model.response.leader.LeaderBean;
import com.solmelio.gansu.dao.model.response.leader.LeaderListResponse;
import com.solmelio.gansu.dao.presenter.leader.LeaderListFragmentPresenter;
import com.solmelio.gansu.dao.wrapper.leader.LeaderListFragmentWrapper;
import com.solmelio.gansu.news.R;
import com.solmelio.gansu.news.adapter.LeaderListAdapter;

/**
 * 领导人列表
 */
@Route(path = "/news/LeaderListFragment")
public class LeaderListFragment extends BaseRecyclerViewFragment<LeaderBean, CommonViewHolder> implements LeaderListFragmentWrapper.View {

    private LeaderListFragmentWrapper.Presenter listPresenter;

    private View headerView;

    /**
     * Builds the request for one page; the presenter is created here on first use unless
     * setPresenter already supplied one.
     */
    private void loadLeaderList(int page) {
        CommonListParams params = new CommonListParams();
        params.setPageNum(page);
        params.setPageSize(pageSize);
        if (listPresenter == null) {
            listPresenter = new LeaderListFragmentPresenter(getContext(), this);
        }
        listPresenter.requestLeaderList(params);
    }


    @Override
    protected void loadFirstPage() {
        page = 1;
        loadLeaderList(page);
    }

    @Override
    protected void loadMoreData() {
        // page is not advanced here; it changes only when a response arrives, so after a failed
        // load the next attempt asks for the same page again.
        loadLeaderList(page + 1);
    }

    @Override
    public void handleError(boolean isSuccess, String requestLogic, int errorCode, String errorMsg) {
        // isSuccess and requestLogic are dropped; only the code and message reach the base
        // handler.
        super.handleError(errorCode, errorMsg);
    }

    @Override
    public void handleLeaderListResponse(LeaderListResponse data) {
        page = data.getPageNum();
        // The first argument is true only when the server says this is page 1, which separates a
        // fresh first page from a later one.
        adapter.setItems(page == 1, data.getList());
        recyclerView.refreshComplete(pageSize, data.getPages());
        // Example: pageNum 3 with pages 3 turns further loading off; pageNum 1 with pages 0 also
        // turns it off, since 1 >= 0.
        recyclerView.setNoMore(page >= data.getPages());
    }

    @Override
    protected void initData() {
        super.initData();
        // The null check keeps the header from being added a second time if initData runs again on
        // the same instance.
        if (headerView == null) {
            headerView = View.inflate(getContext(), R.layout.header_view_leader_list, null);
            wrapperAdapter.addHeaderView(headerView);
            // Inflating with a null parent leaves the view without layout params, so full-width
            // params are set here.
            RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
            headerView.setLayoutParams(lp);
        }

    }

    @Override
    public void onRefresh() {
        page = 1;
        loadLeaderList(page);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    protected BaseListAdapter createAdapter() {
        if (adapter == null) {
            adapter = new LeaderListAdapter<>(context);
            ((LeaderListAdapter) adapter).setSelectedViewType(1);
        }
        return adapter;
    }


    @Override
    public void itemClick(int position, LeaderBean data) {
        if (data != null) {
            // A null item is ignored; an item with an empty code shows a toast and does not
            // navigate.
            if (TextUtils.isEmpty(data.getCode())) {
                ToastUtils2.show("领导人Code为空");
                return;
            }
            ARouter.getInstance().build("/news/LeaderNewsActivity")
                    .withParcelable("leaderBean", data)
                    .navigation();
        }
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void setPresenter(LeaderListFragmentWrapper.Presenter presenter) {
        listPresenter = presenter;
    }

}
