/*
 * Declares a View and Presenter pair that adds no methods beyond those inherited from IBaseView
 * and IBasePresenter. The View is typed to this Presenter.
 */
package com.solmelio.gansu.dao.wrapper.main;

import com.solmelio.gansu.dao.wrapper.IBasePresenter;
import com.solmelio.gansu.dao.wrapper.IBaseView;

public interface LettersDetailWrapper {

    interface View extends IBaseView<Presenter> {


    }

    interface Presenter extends IBasePresenter {

    }

}
