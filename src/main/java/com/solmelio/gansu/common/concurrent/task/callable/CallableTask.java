package com.solmelio.gansu.common.concurrent.task.callable;

import com.solmelio.gansu.common.net.callback.LogicCallback;

import java.util.concurrent.Callable;

/**
 * A request job: call() does the work on a pool thread, and run() hands its outcome to the
 * callback given at construction.
 */
public abstract class CallableTask<T> implements Callable<Object>, Runnable {
    private final LogicCallback<? super T> callback;

    public CallableTask(LogicCallback<? super T> callback) {
        this.callback = callback;
    }

    @Override
    public abstract Object call() throws Exception;

    @SuppressWarnings("unchecked")
    @Override
    public void run() {
        callback.onStart();
        try {
            callback.onSuccess((T) call());
        } catch (Exception e) {
            callback.onError(e);
        } finally {
            callback.onFinish();
        }
    }
}
