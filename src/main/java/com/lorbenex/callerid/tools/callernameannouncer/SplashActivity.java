package com.lorbenex.callerid.tools.callernameannouncer;

import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.lorbenex.callerid.tools.callernameannouncer.language.LanguageActivity;

import ads2.ConsentManager;
import app.ads.ConsentCallback;
import app.click.BaseActivity;

/**
 * The launcher: asks for ad consent, then shows the splash native ad and the splash
 * interstitial while the language screen's ads load, and opens the language screen.
 */
public class SplashActivity extends BaseActivity {
    // Read by the splash steps as this screen's constant.
    public static int splashState;
    public FrameLayout adContainer;
    public ShimmerFrameLayout shimmer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        adContainer = findViewById(R.id.splash_ad_container);
        shimmer = findViewById(R.id.splash_shimmer);
        // No ad is loaded until the consent flow answers through ConsentCallback, which carries on
        // the splash steps.
        new ConsentManager(this).requestConsent(new ConsentCallback(this));
    }

    /**
     * The language screen comes next on every start; it leads on to the onboarding and home.
     */
    public final void openNextScreen() {
        startActivity(new Intent(this, LanguageActivity.class));
        // Finishing removes the splash from the back stack, so Back on the language screen does
        // not return to it.
        finish();
    }
}
