/*
 * Wraps a single RadioGroup in a list adapter so that the group can be shown as the one and only
 * row of a list view.
 */
package app.click;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RadioGroup;

public final class RadioGroupAdapter extends BaseAdapter {
    public final RadioGroup group;

    public RadioGroupAdapter(RadioGroup group) {
        super();
        this.group = group;
    }

    @Override
    public final int getCount() {
        // The adapter has exactly one row; getItem and getView return the same group for any
        // index, and the recycled view argument is ignored.
        return 1;
    }

    @Override
    public final Object getItem(int i) {
        return group;
    }

    @Override
    public final long getItemId(int i) {
        return 0;
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewGroup) {
        return group;
    }
}
