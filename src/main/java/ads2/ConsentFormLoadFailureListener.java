/*
 * Logs a consent-form load error and clears formLoading, so a later dismissal can try to load the
 * form again.
 */
package ads2;

import android.util.Log;

import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

public final class ConsentFormLoadFailureListener implements UserMessagingPlatform.OnConsentFormLoadFailureListener {
    public final ConsentManager consentManager;

    public ConsentFormLoadFailureListener(ConsentManager consentManager) {
        this.consentManager = consentManager;
    }

    @Override
    public final void onConsentFormLoadFailure(FormError e) {
        Log.e("GDPR", "Error loading consent form: " + e.getMessage());
        consentManager.formLoading = false;
    }
}
