/*
 * Loads news and the media list for a media matrix, each through the inherited request method with
 * its own logic class, and routes replies by logicName. Before a reply reaches the view, a null
 * list is replaced with an empty ArrayList, so handleNews and handleMediaMatrixList always receive
 * a non-null list.
 */
package com.solmelio.gansu.dao.presenter.subscribe;

import android.content.Context;
import android.os.Parcelable;
import android.text.TextUtils;

import com.solmelio.gansu.common.base.BaseResponse;
import com.solmelio.gansu.dao.logic.subscribe.GetAggregateMediaListLogic;
import com.solmelio.gansu.dao.logic.subscribe.MediaMatrixNewsLogic;
import com.solmelio.gansu.dao.model.params.subscribe.MatrixListParams;
import com.solmelio.gansu.dao.model.params.subscribe.MediaMatrixNewsParams;
import com.solmelio.gansu.dao.model.response.news.NewsContentResult;
import com.solmelio.gansu.dao.model.response.subscribe.MediaMatrixListResponse;
import com.solmelio.gansu.dao.presenter.BasePresenter;
import com.solmelio.gansu.dao.wrapper.subscribe.MatrixDetailWrapper;

import java.util.ArrayList;

/**
 * Holds no page state. Each request carries its own params, and each reply is passed on as it
 * came, apart from the null-list replacement.
 */
public class MatrixDetailPresenter extends BasePresenter implements MatrixDetailWrapper.Presenter {

    private MatrixDetailWrapper.View mView;

    public MatrixDetailPresenter(Context context, MatrixDetailWrapper.View view) {
        super(context);
        mView = view;
    }

    @Override
    public void handleError(boolean tip, String logicName, int type, String responseInfo) {
        mView.handleError(tip, logicName, type, responseInfo);
    }

    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String logicName, T response, P request) {
        if (TextUtils.equals(logicName, MediaMatrixNewsLogic.class.getName())) {
            // The null list is replaced on the response object itself, so the view gets the whole
            // NewsContentResult with its list set.
            NewsContentResult params = (NewsContentResult) response;
            if (params.getList() == null) {
                params.setList(new ArrayList<>());
            }
            mView.handleNews(params);
        } else if (TextUtils.equals(logicName, GetAggregateMediaListLogic.class.getName())) {
            // Unlike the news branch, only the list is passed to the view, not the whole response.
            MediaMatrixListResponse params = (MediaMatrixListResponse) response;
            if (params.getList() == null) {
                params.setList(new ArrayList<>());
            }
            mView.handleMediaMatrixList(params.getList());
        }
    }

    @Override
    public void start() {
        // The view is bound before the base start hook runs.
        mView.setPresenter(this);
        onStart(context);
    }

    @Override
    public void stop() {
        onStop(context);
    }

    /**
     * 查询媒体矩阵新闻
     */
    @Override
    public void requestNews(MediaMatrixNewsParams params) {
        request(params, MediaMatrixNewsLogic.class);
    }

    /**
     * 查询媒体矩阵媒体列表
     */
    @Override
    public void requestMediaMatrixList(MatrixListParams params) {
        request(params, GetAggregateMediaListLogic.class);
    }
}
