package com.solmelio.gansu.core.widget.notification;

/**
 * Actions taken from the playback notification.
 */
public interface NotificationCallback {
    void playOrPause();

    void previous();

    void next();

    /** The user swiped the notification away. */
    void onDismiss();

    void close();
}
