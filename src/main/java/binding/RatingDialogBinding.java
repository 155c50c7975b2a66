/*
 * Holds the views of the rate-us dialog's layout, so callers reach each widget through a field;
 * the constructor only stores what it is given.
 */
package binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

/**
 * View binding of the rate-us dialog.
 */
public final class RatingDialogBinding {
    public final LinearLayout root;
    public final AppCompatButton commentButton;
    public final ImageView cancelButton;
    public final ImageView closeButton;
    /**
     * The five stars are separate fields, not an array, so code that updates them all must name
     * each one.
     */
    public final ImageView star1;
    public final ImageView star2;
    public final ImageView star3;
    public final ImageView star4;
    public final ImageView star5;
    public final TextView descriptionText;

    /**
     * Arguments must follow the field order: the cancel and close ImageViews come before the five
     * stars, and swapping same-typed arguments still compiles but binds the wrong view.
     */
    public RatingDialogBinding(LinearLayout root, AppCompatButton commentButton, ImageView cancelButton, ImageView closeButton,
                               ImageView star1, ImageView star2, ImageView star3, ImageView star4, ImageView star5,
                               TextView descriptionText) {
        this.root = root;
        this.commentButton = commentButton;
        this.cancelButton = cancelButton;
        this.closeButton = closeButton;
        this.star1 = star1;
        this.star2 = star2;
        this.star3 = star3;
        this.star4 = star4;
        this.star5 = star5;
        this.descriptionText = descriptionText;
    }
}
