/*
 * Lets the user pick the speech language from a list of radio buttons. onCreate checks that the
 * layout has each required view, builds a ListBinding, registers an observer on
 * speechLanguageObservable, opens the shared preferences and starts a TextToSpeech engine. The
 * list is built only in onInit, which ignores the engine status, so it appears once the engine
 * reports back, whether or not it started. onInit makes one RadioButton per display name, checks
 * the one equal to the stored "lang" value and hands the whole RadioGroup to a RadioGroupAdapter
 * on the ListView. isActive drives the same resume rule as the settings screen, and onDestroy
 * shuts the engine down.
 */
package com.lorbenex.callerid.tools.callernameannouncer.ui;

import androidx.viewbinding.ViewBindings;
import app.dispatch.ObserverCallback;

import com.google.android.gms.internal.measurement.AnalyticsLogger;
import listeners.ItemClickListener;

import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ads.qtonz.admob.AppOpenManager;
import com.applovin.impl.LanguageRadioClickListener;
import com.lorbenex.callerid.tools.callernameannouncer.MyApplication;
import com.lorbenex.callerid.tools.callernameannouncer.R;

import databinding.ListBinding;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import ads.AdEventHandler;
import app.click.BaseActivity;
import app.click.SpeechLanguageClickListener;
import app.click.RadioGroupAdapter;

public class ActSpeechLanguage extends BaseActivity implements TextToSpeech.OnInitListener {
    public SharedPreferences prefs;
    public ListView languageList;

    public TextToSpeech tts;

    /**
     * True from onCreate until the first onPause; onResume calls onSpeechLanguageResume only while
     * it is false.
     */
    public Boolean isActive = false;

