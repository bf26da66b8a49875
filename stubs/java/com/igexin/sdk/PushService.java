// Stand-in for the Getui push SDK's PushService (not served here): the app subclasses it as its push
// service; without the SDK it holds no connection and cannot be bound.
package com.igexin.sdk;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class PushService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
