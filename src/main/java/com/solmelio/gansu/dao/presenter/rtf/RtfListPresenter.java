/*
 * Backs the radio/TV home with seven request methods mapped onto six logic classes, because
 * requestChoiceList and requestVodNoCategoryList share RequestChoiceListLogic. handleSuccessReply
 * has a branch for each of the six classes; it casts the reply and calls the matching view method,
 * and a name matching none is dropped. requestChannelLevel alone takes no params and uses the
 * parameterless request overload. Errors are forwarded unchanged, and start binds the view before
 * onStart.
 */
package com.solmelio.gansu.dao.presenter.rtf;

import android.content.Context;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;
import com.solmelio.gansu.dao.logic.rtf.RequestChoiceListLogic;
import com.solmelio.gansu.dao.logic.rtf.RequestRTFChannelLevelLogic;
import com.solmelio.gansu.dao.logic.rtf.RequestRadioChannelListLogic;
import com.solmelio.gansu.dao.logic.rtf.RequestRtfLiveListLogic;
import com.solmelio.gansu.dao.logic.rtf.RequestVodClassificationLogic;
import com.solmelio.gansu.dao.logic.rtf.RequestVodIsCategoryLogic;
import com.solmelio.gansu.dao.model.params.CommonListParams;
import com.solmelio.gansu.dao.model.params.rft.ChoiceListParams;
import com.solmelio.gansu.dao.model.params.rft.LiveListParams;
import com.solmelio.gansu.dao.model.response.rtf.ChoiceListResult;
import com.solmelio.gansu.dao.model.response.rtf.LiveListResult;
import com.solmelio.gansu.dao.model.response.rtf.RtfChannelLevelListResponse;
import com.solmelio.gansu.dao.model.response.rtf.RtfChannelListResponse;
import com.solmelio.gansu.dao.model.response.rtf.VodIsClassificationResult;
import com.solmelio.gansu.dao.model.response.rtf.VodProgramBaseResult;
import com.solmelio.gansu.dao.presenter.BasePresenter;
import com.solmelio.gansu.dao.wrapper.rtf.RtfListWrapper;

/**
 * Presenter for the radio/TV home: channel levels, radio channels, live list and the VOD lists.
 */
public class RtfListPresenter extends BasePresenter implements RtfListWrapper.Presenter {

    /**
     * Set once in the constructor; every callback from the seven requests lands here.
     */
    private final RtfListWrapper.View mView;

    public RtfListPresenter(Context context, RtfListWrapper.View view) {
        super(context);
        this.mView = view;
    }

    @Override
    public void requestLiveList(LiveListParams params) {
        // LiveListParams also feed requestVodIsClassification, but the two requests go to
        // different logic classes and different callbacks.
        request(params, RequestRtfLiveListLogic.class);
    }

    @Override
    public void requestChoiceList(ChoiceListParams params) {
        // RequestChoiceListLogic replies as a ChoiceListResult to handleChoiceListResult.
        request(params, RequestChoiceListLogic.class);
    }

    @Override
    public void requestVodClassificationList(ChoiceListParams params) {
        // Takes the same params type as the choice list, but RequestVodClassificationLogic replies
        // with a VodProgramBaseResult to a separate callback.
        request(params, RequestVodClassificationLogic.class);
    }

    /**
     * The uncategorized VOD list is the plain choice list; its reply reaches handleChoiceListResult.
     */
    @Override
    public void requestVodNoCategoryList(ChoiceListParams params) {
        // handleSuccessReply ignores its params argument. When this request and requestChoiceList
        // are both pending, the callback alone does not show which call a reply answers.
        request(params, RequestChoiceListLogic.class);
    }

    @Override
    public void requestVodIsClassification(LiveListParams params) {
        // Takes LiveListParams, not ChoiceListParams; the reply is cast to
        // VodIsClassificationResult.
        request(params, RequestVodIsCategoryLogic.class);
    }

    @Override
    public void requestChannelLevel() {
        // No params are sent; the reply is the level list, RtfChannelLevelListResponse.
        request(RequestRTFChannelLevelLogic.class);
    }

    @Override
    public void requestRadioChannelList(CommonListParams params) {
        // Takes the shared CommonListParams. The reply is an RtfChannelListResponse, the same type
        // RftChannelFragmentPresenter gets for its code and region lists.
        request(params, RequestRadioChannelListLogic.class);
    }

    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String clsName, T response, P params) {
        // One branch per logic class; since the names differ, the order of the tests does not
        // change the result.
        if (RequestRtfLiveListLogic.class.getName().equals(clsName)) {
            mView.handleLiveListResult((LiveListResult) response);
        } else if (RequestChoiceListLogic.class.getName().equals(clsName)) {
            mView.handleChoiceListResult((ChoiceListResult) response);
        } else if (RequestVodClassificationLogic.class.getName().equals(clsName)) {
            mView.handleVodClassificationResult((VodProgramBaseResult) response);
        } else if (RequestVodIsCategoryLogic.class.getName().equals(clsName)) {
            mView.handleVodIsClassification((VodIsClassificationResult) response);
        } else if (RequestRTFChannelLevelLogic.class.getName().equals(clsName)) {
            mView.handleChannelLevelResult((RtfChannelLevelListResponse) response);
        } else if (RequestRadioChannelListLogic.class.getName().equals(clsName)) {
            mView.handleRadioChannelList((RtfChannelListResponse) response);
        }
    }

    @Override
    public void handleError(boolean isSuccess, String requestLogic, int errorCode, String errorMsg) {
        // Passes all four values on untouched.
        mView.handleError(isSuccess, requestLogic, errorCode, errorMsg);
    }

    @Override
    public void start() {
        mView.setPresenter(this);
        // The view is rebound to this presenter before the inherited onStart is called.
        onStart(context);
    }

    @Override
    public void stop() {
        onStop(context);
    }
}
