/*
 * Posts a comment in a live room. Unless the params force publishing, it first checks the
 * comment's text with text moderation. Both requests run in order inside one CallableTask given to
 * fireConcurrenceTask. The result is either the response from addLiveComment or a locally built
 * failed CommonResponse.
 */
package com.solmelio.gansu.dao.logic.news;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;
import android.text.TextUtils;

import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.common.concurrent.task.callable.CallableTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.api.NewsRepository;
import com.solmelio.gansu.dao.model.params.live.AddLiveCommentParams;
import com.solmelio.gansu.dao.model.params.moderation.ModerationParams;
import com.solmelio.gansu.dao.model.response.moderation.ModerationResponse;

/**
 * 直播间发表评论
 */
public class AddLiveCommentLogic extends BaseLogic {

    /**
     * Set from the bundle in both constructors; the task reads getComment and isForcePublish from
     * it.
     */
    private AddLiveCommentParams params;

    protected AddLiveCommentLogic(Context pContext, Messenger pMessenger, Bundle pParam) {
        super(pContext, pMessenger, pParam);
        params = getCommonParams();
    }

    public AddLiveCommentLogic(Context pContext, RemoteCallbackList pRawListeners, Bundle pParam) {
        super(pContext, pRawListeners, pParam);
        params = getCommonParams();
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallableTask<CommonResponse>(defaultCallBack) {
            @Override
            public CommonResponse call() {

                // A forced publish skips moderation and calls addLiveComment at once.
                if (params.isForcePublish()) {
                    return NewsRepository.getInstance(context).addLiveComment(params);
                } else {
                    //鉴黄
                    ModerationParams moderationParams = new ModerationParams();
                    // The moderation request carries only the comment text and the event type
                    // "comment", the same pair AddCommentLogic sends.
                    moderationParams.setText(params.getComment());
                    moderationParams.setEventType("comment");

                    final ModerationResponse response = NewsRepository.getInstance(context).getLiveManager().moderateText(moderationParams);

                    //response不为null并且suggestion为"pass"，才进行正常发表
                    if (response != null && TextUtils.equals(response.getResult().getSuggestion(), "pass")) {
                        return NewsRepository.getInstance(context).addLiveComment(params);
                    } else {//response为null，或者suggestion不是"pass"，则返回false的结果
                        // Built locally without sending a live comment: _success false and
                        // _responseCode -10 mark a moderation rejection, not a server reply.
                        final CommonResponse commonResponse = new CommonResponse();
                        commonResponse._success = false;
                        commonResponse._responseCode = -10;
                        return commonResponse;
                    }
                }


            }
        });
    }
}
