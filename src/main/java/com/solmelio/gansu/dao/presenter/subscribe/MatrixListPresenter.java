/*
 * Queries a list of offices for the matrix view and hands each reply to the view as a
 * MatrixListResponse.
 */
package com.solmelio.gansu.dao.presenter.subscribe;

import android.content.Context;
import android.os.Parcelable;
import android.text.TextUtils;

import com.solmelio.gansu.common.base.BaseResponse;
import com.solmelio.gansu.dao.logic.subscribe.GetAggregateMediaListLogic;
import com.solmelio.gansu.dao.logic.subscribe.MatrixListLogic;
import com.solmelio.gansu.dao.model.params.subscribe.MatrixListParams;
import com.solmelio.gansu.dao.model.response.subscribe.MatrixListResponse;
import com.solmelio.gansu.dao.presenter.BasePresenter;
import com.solmelio.gansu.dao.wrapper.subscribe.MatrixListWrapper;

/**
 * desc :省市县入驻机构列表
 */
public class MatrixListPresenter extends BasePresenter implements MatrixListWrapper.Presenter {

    private MatrixListWrapper.View mView;

    public MatrixListPresenter(Context context, MatrixListWrapper.View view) {
        super(context);
        mView = view;
    }

    @Override
    public void handleError(boolean tip, String logicName, int type, String responseInfo) {
        mView.handleError(tip, logicName, type, responseInfo);
    }

    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String logicName, T response, P request) {
        // Replies named after either MatrixListLogic or GetAggregateMediaListLogic are accepted
        // and cast to MatrixListResponse. This presenter only issues MatrixListLogic, so the
        // second name matches only if such a reply reaches it. A response of a different type
        // throws ClassCastException.
        if (TextUtils.equals(MatrixListLogic.class.getName(), logicName) ||
                TextUtils.equals(GetAggregateMediaListLogic.class.getName(), logicName)) {
            MatrixListResponse matrixListResponse = (MatrixListResponse) response;
            mView.handleOfficeList(matrixListResponse);
        }
    }

    @Override
    public void queryOfficeList(MatrixListParams params) {
        // The params object is passed on unchanged, and the reply arrives in handleSuccessReply
        // above.
        request(params, MatrixListLogic.class);
    }

    @Override
    public void start() {
        // Binds the view before the base start hook runs.
        mView.setPresenter(this);
        onStart(context);
    }

    @Override
    public void stop() {
        onStop(context);
    }
}
