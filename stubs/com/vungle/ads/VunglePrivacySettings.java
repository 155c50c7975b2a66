// Stand-in for the Vungle SDK privacy settings: writes the GDPR status to Logcat.
package com.vungle.ads;

import android.util.Log;

public final class VunglePrivacySettings {
    private VunglePrivacySettings() {
    }

    public static void setGDPRStatus(boolean optIn, String consentMessageVersion) {
        Log.i("Vungle", "GDPR status " + optIn + " version " + consentMessageVersion);
    }
}
