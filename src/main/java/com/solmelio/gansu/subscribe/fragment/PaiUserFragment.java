/*
 * Lists pai users for a search, the user's following or their fans, chosen once from the "type"
 * argument, and lets each row follow or unfollow. Every load goes through loadPage to one of three
 * presenter requests. handlePaiUserList takes the page from the reply, so loading more asks for
 * the page after the last one received. Follow results update the rows for that user in place;
 * failures of those two requests show a toast, while list failures go to the base class's error
 * handling. The presenter made in initData is stopped when the view goes.
 */
package com.solmelio.gansu.subscribe.fragment;

import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.common.util.ToastUtils2;
import com.solmelio.gansu.common.widget.EmptyLayout;
import com.solmelio.gansu.core.adapter.BaseListAdapter;
import com.solmelio.gansu.core.base.BaseRecyclerViewFragment;
import com.solmelio.gansu.core.utils.AppRouter;
import com.solmelio.gansu.dao.logic.paiv2.PaiAddSubscribeLogic;
import com.solmelio.gansu.dao.logic.paiv2.PaiDelSubscribeLogic;
import com.solmelio.gansu.dao.model.params.paiv2.PaiAddSubscribeParams;
import com.solmelio.gansu.dao.model.params.paiv2.RequestUserListParams;
import com.solmelio.gansu.dao.model.response.paiv2.PaiUserBean;
import com.solmelio.gansu.dao.model.response.paiv2.PaiUserListResponse;
import com.solmelio.gansu.dao.presenter.alrecord.PaiUserListPresenter;
import com.solmelio.gansu.dao.wrapper.alrecord.PaiUserListWrapper;
import com.solmelio.gansu.subscribe.R;
import com.solmelio.gansu.subscribe.adapter.PaiUserAdapter;

/**
 * Pai users as a list. The "type" argument picks the list: 1 the users found by "keyword" (search),
 * 2 the signed-in user's following, 3 their fans.
 */
@Route(path = "/subscribe/PaiUserFragment")
public class PaiUserFragment extends BaseRecyclerViewFragment implements
        PaiUserListWrapper.View, BaseListAdapter.ItemViewClickListener {
    private PaiUserListWrapper.Presenter presenter;
    /**
     * Stays 0 without arguments, which loadPage treats like a search.
     */
    private int type;
    private String keyword;

    @Override
    protected void initData() {
        // Base setup runs before the arguments are read and the adapter's click listener is set.
        super.initData();
        if (getArguments() != null) {
            type = getArguments().getInt("type");
            keyword = getArguments().getString("keyword");
        }
        adapter.setViewClickListener(this);
        // Made here and started at once; setPresenter can replace it.
        presenter = new PaiUserListPresenter(context, this);
        presenter.start();
    }

    @Override
    protected BaseListAdapter createAdapter() {
        return new PaiUserAdapter(context);
    }

    @Override
    public void setPresenter(PaiUserListWrapper.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    protected void loadFirstPage() {
        // The first load and a refresh both reset to page 1, so the reply replaces the rows.
        page = 1;
        loadPage(page);
    }

    @Override
    protected void loadMoreData() {
        loadPage(page + 1);
    }

    @Override
    public void onRefresh() {
        page = 1;
        loadPage(page);
    }

    private void loadPage(int pageIndex) {
        RequestUserListParams params = new RequestUserListParams();
        params.setPageNum(pageIndex);
        // Only 3 and 2 pick fans and following. Any other type runs a search, which is the only
        // request that sends the keyword.
        if (type == 3) {
            presenter.requestFansList(params);
        } else if (type == 2) {
            presenter.requestFollowList(params);
        } else {
            params.setKeyword(keyword);
            presenter.requestUserList(params);
        }
    }

    /**
     * The page number comes from the response, so loadMoreData asks for the page after it.
     */
    @Override
    public void handlePaiUserList(PaiUserListResponse response) {
        // For example, a reply for page 2 of 2 appends its rows and marks the end of the list.
        page = response.getPageNum();
        recyclerView.refreshComplete(pageSize);
        recyclerView.setNoMore(page >= response.getPages());
        adapter.setData(page == 1, response.getList());
        if (adapter.getItemCount() <= 0) {
            // Search shows its own empty state; following and fans share another.
            emptyLayout.setErrorType(type == 1 ? 7 : 9);
        } else {
            emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        }
    }

    @Override
    public void itemClick(int position, Object item) {
        ARouter.getInstance().build("/subscribe/PaiUserDetailActivity")
                .withString("userId", ((PaiUserBean) item).getId())
                .navigation();
    }

    /**
     * The row's follow button: unfollows a user shown as followed (isSubScribe 1), follows any
     * other. A signed-out user is sent to login instead.
     */
    @Override
    public void itemViewClick(BaseListAdapter adapter, View view, int position) {
        // The row's user is looked up before the check, from the adapter passed in.
        PaiUserBean user = (PaiUserBean) adapter.getDataList().get(position);
        // The button id is tested first, so the login check runs only for taps on the follow
        // button.
        if (view.getId() == R.id.btn_subs && !AppRouter.needLogin()) {
            PaiAddSubscribeParams params = new PaiAddSubscribeParams();
            params.setSubscribeUserId(user.getId());
            if (user.getIsSubScribe() == 1) {
                presenter.delSubscribe(params);
            } else {
                presenter.addSubscribe(params);
            }
        }
    }

    @Override
    public void handleAddSubscribe(PaiAddSubscribeParams params, CommonResponse response) {
        // The user id comes from the request's params, so the right rows update even if the list
        // changed while the request was pending.
        updateSubscribeState(params.getSubscribeUserId(), 1);
    }

    @Override
    public void handleDelSubscribe(PaiAddSubscribeParams params, CommonResponse response) {
        updateSubscribeState(params.getSubscribeUserId(), 0);
    }

    private void updateSubscribeState(String userId, int isSubScribe) {
        for (int i = 0; i < adapter.getDataList().size(); i++) {
            PaiUserBean user = (PaiUserBean) adapter.getDataList().get(i);
            // Every row with that id is updated and redrawn, not just the first one.
            if (userId.equals(user.getId())) {
                user.setIsSubScribe(isSubScribe);
                adapter.notifyItemChanged(i);
            }
        }
    }

    @Override
    public void handleError(boolean isSuccess, String requestLogic, int errorCode, String errorMsg) {
        // Failures are told apart by the request logic's class name. Follow or unfollow errors
        // only show a toast and leave the list and its empty state as they are.
        if (PaiAddSubscribeLogic.class.getName().equals(requestLogic) || PaiDelSubscribeLogic.class.getName().equals(requestLogic)) {
            ToastUtils2.show(errorMsg);
        } else {
            super.handleError(errorCode, errorMsg);
        }
    }

    @Override
    public void onDestroyView() {
        // Stopped together with the view rather than with the fragment.
        if (presenter != null) {
            presenter.stop();
        }
        super.onDestroyView();
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }
}
