/*
 * Uploads a question file: InputQuestionUploadFileParams from the Bundle go to the user manager's
 * uploadQuestionFile inside a task, and the InputQuestionResponse is delivered through
 * defaultCallBack.
 */
package com.solmelio.gansu.dao.logic.subscribe;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.concurrent.task.callable.CallableTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.api.NewsRepository;
import com.solmelio.gansu.dao.model.params.subscribe.InputQuestionUploadFileParams;
import com.solmelio.gansu.dao.model.response.subscribe.InputQuestionResponse;

public class UploadMediaVoiceLogic extends BaseLogic {

    /**
     * The upload's inputs travel only through this params object taken from the Bundle; the
     * constructors accept nothing else about the file.
     */
    private InputQuestionUploadFileParams params = getCommonParams();

    protected UploadMediaVoiceLogic(Context context, Messenger callback, Bundle params) {
        super(context, callback, params);
    }

    public UploadMediaVoiceLogic(Context context, RemoteCallbackList callBackRemoteCallbackList, Bundle params) {
        super(context, callBackRemoteCallbackList, params);
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallableTask<InputQuestionResponse>(defaultCallBack) {
            @Override
            public InputQuestionResponse call() {
                // The whole upload is a single call here, and the response object it returns is
                // the task result.
                return NewsRepository.getInstance(context).getUserManager().uploadQuestionFile(params);
            }
        });
    }
}
