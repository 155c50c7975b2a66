/*
 * Handles the language screen's buttons: slot 0 closes the screen and any other slot applies the
 * chosen language. Applying saves the code to preferences and switches the activity's resources to
 * that locale, then either returns to ActHome when opened from settings or starts the first-time
 * or second-time fullscreen native ad load and moves to onboarding. The ad load is only started,
 * not awaited, before the screen changes.
 */
package app.language;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.facebook.AppPreferences;
import com.lorbenex.callerid.tools.callernameannouncer.R;
import helpers.ActivityHelper;
import app.ads.PreloadAdListener;

import com.lorbenex.callerid.tools.callernameannouncer.MyApplication;
import com.lorbenex.callerid.tools.callernameannouncer.language.LanguageActivity;
import com.lorbenex.callerid.tools.callernameannouncer.onbording.OnBordingActivity;
import com.lorbenex.callerid.tools.callernameannouncer.ui.ActHome;

import java.util.Locale;

public final class LanguageClickListener implements View.OnClickListener {
    public final int slotIndex;
    public final LanguageActivity activity;

    /**
     * slotIndex 0 means close; every other value means confirm.
     */
    public LanguageClickListener(LanguageActivity languageActivity, int i) {
        this.slotIndex = i;
        this.activity = languageActivity;
    }

    @Override
    public final void onClick(View view) {
        LanguageActivity languageActivity = activity;
        switch (slotIndex) {
            case 0:
            {
                int initialIndex = LanguageActivity.INITIAL_INDEX;
                languageActivity.finish();
                break;
            }
            default:
                // An empty code means nothing was picked; only a toast appears and the screen
                // stays open. languageCode must be non-null here.
                if (languageActivity.languageCode.equals("")) {
                    // 0 is Toast.LENGTH_SHORT.
                    Toast.makeText(languageActivity, "Please Select Language", 0).show();
                } else {
                    AppPreferences preferences = languageActivity.preferences;
                    // Saving is skipped if preferences were never set up, but the locale is still
                    // applied to the resources.
                    if (preferences != null) {
                        String str = languageActivity.languageCode;
                        SharedPreferences.Editor editor = preferences.prefs.edit();
                        editor.putString("language_code", str);
                        editor.apply();
                    }
                    Log.e("LanguageActivity-> languageCode->", languageActivity.languageCode);
                    Resources resources = languageActivity.getResources();
                    DisplayMetrics displayMetrics = resources.getDisplayMetrics();
                    Configuration configuration = resources.getConfiguration();
                    // The code is lowercased with the default locale and used as the language, so
                    // "EN" becomes "en".
                    configuration.setLocale(new Locale(languageActivity.languageCode.toLowerCase(Locale.getDefault())));
                    resources.updateConfiguration(configuration, displayMetrics);
                    LanguageActivity.setLocale(languageActivity, languageActivity.languageCode);
                    // From settings the user goes to ActHome and no onboarding ad load is started.
                    if (languageActivity.openedFromSettings) {
                        languageActivity.startActivity(new Intent(languageActivity, ActHome.class));
                        languageActivity.finish();
                    } else {
                        if (languageActivity.firstTime) {
                            MyApplication myApplication = MyApplication.instance;
                            myApplication.getClass();
                            Log.d("AdDebug", "load full onBoard First time – calling loadFullScreenNativeOneOnBoardingFirstTime()");
                            // A stored flag under native_fullscreen_1 turns the load off when it
                            // is "0", and the default "1" loads; when off, fullscreenFirstAd is
                            // set to null so its observers get an empty value.
                            if (!AppPreferences.get(myApplication).prefs.getString("native_fullscreen_1", "1").equals("0")) {
                                ActivityHelper helper = ActivityHelper.getInstance();
                                String ID = MyApplication.nativeFullscreenFirstId;
                                String unitId = MyApplication.nativeFullscreenFirstAltId;
                                PreloadAdListener preloadAdListener = new PreloadAdListener(8);
                                helper.getClass();
                                // Loads with a primary and an alternative id into the fullscreen
                                // native layout, with PreloadAdListener case 8 as the listener.
                                helper.loadNativeWithAlt(languageActivity, ID, unitId, R.layout.ad_native_fullscreen, preloadAdListener);
                            } else {
                                MyApplication.instance.fullscreenFirstAd.setValue(null);
                            }
                        } else {
                            MyApplication myApplication2 = MyApplication.instance;
                            myApplication2.getClass();
                            Log.d("AdDebug", "load full onBoard 2nd time – calling loadFullScreenNativeOneOnBoardingSecondTime()");
                            // Same switch for the second-time flow under native_fullscreen1_2nd;
                            // "0" sets fullscreenSecondAd to null instead of loading.
                            if (!AppPreferences.get(myApplication2).prefs.getString("native_fullscreen1_2nd", "1").equals("0")) {
                                Log.d("ewfbbhb", "kjfdgwsedvf");
                                ActivityHelper helper = ActivityHelper.getInstance();
                                String ID2 = MyApplication.nativeFullscreenSecondId;
                                String unitId2 = MyApplication.nativeFullscreenSecondAltId;
                                PreloadAdListener preloadAdListener2 = new PreloadAdListener(14);
                                helper.getClass();
                                // Uses the second-time ids and PreloadAdListener case 14.
                                helper.loadNativeWithAlt(languageActivity, ID2, unitId2, R.layout.ad_native_fullscreen, preloadAdListener2);
                            } else {
                                MyApplication.instance.fullscreenSecondAd.setValue(null);
                            }
                        }
                        // Onboarding starts without waiting for the ad load to finish.
                        languageActivity.startActivity(new Intent(languageActivity, OnBordingActivity.class));
                        languageActivity.finish();
                    }
                }
                break;
        }
    }
}
