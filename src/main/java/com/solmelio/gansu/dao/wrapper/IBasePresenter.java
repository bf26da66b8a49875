package com.solmelio.gansu.dao.wrapper;

/**
 * Presenter side every wrapper contract extends.
 */
public interface IBasePresenter {
    //绑定服务
    void start();

    //解绑服务，取消未完成的请求
    void stop();

    /**
     * @param isSuccess false for a transport failure, true when the server answered with an error status
     * @param requestLogic the logic class name of the failed request
     */
    void handleError(boolean isSuccess, String requestLogic, int errorCode, String errorMsg);
}
