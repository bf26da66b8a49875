/*
 * Declares the contract between a screen and its presenter for one lookup. The Presenter sends a
 * ChallengeAreaParams through requestChallengeArea, and the View receives a
 * ChallengeAreaListResponse in handleChallengeArea.
 */
package com.solmelio.gansu.dao.wrapper.alrecord;

import com.solmelio.gansu.dao.model.params.alrecord.ChallengeAreaParams;
import com.solmelio.gansu.dao.model.response.alrecord.ChallengeAreaListResponse;
import com.solmelio.gansu.dao.wrapper.IBasePresenter;
import com.solmelio.gansu.dao.wrapper.IBaseView;

public interface PaiAreaSelectWrapper {

    interface View extends IBaseView<Presenter> {
        void handleChallengeArea(ChallengeAreaListResponse result);
    }

    interface Presenter extends IBasePresenter {
        void requestChallengeArea(ChallengeAreaParams params);
    }

}
