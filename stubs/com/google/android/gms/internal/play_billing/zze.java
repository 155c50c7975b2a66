// Stand-in for Play Billing internals: response code names.
package com.google.android.gms.internal.play_billing;

public final class zze {
    public static String zzi(int responseCode) {
        return String.valueOf(responseCode);
    }
}
