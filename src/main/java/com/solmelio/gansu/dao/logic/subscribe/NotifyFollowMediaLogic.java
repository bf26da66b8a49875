/*
 * Updates the followed-media record in SubscribeCache straight from the Bundle's
 * FollowMediaParams; unlike the other logic classes it does its work synchronously inside
 * invokeLogic and fires no task and no repository call.
 */
package com.solmelio.gansu.dao.logic.subscribe;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.api.SubscribeCache;
import com.solmelio.gansu.dao.model.params.subscribe.FollowMediaParams;

public class NotifyFollowMediaLogic extends BaseLogic {
    private FollowMediaParams params;

    protected NotifyFollowMediaLogic(Context context, Messenger remoteMessenger, Bundle param) {
        super(context, remoteMessenger, param);
        params = getCommonParams();
    }

    @Override
    public void invokeLogic() {
        // isClear takes precedence: when true all followed entries are cleared and mediaId and
        // isSubscribe are ignored.
        if (params.isClear()) {
            SubscribeCache.getInstance().clearFollowed();
        } else {
            // Only the value 1 adds; any other value, such as 0 or 2, removes params.getMediaId().
            if (params.getIsSubscribe() == 1) {
                SubscribeCache.getInstance().addFollowed(params.getMediaId());
            } else {
                SubscribeCache.getInstance().removeFollowed(params.getMediaId());
            }
        }
    }

    public NotifyFollowMediaLogic(Context context, RemoteCallbackList list, Bundle param) {
        super(context, list, param);
        params = getCommonParams();
    }
}
