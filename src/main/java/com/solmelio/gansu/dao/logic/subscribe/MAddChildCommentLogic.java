/*
 * Posts a reply comment, gated by text moderation unless the request forces publishing. Inside the
 * task's call(), a forced request goes straight to addChildComment. Otherwise the content is first
 * sent to the live manager's moderateText with event type "comment". Only a "pass" suggestion lets
 * the reply be posted, and any other outcome yields a locally built failure response instead of a
 * server call.
 */
package com.solmelio.gansu.dao.logic.subscribe;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;
import android.text.TextUtils;

import com.solmelio.gansu.common.base.BaseResponse;
import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.common.concurrent.task.callable.CallableTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.api.NewsRepository;
import com.solmelio.gansu.dao.model.params.moderation.ModerationParams;
import com.solmelio.gansu.dao.model.params.subscribe.MAddChildCommentParams;
import com.solmelio.gansu.dao.model.response.moderation.ModerationResponse;
import com.solmelio.gansu.dao.model.response.subscribe.AddMCommentResponse;

public class MAddChildCommentLogic extends BaseLogic {

    /**
     * This is initialized after the BaseLogic constructor, so getCommonParams reads state that
     * constructor stored. call() uses its content and force flag.
     */
    private MAddChildCommentParams params = getCommonParams();


    protected MAddChildCommentLogic(Context context, Messenger callback, Bundle params) {
        super(context, callback, params);
    }

    @Override
    public void invokeLogic() {

        fireConcurrenceTask(new CallableTask<AddMCommentResponse>(defaultCallBack) {
            // call() is declared to return Object so that the BaseResponse-typed failure value
            // further down can be returned. A narrower return type would not compile with that
            // variable.
            @Override
            public Object call() {
                // A forced request skips moderation entirely and makes exactly one server call.
                if (params.isForcePublish()) {
                    return NewsRepository.getInstance(context).getUserManager().addChildComment(params);
                }
                // Publish only when content moderation passes the comment text
                ModerationParams moderationParams = new ModerationParams();
                moderationParams.setText(params.getContent());
                moderationParams.setEventType("comment");
                ModerationResponse moderationResponse = NewsRepository.getInstance(context).getLiveManager().moderateText(moderationParams);
                // TextUtils.equals tolerates null, so a null suggestion counts as not equal to
                // "pass" and falls through to the failure path. For example, a suggestion of
                // "block" also returns the -10 response without ever calling addChildComment. A
                // null moderationResponse takes the same path.
                if (moderationResponse != null && TextUtils.equals(moderationResponse.getResult().getSuggestion(), "pass")) {
                    return NewsRepository.getInstance(context).getUserManager().addChildComment(params);
                }
                // The failure is built locally as an AddMCommentResponse with _success false and
                // _responseCode -10, so the callback receives the same response type as a real
                // reply.
                BaseResponse response = new AddMCommentResponse();
                response._success = false;
                response._responseCode = -10;
                return response;
            }
        });

    }

    public MAddChildCommentLogic(Context context, RemoteCallbackList callBackRemoteCallbackList, Bundle params) {
        super(context, callBackRemoteCallbackList, params);
    }
}
