// Stand-in for Facebook SDK internals: dialog uri helpers.
package com.facebook.internal;

import android.net.Uri;
import android.os.Bundle;

public final class UriHelper {
    public static Uri buildUri(String authority, String path, Bundle parameters) {
        return null;
    }

    public static String dialogAuthority() {
        return "";
    }
}
