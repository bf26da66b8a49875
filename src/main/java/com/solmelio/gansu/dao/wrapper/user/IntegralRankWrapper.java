/*
 * Contract for the user ranking: requestRank sends RequestUserRankParams, and the view gets the
 * UserRankResult answer in handleRequestRank.
 */
package com.solmelio.gansu.dao.wrapper.user;

import com.solmelio.gansu.dao.model.params.user.RequestUserRankParams;
import com.solmelio.gansu.dao.model.response.user.UserRankResult;
import com.solmelio.gansu.dao.wrapper.IBasePresenter;
import com.solmelio.gansu.dao.wrapper.IBaseView;

public interface IntegralRankWrapper {

    interface View extends IBaseView<Presenter> {
        void handleRequestRank(UserRankResult result);
    }

    interface Presenter extends IBasePresenter {
        void requestRank(RequestUserRankParams params);
    }
}
