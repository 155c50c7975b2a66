/*
 * A Dialog that shows one of two fixed layouts, picked by which constructor built it. onCreate
 * reads the mode fixed at construction and calls setContentView only after the superclass has run
 * its own onCreate.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import com.lorbenex.callerid.tools.callernameannouncer.R;

public final class ContentDialog extends Dialog {
    // 0: default theme and the first layout, 1: caller-supplied theme and the second layout
    public final int mode;

    public ContentDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.mode = 1;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        switch (this.mode) {
            case 0:
                super.onCreate(bundle);
                setContentView(R.layout.dialog_back_pressed);
                return;
            default:
                super.onCreate(bundle);
                setContentView(R.layout.dialog_exit);
                return;
        }
    }

    public ContentDialog(Context context) {
        super(context, R.style.DialogTheme);
        this.mode = 0;
    }
}
