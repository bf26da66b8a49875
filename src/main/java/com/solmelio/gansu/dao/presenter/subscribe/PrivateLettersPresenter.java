/*
 * Sends three write requests, each through the inherited request call with its own logic class:
 * create a message, answer a message, and edit an answer. handleSuccessReply tells the replies
 * apart by logic class name. Create and edit replies are cast to CommonResponse, while the answer
 * reply is cast to InputQuestionResponse. Errors are forwarded unchanged, and start binds the view
 * before onStart.
 */
package com.solmelio.gansu.dao.presenter.subscribe;

import android.content.Context;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;
import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.dao.logic.subscribe.AnswerMessageLogic;
import com.solmelio.gansu.dao.logic.subscribe.CreateMessageLogic;
import com.solmelio.gansu.dao.logic.subscribe.EditAnswerMessageLogic;
import com.solmelio.gansu.dao.model.params.subscribe.AnswerMessageParams;
import com.solmelio.gansu.dao.model.params.subscribe.CreateMessageParams;
import com.solmelio.gansu.dao.model.params.subscribe.EditAnswerMessageParams;
import com.solmelio.gansu.dao.model.response.subscribe.InputQuestionResponse;
import com.solmelio.gansu.dao.presenter.BasePresenter;
import com.solmelio.gansu.dao.wrapper.subscribe.PrivateLettersWrapper;

/**
 * 发送私信、回复和编辑留言
 */
public class PrivateLettersPresenter extends BasePresenter implements PrivateLettersWrapper.Presenter {

    /**
     * Assigned only in the constructor; receives all three success callbacks and every error.
     */
    private PrivateLettersWrapper.View mView;

    public PrivateLettersPresenter(Context context, PrivateLettersWrapper.View view) {
        super(context);
        mView = view;
    }

    @Override
    public void handleError(boolean tip, String logicName, int type, String responseInfo) {
        // Forwarded unchanged, so the view must work out which of the three writes failed from the
        // values it receives.
        mView.handleError(tip, logicName, type, responseInfo);
    }

    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String logicName, T response, P request) {
        // Each write has its own logic class, so a create reply can never reach the answer or edit
        // callback.
        if (CreateMessageLogic.class.getName().equals(logicName)) {
            mView.handleCreateMessage((CommonResponse) response);
        } else if (AnswerMessageLogic.class.getName().equals(logicName)) {
            // Unlike the other two writes, the answer reply is cast to InputQuestionResponse, so
            // AnswerMessageLogic must reply with that type or the cast throws.
            mView.handleAnswerMessage((InputQuestionResponse) response);
        } else if (EditAnswerMessageLogic.class.getName().equals(logicName)) {
            // The edit reply, like the create reply, is typed only as CommonResponse.
            mView.handleEditAnswerMessage((CommonResponse) response);
        }
    }

    @Override
    public void createMessage(CreateMessageParams params) {
        // CreateMessageParams are passed on as given; the result arrives through
        // handleCreateMessage.
        request(params, CreateMessageLogic.class);
    }

    @Override
    public void answerMessage(AnswerMessageParams params) {
        // The answer result arrives through handleAnswerMessage as an InputQuestionResponse.
        request(params, AnswerMessageLogic.class);
    }

    @Override
    public void editAnswerMsg(EditAnswerMessageParams params) {
        // The edit result arrives through handleEditAnswerMessage.
        request(params, EditAnswerMessageLogic.class);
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
