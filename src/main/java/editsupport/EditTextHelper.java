package editsupport;

import android.widget.EditText;

/** Helper bound to one EditText. */
public class EditTextHelper {
    public final EditText editText;

    /**
     * The EditText is stored once and never reassigned.
     */
    public EditTextHelper(EditText editText) {
        this.editText = editText;
    }
}
