/*
 * Follows and unfollows media items and announces the outcome app-wide instead of through a view.
 * A successful reply becomes a MediaFollowEvent posted on the default EventBus, carrying the media
 * id taken from the original request params. Errors only show their message as a toast, and the
 * lifecycle calls use the stored context.
 */
package com.solmelio.gansu.dao.presenter.main;

import android.content.Context;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;
import com.solmelio.gansu.common.util.ToastUtils2;
import com.solmelio.gansu.dao.logic.subscribe.DelFollowMediaLogic;
import com.solmelio.gansu.dao.logic.subscribe.FollowMediaLogic;
import com.solmelio.gansu.dao.model.events.MediaFollowEvent;
import com.solmelio.gansu.dao.model.params.subscribe.FollowMediaParams;
import com.solmelio.gansu.dao.presenter.BasePresenter;
import com.solmelio.gansu.dao.wrapper.main.SubRecommendWrapper;

import org.greenrobot.eventbus.EventBus;

public class SubRecommendPresenter extends BasePresenter implements SubRecommendWrapper.Presenter {

    /**
     * Context kept for onStart and onStop; this presenter has no view to register itself with.
     */
    private final Context mContext;
    private String mediaId;

    public SubRecommendPresenter(Context context) {
        super(context);
        this.mContext = context;
    }



    @Override
    public void start() {
        onStart(mContext);
    }

    @Override
    public void stop() {
        onStop(mContext);
    }

    @Override
    public void handleError(boolean isLocal, String className, int skipType, String msg) {
        ToastUtils2.showToast(msg);
    }

    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String className, T response,
                                                                                     P req) {
        // The cast runs before the class-name check, so every reply arriving here must carry
        // FollowMediaParams, which holds for the two requests this class makes.
        FollowMediaParams params = (FollowMediaParams)req;
        // The second event argument is 1 after a follow and 0 after an unfollow, so listeners read
        // the new follow state from it.
        if (FollowMediaLogic.class.getName().equals(className)) {
            //订阅
            EventBus.getDefault().post(new MediaFollowEvent(params.getMediaId(), 1));
        } else if (DelFollowMediaLogic.class.getName().equals(className)) {
            //取消订阅
            EventBus.getDefault().post(new MediaFollowEvent(params.getMediaId(), 0));
        }
    }

    @Override
    public void requestAddSubscribe(FollowMediaParams params) {
        // Stores the media id of the latest follow request; unfollow requests leave it unchanged.
        this.mediaId = params.getMediaId();
        request(params, FollowMediaLogic.class);
    }

    @Override
    public void requestDelSubscribe(FollowMediaParams params) {
        request(params, DelFollowMediaLogic.class);
    }
}
