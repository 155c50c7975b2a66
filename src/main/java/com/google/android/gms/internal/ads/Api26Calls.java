package com.google.android.gms.internal.ads;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;

/**
 * API 26 platform calls used by the announcer services (notification channel set-up and
 * foreground service start).
 */
public final class Api26Calls {

    /** Nothing to do: the services call it before setting up their channel. */
    public static void o() {
    }

    /** The call service's channel. */
    public static NotificationChannel highImportanceChannel(String id, String name) {
        // NotificationChannel exists only from API 26, so callers must check the SDK level first.
        // A channel's importance cannot be raised by the app after the channel is created.
        return new NotificationChannel(id, name, NotificationManager.IMPORTANCE_HIGH);
    }

    /** The message service's channel. */
    public static NotificationChannel defaultImportanceChannel(String id, String name) {
        return new NotificationChannel(id, name, NotificationManager.IMPORTANCE_DEFAULT);
    }

    public static void enableLights(NotificationChannel channel) {
        channel.enableLights(true);
    }

    public static void setLockscreenPublic(NotificationChannel channel) {
        // Public visibility shows the full notification content on the lock screen.
        channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
    }

    /** startForegroundService from a context (receiver, call screening). */
    public static void startForegroundService(Context context, Intent intent) {
        // The started service must call startForeground within a few seconds, or the system stops
        // it with an error.
        context.startForegroundService(intent);
    }

    /** startForegroundService from a service (notification listener). */
    public static void startForegroundService(Service service, Intent intent) {
        service.startForegroundService(intent);
    }
}
