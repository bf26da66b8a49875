/*
 * Follows or unfollows a media account with FollowMediaParams. The contract has no View, so it
 * declares no view callbacks.
 */
package com.solmelio.gansu.dao.wrapper.main;

import com.solmelio.gansu.dao.model.params.subscribe.FollowMediaParams;
import com.solmelio.gansu.dao.wrapper.IBasePresenter;

/**
 * Presenter-only contract: follow results are posted as MediaFollowEvent.
 */
public interface SubRecommendWrapper {

    interface Presenter extends IBasePresenter {
        void requestAddSubscribe(FollowMediaParams params);
        void requestDelSubscribe(FollowMediaParams params);
    }
}
