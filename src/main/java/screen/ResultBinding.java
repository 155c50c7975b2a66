/*
 * Holds the views of the result screen so its code can reach them by field instead of looking them
 * up: the root layout, the back, copy and share buttons, the ad placeholder holder and the frame
 * the ad goes into. Each field is set once in the constructor.
 */
package screen;

import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import ads.AdEventHandler;

/**
 * View binding of the result screen (kind 5).
 */
public final class ResultBinding {
    public final ConstraintLayout root;
    public final ImageView btn_back_main;
    public final ImageView copy;
    public final ImageView shareIg;
    public final AdEventHandler shimmerHolder;
    public final FrameLayout adContainer;

    public ResultBinding(ConstraintLayout root, ImageView btn_back_main, ImageView copy, ImageView shareIg,
                         AdEventHandler shimmerHolder, FrameLayout adContainer, int kind) {
        this.root = root;
        this.btn_back_main = btn_back_main;
        this.copy = copy;
        this.shareIg = shareIg;
        this.shimmerHolder = shimmerHolder;
        this.adContainer = adContainer;
    }
}
