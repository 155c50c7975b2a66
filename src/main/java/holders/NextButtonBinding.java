package holders;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * View binding of the second and third onboarding pages: root and next button.
 */
public final class NextButtonBinding {
    public final ConstraintLayout root;
    public final AppCompatButton nextButton;

    /**
     * Both views are stored as passed, with neither checked for null.
     */
    public NextButtonBinding(ConstraintLayout root, AppCompatButton nextButton) {
        this.root = root;
        this.nextButton = nextButton;
    }
}
