/*
 * Lists the user's own tip-offs page by page and opens a tapped one's detail screen through
 * ARouter. The base list fragment calls loadFirstPage, loadMoreData and onRefresh, and each of
 * them builds a page request for the presenter. handleMyBurstResult takes the page number back
 * from the reply, so the page field follows the server rather than the request. The presenter is
 * stopped when the view goes.
 */
package com.solmelio.gansu.me.fragment;

import android.app.Activity;
import android.content.Intent;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.solmelio.gansu.core.adapter.BaseListAdapter;
import com.solmelio.gansu.core.base.BaseRecyclerViewFragment;
import com.solmelio.gansu.dao.global.RoutePaths;
import com.solmelio.gansu.dao.model.params.burst.MyBurstParams;
import com.solmelio.gansu.dao.model.response.burst.BurstBean;
import com.solmelio.gansu.dao.model.response.burst.MyBurstResult;
import com.solmelio.gansu.dao.presenter.burst.BurstListPresenter;
import com.solmelio.gansu.dao.wrapper.burst.BurstListWrapper;
import com.solmelio.gansu.me.adapter.BurstShotAdapter;
import com.solmelio.gansu.common.widget.EmptyLayout;

/**
 * 我的爆料: pages through the user's tip-offs; a row opens its detail.
 */
@Route(path = "/me/burstFragment")
public class BurstListFragment extends BaseRecyclerViewFragment implements BurstListWrapper.View {

    private BurstListWrapper.Presenter presenter;

    @Override
    protected BaseListAdapter createAdapter() {
        return new BurstShotAdapter<BurstBean>(getActivity());
    }

    @Override
    protected void initData() {
        super.initData();
        presenter = new BurstListPresenter(context, this);
    }

    @Override
    protected void loadFirstPage() {
        emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        requestPage(1);
    }

    @Override
    protected void loadMoreData() {
        // Asks for the page after the last one answered; page only moves forward in
        // handleMyBurstResult, so two quick calls request the same page.
        requestPage(page + 1);
    }

    @Override
    public void onRefresh() {
        page = 1;
        requestPage(1);
    }

    private void requestPage(int pageNum) {
        MyBurstParams params = new MyBurstParams();
        params.setPageNum(pageNum);
        params.setPageSize(pageSize);
        presenter.requestMyBurst(params);
    }

    @Override
    public void handleMyBurstResult(MyBurstResult result) {
        // A reply for page one or lower replaces the list; any later page is appended.
        page = result.getPageNum();
        adapter.setData(page <= 1, result.getList());
        emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        recyclerView.refreshComplete(pageSize, result.getPages());
        // Example: with three pages in all, a reply for page 3 marks the list as having no more.
        recyclerView.setNoMore(page >= result.getPages());
        // Checked after appending, so an empty later page does not blank a list that already has
        // rows.
        if (adapter.getItemCount() == 0) {
            emptyLayout.setErrorType(EmptyLayout.NODATA);
        }
    }

    @Override
    public void itemClick(int position, Object item) {
        ARouter.getInstance().build(RoutePaths.MeBurstDetailActivity)
                .withString("BURST_ID", ((BurstBean) item).getId())
                .navigation();
    }

    /**
     * A tip-off submitted from the host screen shows up after a refresh.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The presenter is set in initData; a result that arrives before that is ignored.
        if (resultCode == Activity.RESULT_OK && presenter != null) {
            onRefresh();
        }
    }

    @Override
    public void setPresenter(BurstListWrapper.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void handleError(boolean isSuccess, String requestLogic, int errorCode, String errorMsg) {
        // Only the code and the message go on to the base handler; which request failed is not
        // used.
        super.handleError(errorCode, errorMsg);
    }

    @Override
    public void onDestroyView() {
        if (presenter != null) {
            presenter.stop();
        }
        super.onDestroyView();
    }
}
