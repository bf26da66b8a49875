package com.solmelio.gansu.main.service;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.message.GTTransmitMessage;
import com.solmelio.gansu.common.data.json.JsonUtils;
import com.solmelio.gansu.dao.model.notification.PushBean;
import com.solmelio.gansu.main.R;

import pdmi.xingansu.ui.main.activity.SplashActivity;

/**
 * Receives Getui pass-through messages. A payload is a PushBean JSON; it is shown as a notification
 * whose tap starts the splash screen with the payload as the "data" extra.
 */
public class GeTuiIntentService extends GTIntentService {
    private static final String CHANNEL_ID = "push";

    @Override
    public void onReceiveMessageData(Context context, GTTransmitMessage msg) {
        if (msg.getPayload() == null) return;
        String data = new String(msg.getPayload());
        PushBean pushBean = JsonUtils.fromJson(data, PushBean.class);
        if (pushBean == null || pushBean.getCustom() == null) return;

        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "推送消息", NotificationManager.IMPORTANCE_DEFAULT));
        }
        int id = (int) System.currentTimeMillis();
        Intent intent = new Intent(context, SplashActivity.class)
                .putExtra("data", data)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        PendingIntent pending = PendingIntent.getActivity(context, id, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        manager.notify(id, new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(context.getString(R.string.app_name))
                .setContentText(pushBean.getCustom().getContent())
                .setAutoCancel(true)
                .setContentIntent(pending)
                .build());
    }
}
