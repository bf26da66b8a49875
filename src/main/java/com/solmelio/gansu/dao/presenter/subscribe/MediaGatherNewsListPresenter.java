/*
 * Requests an aggregated content list through RequestMediaContentGatherListLogic. A successful
 * reply is cast to MediaContentListGatherResult and passed to handleContentGatherList; any other
 * logic name is ignored. Errors are forwarded unchanged, and start binds the view before onStart.
 */
package com.solmelio.gansu.dao.presenter.subscribe;

import android.content.Context;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;
import com.solmelio.gansu.dao.logic.subscribe.RequestMediaContentGatherListLogic;
import com.solmelio.gansu.dao.model.params.subscribe.MediaGatherListParams;
import com.solmelio.gansu.dao.model.response.subscribe.MediaContentListGatherResult;
import com.solmelio.gansu.dao.presenter.BasePresenter;
import com.solmelio.gansu.dao.wrapper.subscribe.MediaGatherNewsListWrapper;

/**
 * 媒体号聚合内容列表
 */
public class MediaGatherNewsListPresenter extends BasePresenter implements MediaGatherNewsListWrapper.Presenter {

    /**
     * Set once in the constructor; the only receiver of replies and errors.
     */
    private MediaGatherNewsListWrapper.View mView;

    public MediaGatherNewsListPresenter(Context context, MediaGatherNewsListWrapper.View view) {
        super(context);
        mView = view;
    }

    @Override
    public void handleError(boolean tip, String logicName, int type, String responseInfo) {
        // Forwards the failure with all four values as received.
        mView.handleError(tip, logicName, type, responseInfo);
    }

    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String logicName, T response, P request) {
        // Only one logic class is matched, so replies under other names are dropped without a
        // callback.
        if (RequestMediaContentGatherListLogic.class.getName().equals(logicName)) {
            mView.handleContentGatherList((MediaContentListGatherResult) response);
        }
    }

    @Override
    public void requestContentGatherList(MediaGatherListParams params) {
        // The MediaGatherListParams object is passed on unchanged to the inherited request.
        request(params, RequestMediaContentGatherListLogic.class);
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
