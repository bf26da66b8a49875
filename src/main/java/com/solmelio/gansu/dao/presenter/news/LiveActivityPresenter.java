/*
 * Runs every request of the live page: the detail, the report list, the chosen list, the
 * activities, the praise count, adding a comment, and making or cancelling a booking. Each request
 * method passes its params and one logic class to the inherited request call and keeps no state of
 * its own. Replies return to handleSuccessReply, where the logic class name alone picks the cast
 * and the view callback. All failures, whichever request caused them, go through the one
 * forwarding handleError.
 */
package com.solmelio.gansu.dao.presenter.news;

import android.content.Context;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;
import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.dao.logic.live.CancelAdvanceLogic;
import com.solmelio.gansu.dao.logic.live.DoAdvanceLogic;
import com.solmelio.gansu.dao.logic.live.LiveActivityListLogic;
import com.solmelio.gansu.dao.logic.live.PraiseCountLogic;
import com.solmelio.gansu.dao.logic.news.AddLiveCommentLogic;
import com.solmelio.gansu.dao.logic.news.RequestLiveChoseJsonLogic;
import com.solmelio.gansu.dao.logic.news.RequestLiveReportListLogic;
import com.solmelio.gansu.dao.logic.news.RequestNewsDetailLogic;
import com.solmelio.gansu.dao.model.params.live.AddLiveCommentParams;
import com.solmelio.gansu.dao.model.params.live.DoAdvanceParams;
import com.solmelio.gansu.dao.model.params.live.LiveActivityParams;
import com.solmelio.gansu.dao.model.params.live.LivePraiseCountParams;
import com.solmelio.gansu.dao.model.params.live.LiveReportParams;
import com.solmelio.gansu.dao.model.params.news.CarouseListParams;
import com.solmelio.gansu.dao.model.params.news.NewsDetailParams;
import com.solmelio.gansu.dao.model.response.live.DoAdvanceResult;
import com.solmelio.gansu.dao.model.response.live.LiveActivityBaseResult;
import com.solmelio.gansu.dao.model.response.live.LiveChoseListResponse;
import com.solmelio.gansu.dao.model.response.live.LivePraiseCountResult;
import com.solmelio.gansu.dao.model.response.live.LiveReportListResult;
import com.solmelio.gansu.dao.model.response.news.NewsDetailResult;
import com.solmelio.gansu.dao.presenter.BasePresenter;
import com.solmelio.gansu.dao.wrapper.news.LiveActivityWrapper;

/**
 * Presenter for the live page: detail, report list, chosen list, activities, praise count,
 * comments and booking.
 */
public class LiveActivityPresenter extends BasePresenter implements LiveActivityWrapper.Presenter {

    private final LiveActivityWrapper.View mView;

    public LiveActivityPresenter(Context context, LiveActivityWrapper.View view) {
        super(context);
        this.mView = view;
    }

    /**
     * The read requests below differ only in their params type and the logic class they pass. For
     * example, requestLiveChooseList reuses CarouseListParams with RequestLiveChoseJsonLogic.
     */
    @Override
    public void requestNewsDetailResult(NewsDetailParams params) {
        request(params, RequestNewsDetailLogic.class);
    }

    @Override
    public void requestLiveReportList(LiveReportParams params) {
        request(params, RequestLiveReportListLogic.class);
    }

    @Override
    public void requestLiveChooseList(CarouseListParams params) {
        request(params, RequestLiveChoseJsonLogic.class);
    }

    @Override
    public void requestActivityResult(LiveActivityParams params) {
        request(params, LiveActivityListLogic.class);
    }

    @Override
    public void requestPraiseCountResult(LivePraiseCountParams params) {
        request(params, PraiseCountLogic.class);
    }

    @Override
    public void addLiveComment(AddLiveCommentParams params) {
        request(params, AddLiveCommentLogic.class);
    }

    /**
     * Booking and cancelling take the same DoAdvanceParams type, so only the logic class passed
     * decides which action is sent.
     */
    @Override
    public void requestDoAdvance(DoAdvanceParams params) {
        request(params, DoAdvanceLogic.class);
    }

    @Override
    public void requestCancelAdvance(DoAdvanceParams params) {
        request(params, CancelAdvanceLogic.class);
    }

    /**
     * There is one branch for each of the eight request methods. A logic name outside them is
     * ignored, and a response of another type than its branch expects would throw
     * ClassCastException.
     */
    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String clsName, T response, P params) {
        if (RequestNewsDetailLogic.class.getName().equals(clsName)) {
            mView.handleNewsDetailResult((NewsDetailResult) response);
        } else if (RequestLiveReportListLogic.class.getName().equals(clsName)) {
            mView.handleLiveReportList((LiveReportListResult) response);
        } else if (RequestLiveChoseJsonLogic.class.getName().equals(clsName)) {
            mView.handleLiveChoseList((LiveChoseListResponse) response);
        } else if (LiveActivityListLogic.class.getName().equals(clsName)) {
            mView.handleActivityResult((LiveActivityBaseResult) response);
        } else if (PraiseCountLogic.class.getName().equals(clsName)) {
            mView.handlePraiseCountResult((LivePraiseCountResult) response);
        } else if (AddLiveCommentLogic.class.getName().equals(clsName)) {
            // Unlike the read replies, a comment reply also passes the params object that came
            // with it, cast back to AddLiveCommentParams, so the view receives both the
            // CommonResponse and those params.
            mView.handleLiveComment((CommonResponse) response, (AddLiveCommentParams) params);
        } else if (DoAdvanceLogic.class.getName().equals(clsName)) {
            // Both booking replies are DoAdvanceResult, so the logic name is the only thing that
            // sends one to handleDoAdvance and the other to handleCancelAdvance.
            mView.handleDoAdvance((DoAdvanceResult) response);
        } else if (CancelAdvanceLogic.class.getName().equals(clsName)) {
            mView.handleCancelAdvance((DoAdvanceResult) response);
        }
    }

    /**
     * Every request of this page fails through here. The view receives the failing logic name in
     * requestLogic to tell the cases apart.
     */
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
