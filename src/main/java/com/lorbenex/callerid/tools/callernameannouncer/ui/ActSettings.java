/*
 * Shows the settings screen and starts a TextToSpeech engine for it. onCreate inflates the layout
 * and checks that each required view exists, throwing if one is missing. It then builds a
 * SettingsBinding, registers an observer on the application's settingsObservable and gives each
 * option row, the menu icon and the button its own click listener. The engine calls onInit once it
 * is ready, and the speech-option row is enabled only if US English can be used. isActive is true
 * from onCreate until the first onPause, so MyApplication.onSettingsResume runs on each resume
 * after a pause, but not on the first one.
 */
package com.lorbenex.callerid.tools.callernameannouncer.ui;

import androidx.viewbinding.ViewBindings;
import app.dispatch.ObserverCallback;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.ads.qtonz.admob.AppOpenManager;
import com.google.android.gms.internal.measurement.AnalyticsLogger;
import com.lorbenex.callerid.tools.callernameannouncer.MyApplication;
import com.lorbenex.callerid.tools.callernameannouncer.R;
import com.facebook.AppPreferences;

import databinding.SettingsBinding;

import java.util.Locale;

import ads.AdEventHandler;
import app.click.BaseActivity;
import app.click.SettingsClickListener2;
import app.click.SettingsItemClickListener;

/**
 * Passes itself to the TextToSpeech constructor as the init listener, so the engine reports
 * readiness through onInit.
 */
public class ActSettings extends BaseActivity implements TextToSpeech.OnInitListener {
    /**
     * Created in onCreate and stopped and shut down in onDestroy.
     */
    public TextToSpeech tts;
    public RelativeLayout secondOptionLayout;
    public RelativeLayout speechOptionLayout, thirdOptionLayout, firstOptionLayout;
    public RelativeLayout fourthOptionLayout;
    public SharedPreferences prefs;
    /**
     * Boxed flag that onResume reads to tell the first resume after creation apart from later
     * ones; only onCreate sets it true and onPause sets it false.
     */
    public Boolean isActive = false;

