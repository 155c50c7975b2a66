package com.google.android.gms.internal.ads;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;

/**
 * App code kept in this package by R8: outlined API 26 platform calls used by the announcer
 * services (notification channel set-up and foreground service start).
 */
public final class a_2 {

    /** Left over from an outlined call whose result the services drop; nothing to do. */
    public static void o() {
    }

    /** The call service's channel. */
    public static NotificationChannel A(String id, String name) {
        return new NotificationChannel(id, name, NotificationManager.IMPORTANCE_HIGH);
    }

    /** The message service's channel. */
    public static NotificationChannel d(String id, String name) {
        return new NotificationChannel(id, name, NotificationManager.IMPORTANCE_DEFAULT);
    }

    public static void q(NotificationChannel channel) {
        channel.enableLights(true);
    }

    public static void C(NotificationChannel channel) {
        channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
    }

    /** startForegroundService from a context (receiver, call screening). */
    public static void s(Context context, Intent intent) {
        context.startForegroundService(intent);
    }

    /** startForegroundService from a service (notification listener). */
    public static void w(Service service, Intent intent) {
        service.startForegroundService(intent);
    }
}
