// Stand-in for the Getui push SDK's GTIntentService (not served here): the service the SDK hands
// pass-through messages to. Without the SDK nothing delivers them.
package com.igexin.sdk;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.igexin.sdk.message.GTTransmitMessage;

public abstract class GTIntentService extends Service {

    public abstract void onReceiveMessageData(Context context, GTTransmitMessage msg);

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
