/*
 * Pairs the splash screen with its presenter. Of its three requests, only the app ad has a view
 * callback, handleAppAd; the subscription and site-info requests have no callback in this
 * contract.
 */
package com.solmelio.gansu.dao.wrapper.main;

import com.solmelio.gansu.dao.model.params.subscribe.CommonParams;
import com.solmelio.gansu.dao.model.response.main.SplashADResult;
import com.solmelio.gansu.dao.wrapper.IBasePresenter;
import com.solmelio.gansu.dao.wrapper.IBaseView;

public interface SplashWrapper {

    interface View extends IBaseView<Presenter> {
        void handleAppAd(SplashADResult result);
    }

    interface Presenter extends IBasePresenter {
        void requestAppAd();
        void requestServerSubscribe(CommonParams params);
        void requestSiteInfo();
    }
}
