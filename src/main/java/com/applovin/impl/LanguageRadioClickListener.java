package com.applovin.impl;

import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.lorbenex.callerid.tools.callernameannouncer.R;
import com.lorbenex.callerid.tools.callernameannouncer.ui.ActSpeechLanguage;

/**
 * The click on one language radio button of ActSpeechLanguage (kind 1).
 * It checks the button and unchecks every other one, gives the checked button black and the others
 * the list colours, and saves the choice in "SpeakCallerName": "lang" is the name shown
 * (ActSpeechLanguage and its Done button read it back), "key1" and "key2" are the language and
 * country of the Locale that PhoneServices, MessageServices and the test voice speak with.
 */
public final class LanguageRadioClickListener implements View.OnClickListener {
    public final ActSpeechLanguage activity;
    public final RadioButton button;
    public final RadioGroup group;
    public final int kind;

    public LanguageRadioClickListener(ActSpeechLanguage activity, RadioButton button, RadioGroup group, int kind) {
        this.activity = activity;
        this.button = button;
        this.group = group;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        group.check(button.getId());
        for (int i = 0; i < group.getChildCount(); i++) {
            // Every direct child is cast to RadioButton, so any other view placed in the group
            // throws ClassCastException.
            RadioButton child = (RadioButton) group.getChildAt(i);
            child.setChecked(child == button);
            // A checked button gets black for both tint and text. An unchecked one gets
            // color_FFA938 for the tint and color_545353 for the text.
            int tint = activity.getResources().getColor(child.isChecked() ? R.color.black : R.color.color_FFA938);
            int text = activity.getResources().getColor(child.isChecked() ? R.color.black : R.color.color_545353);
            child.setButtonTintList(ColorStateList.valueOf(tint));
            child.setTextColor(text);
        }
        // The button's tag must be the language name as a String. A null tag makes the switch in
        // localeOf throw NullPointerException.
        String name = (String) button.getTag();
        String[] locale = localeOf(name);
        SharedPreferences.Editor editor = activity.prefs.edit();
        editor.putString("lang", name);
        editor.putString("key1", locale[0]);
        editor.putString("key2", locale[1]);
        // All three keys go in one edit, so readers never see a new language paired with an old
        // country. apply writes to disk in the background.
        editor.apply();
    }

    /**
     * Language and country codes for each name listed by ActSpeechLanguage; English (US) for any
     * other name.
     */
    private static String[] localeOf(String name) {
        // Names must equal the button tags exactly, case included. "Portuguese" gives pt-BR, while
        // "Portuguese (Portugal)" gives pt-PT. Renaming a tag without changing its case here sends
        // that language to en-US.
        switch (name) {
            case "Hindi": return new String[]{"hi", "IN"};
            case "Tunisia": return new String[]{"ar", "TN"};
            case "Saudi Arabia": return new String[]{"ar", "SA"};
            case "Oman": return new String[]{"ar", "OM"};
            case "Bangla": return new String[]{"bn", "BD"};
            case "Portuguese": return new String[]{"pt", "BR"};
            case "Portuguese (Portugal)": return new String[]{"pt", "PT"};
            case "Indonesian": return new String[]{"id", "ID"};
            case "Spanish": return new String[]{"es", "ES"};
            case "Marathi": return new String[]{"mr", "IN"};
            case "Tegulu": return new String[]{"te", "IN"};
            case "Tamil": return new String[]{"ta", "IN"};
            case "Russian": return new String[]{"ru", "RU"};
            case "French": return new String[]{"fr", "FR"};
            case "Vietnamese": return new String[]{"vi", "VN"};
            case "German": return new String[]{"de", "DE"};
            case "Korean": return new String[]{"ko", "KR"};
            case "Japanese": return new String[]{"ja", "JP"};
            case "Turkish": return new String[]{"tr", "TR"};
            case "Chinese": return new String[]{"zh", "CN"};
            case "Italian": return new String[]{"it", "IT"};
            case "Thai": return new String[]{"th", "TH"};
            case "Dutch": return new String[]{"nl", "NL"};
            case "Danish": return new String[]{"da", "DK"};
            case "Irish": return new String[]{"ga", "IE"};
            case "Polish": return new String[]{"pl", "PL"};
            case "Zulu": return new String[]{"zu", "ZA"};
            // Any unmatched name, including an English entry, falls back to en-US instead of
            // failing.
            default: return new String[]{"en", "US"};
        }
    }
}
