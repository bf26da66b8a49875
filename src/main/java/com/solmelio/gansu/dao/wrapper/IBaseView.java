package com.solmelio.gansu.dao.wrapper;

/**
 * View side every wrapper contract extends.
 */
public interface IBaseView<P> {
    void setPresenter(P presenter);

    //请求失败，参数同 IBasePresenter.handleError
    void handleError(boolean isSuccess, String requestLogic, int errorCode, String errorMsg);
}
