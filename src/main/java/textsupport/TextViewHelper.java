package textsupport;

import android.widget.TextView;

/** Helper bound to one TextView. */
public class TextViewHelper {
    /**
     * Bound once at construction; the helper always works on this view.
     */
    public final TextView textView;

    public TextViewHelper(TextView textView) {
        this.textView = textView;
    }
}
