/*
 * Presenter for the letter-writing screen. Each public action sends its params through the base
 * request together with a logic class. The matching reply comes back to handleSuccessReply, where
 * the url equals that logic class name and selects which view callback receives the cast response.
 * Errors go straight to the view unchanged. start hands the view this presenter and starts the
 * base class, and stop stops it with the stored context.
 */
package com.solmelio.gansu.dao.presenter.paiv2;

import android.content.Context;
import android.os.Parcelable;
import android.text.TextUtils;

import com.solmelio.gansu.common.base.BaseResponse;
import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.dao.logic.paiv2.PaiAddLetterLogic;
import com.solmelio.gansu.dao.logic.subscribe.AnswerMessageLogic;
import com.solmelio.gansu.dao.logic.subscribe.AnswerQuestionLogic;
import com.solmelio.gansu.dao.logic.subscribe.CreateMessageLogic;
import com.solmelio.gansu.dao.logic.subscribe.EditAnswerMessageLogic;
import com.solmelio.gansu.dao.logic.subscribe.EditAnswerQuestionLogic;
import com.solmelio.gansu.dao.logic.subscribe.UploadMediaVoiceLogic;
import com.solmelio.gansu.dao.model.params.paiv2.PaiAddLetterParams;
import com.solmelio.gansu.dao.model.params.subscribe.AnswerMessageParams;
import com.solmelio.gansu.dao.model.params.subscribe.AnswerQuestionParams;
import com.solmelio.gansu.dao.model.params.subscribe.EditAnswerMessageParams;
import com.solmelio.gansu.dao.model.params.subscribe.EditAnswerQuestionParams;
import com.solmelio.gansu.dao.model.params.subscribe.InputQuestionUploadFileParams;
import com.solmelio.gansu.dao.model.response.subscribe.InputQuestionResponse;
import com.solmelio.gansu.dao.presenter.BasePresenter;
import com.solmelio.gansu.dao.wrapper.paiv2.PaiCreateLetterWrapper;

public class PaiCreateLetterPresenter extends BasePresenter implements PaiCreateLetterWrapper.Presenter {

    private Context mContext;
    private PaiCreateLetterWrapper.View mView;
    private String id;
    private int position;

    public PaiCreateLetterPresenter(Context context, PaiCreateLetterWrapper.View view) {
        super(context);
        this.mContext = context;
        this.mView = view;
    }

    @Override
    public void answerMessage(AnswerMessageParams params) {
        // Answer replies come back as InputQuestionResponse through handleAnswerMessage, while the
        // edit variants below return CommonResponse instead.
        request(params, AnswerMessageLogic.class);
    }

    @Override
    public void answerQuestion(AnswerQuestionParams params) {
        request(params, AnswerQuestionLogic.class);
    }

    @Override
    public void createMessage(PaiAddLetterParams params) {
        // Letters are created through PaiAddLetterLogic, whose reply is matched by logicEquals in
        // the last branch of handleSuccessReply and reported through handleAddMessage.
        request(params, PaiAddLetterLogic.class);
    }

    @Override
    public void editAnswerMsg(EditAnswerMessageParams params) {
        request(params, EditAnswerMessageLogic.class);
    }

    @Override
    public void editAnswerQuestion(EditAnswerQuestionParams params) {
        request(params, EditAnswerQuestionLogic.class);
    }

    @Override
    public void upLoadRecord(InputQuestionUploadFileParams logicParams) {
        // Voice uploads come back as InputQuestionResponse and reach the view through
        // handleRecord.
        request(logicParams, UploadMediaVoiceLogic.class);
    }

    @Override
    public void handleError(boolean isSuccess, String url, int errorCode, String errorMsg) {
        mView.handleError(isSuccess, url, errorCode, errorMsg);
    }

    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String url, T t, P params) {
        // Each branch casts the response to the type its logic returns, so a reply of another type
        // under that url would fail with ClassCastException. A url matching none of the branches
        // is dropped without any callback.
        if (TextUtils.equals(CreateMessageLogic.class.getName(), url)) {
            mView.handleAddMessage((CommonResponse) t);
        } else if (TextUtils.equals(AnswerQuestionLogic.class.getName(), url)) {
            mView.handleAnswerQuestion((InputQuestionResponse) t);
        } else if (TextUtils.equals(AnswerMessageLogic.class.getName(), url)) {
            mView.handleAnswerMessage((InputQuestionResponse) t);
        } else if (TextUtils.equals(EditAnswerQuestionLogic.class.getName(), url)) {
            mView.handleEditAnswerQuestion((CommonResponse) t);
        } else if (TextUtils.equals(EditAnswerMessageLogic.class.getName(), url)) {
            mView.handleEditAnswerMessage((CommonResponse) t);
        } else if (TextUtils.equals(url, UploadMediaVoiceLogic.class.getName())) {
            mView.handleRecord((InputQuestionResponse) t);
        } else if (logicEquals(url, PaiAddLetterLogic.class)) {
            mView.handleAddMessage((CommonResponse) t);
        }
    }

    @Override
    public void start() {
        mView.setPresenter(this);
        this.onStart(context);
    }

    @Override
    public void stop() {
        this.onStop(mContext);
    }

}