    public SettingsBinding binding;
    public static final int INITIAL_INDEX = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);

        AnalyticsLogger.logEvent(MyApplication.instance, "announcement_view");

        isActive =true;
        // Inflated with a null parent and not attached, so this detached tree is what the checks
        // below inspect and what later becomes the content view.
        View view = getLayoutInflater().inflate(R.layout.activity_settings, null, false);
        // Look up every view the layout must contain; stop at the first one missing
        int missingId;
        // Stays null if any lookup fails, because a break leaves the labelled block before the
        // constructor call.
        SettingsBinding inflatedBinding = null;
        // A break out of this block keeps missingId pointing at the first id that was not found,
        // which the exception message below reports.
        findViews:
        {
            missingId = R.id.button;
            AppCompatButton button = (AppCompatButton) ViewBindings.findChildViewById(view, missingId);
            if (button == null) break findViews;
            missingId = R.id.first_option_layout;
            if ((RelativeLayout) ViewBindings.findChildViewById(view, missingId) == null) break findViews;
            missingId = R.id.second_option_layout;
            if ((RelativeLayout) ViewBindings.findChildViewById(view, missingId) == null) break findViews;
            missingId = R.id.OptionsMenuTopRed;
            if ((ImageView) ViewBindings.findChildViewById(view, missingId) == null) break findViews;
            missingId = R.id.ad_badge;
            ImageView adBadge = (ImageView) ViewBindings.findChildViewById(view, missingId);
            if (adBadge == null) break findViews;
            missingId = R.id.ad_layout;
            View adView = ViewBindings.findChildViewById(view, missingId);
            if (adView == null) break findViews;
            AdEventHandler adBinding = AdEventHandler.bind(adView);
            missingId = R.id.ad_frame;
            FrameLayout adFrame = (FrameLayout) ViewBindings.findChildViewById(view, missingId);
            if (adFrame == null) break findViews;
            missingId = R.id.third_option_layout;
            if ((RelativeLayout) ViewBindings.findChildViewById(view, missingId) == null) break findViews;
            missingId = R.id.fourth_option_layout;
            if ((RelativeLayout) ViewBindings.findChildViewById(view, missingId) == null) break findViews;
            missingId = R.id.top_bar_layout;
            if ((RelativeLayout) ViewBindings.findChildViewById(view, missingId) == null) break findViews;
            missingId = R.id.top_bar;
            if ((RelativeLayout) ViewBindings.findChildViewById(view, missingId) == null) break findViews;
            missingId = R.id.speechoption;
            if ((RelativeLayout) ViewBindings.findChildViewById(view, missingId) == null) break findViews;
            missingId = R.id.title_text;
            if ((TextView) ViewBindings.findChildViewById(view, missingId) == null) break findViews;
            missingId = R.id.divider1;
            View divider1 = ViewBindings.findChildViewById(view, missingId);
            if (divider1 == null) break findViews;
            missingId = R.id.divider2;
            View divider2 = ViewBindings.findChildViewById(view, missingId);
            if (divider2 == null) break findViews;
            missingId = R.id.divider3;
            View divider3 = ViewBindings.findChildViewById(view, missingId);
            if (divider3 == null) break findViews;
            missingId = R.id.divider4;
            View divider4 = ViewBindings.findChildViewById(view, missingId);
            if (divider4 == null) break findViews;
            // The binding keeps only the button, ad badge, ad binding, ad frame and the four
            // dividers; the other ids are only required to exist, and the option rows are fetched
            // again with findViewById below.
            inflatedBinding = new SettingsBinding((RelativeLayout) view, button, adBadge, adBinding, adFrame,
                    divider1, divider2, divider3, divider4);
        }
        if (inflatedBinding == null) {
            // getResourceName turns the numeric id into its package:type/name form for the
            // message, and the throw ends onCreate before any listener is wired.
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        }
        binding = inflatedBinding;
        // Replaces the layout set earlier with the checked tree, so later findViewById calls and
        // the binding fields refer to the same views.
        setContentView(view);

        MyApplication.instance.settingsObservable.observe(this, new ObserverCallback(this, 19));
        // Same preference file name as the pitch, rate and language screens, which read and write
        // their choices there.
        prefs = getSharedPreferences("SpeakCallerName", MODE_PRIVATE);

        this.firstOptionLayout = findViewById(R.id.first_option_layout);
        this.secondOptionLayout = findViewById(R.id.second_option_layout);
        this.thirdOptionLayout = findViewById(R.id.third_option_layout);
        this.speechOptionLayout = findViewById(R.id.speechoption);
        this.fourthOptionLayout = findViewById(R.id.fourth_option_layout);

        // The engine calls onInit later, and onInit uses speechOptionLayout, which is already
        // assigned above by the time this runs.
        tts = new TextToSpeech(this, this);


       // Each row gets its own listener instance with a distinct index: fourth row 0, first row 1,
       // third row 2, second row 3, speech row 4.
       fourthOptionLayout.setOnClickListener(new SettingsItemClickListener(this,INITIAL_INDEX));
        firstOptionLayout.setOnClickListener(new SettingsItemClickListener(this,1 ));
         thirdOptionLayout.setOnClickListener(new SettingsItemClickListener( this,2));
        speechOptionLayout.setOnClickListener(new SettingsItemClickListener(this, 4));
        secondOptionLayout.setOnClickListener(new SettingsItemClickListener(this,3));
        ImageView optionsMenu = findViewById(R.id.OptionsMenuTopRed);

        // The menu icon and the bottom button share the second listener class, with indices 0 and
        // 1 respectively.
        optionsMenu.setOnClickListener(new SettingsClickListener2(this,INITIAL_INDEX));

        // Defaults to "1" when the key is absent, so the badge shows unless a different value is
        // stored; the comparison ignores case.
        String numberBadge = AppPreferences.get(this).prefs.getString("reward_apply", "1");
        if (numberBadge.equalsIgnoreCase("1")){
            binding.adBadge.setVisibility(View.VISIBLE);
        } else{
            binding.adBadge.setVisibility(View.GONE);
        }

        binding.button.setOnClickListener(new SettingsClickListener2( this, 1));

    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();

        // Runs after the superclass handling so the activity is ended explicitly on back.
        finish();
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // Adds no items; returning true still allows the options menu to be shown.
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Reports every item as handled without acting on it.
        return true;
    }

    @Override
    public final void onInit(int status) {

        if (status == TextToSpeech.SUCCESS)
        {

            // Any result other than the two failure codes, such as LANG_AVAILABLE or
            // LANG_COUNTRY_AVAILABLE, counts as usable.
            int result = tts.setLanguage(Locale.US);

            if (result == TextToSpeech.LANG_MISSING_DATA
                    || result == TextToSpeech.LANG_NOT_SUPPORTED)
            {
                Log.e("TTS", "This Language is not supported");
            }
            else
            {

                // Only reached when the engine started and US English is usable; on either failure
                // path the row keeps the enabled state it got from the layout.
                speechOptionLayout.setEnabled(true);
            }

        }
        else
        {
            Log.e("TTS", "Initilization Failed!");
        }



    }

    @Override
    public final void onDestroy()
    {
        // Guards the case where onCreate threw before the engine was created.
        if (tts != null)
        {
            // stop cuts off any utterance in progress before shutdown releases the engine.
            tts.stop();
            tts.shutdown();
        }
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Marks the screen as left, so the next onResume counts as a return.
        isActive = false;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Sets the app-open manager's resume flag on every resume, including the first.
        AppOpenManager.getInstance().appResumeEnabled = true;

        // False only after a pause, so this callback skips the resume that directly follows
        // onCreate.
        if(!isActive){
            MyApplication.instance.onSettingsResume(ActSettings.this);
        }

    }
}
