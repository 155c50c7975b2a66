/*
 * Holds the views of the settings screen for direct field access: the root layout, the back button
 * and four option rows. Every field is assigned once in the constructor and is final, so callers
 * can keep references to them.
 */
package views;

import android.widget.ImageView;
import android.widget.RelativeLayout;

/**
 * View binding of SettingActivity (kind 6): back button and the four option rows.
 */
public final class SettingBinding {
    public final RelativeLayout root;
    public final ImageView backButton;
    public final RelativeLayout optionOne;
    public final RelativeLayout optionTwo;
    public final RelativeLayout optionThree;
    public final RelativeLayout optionFour;

    public SettingBinding(RelativeLayout root, ImageView backButton, RelativeLayout optionOne, RelativeLayout optionTwo,
                          RelativeLayout optionThree, RelativeLayout optionFour, int kind) {
        this.root = root;
        this.backButton = backButton;
        this.optionOne = optionOne;
        this.optionTwo = optionTwo;
        this.optionThree = optionThree;
        this.optionFour = optionFour;
    }
}
