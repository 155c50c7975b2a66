/*
 * Handles the first dismissal of the UMP consent flow. It logs a form error to Firebase if one
 * occurred, and loads a consent form when one is available and none is already loading.
 * ConsentFormLoadListener then shows that form, and the failure listener resets the loading flag.
 * It always logs the current consent result, then completes the caller's callback once, using the
 * shared callbackSent flag in ConsentManager.
 */
package ads2;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;
import com.google.firebase.analytics.FirebaseAnalytics;

import app.ads.ConsentCallback;
import helpers.ActivityHelper;

public final class ConsentDismissListener implements ConsentForm.OnConsentFormDismissedListener {
    public final ConsentManager consentManager;
    public final ConsentCallback callback;

    public ConsentDismissListener(ConsentManager consentManager, ConsentCallback callback) {
        this.consentManager = consentManager;
        this.callback = callback;
    }

    @Override
    public final void onConsentFormDismissed(FormError formError) {
        Activity activity = consentManager.activity;
        // A null FormError means no error, so the failure event is logged only for a real error.
        if (formError != null) {
            Log.w("AdsConsentManager", formError.getMessage());
            Bundle params = new Bundle();
            params.putInt("error_code", formError.getErrorCode());
            params.putString("error_msg", formError.getMessage());
            FirebaseAnalytics.getInstance(activity).logEvent(params, "ump_consent_failed");
        }

        // formLoading stops two overlapping loads. It is set before the async load and cleared by
        // the failure listener or by ConsentResultListener.
        if (consentManager.consentInformation.isConsentFormAvailable() && !consentManager.formLoading) {
            consentManager.formLoading = true;

            Log.e("AdsConsentManager", " --> 5");
            Log.e("AdsConsentManager", " --> 6");

            UserMessagingPlatform.loadConsentForm(
                    activity,
                    new ConsentFormLoadListener(consentManager),
                    new ConsentFormLoadFailureListener(consentManager)
            );
        }

        Bundle params = new Bundle();
        params.putBoolean("consent", ConsentManager.isConsentGiven(activity));
        FirebaseAnalytics.getInstance(activity).logEvent(params, "ump_consent_result");

        // Notify the callback only once
        if (!consentManager.callbackSent.getAndSet(true)) {
            Log.e("AdsConsentManager", " --> 1");
            ConsentManager.isConsentGiven(activity);
            callback.onComplete();
            ActivityHelper.getInstance().refresh();
        }
    }
}
