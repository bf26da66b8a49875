/*
 * Builds each page request for one board from the inherited pageNum and pageSize, sends it with
 * RequestCommunityListLogic, and on reply records the total before handing the posts to the view.
 * The counter is state shared by the two methods: the request reads it, and apart from a refresh
 * only a reply writes it. Failures go straight to the view and leave pageNum where it was, so the
 * next call asks for the same page again.
 */
package com.solmelio.gansu.dao.presenter.community;

import android.content.Context;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;
import com.solmelio.gansu.dao.logic.community.RequestCommunityListLogic;
import com.solmelio.gansu.dao.model.params.community.CommunityListParams;
import com.solmelio.gansu.dao.model.response.community.CommunityListBean;
import com.solmelio.gansu.dao.presenter.BasePresenter;
import com.solmelio.gansu.dao.wrapper.community.CommunityItemWrapper;

/**
 * Presenter for the paged posts of one board. The page counter lives in pageNum; a reply moves
 * it past the page it answers and stores the total for the view's no-more check.
 */
public class CommunityItemPresenter extends BasePresenter implements CommunityItemWrapper.Presenter {

    private final CommunityItemWrapper.View mView;

    public CommunityItemPresenter(Context context, CommunityItemWrapper.View view) {
        super(context);
        this.mView = view;
    }

    @Override
    public void requestCommunityListResult(boolean isRefresh, String plateId) {
        // A refresh restarts at page 1. Otherwise the page left by the last reply is sent; for
        // example, after replies for pages 1 and 2, pageNum is 3.
        if (isRefresh) {
            pageNum = 1;
        }
        CommunityListParams params = new CommunityListParams();
        params.setPlateId(plateId);
        params.setPageNum(pageNum);
        params.setPageSize(pageSize);
        request(params, RequestCommunityListLogic.class);
    }

    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String clsName, T response, P params) {
        if (RequestCommunityListLogic.class.getName().equals(clsName)) {
            CommunityListBean result = (CommunityListBean) response;
            // Example: a refresh sends page 1, and its reply sets pageNum to 2 and passes true to
            // the view. The next load sends page 2 and passes false.
            int page = ((CommunityListParams) params).getPageNum();
            setTotal(result.getTotal());
            pageNum = page + 1;
            mView.setCommunityListList(page == 1, result.getList());
        }
    }

    @Override
    public void handleError(boolean isSuccess, String requestLogic, int errorCode, String errorMsg) {
        mView.handleError(isSuccess, requestLogic, errorCode, errorMsg);
    }

    @Override
    public void start() {
        mView.setPresenter(this);
        onStart(context);
    }

    @Override
    public void stop() {
        onStop(context);
    }
}
