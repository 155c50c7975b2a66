package j;

import android.content.Context;
import android.widget.ArrayAdapter;

/** The adapter of a dialog's checkable item list. */
public class c_2 extends ArrayAdapter<CharSequence> {
    /**
     * Adds nothing to ArrayAdapter: resource is the row layout and textViewResourceId the text
     * view inside it.
     */
    public c_2(Context context, int resource, int textViewResourceId, CharSequence[] objects) {
        super(context, resource, textViewResourceId, objects);
    }
}
