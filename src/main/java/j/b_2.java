/*
 * Holds the inputs of an alert dialog under construction, with the inflater taken from the same
 * context; a_2 reads h and i when a list item is clicked.
 */
package j;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListAdapter;

/** The parameters of an alert dialog being built. */
public class b_2 {
    public final Context a;
    public final LayoutInflater b;
    public Drawable c;
    public CharSequence d;
    public View e;
    public DialogInterface.OnKeyListener f;
    public ListAdapter g;
    /**
     * Receives the dialog and the clicked position from a_2.
     */
    public DialogInterface.OnClickListener h;
    /**
     * When false, a_2 dismisses the dialog after each item click.
     */
    public boolean i;
    public int j = -1;

    public b_2(Context context) {
        this.a = context;
        this.b = LayoutInflater.from(context);
    }
}
