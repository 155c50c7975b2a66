/*
 * Shows a fixed list of four languages and wires the done and back buttons to click listeners of
 * two kinds. The done button starts hidden; a pick makes it visible through a delayed step, and
 * the done listener takes over from there. Whether this is the first start decides which of two
 * preloaded native ad holders of the application the screen observes. setLocale changes the
 * process default locale and the resources of one context.
 */
package com.lorbenex.callerid.tools.callernameannouncer.language;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.AppPreferences;
import com.lorbenex.callerid.tools.callernameannouncer.MyApplication;
import com.lorbenex.callerid.tools.callernameannouncer.R;

import java.util.ArrayList;
import java.util.Locale;

import ads.AdEventHandler;
import app.click.BaseActivity;
import app.language.InterstitialLoadListener;
import app.language.LanguageAdapter;
import app.language.LanguageClickListener;
import app.language.LanguageObserver;
import app.language.NativeAdListener;
import holders.ViewSet;

/**
 * Language choice, after the splash or from the app settings ("from_settings"): a pick shows the
 * done button, and done saves and applies the language and goes on to the onboarding (or home).
 */
public class LanguageActivity extends BaseActivity implements InterstitialLoadListener {
    public static final int INITIAL_INDEX = 0;
    /**
     * Starts empty and is handed to the adapter at creation; assigning a new value to this field
     * later does not change the value the adapter already holds.
     */
    public String languageCode = "";
    public boolean languageChosen;
    public boolean openedFromSettings;
    public boolean firstTime;
    public AppPreferences preferences;
    // first: done button, second: language list, third: shimmer include, fourth: ad frame, fifth: root.
    public ViewSet binding;

    /**
     * Makes the language the default locale and the locale of the context's resources.
     */
    public static void setLocale(Context context, String languageCode) {
        // For example, "fr" gives the French locale; only the default locale and this context's
        // Resources change, so text already on screen stays as it is until it is loaded again.
        Locale locale = new Locale(languageCode);
        Locale.setDefault(locale);
        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.setLocale(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_language);
        // The extra is absent when the screen is opened from the splash, so the default false
        // applies.
        openedFromSettings = getIntent().getBooleanExtra("from_settings", false);
        // Default true until something stores false, the same check MyApplication.initAds makes.
        firstTime = AppPreferences.get(this).prefs.getBoolean("is_first_time", true);
        preferences = AppPreferences.get(this);
        RecyclerView languageList = findViewById(R.id.rv_language);
        // Built before the listeners and observers below, which use it once events arrive;
        // DelayedAction kind 12 reads first from it.
        binding = new ViewSet(findViewById(R.id.iv_done), languageList, AdEventHandler.bind(findViewById(R.id.inc_ad_native_shimmer)),
                findViewById(R.id.inline_ad), findViewById(R.id.language_root), 4);

        ArrayList<NativeAdListener> languages = new ArrayList<>();
        languages.add(new NativeAdListener("en", "English", R.drawable.flag_en));
        languages.add(new NativeAdListener("es", "Español", R.drawable.flag_es));
        languages.add(new NativeAdListener("fr", "Français", R.drawable.flag_fr));
        languages.add(new NativeAdListener("de", "Deutsch", R.drawable.flag_de));
        languageList.setLayoutManager(new LinearLayoutManager(this));
        languageList.setAdapter(new LanguageAdapter(this, languageCode, languages, openedFromSettings));

        ((ImageView) binding.first).setVisibility(View.INVISIBLE);
        ((ImageView) binding.first).setOnClickListener(new LanguageClickListener(this, 1));
        findViewById(R.id.ic_back).setOnClickListener(new LanguageClickListener(this, 0));
        // observe ties the observer to this activity's lifecycle, and LiveData delivers the latest
        // value once the activity is started, so an ad preloaded before this screen opened still
        // arrives.
        if (firstTime) {
            MyApplication.instance.languageOneFirstNative.observe(this, new LanguageObserver(this, 0));
        } else {
            MyApplication.instance.languageOneSecondNative.observe(this, new LanguageObserver(this, 1));
        }
    }
}
