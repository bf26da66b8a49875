/*
 * Drives the program detail pages through four requests: the programme guide, an episode list, the
 * message list, and posting a message via addCommand. Each one goes through the inherited request
 * call with its own logic class. Each of the four has a branch in handleSuccessReply that casts
 * the reply and calls the matching view method. Errors are forwarded as received, and start binds
 * the view before onStart.
 */
package com.solmelio.gansu.dao.presenter.rtf;

import android.content.Context;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;
import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.dao.logic.rtf.AddRTFCommandLogic;
import com.solmelio.gansu.dao.logic.rtf.RequestEPGLogic;
import com.solmelio.gansu.dao.logic.rtf.RequestMessageListLogic;
import com.solmelio.gansu.dao.logic.rtf.RequestVodProgramListLogic;
import com.solmelio.gansu.dao.model.params.rft.AddRTFCommandParams;
import com.solmelio.gansu.dao.model.params.rft.EPGParams;
import com.solmelio.gansu.dao.model.params.rft.MessageListParams;
import com.solmelio.gansu.dao.model.params.rft.VodProgramListParams;
import com.solmelio.gansu.dao.model.response.rtf.EPGResult;
import com.solmelio.gansu.dao.model.response.rtf.MessageListResult;
import com.solmelio.gansu.dao.model.response.rtf.VodProgramListResult;
import com.solmelio.gansu.dao.presenter.BasePresenter;
import com.solmelio.gansu.dao.wrapper.rtf.RftProgramWrapper;

/**
 * Presenter for the pages of the radio/TV detail screens: guide, episodes and chat room.
 */
public class RftProgramPresenter extends BasePresenter implements RftProgramWrapper.Presenter {

    /**
     * Assigned once in the constructor; the single receiver of results and errors.
     */
    private final RftProgramWrapper.View mView;

    public RftProgramPresenter(Context context, RftProgramWrapper.View view) {
        super(context);
        this.mView = view;
    }

    @Override
    public void requestEPG(EPGParams params) {
        // EPGParams go to RequestEPGLogic, and the guide reply is cast to EPGResult.
        request(params, RequestEPGLogic.class);
    }

    @Override
    public void requestVodProgramList(VodProgramListParams params) {
        // Uses VodProgramListParams and RequestVodProgramListLogic, a separate path from the
        // ProgramListParams request in ProgramVodDetailPresenter.
        request(params, RequestVodProgramListLogic.class);
    }

    @Override
    public void requestMessageList(MessageListParams params) {
        // The message list reply is later cast to MessageListResult.
        request(params, RequestMessageListLogic.class);
    }

    @Override
    public void addCommand(AddRTFCommandParams params) {
        // Posting uses the same request path as the reads. The reply is typed only as
        // CommonResponse, so the view gets no result type specific to the message.
        request(params, AddRTFCommandLogic.class);
    }

    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String clsName, T response, P params) {
        // Each branch's cast must match what its logic class replies with; a mismatch throws
        // ClassCastException before the view is called.
        if (RequestEPGLogic.class.getName().equals(clsName)) {
            mView.handleEPG((EPGResult) response);
        } else if (RequestVodProgramListLogic.class.getName().equals(clsName)) {
            mView.handleVodProgramList((VodProgramListResult) response);
        } else if (RequestMessageListLogic.class.getName().equals(clsName)) {
            mView.handleMessageList((MessageListResult) response);
        } else if (AddRTFCommandLogic.class.getName().equals(clsName)) {
            mView.handleAddCommand((CommonResponse) response);
        }
    }

    @Override
    public void handleError(boolean isSuccess, String requestLogic, int errorCode, String errorMsg) {
        // Forwarded unchanged; the view sees the same four values the base class passed in.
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
