/*
 * Pairs the Presenter's createMessage, answerMessage and editAnswerMsg with the View's
 * handleCreateMessage, handleAnswerMessage and handleEditAnswerMessage. Sending and editing come
 * back as a CommonResponse, while a reply comes back as an InputQuestionResponse.
 */
package com.solmelio.gansu.dao.wrapper.subscribe;

import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.dao.model.params.subscribe.AnswerMessageParams;
import com.solmelio.gansu.dao.model.params.subscribe.CreateMessageParams;
import com.solmelio.gansu.dao.model.params.subscribe.EditAnswerMessageParams;
import com.solmelio.gansu.dao.model.response.subscribe.InputQuestionResponse;
import com.solmelio.gansu.dao.wrapper.IBasePresenter;
import com.solmelio.gansu.dao.wrapper.IBaseView;

/**
 * 私信、留言的发送与回复
 */
public interface PrivateLettersWrapper {
    interface View extends IBaseView<PrivateLettersWrapper.Presenter> {
        void handleCreateMessage(CommonResponse response);//发送私信

        void handleAnswerMessage(InputQuestionResponse response);//回复留言

        void handleEditAnswerMessage(CommonResponse response);//编辑回复

        void handleAnswerQuestion(InputQuestionResponse response);//回答回复（录音类）

        void handleEditAnswerQuestion(CommonResponse response);//编辑回答（录音类）

        void handleRecord(InputQuestionResponse response);//本地音频转文字
    }

    interface Presenter extends IBasePresenter {
        void createMessage(CreateMessageParams params);

        void answerMessage(AnswerMessageParams params);

        void editAnswerMsg(EditAnswerMessageParams params);
    }
}
