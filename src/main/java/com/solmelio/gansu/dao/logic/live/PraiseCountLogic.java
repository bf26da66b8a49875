/*
 * Requests the praise count by passing LivePraiseCountParams from the common params to
 * getLivePraiseCount on the NewsRepository singleton, on a concurrent task built with
 * defaultCallBack.
 */
package com.solmelio.gansu.dao.logic.live;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.concurrent.task.callable.CallableTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.api.NewsRepository;
import com.solmelio.gansu.dao.model.params.live.LivePraiseCountParams;
import com.solmelio.gansu.dao.model.response.live.LivePraiseCountResult;

public class PraiseCountLogic extends BaseLogic {

    /**
     * Package-private and assigned after the BaseLogic constructor returns, so the bundle has
     * reached the superclass before getCommonParams is called.
     */
    LivePraiseCountParams params = getCommonParams();

    /**
     * Only the RemoteCallbackList constructor is public; this one is reachable only from this
     * package and from subclasses.
     */
    protected PraiseCountLogic(Context context, Messenger messenger, Bundle paramsBundle) {
        super(context, messenger, paramsBundle);
    }

    public PraiseCountLogic(Context context, RemoteCallbackList remoteCallbackList, Bundle paramsBundle) {
        super(context, remoteCallbackList, paramsBundle);
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallableTask<LivePraiseCountResult>(defaultCallBack) {
            @Override
            public Object call() {
                return NewsRepository.getInstance(context).getLivePraiseCount(params);
            }
        });
    }
}
