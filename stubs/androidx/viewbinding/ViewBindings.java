// Stand-in for AndroidX ViewBinding's ViewBindings, which no registry here serves: finds a view by
// id below a root view, as the generated bindings ask.
package androidx.viewbinding;

import android.view.View;
import android.view.ViewGroup;

public final class ViewBindings {

    /**
     * Returns the first descendant of rootView with the given id, or null; the root itself is not
     * matched.
     */
    public static View findChildViewById(View rootView, int id) {
        if (!(rootView instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) rootView;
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
