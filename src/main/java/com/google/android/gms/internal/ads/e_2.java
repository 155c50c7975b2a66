package com.google.android.gms.internal.ads;

import android.app.NotificationChannel;
import android.app.role.RoleManager;
import android.content.Intent;
import android.telecom.CallScreeningService;

/**
 * App code kept in this package by R8: outlined API 29 platform calls (notification channel,
 * call-screening response, call-screening role request).
 */
public final class e_2 {

    public static void h(NotificationChannel channel) {
        channel.setAllowBubbles(false);
    }

    public static void i(CallScreeningService.CallResponse.Builder builder) {
        builder.setSilenceCall(false);
    }

    /** The request for the call-screening role, started by ActHome with request code 1221. */
    public static Intent d(RoleManager roleManager) {
        return roleManager.createRequestRoleIntent(RoleManager.ROLE_CALL_SCREENING);
    }
}
