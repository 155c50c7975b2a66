/*
 * An Android home screen activity that binds a tabbed layout and manages the caller-ID
 * permissions. onCreate checks and binds every required view, resets a stored ad-load counter once
 * after a background flag is seen, and applies the saved language. It then starts the permission
 * chain, may show a caller-ID popup, links the tabs to the pager, and schedules a delayed task
 * that onDestroy cancels. Permissions are requested one at a time: READ_CONTACTS with code 100,
 * then READ_PHONE_STATE with code 300. onRequestPermissionsResult calls checkPermissions again
 * after each grant, and a denial shows a non-cancelable alert. The "CALLER_ID" preference in
 * speakPrefs defaults to true and is set to false when request 1221 returns RESULT_OK; after that
 * the popup stops appearing.
 */
package com.lorbenex.callerid.tools.callernameannouncer.ui;

import dispatch.DelayedTask;
import app.dispatch.ObserverCallback;

import compat.ColorCompat;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import androidx.viewbinding.ViewBindings;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewpager2.widget.ViewPager2;

import com.ads.qtonz.admob.AppOpenManager;
import com.lorbenex.callerid.tools.callernameannouncer.MyApplication;
import com.lorbenex.callerid.tools.callernameannouncer.R;
import com.lorbenex.callerid.tools.callernameannouncer.language.LanguageActivity;
import com.facebook.AppPreferences;
import com.google.android.material.datepicker.DialogActionListener;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import widget.ScreenViews;

import ads.AdEventHandler;

import pager.HomePagerAdapter;

import tabsetup.TabConfigurator;

import app.click.BaseActivity;
import app.click.HomeClickListener;
import app.click.HomeDialogClickListener;
import app.click.PermissionDialogClickListener;

public class ActHome extends BaseActivity {


    /**
     * Assigned in onCreate; checkPermissions does not use it, but markFirstSessionShown and
     * onActivityResult do, so they depend on onCreate having run.
     */
    public SharedPreferences speakPrefs;
    public final String callerIdKey = "CALLER_ID";
    public ScreenViews bindings;
    /**
     * True from a completed onCreate until onPause; onResume uses it to skip resumeHomeScreen on
     * the first resume.
     */
    public Boolean isInForeground = false;
    public ViewPager2 viewPager;
    public TabLayout tabLayout;
    public static final int defaultValue = 0;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Posted in onCreate with a 5000 ms delay on mainHandler and removed in onDestroy, so it does
     * not run after the activity is destroyed.
     */
    public DelayedTask adRunnable;
    /**
     * Read from the launching intent with a default of true, so a launch without the extra still
     * allows the popup.
     */
    public Boolean showPermissionDialog;

