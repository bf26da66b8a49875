package com.solmelio.gansu.common.net.callback;

/**
 * Receives the course of one logic task: onStart, then onSuccess or onError, then onFinish.
 */
public interface LogicCallback<T> {
    void onStart();

    void onSuccess(T result);

    void onError(Throwable ex);

    void onFinish();
}
