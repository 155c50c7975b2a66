/*
 * Turns the numeric ad format codes of the revenue reports into names with a switch: codes 1 to 5
 * map to fixed names, and any other code, such as 0 or 6, maps to "UNKNOWN".
 */
package com.google.android.gms.internal.measurement;

/**
 * Names of the ad format codes the revenue reports use.
 */
public final class AdFormatNames {

    public static String of(int format) {
        switch (format) {
            case 1:
                return "BANNER";
            case 2:
                return "INTERSTITIAL";
            case 3:
                return "NATIVE";
            case 4:
                return "REWARDED";
            case 5:
                return "APP_OPEN";
            default:
                return "UNKNOWN";
        }
    }
}
