package bindings;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * View binding of the home tab pages: root and their one button.
 */
public final class ButtonScreenBinding {
    /**
     * root is the page view to return; button is its only bound child.
     */
    public final ConstraintLayout root;
    public final AppCompatButton button;

    public ButtonScreenBinding(ConstraintLayout root, AppCompatButton button) {
        this.root = root;
        this.button = button;
    }
}
