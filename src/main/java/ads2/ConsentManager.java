package ads2;

import android.app.Activity;
import android.content.Context;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;

import java.util.concurrent.atomic.AtomicBoolean;

import app.ads.ConsentCallback;

/**
 * Asks the UMP consent service for the current requirement and shows its form when one is
 * required; the callback hears once that consent is settled (also when the request fails).
 */
public final class ConsentManager {
    public final Activity activity;
    public final ConsentInformation consentInformation;
    public boolean formLoading;
    /**
     * Starts false. An AtomicBoolean lets a single compare-and-set claim the one callback, even
     * across threads.
     */
    public final AtomicBoolean callbackSent = new AtomicBoolean(false);

    public ConsentManager(Activity activity) {
        this.activity = activity;
        this.consentInformation = UserMessagingPlatform.getConsentInformation(activity);
    }

    public void requestConsent(ConsentCallback callback) {
        ConsentDismissListener dismissListener = new ConsentDismissListener(this, callback);
        // Users are never tagged as under the age of consent.
        ConsentRequestParameters params = new ConsentRequestParameters.Builder().setTagForUnderAgeOfConsent(false).build();
        // On success the form is loaded and shown only when required. On failure the dismiss
        // listener is called directly, so the callback still fires.
        consentInformation.requestConsentInfoUpdate(activity, params,
                () -> UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity, dismissListener),
                dismissListener::onConsentFormDismissed);
    }

    /**
     * True unless the stored TCF purpose consents refuse purpose 1 (storage on the device).
     */
    public static boolean isConsentGiven(Activity activity) {
        // This is the app's default shared preferences file, where the TCF values are kept.
        String purposeConsents = activity.getSharedPreferences(activity.getPackageName() + "_preferences", Context.MODE_PRIVATE)
                .getString("IABTCF_PurposeConsents", "");
        // A missing or empty string counts as given. For example, "10…" gives true and "01…" gives
        // false.
        return purposeConsents.isEmpty() || purposeConsents.charAt(0) == '1';
    }
}
