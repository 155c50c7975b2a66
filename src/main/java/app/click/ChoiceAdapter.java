/*
 * Binds a list of text choices to single-choice rows with a radio button, for either the speech
 * pitch screen (mode 0) or the speech rate screen (any other mode). The adapter keeps the chosen
 * row in selected. Click listeners on each row change it and call notifyDataSetChanged, which
 * makes getView repaint every visible row in the highlighted or plain colours. The activity passed
 * in must be an ActSpeechPitch for mode 0 and an ActSpeechRate otherwise, or getView throws
 * ClassCastException.
 */
package app.click;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.RadioButton;
import android.widget.TextView;

import com.lorbenex.callerid.tools.callernameannouncer.R;
import com.lorbenex.callerid.tools.callernameannouncer.ui.ActSpeechPitch;
import com.lorbenex.callerid.tools.callernameannouncer.ui.ActSpeechRate;

import java.util.ArrayList;
import java.util.List;

public final class ChoiceAdapter extends ArrayAdapter {

    /**
     * Used only to read colour resources for the radio tint, after a cast to the screen type in
     * getView.
     */
    public final BaseActivity activity;
    public final Context context;
    /**
     * Each element is cast to CharSequence when shown, so each must be one.
     */
    public final List items;
    public final int mode;
    /**
     * Position of the highlighted row; a value outside 0..size-1 leaves every row plain. The click
     * listeners write it.
     */
    public int selected;

    public ChoiceAdapter(BaseActivity showTarget, Context context, ArrayList items, int defaultSelected, int mode) {
        // Resource id 0 is passed because getView always inflates its own layout and never uses
        // the default one.
        super(context, 0, items);
        this.mode = mode;
        this.activity = showTarget;
        this.context = context;
        this.items = items;
        this.selected = defaultSelected;
    }


    @Override
    public final View getView(int position, View view, ViewGroup parent) {

        switch (mode) {

            // Pitch choices
            case 0: {
                TextView textView;
                RadioButton radioButton;


                // Recycled rows are reused as they are. Because they keep their old text, colours,
                // check state and listeners, every one of these is set again below.
                if (view == null) {
                    view = LayoutInflater.from(context).inflate(R.layout.si_choice_repeat, parent, false);
                }
                textView = view.findViewById(R.id.textView);
                radioButton = view.findViewById(R.id.radioButton);
                textView.setText((CharSequence) items.get(position));
                ActSpeechPitch showTarget = (ActSpeechPitch) activity;
                // Both branches set the check state and colours, so a recycled row that was
                // selected earlier is reset.
                if (position == selected) {
                    radioButton.setButtonTintList(ColorStateList.valueOf(showTarget.getResources().getColor(R.color.color3F51B5)));
                    textView.setTextColor(getContext().getResources().getColor(R.color.color3F51B5));
                    radioButton.setChecked(true);
                } else {
                    radioButton.setButtonTintList(ColorStateList.valueOf(showTarget.getResources().getColor(R.color.gray)));
                    textView.setTextColor(getContext().getResources().getColor(R.color.gray1));
                    radioButton.setChecked(false);
                }
                // The row and its radio button both carry this position, with modes 0 and 1, so a
                // tap on either selects this row.
                view.setOnClickListener(new PitchChoiceClickListener(this, position, 0));

                radioButton.setOnClickListener(new PitchChoiceClickListener(this, position, 1));

                break;
            }
            // Rate choices
            default: {

                if (view == null) {
                    view = LayoutInflater.from(context).inflate(R.layout.si_choice_repeat, parent, false);
                }


                TextView textView = (TextView) view.findViewById(R.id.textView);
                RadioButton radioButton = (RadioButton) view.findViewById(R.id.radioButton);


                textView.setText((CharSequence) items.get(position));

                ActSpeechRate showTarget = (ActSpeechRate) activity;
                if (position == selected) {
                    radioButton.setButtonTintList(ColorStateList.valueOf(showTarget.getResources().getColor(R.color.color3F51B5)));
                    textView.setTextColor(getContext().getResources().getColor(R.color.color3F51B5));
                    radioButton.setChecked(true);
                } else {
                    radioButton.setButtonTintList(ColorStateList.valueOf(showTarget.getResources().getColor(R.color.gray)));
                    textView.setTextColor(getContext().getResources().getColor(R.color.gray1));
                    radioButton.setChecked(false);
                }

                // The same pairing for the rate screen, but through ChoiceClickListener.
                view.setOnClickListener(new ChoiceClickListener(this, position, 0));

                radioButton.setOnClickListener(new ChoiceClickListener(this, position, 1));

                break;
            }


        }


        return view;
    }
}
