/*
 * Serves a channel page through four requests, each sent by the inherited request call with its
 * own logic class: channel info, the channel's full program list, an activity result and a
 * play-count increment. Successful replies for three of them are cast and routed to the view by
 * logic class name. The play-count reply has no branch and reaches no callback. Errors are
 * forwarded unchanged, and the view is bound in start.
 */
package com.solmelio.gansu.dao.presenter.rtf;

import android.content.Context;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;
import com.solmelio.gansu.dao.logic.rtf.AddPlayCountLogic;
import com.solmelio.gansu.dao.logic.rtf.RequestAllProgramListLogic;
import com.solmelio.gansu.dao.logic.rtf.RequestRTFLiveInfoLogic;
import com.solmelio.gansu.dao.logic.rtf.RequestRftActivityLogic;
import com.solmelio.gansu.dao.model.params.rft.AddPlayCountParams;
import com.solmelio.gansu.dao.model.params.rft.ProgramListParams;
import com.solmelio.gansu.dao.model.params.rft.RTFLiveInfoParams;
import com.solmelio.gansu.dao.model.params.rft.RftActivityParams;
import com.solmelio.gansu.dao.model.response.rtf.ChoiceListResult;
import com.solmelio.gansu.dao.model.response.rtf.RTFLiveInfoResult;
import com.solmelio.gansu.dao.model.response.rtf.RftBaseActivityResult;
import com.solmelio.gansu.dao.presenter.BasePresenter;
import com.solmelio.gansu.dao.wrapper.rtf.RftWithOutLiveWrapper;

/**
 * Presenter for a channel without a live stream: channel info, the channel's VOD choices,
 * activities and the play count.
 */
public class RftWithOutLivePresenter extends BasePresenter implements RftWithOutLiveWrapper.Presenter {

    /**
     * Set once in the constructor; receives every success callback and error.
     */
    private final RftWithOutLiveWrapper.View mView;

    public RftWithOutLivePresenter(Context context, RftWithOutLiveWrapper.View view) {
        super(context);
        this.mView = view;
    }

    @Override
    public void requestRTFLiveInfo(RTFLiveInfoParams params) {
        // Shares RequestRTFLiveInfoLogic and RTFLiveInfoResult with ProgramVodDetailPresenter.
        request(params, RequestRTFLiveInfoLogic.class);
    }

    @Override
    public void requestProgramList(ProgramListParams params) {
        // Despite its name, this call goes through RequestAllProgramListLogic, and its reply is
        // handled as a ChoiceListResult by handleChoiceListResult.
        request(params, RequestAllProgramListLogic.class);
    }

    @Override
    public void requestActivityResult(RftActivityParams params) {
        // The activity reply is cast to RftBaseActivityResult.
        request(params, RequestRftActivityLogic.class);
    }

    @Override
    public void addPlayCount(AddPlayCountParams params) {
        // AddPlayCountLogic has no branch in handleSuccessReply, so a successful increment calls
        // nothing on the view.
        request(params, AddPlayCountLogic.class);
    }

    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String clsName, T response, P params) {
        // Any logic name outside the three branches falls through without a callback.
        if (RequestRTFLiveInfoLogic.class.getName().equals(clsName)) {
            mView.handleRTFLiveInfo((RTFLiveInfoResult) response);
        } else if (RequestAllProgramListLogic.class.getName().equals(clsName)) {
            mView.handleChoiceListResult((ChoiceListResult) response);
        } else if (RequestRftActivityLogic.class.getName().equals(clsName)) {
            mView.handleActivityResult((RftBaseActivityResult) response);
        }
    }

    @Override
    public void handleError(boolean isSuccess, String requestLogic, int errorCode, String errorMsg) {
        mView.handleError(isSuccess, requestLogic, errorCode, errorMsg);
    }

    @Override
    public void start() {
        // Binds the view before the inherited onStart runs.
        mView.setPresenter(this);
        onStart(context);
    }

    @Override
    public void stop() {
        onStop(context);
    }
}
