/*
 * Loads the user's collection list. A field initializer obtains MineCollectionParams via
 * getCommonParams(), and invokeLogic() submits a CallableTask whose call() hands them to the
 * comment manager's getMineCollection, returning a CollectionResponse.
 */
package com.solmelio.gansu.dao.logic.user;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.concurrent.task.callable.CallableTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.api.NewsRepository;
import com.solmelio.gansu.dao.model.params.subscribe.MineCollectionParams;
import com.solmelio.gansu.dao.model.response.user.CollectionResponse;

public class CollectionListByUserLogic extends BaseLogic {

    /**
     * Initialized after super(...) completes in either constructor, so getCommonParams() sees
     * base-class state already in place.
     */
    private MineCollectionParams params = getCommonParams();

    protected CollectionListByUserLogic(Context context, Messenger callback, Bundle params) {
        super(context, callback, params);
    }

    /**
     * Public entry point taking a RemoteCallbackList. The Messenger variant above is protected.
     */
    public CollectionListByUserLogic(Context context, RemoteCallbackList callBackRemoteCallbackList, Bundle params) {
        super(context, callBackRemoteCallbackList, params);
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallableTask<CollectionResponse>(defaultCallBack) {
            @Override
            public CollectionResponse call() {
                // This runs only when the concurrent task executes, not when invokeLogic()
                // returns.
                return NewsRepository.getInstance(context).getCommentManager().getMineCollection(params);
            }
        });
    }
}
