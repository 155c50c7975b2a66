/*
 * An Android screen that hosts a ringtone settings fragment and copies the ringtone, notification
 * and alarm URIs saved in the default shared preferences into the system default sounds. onCreate
 * inflates and checks the layout, then installs the fragment. It also opens the system
 * write-settings screen when the app may not change system settings. onPause and onResume both
 * call applyDefaultRingtones, which passes each stored URI to setRingtoneFromPref. The viewReady
 * flag is set in onCreate and cleared in onPause, so onResume calls resumeSettingsScreen only when
 * the screen comes back after a pause, not on its first resume.
 */
package com.lorbenex.callerid.tools.callernameannouncer.ui;

import app.dispatch.ObserverCallback;

import com.google.android.gms.internal.measurement.AnalyticsLogger;
import holders.ScreenBinding;

import android.content.Intent;
import android.content.SharedPreferences;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.Settings;
import androidx.viewbinding.ViewBindings;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ads.qtonz.admob.AppOpenManager;
import com.lorbenex.callerid.tools.callernameannouncer.MyApplication;
import com.lorbenex.callerid.tools.callernameannouncer.R;

import app.click.RingtoneSettingsFragment;
import app.state.ShowTarget;

import listeners.FragmentClickListener;

import ads.AdEventHandler;

public class ActEditPreferences extends ShowTarget {
    /**
     * Assigned only once onCreate has found every required view; it wraps the root, the fragment
     * container, the shimmer header and the inline ad frame.
     */
    public ScreenBinding binding;
    /**
     * True from a completed onCreate until the next onPause; onResume reads it to tell a first
     * resume from a return.
     */
    public Boolean viewReady = false;
    public static final int defaultValue = 0;

