/*
 * Requests live program data from NewsRepository.getNewsLiveProgram using NewsLiveProgramParams.
 * The call is wrapped in a CallableTask and started by fireConcurrenceTask.
 */
package com.solmelio.gansu.dao.logic.news;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.concurrent.task.callable.CallableTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.api.NewsRepository;
import com.solmelio.gansu.dao.model.params.news.NewsLiveProgramParams;
import com.solmelio.gansu.dao.model.response.practice.NewsLiveProgramResponse;

public class NewsLiveProgramLogic extends BaseLogic {
    /**
     * Set in both constructors from getCommonParams(). The Messenger constructor is protected, so
     * outside this package only subclasses reach it.
     */
    private NewsLiveProgramParams params;

    public NewsLiveProgramLogic(Context context, RemoteCallbackList callbacks, Bundle bundle) {
        super(context, callbacks, bundle);
        params = getCommonParams();
    }

    protected NewsLiveProgramLogic(Context context, Messenger messenger, Bundle bundle) {
        super(context, messenger, bundle);
        params = getCommonParams();
    }

    @Override
    public void invokeLogic() {
        // The response type NewsLiveProgramResponse comes from the practice response package, even
        // though the request goes through NewsRepository.
        fireConcurrenceTask(new CallableTask<NewsLiveProgramResponse>(defaultCallBack) {
            @Override
            public Object call() {
                return NewsRepository.getInstance(context).getNewsLiveProgram(params);
            }
        });
    }
}
