package j;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

/** An alert dialog; f holds its title, icon and list parts. */
public class e_2 extends AppCompatDialog {
    public final Controller f;

    public e_2(Context context, int theme) {
        // The theme is resolved before the dialog is built, since super needs the final theme id.
        super(context, g(theme, context));
        this.f = new Controller(this);
    }

    /** The theme to use: resid when it is a theme id, else the context's alertDialogTheme. */
    public static int g(int resid, Context context) {
        // The top byte of a resource id is its package id, so 0 means no theme was given. For
        // example, 0x7f0e0001 has 0x7f and is returned as it is.
        if (((resid >>> 24) & 0xFF) >= 1) {
            return resid;
        }
        TypedValue outValue = new TypedValue();
        context.getTheme().resolveAttribute(androidx.appcompat.R.attr.alertDialogTheme, outValue, true);
        // For resid 0 this is the alertDialogTheme resource of the context's theme, or 0 if none
        // is set.
        return outValue.resourceId;
    }

    /** The parts of the dialog: title, icon, list and the layouts of the list and its items. */
    public static class Controller {
        public final e_2 dialog;
        public CharSequence d;
        public ListView e;
        public int j;
        public Drawable k;
        public ImageView l;
        public TextView m;
        public View o;
        public ListAdapter p;
        public int q = -1;
        public int s;
        public int t;
        public int u;

        /**
         * Only the dialog is set here; the other parts start null or zero, and q starts at -1.
         */
        public Controller(e_2 dialog) {
            this.dialog = dialog;
        }
    }
}
