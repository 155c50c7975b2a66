package j;

import android.view.View;
import android.widget.AdapterView;

/** Clicks on a dialog list item: tells the click listener, and closes unless single-choice. */
public class a_2 implements AdapterView.OnItemClickListener {
    public final b_2 params;
    public final e_2.Controller controller;

    public a_2(b_2 params, e_2.Controller controller) {
        this.params = params;
        this.controller = controller;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // params.h is called without a null check, so it must be set before the list is clickable.
        params.h.onClick(controller.dialog, position);
        // params.i true keeps the dialog open after the click.
        if (!params.i) {
            controller.dialog.dismiss();
        }
    }
}
