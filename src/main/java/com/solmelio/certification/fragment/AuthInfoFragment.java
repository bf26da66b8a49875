/*
 * Shows a paged list of certification review records and lets the user open one. loadFirstPage
 * creates the presenter once, builds a fresh params object for page 1 with 20 items and asks for
 * the list. The reply comes back through handleReviewList, which rewrites each record's audit
 * reason from its status and fills the adapter. loadMoreData and onRefresh reuse the same params,
 * so its page number is the state they share. Opening an item starts the detail screen, and a
 * result with code 1000 marks the matching items as read.
 */
package com.solmelio.certification.fragment;

import android.content.Intent;
import android.text.TextUtils;

import com.solmelio.certification.adapter.AuthInfoAdapter;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.solmelio.gansu.core.adapter.BaseListAdapter;
import com.solmelio.gansu.core.base.BaseRecyclerViewFragment;
import com.solmelio.gansu.dao.logic.subscribe.AuthInfoListLogic;
import com.solmelio.gansu.dao.model.params.subscribe.AuthInfoParams;
import com.solmelio.gansu.dao.model.response.subscribe.AuthInfoResponse;
import com.solmelio.gansu.dao.presenter.subscribe.AuthInfoPresenter;
import com.solmelio.gansu.dao.wrapper.subscribe.AuthInfoWrapper;
import com.solmelio.modle_media_certification.R;
import com.solmelio.gansu.common.widget.EmptyLayout;

@Route(path = "/mc/activity/AuthInfoFragment")
public class AuthInfoFragment extends BaseRecyclerViewFragment implements AuthInfoWrapper.View {
    private AuthInfoPresenter presenter;
    private AuthInfoParams params;

    @Override
    protected void loadFirstPage() {
        ARouter.getInstance().inject(this);
        // The same pageSize is sent in the request and passed to refreshComplete.
        pageSize = 20;
        // The presenter is built only once per view; onDestroyView clears it, so a recreated view
        // builds a new one.
        if (presenter == null) {
            presenter = new AuthInfoPresenter(context, this);
            presenter.start();
        }
        // A new params object starts from page 1 again, whatever page was reached before.
        params = new AuthInfoParams();
        params.setPageNum(1);
        params.setPageSize(pageSize);
        presenter.requestReviewList(params);
        emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
    }

    @Override
    protected BaseListAdapter createAdapter() {
        return new AuthInfoAdapter<>(context);
    }

    @Override
    protected void loadMoreData() {
        // Asks for the page after the last one received; page advances only when a result arrives.
        params.setPageNum(page + 1);
        presenter.requestReviewList(params);
    }

    @Override
    public void handleError(boolean fromNetError, String errorType, int errCode, String msg) {
        // Only failures of the list request are handled; errors of any other type are ignored.
        if(TextUtils.equals(errorType, AuthInfoListLogic.class.getName())){
            // When rows are already shown, they stay visible and only the loading indicator is
            // stopped; the error layout appears only for an empty list.
            if(adapter.getItemCount()>0){
                emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
                recyclerView.refreshComplete(pageSize);
            } else{
                emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
            }
        }
    }

    @Override
    public void setPresenter(AuthInfoWrapper.Presenter presenter) {

    }

    @Override
    public void handleReviewList(AuthInfoResponse response) {
        // The page counter follows the page that was requested. For example, a successful request
        // for page 3 sets page to 3; if it fails, page stays at 2 and the next load asks for page
        // 3 again.
        page = params.getPageNum();
        recyclerView.refreshComplete(pageSize);
        for (int j = 0; j < response.getList().size(); j++) {
            AuthInfoResponse authInfo = response.getList().get(j);
            // Status "0", "1" and "2" get the checking, success and failure text; any other status
            // keeps its reason unchanged. For example, status "2" with reason X becomes the
            // failure text, a comma, then X.
            switch (authInfo.getAuditStatus()) {
                case "0":
                    if(TextUtils.isEmpty(authInfo.getAuditReason())){
                        authInfo.setAuditReason(getString(R.string.mc_checking));
                    } else{
                        authInfo.setAuditReason(String.format("%s%s%s", getString(R.string.mc_checking),",", authInfo.getAuditReason()));
                    }
                    break;
                case "1":
                    authInfo.setAuditReason(getString(R.string.check_success,getString(R.string.mc_media_link)));
                    break;
                case "2":
                    if(TextUtils.isEmpty(authInfo.getAuditReason())){
                        authInfo.setAuditReason(getString(R.string.check_failuer));
                    } else{
                        authInfo.setAuditReason(String.format("%s%s%s", getString(R.string.check_failuer),",", authInfo.getAuditReason()));
                    }
                    break;
            }
        }
        // The first argument is true only for page 1.
        adapter.setData(page==1, response.getList());
        if(adapter.getItemCount()>0){
            emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        } else{
            emptyLayout.setErrorType(EmptyLayout.NODATA);
        }
        // For example, when pages is 3 and page 3 has just arrived, loading more is switched off.
        recyclerView.setNoMore(page>=response.getPages());
    }


    @Override
    public void itemClick(int position, Object model) {
        AuthInfoResponse bean = (AuthInfoResponse) model;
        ARouter.getInstance().build("/mc/activity/AuthInfoDetailActivity")
                .withParcelable("AuthInfoResponse", bean)
                .navigation(getActivity(), 1000);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result code is checked, not the request code; the item id comes from the
        // "read_TAG" extra.
        if (resultCode == 1000) {
            String itemID = data.getStringExtra("read_TAG");
            if (TextUtils.isEmpty(itemID)) {
                return;
            }
            // The loop does not stop at the first match, so every row with that id is marked read
            // and redrawn.
            for (int i = 0; i < adapter.getDataList().size(); i++) {
                AuthInfoResponse model = (AuthInfoResponse) adapter.getDataList().get(i);
                if (TextUtils.equals(model.getId(), itemID)) {
                    model.setReadStatus(AuthInfoResponse.STATUS_READ);
                    adapter.notifyItemChanged(i);
                }
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (presenter != null) {
            presenter.stop();
            presenter = null;
        }
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void onRefresh() {
        // Both counters go back to 1, so the reply is treated as the first page.
        page = 1;
        params.setPageNum(1);
        presenter.requestReviewList(params);
    }
}
