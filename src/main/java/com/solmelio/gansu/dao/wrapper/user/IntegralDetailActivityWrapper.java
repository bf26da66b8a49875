/*
 * Pairs one no-argument personal integral request with a View callback that receives a
 * PersonalIntegralResponse.
 */
package com.solmelio.gansu.dao.wrapper.user;

import com.solmelio.gansu.dao.model.response.user.PersonalIntegralResponse;
import com.solmelio.gansu.dao.wrapper.IBasePresenter;
import com.solmelio.gansu.dao.wrapper.IBaseView;

public interface IntegralDetailActivityWrapper {

    interface View extends IBaseView<Presenter>{
        void handlePersonalIntegral(PersonalIntegralResponse result);
    }

    interface Presenter extends IBasePresenter {
        void getPersonalIntegral();
    }
}