    /**
     * Each call makes at most one request or alert. While contacts are missing it handles only
     * contacts. Once contacts are granted it handles phone state, and it returns quietly when both
     * are granted.
     */
    public final void checkPermissions() {
        if (ColorCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
            if (ColorCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
                // When isCameraAllowed is true the alert is shown in place of the system request.
                if (BaseActivity.isCameraAllowed(this)) {
                    showPermissionAlert();
                    return;
                }

                // No permissions
                if (ColorCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS)
                        != PackageManager.PERMISSION_GRANTED) {
                    requestPermissions(new String[]{Manifest.permission.READ_CONTACTS}, 100);
                }
            }
        } else {
            if (ColorCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED || ColorCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                return;
            }

            // Here the stored ALLOWED flag of "camera_pref" chooses the alert over a new request,
            // in the same way isCameraAllowed does in the contacts branch.
            if (getSharedPreferences("camera_pref", Context.MODE_PRIVATE).getBoolean("ALLOWED", false)) {
                showPermissionAlert();
                return;
            }

            // No permissions
            if (ColorCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE)
                    != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.READ_PHONE_STATE}, 300);
            }
        }
    }

    /**
     * Sets the first-session flag only when both permissions are granted and CALLER_ID is already
     * false; nothing here clears it once it is set.
     */
    public final void markFirstSessionShown() {
        if (!speakPrefs.getBoolean("key_happy_moment_first_session_showed", false)) {
            if (ColorCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED && ColorCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED && !speakPrefs.getBoolean(callerIdKey, true)) {
                speakPrefs.edit().putBoolean("key_happy_moment_first_session_showed", true).apply();
            }
        }
    }

    /**
     * With cancel turned off, the dialog closes only through one of its two buttons.
     */
    public final void showPermissionAlert() {
        AlertDialog alertDialog = new AlertDialog.Builder(ActHome.this).create();
        alertDialog.setTitle("Alert");
        alertDialog.setCancelable(false);
        alertDialog.setMessage(getString(R.string.pay_attetion));

        alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, getString(R.string.close), new HomeDialogClickListener(this, 0));
        alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, getString(R.string.text_grant), new HomeDialogClickListener(this, 1));
        alertDialog.show();
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        // The flag is set on the shared application instance before finishAffinity closes this
        // activity and the activities below it in the same task.
        MyApplication.instance.exitRequested = true;
        finishAffinity();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        // Bind the layout's views; a missing one is reported by its id
        View view = getLayoutInflater().inflate(R.layout.activity_home, null, false);
        // missingId always holds the id about to be checked, so the exception below names the
        // first view that is absent; if ic_sms is missing, the message reports ic_sms.
        int missingId = R.id.ic_call;
        if ((ImageView) ViewBindings.findChildViewById(view, R.id.ic_call) != null) {
            missingId = R.id.ic_settings;
            AppCompatImageView iconView = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.ic_settings);
            if (iconView != null) {
                missingId = R.id.ic_sms;
                if ((ImageView) ViewBindings.findChildViewById(view, R.id.ic_sms) != null) {
                    missingId = R.id.inc_ad_native_shimmer;
                    View headerView = ViewBindings.findChildViewById(view, R.id.inc_ad_native_shimmer);
                    if (headerView != null) {
                        AdEventHandler header = AdEventHandler.bind(headerView);
                        missingId = R.id.inline_ad;
                        FrameLayout frame = (FrameLayout) ViewBindings.findChildViewById(view, R.id.inline_ad);
                        if (frame != null) {
                            missingId = R.id.layout_call;
                            RelativeLayout firstAction = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.layout_call);
                            if (firstAction != null) {
                                missingId = R.id.layout_sms;
                                RelativeLayout secondAction = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.layout_sms);
                                if (secondAction != null) {
                                    missingId = R.id.rl_toolbar;
                                    if ((RelativeLayout) ViewBindings.findChildViewById(view, R.id.rl_toolbar) != null) {
                                        missingId = R.id.sv_home;
                                        if ((ScrollView) ViewBindings.findChildViewById(view, R.id.sv_home) != null) {
                                            missingId = R.id.tabLayout;
                                            TabLayout tabStrip = (TabLayout) ViewBindings.findChildViewById(view, R.id.tabLayout);
                                            if (tabStrip != null) {
                                                missingId = R.id.tvHeader;
                                                if ((TextView) ViewBindings.findChildViewById(view, R.id.tvHeader) != null) {
                                                    missingId = R.id.viewPager;
                                                    ViewPager2 pages = (ViewPager2) ViewBindings.findChildViewById(view, R.id.viewPager);
                                                    if (pages != null) {
                                                        RelativeLayout root = (RelativeLayout) view;
                                                        ScreenViews views = new ScreenViews();
                                                        views.iconView = iconView;
                                                        views.shimmerHolder = header;
                                                        views.adContainer = frame;
                                                        views.firstAction = firstAction;
                                                        views.secondAction = secondAction;
                                                        views.tabLayout = tabStrip;
                                                        views.viewPager = pages;
                                                        bindings = views;
                                                        // Replaces the layout set at the top with the root
                                                        // whose child views were just checked.
                                                        setContentView(root);
                                                        this.isInForeground = true;
                                                        // ✅ Check SharedPreferences
                                                        boolean wasInBackground = AppPreferences.get(this).prefs.getBoolean("was_in_background", false);
                                                        SharedPreferences.Editor editor = AppPreferences.get(this).prefs.edit();
                                                        editor.putBoolean("was_in_background", false);
                                                        editor.apply();
                                                        // Reset the counter for a new session
                                                        if (wasInBackground) {
                                                            Log.d("MyApplication", "Fresh app start detected → Reset counter");
                                                            AppPreferences.get(this).saveAdLoadCounter(0);
                                                        }
                                                        showPermissionDialog = getIntent().getBooleanExtra("showPermissionDialog", true);
                                                        MyApplication.prepareScreen(this);
                                                        // Falls back to "en" when no language code is
                                                        // stored; onResume applies the same value again.
                                                        LanguageActivity.setLocale(this, AppPreferences.get(this).prefs.getString("language_code", "en"));
                                                        Log.d("ActHome OnCreate ->", "ActHome Oncreate");
                                                        speakPrefs = getSharedPreferences("SpeakCallerName", MODE_PRIVATE);
                                                        final int osVer = Build.VERSION.SDK_INT;
                                                        // This runs before the popup check, so a system
                                                        // permission request and the popup can both be
                                                        // opened by the same onCreate.
                                                        checkPermissions();
                                                        // The popup needs API level 29 or higher, CALLER_ID
                                                        // still true (its default), the intent extra not
                                                        // false and an activity that is not finishing.
                                                        if (osVer >= 29 && this.speakPrefs.getBoolean(this.callerIdKey, true) && showPermissionDialog && !isFinishing()) {

                                                            {
                                                                MyApplication.instance.logEvent(new Bundle(), "permission_view");
                                                                final Dialog wEmiDialog = new Dialog(this);
                                                                wEmiDialog.setContentView(R.layout.callerid_popup_dialog_layout);
                                                                wEmiDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                                                                if (wEmiDialog.getWindow() != null) {
                                                                    wEmiDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                                                    wEmiDialog.getWindow().setGravity(Gravity.CENTER);
                                                                }
                                                                View rlGotIt = wEmiDialog.findViewById(R.id.rlGotIt);
                                                                rlGotIt.setOnClickListener(new DialogActionListener(wEmiDialog, 7));
                                                                // The click handler gets both the activity and the
                                                                // dialog, and it is attached to the dialog's
                                                                // RootLayoutEvent view.
                                                                wEmiDialog.findViewById(R.id.RootLayoutEvent).setOnClickListener(new PermissionDialogClickListener(this, wEmiDialog, 1));
                                                                wEmiDialog.show();
                                                            }
                                                        }

                                                        // The pager and tab strip are copied from bindings
                                                        // into fields so that code outside onCreate can
                                                        // reach them.
                                                        viewPager = (ViewPager2) bindings.viewPager;
                                                        tabLayout = (TabLayout) bindings.tabLayout;
                                                        HomePagerAdapter adapter = new HomePagerAdapter(this);
                                                        viewPager.setAdapter(adapter);
                                                        // Link the tabs with the pager
                                                        TabLayoutMediator mediator = new TabLayoutMediator(tabLayout, viewPager, new TabConfigurator(11));
                                                        // attach() follows the attach rules of the tab
                                                        // mediator: it throws when already attached or when
                                                        // viewPager has no adapter yet, so the adapter has to
                                                        // be set before this point. It registers the page
                                                        // callback, the tab-select listener and the adapter
                                                        // observer, fills the tabs and selects the tab
                                                        // matching the pager's current page.
                                                        mediator.attach();
                                                        adRunnable = new DelayedTask(this, 21);
                                                        // The task runs on the main looper 5000 ms from now,
                                                        // unless onDestroy removes it first.
                                                        mainHandler.postDelayed(adRunnable, 5000);
                                                        Log.d("nativeAdShowHome", "nativeAdShowHome: 123");
                                                        // The observer is tied to this activity's lifecycle
                                                        // and stops receiving updates when the activity is
                                                        // destroyed.
                                                        MyApplication.instance.homeScreenData.observe(this, new ObserverCallback(this, 16));
                                                        ((RelativeLayout) bindings.firstAction).setOnClickListener(new HomeClickListener(this, 0));
                                                        ((RelativeLayout) bindings.secondAction).setOnClickListener(new HomeClickListener(this, 1));
                                                        ((AppCompatImageView) bindings.iconView).setOnClickListener(new DialogActionListener(this, 6));
                                                        return;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some required view is missing; none of the setup after the view checks
        // has run by then.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }


    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (mainHandler != null) {
            // Removes the pending delayed task so it cannot fire on a destroyed activity.
            mainHandler.removeCallbacks(adRunnable);
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The call-screening role request of the popup (1221): once granted, CALLER_ID turns
        // false, so the popup is not shown again.
        if (requestCode == 1221 && resultCode == RESULT_OK) {
            // After CALLER_ID turns false, markFirstSessionShown can set its flag, but only if
            // contacts and phone state are both granted at this point.
            speakPrefs.edit().putBoolean(callerIdKey, false).apply();
            markFirstSessionShown();
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        Log.d("DEBUG->", "onPauseActHome");
        // Cleared so that the next onResume goes through resumeHomeScreen.
        this.isInForeground = false;
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        // Only the first grant result is checked. An empty array, as for a cancelled request,
        // counts as a denial and shows the alert.
        if (requestCode == 100) {
            // A contacts grant leads straight back into checkPermissions, which then moves on to
            // the phone-state request with code 300.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                markFirstSessionShown();
                checkPermissions();
            } else {
                // permission denied, boo!
                showPermissionAlert();
            }
        } else if (requestCode != 200) {

            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                markFirstSessionShown();
                checkPermissions();
            } else {
                // permission denied, boo!
                showPermissionAlert();
            }

            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        } else if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            // For code 200 a grant only calls checkPermissions again, without marking the first
            // session.
            checkPermissions();
        } else {
            // permission denied, boo!
            showPermissionAlert();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        Log.d("ActHome OnCreate ->", "ActHome OnResume");
        // This screen turns the app-open resume flag off; the ringtone settings screen sets it
        // back to true.
        AppOpenManager.getInstance().appResumeEnabled = false;
        MyApplication.prepareScreen(this);
        String code = AppPreferences.get(this).prefs.getString("language_code", "en");
        LanguageActivity.setLocale(this, code);

        Log.d("fjhbfuyew", code);
        // False only after onPause, so resumeHomeScreen is skipped on the resume that follows
        // onCreate.
        if (!this.isInForeground) {
            MyApplication.instance.getClass();
            MyApplication.resumeHomeScreen(this);
        }
    }
}
