/*
 * Runs when the consent form shown by ConsentFormLoadListener is dismissed and turns the UMP
 * consent status into SDK privacy settings. With status 3 it turns on Firebase analytics
 * collection, grants the ad_personalization and ad_user_data properties, and writes GDPR and CCPA
 * consent to Vungle and Unity Ads metadata. With any other status it only turns analytics
 * collection off. In both cases it clears formLoading at the end.
 */
package ads2;

import android.util.Log;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.unity3d.ads.metadata.MetaData;
import com.vungle.ads.VunglePrivacySettings;

public final class ConsentResultListener implements ConsentForm.OnConsentFormDismissedListener {
    public final ConsentFormLoadListener loadSuccessListener;

    public ConsentResultListener(ConsentFormLoadListener listener) {
        this.loadSuccessListener = listener;
    }

    @Override
    public final void onConsentFormDismissed(FormError e) {
        // Read once here; the checks below read the status again from the same ConsentInformation.
        int status = loadSuccessListener.consentManager.consentInformation.getConsentStatus();
        ConsentManager consentManager = loadSuccessListener.consentManager;

        // In the UMP SDK, status 3 is ConsentStatus.OBTAINED.
        if (status == 3) {
            FirebaseAnalytics.getInstance(consentManager.activity).setAnalyticsCollectionEnabled(true);
            FirebaseAnalytics.getInstance(consentManager.activity).setUserProperty("ad_personalization", "granted");
            FirebaseAnalytics.getInstance(consentManager.activity).setUserProperty("ad_user_data", "granted");
            if (consentManager.consentInformation.getConsentStatus() == 3) {

                VunglePrivacySettings.setGDPRStatus(true, "v1.0.0");
                MetaData metaData = new MetaData(consentManager.activity);
                // Cập nhật sự đồng ý GDPR
                metaData.set("gdpr.consent", true);
                // Lưu các thay đổi
                metaData.commit();
                Log.d("AdsConsentManager", "Unity Ads GDPR consent updated");

                MetaData metaData1 = new MetaData(consentManager.activity);
                // Cập nhật sự đồng ý CCPA
                metaData1.set("privacy.consent", true);
                // Lưu các thay đổi
                metaData1.commit();
                Log.d("AdsConsentManager", "Unity Ads CCPA consent updated");
            } else {

                VunglePrivacySettings.setGDPRStatus(false, "v1.0.0");
                // Tạo đối tượng MetaData
                MetaData metaData1 = new MetaData(consentManager.activity);
                // Xóa sự đồng ý GDPR
                metaData1.set("gdpr.consent", false);
                // Lưu các thay đổi
                metaData1.commit();
                Log.d("AdsConsentManager", "Unity Ads GDPR consent removed");

                MetaData metadata = new MetaData(consentManager.activity);
                // Xóa sự đồng ý CCPA
                metadata.set("privacy.consent", false);
                // Lưu các thay đổi
                metadata.commit();
                Log.d("AdsConsentManager", "Unity Ads CCPA consent removed");
            }
            // Writes gdpr.consent once more, from the current status, after the branch above.
            MetaData metaData = new MetaData(consentManager.activity);
            // Cập nhật sự đồng ý GDPR
            metaData.set("gdpr.consent", consentManager.consentInformation.getConsentStatus() == 3 ? true : false);
            // Lưu các thay đổi
            metaData.commit();
            Log.d("AdsConsentManager", "Unity Ads GDPR consent updated");

        } else {
            // For any status other than 3, the Firebase user properties and the ad SDK metadata
            // are left unchanged.
            Log.e("GDPR", "Consent not obtained.");
            FirebaseAnalytics.getInstance(consentManager.activity).setAnalyticsCollectionEnabled(false);
        }
        // Cleared after every dismissal, so a later ConsentDismissListener call can load the form
        // again.
        consentManager.formLoading = false;
    }
}
