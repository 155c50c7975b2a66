// Stand-in for the Facebook SDK core: nothing initializes the Facebook SDK here, so it has no application context.
package com.facebook;

import android.content.Context;

public final class FacebookSdk {
    private FacebookSdk() {
    }

    /**
     * Always throws here; the real SDK returns its context once initialized.
     */
    public static Context getApplicationContext() {
        throw new IllegalStateException("The Facebook SDK has not been initialized");
    }
}
