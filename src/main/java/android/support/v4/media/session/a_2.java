package android.support.v4.media.session;

import android.view.View;
import android.view.ViewGroup;

/**
 * The view bindings' lookup helper (app code): finds a view by id below a root view.
 */
public final class a_2 {

    /**
     * Returns the first descendant of root with the given id, or null; the root itself is not
     * matched.
     */
    public static View l(int id, View root) {
        if (!(root instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) root;
        int count = group.getChildCount();
        for (int i = 0; i < count; i++) {
            View found = group.getChildAt(i).findViewById(id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
