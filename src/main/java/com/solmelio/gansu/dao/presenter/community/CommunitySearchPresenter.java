package com.solmelio.gansu.dao.presenter.community;

import android.content.Context;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;
import com.solmelio.gansu.dao.logic.community.RequestCommunityListLogic;
import com.solmelio.gansu.dao.model.params.community.CommunityListParams;
import com.solmelio.gansu.dao.model.response.community.CommunityListBean;
import com.solmelio.gansu.dao.presenter.BasePresenter;
import com.solmelio.gansu.dao.wrapper.community.CommunitySearchWrapper;

/**
 * Presenter for the paged post search. The page counter lives in pageNum; a reply moves
 * it past the page it answers and stores the total for the view's no-more check.
 */
public class CommunitySearchPresenter extends BasePresenter implements CommunitySearchWrapper.Presenter {

    private final CommunitySearchWrapper.View mView;

    public CommunitySearchPresenter(Context context, CommunitySearchWrapper.View view) {
        super(context);
        this.mView = view;
    }

    /** The search fragment passes the theme colour last (the colour its hits are drawn in), not a category. */
    @Override
    public void requestSearchCommunity(boolean isRefresh, String keyword, String themeColor) {
        if (isRefresh) {
            pageNum = 1;
        }
        CommunityListParams params = new CommunityListParams();
        params.setKeyword(keyword);
        params.setPageNum(pageNum);
        params.setPageSize(pageSize);
        request(params, RequestCommunityListLogic.class);
    }

    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String clsName, T response, P params) {
        if (RequestCommunityListLogic.class.getName().equals(clsName)) {
            CommunityListBean result = (CommunityListBean) response;
            int page = ((CommunityListParams) params).getPageNum();
            setTotal(result.getTotal());
            pageNum = page + 1;
            mView.setNeighborTotalList(page == 1, result.getList());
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
