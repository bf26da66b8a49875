/*
 * Declares the contract between a letter-writing screen and its presenter. The Presenter takes one
 * params object per request: upload a recording, create a letter, answer, or edit an answer. The
 * View declares one handler for each result type. Every Presenter method returns void, so a caller
 * gets no result from the call itself, and the View's handlers are the declared entry points for
 * results.
 */
package com.solmelio.gansu.dao.wrapper.paiv2;

import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.dao.model.params.paiv2.PaiAddLetterParams;
import com.solmelio.gansu.dao.model.params.subscribe.AnswerMessageParams;
import com.solmelio.gansu.dao.model.params.subscribe.AnswerQuestionParams;
import com.solmelio.gansu.dao.model.params.subscribe.EditAnswerMessageParams;
import com.solmelio.gansu.dao.model.params.subscribe.EditAnswerQuestionParams;
import com.solmelio.gansu.dao.model.params.subscribe.InputQuestionUploadFileParams;
import com.solmelio.gansu.dao.model.response.subscribe.InputQuestionResponse;
import com.solmelio.gansu.dao.wrapper.IBasePresenter;
import com.solmelio.gansu.dao.wrapper.IBaseView;

public interface PaiCreateLetterWrapper {
    /**
     * Typed through IBaseView with this contract's Presenter, so a View built for another
     * contract's presenter does not fit here.
     */
    interface View extends IBaseView<PaiCreateLetterWrapper.Presenter> {
        void handleRecord(InputQuestionResponse response);//本地音频转文字

        void handleAddMessage(CommonResponse commonResponse);//文件无需回答

        void handleEditAnswerMessage(CommonResponse commonResponse);//编辑回答（文件类）

        /**
         * The two answer handlers receive an InputQuestionResponse, while the two edit handlers
         * and handleAddMessage receive only a CommonResponse, so only the answer paths carry a
         * typed result body.
         */
        void handleAnswerMessage(InputQuestionResponse commonResponse);//回答回复（文件类）

        void handleAnswerQuestion(InputQuestionResponse commonResponse);//回答回复（录音类）

        void handleEditAnswerQuestion(CommonResponse commonResponse);//编辑回答（录音类）
    }

    interface Presenter extends IBasePresenter {
        void editAnswerMsg(EditAnswerMessageParams params);

        void answerMessage(AnswerMessageParams params);

        void createMessage(PaiAddLetterParams params);

        void answerQuestion(AnswerQuestionParams params);

        /**
         * Its params type is InputQuestionUploadFileParams. handleRecord is the View handler
         * declared for the local recording result, and it takes the same InputQuestionResponse
         * type as the answer handlers.
         */
        void upLoadRecord(InputQuestionUploadFileParams params);

        void editAnswerQuestion(EditAnswerQuestionParams inputQuestionEditAnswerParams);

    }

}
