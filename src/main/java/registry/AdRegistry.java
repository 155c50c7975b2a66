package registry;

import android.content.Context;

/**
 * Records when a full-screen interstitial was last closed.
 */
public final class AdRegistry {

    public static void recordInterstitialClosed(Context context) {
        // Wall-clock millis of the close; apply writes the preference in the background.
        context.getSharedPreferences("setting_admob.pref", Context.MODE_PRIVATE).edit()
                .putLong("last_impression_interstitial_time", System.currentTimeMillis()).apply();
    }
}
