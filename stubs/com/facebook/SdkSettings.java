// Stand-in for Facebook SDK internals: the Graph API version.
package com.facebook;

public final class SdkSettings {
    public static String apiVersion() {
        return "";
    }
}
