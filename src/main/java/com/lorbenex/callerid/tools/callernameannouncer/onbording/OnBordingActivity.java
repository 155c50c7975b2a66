/*
 * Hosts the onboarding pager. It enables edge-to-edge display, calls initAds, binds a ViewPager2
 * to an OnboardingPagerAdapter built with this activity, and registers a PagerCallback for page
 * changes; the static pager reference is live only between onCreate and onDestroy.
 */
package com.lorbenex.callerid.tools.callernameannouncer.onbording;

import android.os.Bundle;

import androidx.activity.EdgeToEdge;
import androidx.viewpager2.widget.ViewPager2;

import app.click.BaseActivity;

import com.lorbenex.callerid.tools.callernameannouncer.MyApplication;
import com.lorbenex.callerid.tools.callernameannouncer.R;

import onboarding.Onboarding1Fragment;
import onboarding.Onboarding2Fragment;
import onboarding.Onboarding3Fragment;
import onboarding.Onboarding4Fragment;
import onboarding.NativeAdFragment1;
import onboarding.NativeAdFragment2;
import onboarding.OnboardingPagerAdapter;
import onboarding.WelcomeFragment;

import pager.PagerCallback;

public class OnBordingActivity extends BaseActivity {

    /**
     * The pager is static, so the page buttons reach it; each onCreate sets it and onDestroy
     * clears it.
     */
    public static ViewPager2 viewPager;
    /**
     * Six slide fragments are created with the activity, before onCreate runs.
     */
    public final Onboarding1Fragment slideOne = new Onboarding1Fragment();
    public final Onboarding2Fragment slideTwo = new Onboarding2Fragment();
    public final Onboarding3Fragment slideThree = new Onboarding3Fragment();
    public final WelcomeFragment slideFour = new WelcomeFragment();
    public final Onboarding4Fragment slideFive = new Onboarding4Fragment();
    public final NativeAdFragment1 slideSix = new NativeAdFragment1();

    public OnBordingActivity() {
        new NativeAdFragment2();
    }

    @Override
    public final void onCreate(Bundle savedInstanceBundle) {
        super.onCreate(savedInstanceBundle);
        EdgeToEdge.enable(this);

        setContentView(R.layout.onboarding_main);
        MyApplication.initAds(this);

        // The layout must contain a viewPager view, or the next line throws NullPointerException.
        viewPager = findViewById(R.id.viewPager);
        viewPager.setAdapter(new OnboardingPagerAdapter(this, this));
        // the callback is registered with the pager's page change callbacks
        PagerCallback pageCallback = new PagerCallback(1);
        viewPager.registerOnPageChangeCallback(pageCallback);
    }

    @Override
    public final void onDestroy() {
        // Cleared before super so the static field does not keep this activity's view alive once
        // it is destroyed.
        viewPager = null;
        super.onDestroy();
    }
}
