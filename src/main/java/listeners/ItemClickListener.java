package listeners;

import android.view.View;
import android.widget.AdapterView;

import app.click.ChoiceAdapter;

/**
 * Item click of the speech screens' ListViews: kind 2 ActSpeechLanguage, 3 ActSpeechPitch, 4
 * ActSpeechRate. On the pitch and rate lists it moves the ChoiceAdapter's selection to the clicked
 * row, as the row's own listeners do; the language list's only item is the RadioGroup, whose
 * buttons handle their own clicks.
 */
public final class ItemClickListener implements AdapterView.OnItemClickListener {
    public final Object target;
    public final int kind;

    public ItemClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        switch (kind) {
            // Only pitch and rate move the selection; kind 2 and any other kind do nothing.
            case 3:
            case 4: {
                // The list's adapter must be a ChoiceAdapter, or the cast throws.
                ChoiceAdapter adapter = (ChoiceAdapter) parent.getAdapter();
                adapter.selected = position;
                // Every row redraws against the new selected position.
                adapter.notifyDataSetChanged();
                break;
            }
            default:
                break;
        }
    }
}
