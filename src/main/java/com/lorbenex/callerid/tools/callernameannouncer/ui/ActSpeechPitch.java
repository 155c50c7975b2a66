/*
 * Lets the user pick a speech pitch from seven named choices. onCreate checks that the layout has
 * each required view, builds a ListBinding and registers an observer on speechPitchObservable. It
 * then fills the list with seven names from string resources, in the order setPitch indexes them.
 * The stored "selectedPitchPosition" goes to a ChoiceAdapter, and the same adapter is passed to
 * the close icon's listener. setPitch writes the chosen value to "pitch" and its name to
 * "pitchName" in the shared "SpeakCallerName" preferences. This screen starts no TextToSpeech
 * engine, and isActive drives the same resume rule as the other screens.
 */
package com.lorbenex.callerid.tools.callernameannouncer.ui;

import androidx.viewbinding.ViewBindings;
import app.dispatch.ObserverCallback;

import com.google.android.gms.internal.measurement.AnalyticsLogger;
import listeners.FragmentClickListener;
import listeners.ItemClickListener;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ads.qtonz.admob.AppOpenManager;
import com.lorbenex.callerid.tools.callernameannouncer.MyApplication;
import com.lorbenex.callerid.tools.callernameannouncer.R;

import databinding.ListBinding;

import java.util.ArrayList;

import app.language.DialogClickListener;

import ads.AdEventHandler;
import app.click.ChoiceAdapter;
import app.click.BaseActivity;

public class ActSpeechPitch extends BaseActivity {
    public SharedPreferences prefs;
    public ListView pitchList;
    /**
     * True from onCreate until the first onPause; onResume calls onSpeechPitchResume only while it
     * is false.
     */
    public Boolean isActive = false;
    public ListBinding binding;
    public static final int INITIAL_INDEX = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState );
        setContentView(R.layout.activity_speech_pitch);
        // Inflated detached, so the checks below inspect this tree, which then becomes the content
        // view.
        View view = getLayoutInflater().inflate(R.layout.activity_speech_pitch, null, false);
        // Look up every view the layout must contain; stop at the first one missing
        int missingId;
        ListBinding inflatedBinding = null;
        findViews:
        {
            missingId = R.id.OptionsMenuTopRed;
            if ((ImageView) ViewBindings.findChildViewById(view, missingId) == null) break findViews;
            missingId = R.id.close_icon;
            if ((ImageView) ViewBindings.findChildViewById(view, missingId) == null) break findViews;
            missingId = R.id.ad_layout;
            View adView = ViewBindings.findChildViewById(view, missingId);
            if (adView == null) break findViews;
            AdEventHandler adBinding = AdEventHandler.bind(adView);
            missingId = R.id.ad_frame;
            FrameLayout adFrame = (FrameLayout) ViewBindings.findChildViewById(view, missingId);
            if (adFrame == null) break findViews;
            missingId = R.id.listView;
            if ((ListView) ViewBindings.findChildViewById(view, missingId) == null) break findViews;
            missingId = R.id.top_bar;
            if ((RelativeLayout) ViewBindings.findChildViewById(view, missingId) == null) break findViews;
            missingId = R.id.title_text;
            if ((TextView) ViewBindings.findChildViewById(view, missingId) == null) break findViews;
            // Only the root, the ad binding and the ad frame are kept; the other checked views
            // only have to exist.
            inflatedBinding = new ListBinding((RelativeLayout) view, adBinding, adFrame);
        }
        if (inflatedBinding == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        }
        binding = inflatedBinding;
        setContentView(view);

        isActive = true;
        AnalyticsLogger.logEvent(MyApplication.instance,"change_pitch_view");
        MyApplication.instance.speechPitchObservable.observe(this, new ObserverCallback(this, 22));

        ImageView om = findViewById(R.id.OptionsMenuTopRed);
        om.setOnClickListener(new FragmentClickListener(this,16));
        ImageView closeIcon = findViewById(R.id.close_icon);
        // setPitch depends on this field, so it can only be called after onCreate has reached this
        // line.
        prefs = getSharedPreferences("SpeakCallerName", MODE_PRIVATE);
        pitchList = findViewById(R.id.listView);
        ArrayList<String> pitchNames = new ArrayList<>();

        // Positions here must match the cases in setPitch: for example, position 3 is
        // R.string.normal and setPitch(3) stores pitch 1.
        pitchNames.add(getResources().getString(R.string.pitch_very_low));
        pitchNames.add(getResources().getString(R.string.pitch_low));
        pitchNames.add(getResources().getString(R.string.pitch_normal));
        pitchNames.add(getResources().getString(R.string.normal));
        pitchNames.add(getResources().getString(R.string.pitch_very_high));
        pitchNames.add(getResources().getString(R.string.pitch_extremely_high));
        pitchNames.add(getResources().getString(R.string.pitch_extremely_very_high));
        // Returns -1 when no choice has been stored yet, a value no list position has.
        int selectedIndex = prefs.getInt("selectedPitchPosition", -1);
        // The last argument is 0 here and 1 on the rate screen.
        ChoiceAdapter pitchAdapter = new ChoiceAdapter(this,this,pitchNames, selectedIndex, 0);
        pitchList.setAdapter(pitchAdapter);
        // The list's item listener uses index 3.
        pitchList.setOnItemClickListener(new ItemClickListener(
                this, 3));
        // The close icon's listener gets the same adapter instance that backs the list.
        closeIcon.setOnClickListener(new DialogClickListener(3, this, pitchAdapter));
    }

    /**
     * Stores a pitch that rises with the index, plus its display name: 0.25, 0.5 and 0.75 for the
     * three lower choices (TextToSpeech takes only a pitch above 0), then 1 to 4, one step per index.
     * For example, index 3 stores 1 with R.string.normal. An index outside 0 to 6 writes nothing.
     */
    public final void setPitch(int i){
        SharedPreferences.Editor editor = prefs.edit();

        switch (i){
            case 0:
                editor.putFloat("pitch", 0.25f);
                editor.putString("pitchName", getResources().getString(R.string.pitch_very_low));
                // commit writes synchronously, so a read of the preferences right after this call
                // sees both the new pitch and its name.
                editor.commit();
                break;
            case 1:
                editor.putFloat("pitch", 0.5f);
                editor.putString("pitchName", getResources().getString(R.string.pitch_low));
                editor.commit();
                break;
            case 2:
                editor.putFloat("pitch", 0.75f);
                editor.putString("pitchName", getResources().getString(R.string.pitch_normal));
                editor.commit();
                break;
            case 3:
                editor.putFloat("pitch", 1);
                editor.putString("pitchName", getResources().getString(R.string.normal));
                editor.commit();
                break;
            case 4:
                editor.putFloat("pitch", 2);
                editor.putString("pitchName", getResources().getString(R.string.pitch_very_high));
                editor.commit();
                break;
            case 5:
                editor.putFloat("pitch", 3);
                editor.putString("pitchName", getResources().getString(R.string.pitch_extremely_high));
                editor.commit();
                break;
            case 6:
                editor.putFloat("pitch", 4);
                editor.putString("pitchName", getResources().getString(R.string.pitch_extremely_very_high));
                editor.commit();
                break;
        }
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
    public final void onPause() {
        super.onPause();
        // Marks the screen as left, so the next onResume counts as a return.
        isActive = false;
    }

    @Override
    public final void onResume() {
        super.onResume();
        AppOpenManager.getInstance().appResumeEnabled = true;

        // False only after a pause, so the resume that directly follows onCreate skips this call.
        if(!isActive){
            MyApplication.instance.onSpeechPitchResume(ActSpeechPitch.this);
        }

    }
}
