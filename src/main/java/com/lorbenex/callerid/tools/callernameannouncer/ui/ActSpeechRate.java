/*
 * Lets the user pick a speech rate from five named choices. onCreate checks that the layout has
 * each required view, builds a ListBinding and registers an observer on speechRateObservable. It
 * fills the list with five names from string resources in the order setRate indexes them, and
 * hands the stored "selectedRatePosition" to a ChoiceAdapter that the close icon's listener also
 * receives. setRate writes the chosen value to "rate" and its name to "rateName" in the shared
 * "SpeakCallerName" preferences. isActive drives the same resume rule as the other screens.
 */
package com.lorbenex.callerid.tools.callernameannouncer.ui;

import androidx.viewbinding.ViewBindings;
import app.dispatch.ObserverCallback;

import com.google.android.gms.internal.measurement.AnalyticsLogger;
import listeners.FragmentClickListener;
import listeners.ItemClickListener;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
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

public class ActSpeechRate extends BaseActivity {
    public SharedPreferences prefs;
    public ListView  rateList;
    public ListBinding binding;
    /**
     * True from onCreate until the first onPause; onResume calls onSpeechRateResume only while it
     * is false.
     */
    public Boolean isActive = false;
    public static final int INITIAL_INDEX = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState );
        setContentView(R.layout.activity_speech_rate);
        // Inflated detached, so the checks below inspect this tree, which then becomes the content
        // view.
        View view = getLayoutInflater().inflate(R.layout.activity_speech_rate, null, false);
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
        AnalyticsLogger.logEvent(MyApplication.instance,"change_speech_rate_view");
        MyApplication.instance.speechRateObservable.observe(this, new ObserverCallback(this, 23));


        ImageView om = findViewById(R.id.OptionsMenuTopRed);
        om.setOnClickListener(new FragmentClickListener(this,17));
        ImageView closeIcon = findViewById(R.id.close_icon);
        // setRate depends on this field, so it can only be called after onCreate has reached this
        // line.
        prefs = getSharedPreferences("SpeakCallerName", MODE_PRIVATE);
        rateList = findViewById(R.id.listView);
        ArrayList<String> rateNames = new ArrayList<>();

        // Positions here must match the cases in setRate: for example, position 2 is
        // R.string.normal and setRate(2) stores rate 1.
        rateNames.add(getResources().getString(R.string.rate_very_low));
        rateNames.add(getResources().getString(R.string.rate_low));
        rateNames.add(getResources().getString(R.string.normal));
        rateNames.add(getResources().getString(R.string.rate_fast));
        rateNames.add(getResources().getString(R.string.rate_very_fast));


        // Uses the same file name as prefs, so it reads the same stored values.
        SharedPreferences speckCallerInfo = getSharedPreferences("SpeakCallerName", Context.MODE_PRIVATE);
        // Returns -1 when no rate has been chosen yet, a value no list position has.
        int selectedIndex =  speckCallerInfo.getInt("selectedRatePosition",-1);


        // The last argument is 1 here and 0 on the pitch screen.
        ChoiceAdapter rateAdapter = new ChoiceAdapter(this,this, rateNames, selectedIndex, 1);
        rateList.setAdapter(rateAdapter);
        rateList.setOnItemClickListener(new ItemClickListener(this, 4));
        // The close icon's listener gets the same adapter instance that backs the list.
        closeIcon.setOnClickListener(new DialogClickListener(4, this, rateAdapter));


    }

    /**
     * Stores a rate that rises with the index, together with its display name: 0.5, 0.75, 1, 1.5
     * and 2 for indices 0 to 4. For example, setRate(3) stores 1.5 with R.string.rate_fast. An
     * index outside 0 to 4 matches no case and writes nothing.
     */
    public final void setRate(int i) {
        SharedPreferences.Editor editor = prefs.edit();
        Resources resources = getResources();

        switch (i){
            case 0:
                editor.putFloat("rate", 0.5f);
                editor.putString("rateName", resources.getString(R.string.rate_very_low));
                // commit writes synchronously, so a read of the preferences right after this call
                // sees both the new rate and its name.
                editor.commit();
                break;
            case 1:
                editor.putFloat("rate", 0.75f);
                editor.putString("rateName", resources.getString(R.string.rate_low));
                editor.commit();
                break;
            case 2:
                editor.putFloat("rate", 1f);
                editor.putString("rateName", resources.getString(R.string.normal));
                editor.commit();
                break;
            case 3:
                editor.putFloat("rate", 1.5f);
                editor.putString("rateName", resources.getString(R.string.rate_fast));
                editor.commit();
                break;
            case 4:
                editor.putFloat("rate", 2f);
                editor.putString("rateName", resources.getString(R.string.rate_very_fast));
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
        // Sets the app-open manager's resume flag on every resume, including the first.
        AppOpenManager.getInstance().appResumeEnabled = true;

        // False only after a pause, so the resume that directly follows onCreate skips this call.
        if(!isActive){

            MyApplication.instance.onSpeechRateResume(ActSpeechRate.this);
        }

    }

}
