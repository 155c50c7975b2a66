/*
 * Shows a freshly loaded consent form on the ConsentManager's activity, with ConsentResultListener
 * handling its dismissal.
 */
package ads2;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.UserMessagingPlatform;

public final class ConsentFormLoadListener implements UserMessagingPlatform.OnConsentFormLoadSuccessListener {
    public final ConsentManager consentManager;

    public ConsentFormLoadListener(ConsentManager consentManager) {
        this.consentManager = consentManager;
    }

    @Override
    public final void onConsentFormLoadSuccess(ConsentForm consentForm) {
        consentForm.show(consentManager.activity, new ConsentResultListener(this));
    }
}
