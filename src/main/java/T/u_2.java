package T;

import android.view.View;

/** An accessibility action performed on a view; true when it was handled. */
public interface u_2 {
    /**
     * Returns false when this view did not handle the action.
     */
    boolean g(View view);
}
