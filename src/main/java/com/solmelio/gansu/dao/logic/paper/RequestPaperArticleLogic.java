/*
 * Loads a paper article by passing PaperArticleInfoParams to NewsRepository's getPaperArticle,
 * with no intermediate manager. The params are obtained from BaseLogic during construction and
 * read by the task's call(), which fireConcurrenceTask runs with defaultCallBack attached.
 */
package com.solmelio.gansu.dao.logic.paper;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.concurrent.task.callable.CallableTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.api.NewsRepository;
import com.solmelio.gansu.dao.model.params.paper.PaperArticleInfoParams;
import com.solmelio.gansu.dao.model.response.paper.PaperArticleResult;

public class RequestPaperArticleLogic extends BaseLogic {
    
    /**
     * No cast is written here, so getCommonParams must yield a value assignable to
     * PaperArticleInfoParams. It is evaluated after the BaseLogic constructor completes.
     */
    private PaperArticleInfoParams params = getCommonParams();
    
    protected RequestPaperArticleLogic(Context context, Messenger messageHandler, Bundle inputBundle) {
        super(context, messageHandler, inputBundle);
    }
    
    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallableTask<PaperArticleResult>(defaultCallBack) {
            @Override
            public Object call() {
                return NewsRepository.getInstance(context)
                        .getPaperArticle(params);
            }
        });
    }
    
    public RequestPaperArticleLogic(Context context, RemoteCallbackList ipcCallBackList,
                                       Bundle inputBundle) {
        super(context, ipcCallBackList, inputBundle);
    }
}
