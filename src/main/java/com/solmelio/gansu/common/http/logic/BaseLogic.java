/*
 * Subclasses implement invokeLogic, read their params with getCommonParams and can submit a
 * CallableTask, typically with defaultCallBack. Each task runs on a shared pool. Its outcome and
 * any progress calls are written into the request Bundle itself, and sendReply pushes that Bundle
 * back. The constructor picks the channel: a Messenger, the service's listener list, or a caller's
 * Callback that replaces defaultCallBack. cancelTask silences further replies, and isDone lets
 * ALogicService drop finished logics.
 */
package com.solmelio.gansu.common.http.logic;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.os.Messenger;
import android.os.Parcelable;
import android.os.RemoteCallbackList;
import android.os.RemoteException;
import android.text.TextUtils;

import com.solmelio.gansu.common.OnReplayAidlInterface;
import com.solmelio.gansu.common.concurrent.task.callable.CallableTask;
import com.solmelio.gansu.common.net.DownloadManager;
import com.solmelio.gansu.common.net.callback.LogicCallback;
import com.solmelio.gansu.common.util.LogUtils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * One request job. The request Bundle holds the params under "logic_param_key" and the requesting
 * presenter under "presenter"; the reply goes back in the same Bundle: the result under "ret" or
 * an error text under "error", sent with code 130 (134 and 135 for download and upload progress).
 */
public abstract class BaseLogic {
    /**
     * A cached pool hands each task an idle thread or a new one, so tasks of different logics
     * never queue behind each other.
     */
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    protected Context context;
    /**
     * One Bundle carries the request in and every reply out, so keys accumulate. A progress reply
     * still holds the params, and the final reply still holds the last progress keys.
     */
    private Bundle bundle;
    private Messenger messenger;
    private RemoteCallbackList<OnReplayAidlInterface> listeners;
    private Future<?> future;
    /**
     * This is volatile because cancelTask runs on the service's thread while sendReply reads the
     * flag on a pool thread.
     */
    private volatile boolean cancelled;

    /**
     * Puts the task's result or error into the Bundle and replies with code 130.
     */
    protected LogicCallback<Object> defaultCallBack = new LogicCallback<Object>() {
        @Override
        public void onStart() {
        }

        @Override
        public void onSuccess(Object result) {
            // A result that is not Parcelable throws ClassCastException here. CallableTask.run
            // catches it and calls onError, so the presenter gets an error reply instead.
            bundle.putParcelable("ret", (Parcelable) result);
            sendReply(130);
        }

        @Override
        public void onError(Throwable ex) {
            LogUtils.error(BaseLogic.this.getClass().getName() + " " + ex);
            // Only the message is sent. An exception without a message still sets the key, with a
            // null value.
            bundle.putString("error", ex.getMessage());
            sendReply(130);
        }

        @Override
        public void onFinish() {
        }
    };

    /**
     * Each call overwrites the three download keys and replies with 134 at once, so the presenter
     * gets one reply per chunk read.
     */
    protected DownloadManager.DownloadListener downloadProcessCallback = (currentSize, totalSize, result) -> {
        bundle.putLong("download_currentSize", currentSize);
        bundle.putLong("download_totalSize", totalSize);
        bundle.putBoolean("download_result", result);
        sendReply(134);
    };

    /**
     * Works the same way for uploads, with its own keys and code 135.
     */
    protected DownloadManager.ProgressCallback uploadProcessCallback = (currentSize, totalSize, result) -> {
        bundle.putLong("upload_currentSize", currentSize);
        bundle.putLong("upload_totalSize", totalSize);
        bundle.putBoolean("upload_result", result);
        sendReply(135);
    };

    protected BaseLogic(Context context, Messenger messenger, Bundle paramsBundle) {
        this(context, paramsBundle);
        this.messenger = messenger;
    }

    protected BaseLogic(Context context, RemoteCallbackList<OnReplayAidlInterface> listeners, Bundle paramsBundle) {
        this(context, paramsBundle);
        this.listeners = listeners;
    }

    /**
     * In-process use: the caller's callback receives the results itself.
     */
    protected BaseLogic(Context context, Callback callback, Bundle paramsBundle) {
        this(context, paramsBundle);
        // With the caller's callback in place, messenger and listeners stay null, so replies from
        // the progress callbacks go nowhere.
        this.defaultCallBack = callback;
    }

    private BaseLogic(Context context, Bundle paramsBundle) {
        this.context = context;
        this.bundle = paramsBundle;
        // The params may be Parcelables of this app's classes, and getParcelable needs this class
        // loader to unmarshal them.
        paramsBundle.setClassLoader(getClass().getClassLoader());
    }

    public abstract void invokeLogic();

    @SuppressWarnings("unchecked")
    protected <T extends Parcelable> T getCommonParams() {
        return (T) bundle.getParcelable("logic_param_key");
    }

    protected void fireConcurrenceTask(CallableTask<?> task) {
        // Submitting it as a Runnable makes the pool call run(), which drives the callback. Only
        // the latest Future is kept, so cancelTask and isDone see the last submitted task.
        future = EXECUTOR.submit((Runnable) task);
    }

    public void cancelTask() {
        cancelled = true;
        if (future != null) {
            // cancel(true) interrupts the worker thread. The flag set just before also stops
            // replies if the task ignores the interrupt and finishes anyway.
            future.cancel(true);
        }
    }

    boolean isDone() {
        // A logic that never submitted a task counts as done, so the service drops it at the next
        // request.
        return future == null || future.isDone();
    }

    public void setDownloadProcessCallback(DownloadManager.DownloadListener downloadProcessCallback) {
        this.downloadProcessCallback = downloadProcessCallback;
    }

    public void setUploadProcessCallback(DownloadManager.ProgressCallback uploadProcessCallback) {
        this.uploadProcessCallback = uploadProcessCallback;
    }

    /**
     * Sends the Bundle to the requesting presenter only: over the Messenger, or to the listener
     * registered with the presenter's name. Nothing is sent once the task is cancelled.
     */
    protected void sendReply(int what) {
        if (cancelled) return;
        try {
            if (messenger != null) {
                Message message = Message.obtain(null, what);
                message.setData(bundle);
                messenger.send(message);
            } else if (listeners != null) {
                String presenter = bundle.getString("presenter");
                // All logics of the service share this list, and beginBroadcast cannot be nested.
                // The lock keeps two pool threads from broadcasting at the same time.
                synchronized (listeners) {
                    int count = listeners.beginBroadcast();
                    try {
                        for (int i = 0; i < count; i++) {
                            // The cookie is the name given at registerListener. TextUtils.equals
                            // also matches two nulls, so a request without a presenter reaches
                            // listeners registered without one.
                            if (TextUtils.equals(presenter, (String) listeners.getBroadcastCookie(i))) {
                                listeners.getBroadcastItem(i).handleReplay(what, bundle);
                            }
                        }
                    } finally {
                        // Every beginBroadcast must be paired with finishBroadcast, even after a
                        // remote failure, or the next broadcast throws.
                        listeners.finishBroadcast();
                    }
                }
            }
        } catch (RemoteException e) {
            // A RemoteException from one listener ends the loop, so listeners after it miss this
            // reply.
            LogUtils.error(getClass().getName() + " reply failed: " + e.getMessage());
        }
    }

    /**
     * Reply channel of a logic run in the caller's own process.
     */
    public interface Callback extends LogicCallback<Object> {
    }
}
