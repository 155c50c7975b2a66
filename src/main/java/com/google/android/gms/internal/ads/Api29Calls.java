package com.google.android.gms.internal.ads;

import android.app.NotificationChannel;
import android.app.role.RoleManager;
import android.content.Intent;
import android.telecom.CallScreeningService;

/**
 * API 29 platform calls (notification channel, call-screening response, call-screening role
 * request).
 */
public final class Api29Calls {

    public static void disallowBubbles(NotificationChannel channel) {
        channel.setAllowBubbles(false);
    }

    public static void doNotSilence(CallScreeningService.CallResponse.Builder builder) {
        // The call keeps ringing; screening does not mute it.
        builder.setSilenceCall(false);
    }

    /** The request for the call-screening role, started by ActHome with request code 1221. */
    public static Intent requestCallScreeningRole(RoleManager roleManager) {
        // The role is granted only if the user accepts, and the answer comes back to the starting
        // activity as a result.
        return roleManager.createRequestRoleIntent(RoleManager.ROLE_CALL_SCREENING);
    }
}
