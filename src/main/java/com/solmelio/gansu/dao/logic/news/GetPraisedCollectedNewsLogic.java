/*
 * Loads praised and collected news through NewsRepository.getPraisedCollected, submitting the call
 * as a CallableTask via fireConcurrenceTask. The request carries a CommonParams from the subscribe
 * params package rather than a news-specific type.
 */
package com.solmelio.gansu.dao.logic.news;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.concurrent.task.callable.CallableTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.api.NewsRepository;
import com.solmelio.gansu.dao.model.params.subscribe.CommonParams;
import com.solmelio.gansu.dao.model.response.news.PraisedCollectedResponse;

public class GetPraisedCollectedNewsLogic extends BaseLogic {


    /**
     * Typed as CommonParams from the subscribe package. It is assigned in both constructors and
     * read by call() when the task runs.
     */
    private CommonParams params;

    public GetPraisedCollectedNewsLogic(Context context, RemoteCallbackList callbacks, Bundle bundle) {
        super(context, callbacks, bundle);
        params = getCommonParams();
    }

    protected GetPraisedCollectedNewsLogic(Context context, Messenger messenger, Bundle bundle) {
        super(context, messenger, bundle);
        params = getCommonParams();
    }

    @Override
    public void invokeLogic() {
        // The generic argument PraisedCollectedResponse names the expected result, but call()
        // returns Object, so the compiler does not tie the repository's return value to that type
        // here.
        fireConcurrenceTask(new CallableTask<PraisedCollectedResponse>(defaultCallBack) {
            @Override
            public Object call() {
                return NewsRepository.getInstance(context).getPraisedCollected(params);
            }
        });
    }
}