    public ListBinding binding;
    public static final int INITIAL_INDEX = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.app_bar_language_list);
        // Inflated detached, so the checks below inspect this tree, which then becomes the content
        // view.
        View view = getLayoutInflater().inflate(R.layout.app_bar_language_list, null, false);
        // Look up every view the layout must contain; stop at the first one missing
        int missingId;
        // Stays null if the labelled block is left early, and missingId then names the view that
        // was not found.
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
            // Only the root, the ad binding and the ad frame are kept; the close icon, menu icon,
            // list, top bar and title only have to exist.
            inflatedBinding = new ListBinding((RelativeLayout) view, adBinding, adFrame);
        }
        if (inflatedBinding == null) {
            // The resource name of the missing id goes into the message, and the throw stops
            // onCreate before listeners are set.
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        }
        binding = inflatedBinding;
        setContentView(view);
        isActive = true;
        AnalyticsLogger.logEvent(MyApplication.instance,"change_speech_language_view");

        MyApplication.instance.speechLanguageObservable.observe(this, new ObserverCallback(this, 21));

        prefs = getSharedPreferences("SpeakCallerName", MODE_PRIVATE);
        languageList = findViewById(R.id.listView);
        // The engine's onInit callback fills languageList, so the field must be assigned before
        // this line, as it is just above.
        tts = new TextToSpeech(this, this);

        ImageView closeIcon = findViewById(R.id.close_icon);
        ImageView om = findViewById(R.id.OptionsMenuTopRed);

        // Close icon and menu icon get separate listener instances, with indices 0 and 1.
        closeIcon.setOnClickListener(new SpeechLanguageClickListener(this, INITIAL_INDEX));
        om.setOnClickListener(new SpeechLanguageClickListener(this, 1));
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        return true;
    }

    @Override
    public final void onInit(int status) {

        // Insertion order is kept, so the buttons appear in the order written here; only the
        // values reach the screen, and the keys are never read in this method.
        LinkedHashMap<String, String> languageMap = new LinkedHashMap<>();
        languageMap.put("eng", "English");
        languageMap.put("hin", "Hindi");
        languageMap.put("tn", "Tunisia");
        languageMap.put("ar-rSA", "Saudi Arabia");
        languageMap.put("om", "Oman");
        languageMap.put("bn", "Bangla");
        languageMap.put("pt-rBR", "Portuguese");
        languageMap.put("in", "Indonesian");
        languageMap.put("pt", "Portuguese (Portugal)");
        languageMap.put("spa", "Spanish");
        languageMap.put("mr", "Marathi");
        languageMap.put("te", "Tegulu");
        languageMap.put("ta", "Tamil");
        languageMap.put("rus", "Russian");
        languageMap.put("fra", "French");
        languageMap.put("vie", "Vietnamese");
        languageMap.put("deu", "German");
        languageMap.put("ko", "Korean");
        languageMap.put("ja", "Japanese");
        languageMap.put("tr", "Turkish");
        languageMap.put("zh", "Chinese");
        languageMap.put("ita", "Italian");
        languageMap.put("tha", "Thai");
        languageMap.put("nl", "Dutch");
        languageMap.put("da", "Danish");
        languageMap.put("ga", "Irish");
        languageMap.put("pol", "Polish");
        languageMap.put("zu", "Zulu");


        // Copies the display names in map order, so the first button is "English".
        ArrayList<String> languages = new ArrayList<>(languageMap.values());

        RadioGroup radioGroup = new RadioGroup(this);
        radioGroup.setOrientation(RadioGroup.VERTICAL);

        // Defaults to "English" when nothing is stored; matching is by display name with exact,
        // case-sensitive equals, so a stored value equal to no name leaves every button unchecked.
        final String langInfo = prefs.getString("lang", "English");

        for (String language : languages) {
            RadioButton radioButton = new RadioButton(this);
            radioButton.setText(language);
            radioButton.setTag(language);
            RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(
                    RadioGroup.LayoutParams.MATCH_PARENT,
                    RadioGroup.LayoutParams.WRAP_CONTENT
            );
            // setMargins takes pixels, so each button gets 16 px on the left and 10 px above and
            // below.
            int margin = 16;
            params.setMargins(margin, 10, 0, 10);
            radioButton.setLayoutParams(params);
            radioButton.setButtonTintList(ColorStateList.valueOf(getResources().getColor(R.color.color_FFA938)));
            radioButton.setTextColor(getResources().getColor(R.color.color_545353));
            float fontSize = 15;
            // setTextSize(float) interprets the value in sp, so the text scales with the user's
            // font setting.
            radioButton.setTextSize(fontSize);
            // The checked button gets a black tint and black text; all the others keep the orange
            // tint and grey text set above.
            if (language.equals(langInfo)) {
                radioButton.setChecked(true);
                radioButton.setButtonTintList(ColorStateList.valueOf(getResources().getColor(R.color.black)));
                radioButton.setTextColor(getResources().getColor(R.color.black));
            }

            // The listener gets both the button and the group, with index 1.
            radioButton.setOnClickListener(new LanguageRadioClickListener(this, radioButton, radioGroup, 1));

            // All buttons share one RadioGroup, so checking one unchecks the others.
            radioGroup.addView(radioButton);
            // Runs on every pass of the loop, so the list ends up with the listener created on the
            // last pass.
            languageList.setOnItemClickListener(new ItemClickListener(this, 2));
        }
        // The adapter is given the whole group rather than the list of names, so the group's
        // buttons are what the list shows.
        languageList.setAdapter(new RadioGroupAdapter(radioGroup));


    }

    @Override
    public final void onPause() {
        super.onPause();
        isActive = false;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Sets the app-open manager's resume flag on every resume, including the first.
        AppOpenManager.getInstance().appResumeEnabled = true;

        if(!isActive){
            MyApplication.instance.onSpeechLanguageResume(ActSpeechLanguage.this);
        }

    }

    @Override
    public final void onDestroy() {
        // Releases the engine that onCreate bound.
        tts.shutdown();
        super.onDestroy();
    }

}
