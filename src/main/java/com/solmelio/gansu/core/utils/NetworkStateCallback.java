/*
 * Turns ConnectivityManager network events into integer states and passes them to one settable
 * listener plus a weakly held set of added listeners. States are 0 when a network becomes
 * available and 1 when one is lost. A validated Wi-Fi network gives 2, and a validated network of
 * any other transport gives 3.
 */
package com.solmelio.gansu.core.utils;

import android.annotation.SuppressLint;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import com.solmelio.gansu.core.listener.StateListener;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

@SuppressLint("NewApi")
public class NetworkStateCallback extends ConnectivityManager.NetworkCallback {

    private StateListener listener;
    /** Players that follow the network; held weakly, so a player that is gone drops out. */
    private final Set<StateListener> listeners = Collections.synchronizedSet(Collections.newSetFromMap(new WeakHashMap<>()));

    public void addListener(StateListener listener) {
        listeners.add(listener);
    }

    /**
     * The single listener is told first, then each member of the set, which is iterated under the
     * set's own lock as synchronizedSet requires.
     */
    private void notifyState(int state) {
        if (listener != null) {
            listener.onStateChanged(state);
        }
        synchronized (listeners) {
            for (StateListener l : listeners) {
                l.onStateChanged(state);
            }
        }
    }

    public StateListener getListener() {
        return listener;
    }

    public void setListener(StateListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAvailable(Network network) {
        super.onAvailable(network);
        notifyState(0);
    }

    @Override
    public void onCapabilitiesChanged(Network network, NetworkCapabilities networkCapabilities) {
        super.onCapabilitiesChanged(network, networkCapabilities);
        // Capability changes on unvalidated networks are ignored, and a validated network can
        // report again, so listeners may get the same state more than once.
        if (networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)) {
            if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                // wifi 连接
                notifyState(2);
            } else {
                // 非 wifi 连接
                notifyState(3);
            }
        }
    }

    @Override
    public void onLost(Network network) {
        super.onLost(network);
        notifyState(1);
    }
}
