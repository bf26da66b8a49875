/*
 * Issues four requests through the inherited request call, each with its own logic class: channel
 * info, a program list, an activity result and a play-count increment. handleSuccessReply has
 * branches for three of them and casts each reply to its response type before calling the view.
 * The play-count logic has no branch, so its successful reply goes nowhere. Errors are forwarded
 * unchanged, and start binds the view to this presenter before onStart runs.
 */
package com.solmelio.gansu.dao.presenter.rtf;

import android.content.Context;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;
import com.solmelio.gansu.dao.logic.rtf.AddPlayCountLogic;
import com.solmelio.gansu.dao.logic.rtf.RequestProgramListLogic;
import com.solmelio.gansu.dao.logic.rtf.RequestRTFLiveInfoLogic;
import com.solmelio.gansu.dao.logic.rtf.RequestRftActivityLogic;
import com.solmelio.gansu.dao.model.params.rft.AddPlayCountParams;
import com.solmelio.gansu.dao.model.params.rft.ProgramListParams;
import com.solmelio.gansu.dao.model.params.rft.RTFLiveInfoParams;
import com.solmelio.gansu.dao.model.params.rft.RftActivityParams;
import com.solmelio.gansu.dao.model.response.rtf.ProgramListResult;
import com.solmelio.gansu.dao.model.response.rtf.RTFLiveInfoResult;
import com.solmelio.gansu.dao.model.response.rtf.RftBaseActivityResult;
import com.solmelio.gansu.dao.presenter.BasePresenter;
import com.solmelio.gansu.dao.wrapper.rtf.ProgramVodDetailWrapper;

/**
 * Presenter for the live, VOD and radio program pages: channel info, program list, activities
 * and the play count.
 */
public class ProgramVodDetailPresenter extends BasePresenter implements ProgramVodDetailWrapper.Presenter {

    /**
     * Set once in the constructor and never replaced; it receives every callback from this
     * presenter.
     */
    private final ProgramVodDetailWrapper.View mView;

    public ProgramVodDetailPresenter(Context context, ProgramVodDetailWrapper.View view) {
        super(context);
        this.mView = view;
    }

    @Override
    public void requestRTFLiveInfo(RTFLiveInfoParams params) {
        // RequestRTFLiveInfoLogic is also used by RftWithOutLivePresenter, and both hand its reply
        // on as an RTFLiveInfoResult.
        request(params, RequestRTFLiveInfoLogic.class);
    }

    @Override
    public void requestVodProgramList(ProgramListParams params) {
        // Goes through RequestProgramListLogic rather than RequestVodProgramListLogic, so the
        // reply arrives as a ProgramListResult.
        request(params, RequestProgramListLogic.class);
    }

    @Override
    public void requestActivityResult(RftActivityParams params) {
        request(params, RequestRftActivityLogic.class);
    }

    @Override
    public void addPlayCount(AddPlayCountParams params) {
        // No branch in handleSuccessReply matches AddPlayCountLogic, so a successful increment
        // produces no view callback.
        request(params, AddPlayCountLogic.class);
    }

    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String clsName, T response, P params) {
        // Branch order does not matter, because each test compares against a different class name;
        // a name outside the three is ignored.
        if (RequestRTFLiveInfoLogic.class.getName().equals(clsName)) {
            mView.handleRTFLiveInfo((RTFLiveInfoResult) response);
        } else if (RequestProgramListLogic.class.getName().equals(clsName)) {
            mView.handleVodProgramList((ProgramListResult) response);
        } else if (RequestRftActivityLogic.class.getName().equals(clsName)) {
            mView.handleActivityResult((RftBaseActivityResult) response);
        }
    }

    @Override
    public void handleError(boolean isSuccess, String requestLogic, int errorCode, String errorMsg) {
        // Forwards all four values as received, with no filtering on isSuccess or errorCode.
        mView.handleError(isSuccess, requestLogic, errorCode, errorMsg);
    }

    @Override
    public void start() {
        // Binds the view before calling the inherited onStart with the inherited context field.
        mView.setPresenter(this);
        onStart(context);
    }

    @Override
    public void stop() {
        onStop(context);
    }
}
