/*
 * Shows the user's message list in pages through a UserMsgWrapper presenter, which is created
 * lazily on the first load unless setPresenter supplied one. Each page-1 load, whether the first
 * load or a refresh, also sends a read-all request. Pages arrive in handleMsgList. Errors are
 * sorted by the name of the logic class that produced them.
 */
package com.solmelio.gansu.me.fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.common.util.ToastUtils2;
import com.solmelio.gansu.common.widget.EmptyLayout;
import com.solmelio.gansu.core.adapter.BaseListAdapter;
import com.solmelio.gansu.core.base.BaseRecyclerViewFragment;
import com.solmelio.gansu.dao.logic.user.ReadAllMsgLogic;
import com.solmelio.gansu.dao.logic.user.RequestMsgListLogic;
import com.solmelio.gansu.dao.model.params.CommonListParams;
import com.solmelio.gansu.dao.model.response.user.MsgListResponse;
import com.solmelio.gansu.dao.presenter.user.UserMsgPresenter;
import com.solmelio.gansu.dao.wrapper.user.UserMsgWrapper;
import com.solmelio.gansu.me.adapter.UserMsgAdapter;

@Route(path = "/me/activity/UserMsgFragment")
public class UserMsgFragment extends BaseRecyclerViewFragment
        implements UserMsgWrapper.View {

    private UserMsgWrapper.Presenter presenter;

    @Override
    protected BaseListAdapter createAdapter() {
        return new UserMsgAdapter(getContext());
    }

    @Override
    protected void loadFirstPage() {
        page = 1;
        loadMsgPage(1);
    }

    @Override
    public void onRefresh() {
        page = 1;
        loadMsgPage(1);
    }

    @Override
    protected void loadMoreData() {
        // page is not changed here; handleMsgList sets it from the server's answer.
        loadMsgPage(page+1);
    }

    private void loadMsgPage(int page) {
        // Created on first use, unless setPresenter has already supplied one.
        if (presenter == null){
            presenter = new UserMsgPresenter(getContext(), this);
        }
        CommonListParams params = new CommonListParams();
        params.setPageNum(page);
        // Asks for a fixed 20 rows per page.
        params.setPageSize(20);
        presenter.requestMsgList(params);
        // The read-all request goes out only with page 1, so paging further does not repeat it.
        if (page == 1) {
            presenter.readAllMsg();
        }
    }

    @Override
    public void setPresenter(UserMsgWrapper.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void handleMsgList(MsgListResponse response) {
        // page follows the page number the server reports, which is what loadMoreData builds on.
        page = response.getPageNum();
        adapter.setData(page == 1, response.getList());
        emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        recyclerView.refreshComplete(pageSize,
                response.getPages());
        // Example: with 2 pages in total, receiving page 2 turns load-more off, while page 1
        // leaves it on.
        recyclerView.setNoMore(page >= response.getPages() ? true : false);
        if (adapter.getItemCount() == 0) {
            emptyLayout.setErrorType(EmptyLayout.NODATA);
        }
    }

    @Override
    public void handleReadAllMsg(CommonResponse response) {

    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void handleError(boolean isTag, String logicTag, int code, String msg) {
        // Only a failed list request reaches the base error handling. A failed read-all only shows
        // a toast, so the list stays as it is, and errors with other tags are ignored.
        if (RequestMsgListLogic.class.getName().equals(logicTag)) {
            super.handleError(code, msg);
        }else if (ReadAllMsgLogic.class.getName().equals(logicTag)) {
            ToastUtils2.showToast(msg);
        }
    }

    @Override
    public void itemClick(int pos, Object entity) {

    }
}
