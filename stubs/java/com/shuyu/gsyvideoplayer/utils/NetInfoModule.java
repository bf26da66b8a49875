// Stand-in for GSYVideoPlayer's NetInfoModule (not served here): watches the connectivity broadcast while its
// host is resumed and reports each change of connection type ("NONE", "WIFI", "MOBILE" ...).
package com.shuyu.gsyvideoplayer.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.Locale;

public class NetInfoModule {
    public interface NetChangeListener {
        void changed(String netType);
    }

    private final Context context;
    private final NetChangeListener listener;
    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context c, Intent intent) {
            String type = currentType();
            if (!type.equals(connectionType)) {
                connectionType = type;
                listener.changed(type);
            }
        }
    };
    private boolean registered;
    private String connectionType;

    public NetInfoModule(Context context, NetChangeListener listener) {
        this.context = context;
        this.listener = listener;
        connectionType = currentType();
    }

    private String currentType() {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return "NONE";
        }
        return String.valueOf(info.getTypeName()).toUpperCase(Locale.US);
    }

    public void onHostResume() {
        if (!registered) {
            context.registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
            registered = true;
        }
    }

    public void onHostPause() {
        if (registered) {
            context.unregisterReceiver(receiver);
            registered = false;
        }
    }

    public void onHostDestroy() {
        onHostPause();
    }
}
