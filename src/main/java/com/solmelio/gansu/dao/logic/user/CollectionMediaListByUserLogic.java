/*
 * Loads the user's media collection list. It uses the same MineCollectionParams type as the plain
 * collection list but calls getMineMediaCollection on the comment manager, inside a CallableTask
 * submitted by invokeLogic() with defaultCallBack.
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
import com.solmelio.gansu.dao.model.response.user.CollectionMediaResponse;

public class CollectionMediaListByUserLogic extends BaseLogic {

    /**
     * Populated by the field initializer after the base constructor runs. Neither constructor body
     * touches it afterwards.
     */
    private MineCollectionParams params = getCommonParams();

    protected CollectionMediaListByUserLogic(Context context, Messenger callback, Bundle params) {
        super(context, callback, params);
    }

    public CollectionMediaListByUserLogic(Context context, RemoteCallbackList callBackRemoteCallbackList, Bundle params) {
        super(context, callBackRemoteCallbackList, params);
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new CallableTask<CollectionMediaResponse>(defaultCallBack) {
            @Override
            public CollectionMediaResponse call() {
                // Differs from the plain collection request only in this method and in the
                // CollectionMediaResponse result type.
                return NewsRepository.getInstance(context).getCommentManager().getMineMediaCollection(params);
            }
        });
    }
}
