/*
 * Declares a one-request contract: queryOfficeList sends MatrixListParams, and handleOfficeList
 * receives the MatrixListResponse.
 */
package com.solmelio.gansu.dao.wrapper.subscribe;

import com.solmelio.gansu.dao.model.params.subscribe.MatrixListParams;
import com.solmelio.gansu.dao.model.response.subscribe.MatrixListResponse;
import com.solmelio.gansu.dao.wrapper.IBasePresenter;
import com.solmelio.gansu.dao.wrapper.IBaseView;

public interface MatrixListWrapper {
    interface View extends IBaseView<MatrixListWrapper.Presenter> {
        void handleOfficeList(MatrixListResponse mediaMatrixListResponse);
    }

    interface Presenter extends IBasePresenter {
        void queryOfficeList(MatrixListParams params);
    }
}
