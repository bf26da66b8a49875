package com.solmelio.gansu.core.widget.notification;

/**
 * Route of the playing page last shown; tapping the playback notification opens it.
 */
public class NotificationState {
    public static String currentPath;
}
