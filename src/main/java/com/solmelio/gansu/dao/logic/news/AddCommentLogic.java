/*
 * Posts a comment. Unless forced, it first checks the comment's text with text moderation. Both
 * requests run one after the other inside a single CallableTask given to fireConcurrenceTask. The
 * task yields either the repository's addComment response or a locally built failed
 * AddCommentResponse, so the caller gets one AddCommentResponse type in every case.
 */
package com.solmelio.gansu.dao.logic.news;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;
import android.text.TextUtils;

import com.solmelio.gansu.common.concurrent.task.callable.CallableTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.api.NewsRepository;
import com.solmelio.gansu.dao.model.params.moderation.ModerationParams;
import com.solmelio.gansu.dao.model.params.news.AddCommentParams;
import com.solmelio.gansu.dao.model.response.moderation.ModerationResponse;
import com.solmelio.gansu.dao.model.response.news.AddCommentResponse;

public class AddCommentLogic extends BaseLogic {
    /**
     * Read from the bundle in each constructor and used only inside the task.
     */
    private AddCommentParams params;

    protected AddCommentLogic(Context pContext, Messenger pMessenger, Bundle pParam) {
        super(pContext, pMessenger, pParam);
        params = getCommonParams();
    }

    public AddCommentLogic(Context pContext, RemoteCallbackList pRawListeners, Bundle pParam) {
        super(pContext, pRawListeners, pParam);
        params = getCommonParams();
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallableTask<AddCommentResponse>(defaultCallBack) {
            @Override
            public AddCommentResponse call() {

                // When forcePublish is set, moderation is skipped and the comment goes straight to
                // addComment.
                if (params.isForcePublish()) {
                    return NewsRepository.getInstance(context).addComment(params);
                } else {
                    //鉴黄
                    ModerationParams moderationParams = new ModerationParams();
                    // The event type "comment" and the comment's text are the only fields set on
                    // the moderation request.
                    moderationParams.setEventType("comment");
                    moderationParams.setText(params.getTxt());
                    final ModerationResponse response = NewsRepository.getInstance(context).getLiveManager().moderateText(moderationParams);

                    //response不为null并且suggestion为"pass"，才进行正常发表
                    if (response != null && TextUtils.equals(response.getResult().getSuggestion(),"pass")) {
                        return NewsRepository.getInstance(context).addComment(params);
                    } else {//response为null，或者suggestion不是"pass"，则返回false的结果
                        // No addComment request is sent on this path; the caller sees _success
                        // false with _responseCode -10, which tells a moderation rejection apart
                        // from codes the server returns.
                        final AddCommentResponse commentResponse = new AddCommentResponse();
                        commentResponse._success = false;
                        commentResponse._responseCode = -10;
                        return commentResponse;
                    }
                }

            }
        });

    }
}
