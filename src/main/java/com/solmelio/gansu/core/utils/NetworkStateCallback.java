package com.solmelio.gansu.core.utils;

import android.annotation.SuppressLint;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import com.solmelio.gansu.core.listener.StateListener;

@SuppressLint("NewApi")
public class NetworkStateCallback extends ConnectivityManager.NetworkCallback {

    private StateListener listener;

    public StateListener getListener() {
        return listener;
    }

    public void setListener(StateListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAvailable(Network network) {
        super.onAvailable(network);
        if (listener != null) {
            listener.onStateChanged(0);
        }
    }

    @Override
    public void onCapabilitiesChanged(Network network, NetworkCapabilities networkCapabilities) {
        super.onCapabilitiesChanged(network, networkCapabilities);
        if (networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)) {
            if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                // wifi 连接
                if (listener != null) {
                    listener.onStateChanged(2);
                }
            } else {
                // 非 wifi 连接
                if (listener != null) {
                    listener.onStateChanged(3);
                }
            }
        }
    }

    @Override
    public void onLost(Network network) {
        super.onLost(network);
        if (listener != null) {
            listener.onStateChanged(1);
        }
    }
}
