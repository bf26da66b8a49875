/*
 * Uploads a file through NewsRepository.uploadFile, with UploadFileParams taken from
 * getCommonParams in a field initializer. invokeLogic moves the upload into a CallableTask typed
 * InputFileResponse, which fireConcurrenceTask receives.
 */
package com.solmelio.gansu.dao.logic.record;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.concurrent.task.callable.CallableTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.api.NewsRepository;
import com.solmelio.gansu.dao.model.params.alrecord.UploadFileParams;
import com.solmelio.gansu.dao.model.response.alrecord.InputFileResponse;

public class MediaUploadFileLogic extends BaseLogic {

    /**
     * This is initialized after the super constructor, whichever of the two constructors runs.
     */
    private UploadFileParams params = getCommonParams();

    protected MediaUploadFileLogic(Context context, Messenger callback, Bundle params) {
        super(context, callback, params);
    }

    public MediaUploadFileLogic(Context context, RemoteCallbackList callBackRemoteCallbackList, Bundle params) {
        super(context, callBackRemoteCallbackList, params);
    }

    @Override
    public void invokeLogic() {
        // uploadFile is called only inside call(), and the task is built with the inherited
        // defaultCallBack.
        fireConcurrenceTask(new CallableTask<InputFileResponse>(defaultCallBack) {
            @Override
            public InputFileResponse call() {
                return NewsRepository.getInstance(context).uploadFile(params);
            }
        });
    }
}