    /**
     * Without the write-settings permission nothing is read or written and the method returns
     * silently.
     */
    public final void applyDefaultRingtones() {
        if (!Settings.System.canWrite(this)) {
            return;
        }
        try {
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);

            // A missing key yields "", which setRingtoneFromPref treats as nothing to apply, so an
            // unset sound type is skipped.
            String ringtoneUri = prefs.getString("ringtone", "");
            String notificationUri = prefs.getString("notification", "");
            String alarmUri = prefs.getString("alarm", "");

            // Runs in order ringtone, notification, alarm. A write failure in one step jumps to
            // the catch below, so the types after it are not applied on this call.
            setRingtoneFromPref(RingtoneManager.TYPE_RINGTONE, ringtoneUri);
            setRingtoneFromPref(RingtoneManager.TYPE_NOTIFICATION, notificationUri);
            setRingtoneFromPref(RingtoneManager.TYPE_ALARM, alarmUri);

            logCurrentRingtones();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void logCurrentRingtones() {
        Uri currentRingtone = RingtoneManager.getActualDefaultRingtoneUri(getApplicationContext(), RingtoneManager.TYPE_RINGTONE);
        Uri currentNotification = RingtoneManager.getActualDefaultRingtoneUri(getApplicationContext(), RingtoneManager.TYPE_NOTIFICATION);
        Uri currentAlarm = RingtoneManager.getActualDefaultRingtoneUri(getApplicationContext(), RingtoneManager.TYPE_ALARM);

        Log.d("CurrentRingtones", "Ringtone: " + currentRingtone);
        Log.d("CurrentRingtones", "Notification: " + currentNotification);
        Log.d("CurrentRingtones", "Alarm: " + currentAlarm);
    }

    /**
     * Writes uriString as the system default for ringtoneType, but only when the string is
     * non-empty and that type already has a default. A type with no current default, or a failed
     * lookup, is left unchanged.
     */
    public final void setRingtoneFromPref(int ringtoneType, String uriString) {
        if (uriString == null || uriString.isEmpty()) {
            return;
        }

        Uri uri = Uri.parse(uriString);
        if (uri == null) {
            return;
        }

        try {
            Uri currentRingtone = RingtoneManager.getActualDefaultRingtoneUri(getApplicationContext(), ringtoneType);
            if (currentRingtone == null) {
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        // This call is outside the try, so an exception here reaches the caller's catch.
        RingtoneManager.setActualDefaultRingtoneUri(getApplicationContext(), ringtoneType, uri);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tabs);
        MyApplication.prepareScreen(this);
        // Bind the layout's views; a missing one is reported by its id
        View view = getLayoutInflater().inflate(R.layout.activity_tabs, null, false);
        // missingId always names the view checked next, so if a lookup returns null the exception
        // below reports that id. For example, if iv_home is absent the else branch sets missingId
        // to iv_home.
        int missingId = R.id.adContact;
        FrameLayout container = (FrameLayout) ViewBindings.findChildViewById(view, R.id.adContact);
        if (container != null) {
            if ((ImageView) ViewBindings.findChildViewById(view, R.id.iv_home) != null) {
                missingId = R.id.inc_ad_native_shimmer;
                View headerView = ViewBindings.findChildViewById(view, R.id.inc_ad_native_shimmer);
                if (headerView != null) {
                    AdEventHandler header = AdEventHandler.bind(headerView);
                    missingId = R.id.inline_ad;
                    FrameLayout frame = (FrameLayout) ViewBindings.findChildViewById(view, R.id.inline_ad);
                    if (frame != null) {
                        missingId = R.id.rl_toolbar;
                        if ((RelativeLayout) ViewBindings.findChildViewById(view, R.id.rl_toolbar) != null) {
                            missingId = R.id.tvHeader;
                            if ((TextView) ViewBindings.findChildViewById(view, R.id.tvHeader) != null) {
                                ConstraintLayout root = (ConstraintLayout) view;
                                binding = new ScreenBinding(root, container, header, frame, 19);
                                // This replaces the layout set at the top with the inflated root,
                                // so the later findViewById for iv_home resolves inside this root.
                                setContentView(root);
                                viewReady = true;
                                AnalyticsLogger.logEvent(MyApplication.instance,
                                        "ringtone_setting_view");
                                MyApplication.instance.settingsScreenData.observe(this, new ObserverCallback(this, 15));
                                if (getSupportActionBar() != null) {
                                    ActionBar actionBar = getSupportActionBar();
                                    String title = getString(R.string.set_contact_ringtone);
                                    // The bar keeps the title even when it does not display
                                    // titles, so it is there if that option is turned on later.
                                    actionBar.setTitle(title);
                                }
                                // The fragment goes into the adContact container, which the check
                                // above has already confirmed exists.
                                getFragmentManager().beginTransaction().replace(R.id.adContact, new RingtoneSettingsFragment(0)).commit();
                                ((ImageView) findViewById(R.id.iv_home)).setOnClickListener(new FragmentClickListener(this, 14));

                                // The screen for granting this app the write-settings permission
                                // opens on every creation while permission is missing; until it is
                                // granted, applyDefaultRingtones does nothing.
                                if (!Settings.System.canWrite(this)) {
                                    Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS);
                                    intent.setData(Uri.parse("package:" + getPackageName()));
                                    startActivity(intent);
                                }
                                return;
                            }
                        }
                    }
                }
            } else {
                missingId = R.id.iv_home;
            }
        }
        // Reached only when a required view is missing; the resource name of missingId is put in
        // the exception text.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }


    @Override
    public final void onPause() {
        super.onPause();
        // Cleared before the ringtones are applied, so the next onResume runs the
        // resumeSettingsScreen path.
        viewReady = false;
        applyDefaultRingtones();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Skipped on the resume right after onCreate, because viewReady is still true then.
        if (!viewReady) {
            MyApplication.instance.getClass();
            MyApplication.resumeSettingsScreen(this);
        }
        applyDefaultRingtones();
        AppOpenManager.getInstance().appResumeEnabled = true;
        MyApplication.prepareScreen(this);
    }
}
