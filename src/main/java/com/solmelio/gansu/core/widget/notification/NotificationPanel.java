/*
 * Keeps one media notification whose buttons send broadcasts limited to this package. A receiver
 * registered in the constructor turns each broadcast into a NotificationCallback call. update
 * stores the play state, title and cover URL, starts a Glide load when the URL changes, and show
 * rebuilds the whole notification from the stored fields every time. cancel removes the
 * notification and unregisters the receiver, so it comes last. Nothing registers the receiver
 * again, so after cancel the buttons reach no receiver.
 */
package com.solmelio.gansu.core.widget.notification;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * Playback notification with previous, play/pause, next and close actions, which are passed to the
 * NotificationCallback. Tapping it opens NotificationState.currentPath as it was when the notification
 * was last shown; swiping it away (possible while paused) reports onDismiss.
 */
public class NotificationPanel {

    private static final String CHANNEL_ID = "media_playback";
    /**
     * A fixed id makes every show replace the same notification rather than add a new one.
     */
    private static final int NOTIFICATION_ID = 1001;
    /**
     * Prefix for the action strings; pending and open also use each action's hashCode as the
     * PendingIntent request code.
     */
    private static final String ACTION = "com.solmelio.gansu.notification.";
    private static final String PREVIOUS = ACTION + "PREVIOUS";
    private static final String PLAY_PAUSE = ACTION + "PLAY_PAUSE";
    private static final String NEXT = ACTION + "NEXT";
    private static final String CLOSE = ACTION + "CLOSE";
    private static final String OPEN = ACTION + "OPEN";
    private static final String DISMISS = ACTION + "DISMISS";

    private final Context context;
    private final NotificationCallback callback;
    private final NotificationManager manager;
    /**
     * This field and those below hold the latest state, so show can rebuild the notification at
     * any time, including from the cover callback.
     */
    private boolean playing;
    private boolean hasPrevious;
    private boolean hasNext;
    private String title;
    private String coverUrl;
    private Bitmap cover;

    /**
     * Forwards the five button and delete broadcasts to the callback; any other action is ignored.
     */
    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context c, Intent intent) {
            String action = intent.getAction();
            if (PREVIOUS.equals(action)) {
                callback.previous();
            } else if (PLAY_PAUSE.equals(action)) {
                callback.playOrPause();
            } else if (NEXT.equals(action)) {
                callback.next();
            } else if (CLOSE.equals(action)) {
                callback.close();
            } else if (DISMISS.equals(action)) {
                callback.onDismiss();
            }
        }
    };

    public NotificationPanel(Context context, NotificationCallback callback) {
        // The application context is kept, so the receiver and the Glide requests belong to the
        // app rather than to any one activity.
        this.context = context.getApplicationContext();
        this.callback = callback;
        manager = (NotificationManager) this.context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels exist only from Android 8 (O); with low importance the notification posts
        // without sound.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "播放控制", NotificationManager.IMPORTANCE_LOW));
        }
        IntentFilter filter = new IntentFilter();
        // OPEN is left out of the filter because its intent starts an activity and never reaches
        // this receiver.
        for (String action : new String[]{PREVIOUS, PLAY_PAUSE, NEXT, CLOSE, DISMISS}) {
            filter.addAction(action);
        }
        // Registered as not exported, so only broadcasts from this app are delivered; pending()
        // sets the package on each intent for that reason.
        ContextCompat.registerReceiver(this.context, receiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    /**
     * Shows or refreshes the notification. A new cover URL is loaded in the background and shown
     * once it arrives.
     */
    public void update(boolean playing, boolean hasPrevious, boolean hasNext, String title, String coverUrl) {
        this.playing = playing;
        this.hasPrevious = hasPrevious;
        this.hasNext = hasNext;
        this.title = title;
        // TextUtils.equals treats two nulls as equal, so an unchanged URL, or no URL twice, keeps
        // the cover already loaded and starts no new load.
        if (!TextUtils.equals(this.coverUrl, coverUrl)) {
            this.coverUrl = coverUrl;
            // The old cover is dropped at once, so the show call below does not pair the new title
            // with the previous image.
            cover = null;
            if (!TextUtils.isEmpty(coverUrl)) {
                Glide.with(context).asBitmap().load(coverUrl).into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        // A late result is ignored once the URL has moved on. For example, if A is
                        // requested and then B, and A arrives after B, A is dropped; after cancel
                        // the URL is null, so every result is dropped.
                        if (TextUtils.equals(NotificationPanel.this.coverUrl, coverUrl)) {
                            cover = resource;
                            show();
                        }
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                    }
                });
            }
        }
        // Posted at once without waiting for the cover; the image comes later through a second
        // show from the Glide callback.
        show();
    }

    private void show() {
        // While playing, the notification is ongoing and cannot be swiped away. Once paused it can
        // be, and the swipe fires the DISMISS delete intent. setOnlyAlertOnce keeps refreshes from
        // alerting again.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(android.R.drawable.ic_media_play)
                .setContentTitle(title)
                .setLargeIcon(cover)
                .setOngoing(playing)
                .setOnlyAlertOnce(true)
                .setContentIntent(open())
                .setDeleteIntent(pending(DISMISS));
        // Previous and next appear only when their flags are set, so the notification has two to
        // four buttons; play/pause and close are always present.
        if (hasPrevious) {
            builder.addAction(android.R.drawable.ic_media_previous, "上一首", pending(PREVIOUS));
        }
        // The icon and label follow the playing flag; the tap is the same PLAY_PAUSE broadcast
        // either way, and the callback decides what to do.
        builder.addAction(playing ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play,
                playing ? "暂停" : "播放", pending(PLAY_PAUSE));
        if (hasNext) {
            builder.addAction(android.R.drawable.ic_media_next, "下一首", pending(NEXT));
        }
        builder.addAction(android.R.drawable.ic_menu_close_clear_cancel, "关闭", pending(CLOSE));
        manager.notify(NOTIFICATION_ID, builder.build());
    }

    private PendingIntent pending(String action) {
        Intent intent = new Intent(action).setPackage(context.getPackageName());
        // The request code is derived from the action string. FLAG_UPDATE_CURRENT updates an
        // existing matching intent in place, and Android 12 and later require an explicit
        // mutability flag such as FLAG_IMMUTABLE.
        return PendingIntent.getBroadcast(context, action.hashCode(), intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    /**
     * The page at NotificationState.currentPath, started by the tap itself (Android 12 blocks a page
     * started from a broadcast receiver), or null while no page is set.
     */
    private PendingIntent open() {
        // With no route set, the notification gets no content intent, so tapping it opens nothing.
        if (TextUtils.isEmpty(NotificationState.currentPath)) {
            return null;
        }
        Postcard postcard = ARouter.getInstance().build(NotificationState.currentPath);
        // completion resolves the route to its destination activity class and extras, which the
        // Intent below is built from.
        LogisticsCenter.completion(postcard);
        // NEW_TASK is added because the activity is started from the notification, outside any
        // activity task.
        Intent intent = new Intent(context, postcard.getDestination()).putExtras(postcard.getExtras())
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The route is read when the notification is built, so a later change to currentPath takes
        // effect only at the next show.
        return PendingIntent.getActivity(context, OPEN.hashCode(), intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    /** Removes the notification and stops listening for its actions. */
    public void cancel() {
        // Clearing the URL makes any cover still loading fail the check in onResourceReady, so it
        // cannot post the notification again after cancel.
        coverUrl = null;
        manager.cancel(NOTIFICATION_ID);
        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered, so cancel must run at most once per panel.
        context.unregisterReceiver(receiver);
    }
}
