/*
 * Holds one process-wide ConnectivityManager and one NetworkStateCallback, so that register and
 * unregister attach and detach that callback. getInstance lazily builds the singleton from the
 * application context using double-checked locking. reset only drops the instance; since the
 * callback and the manager are static fields, a later getInstance reuses the same callback object.
 */
package com.solmelio.gansu.core.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkRequest;

@SuppressLint("NewApi")
public class NetworkMonitor {

    // 单例模式，volatile 关键字保证多线程环境下变量的可见性与禁止指令重排。
    private static volatile NetworkMonitor instance;

    private NetworkMonitor(Context context) {
        Context applicationContext = context.getApplicationContext();
        // Only the first construction makes the callback, so after reset the new instance keeps
        // the existing one together with its listeners.
        if (networkCallback == null) {
            networkCallback = new NetworkStateCallback();
        }
        connectivityManager = (ConnectivityManager) applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    public static NetworkMonitor getInstance(Context context) {
        if (instance == null) {
            synchronized (NetworkMonitor.class) {
                if (instance == null) {
                    instance = new NetworkMonitor(context);
                }
            }
        }
        return instance;
    }

    /**
     * 获取回调
     * @return NetworkCallback
     */
    public NetworkStateCallback getCallback(){
        return (NetworkStateCallback) networkCallback;
    }

    private static ConnectivityManager.NetworkCallback networkCallback;
    private static ConnectivityManager connectivityManager;

    /**
     * 注册监听
     */
    public void register() {
        // An empty builder asks for the default network capabilities, so events arrive for each
        // network matching those defaults.
        NetworkRequest request = new NetworkRequest.Builder().build();
        connectivityManager.registerNetworkCallback(request, networkCallback);
    }

    public void reset() {
        instance = null;
    }
    /**
     * 解除监听
     */
    public void unregister() {
        if (networkCallback != null) {
            connectivityManager.unregisterNetworkCallback(networkCallback);
        }
    }

}
