package com.applovin.impl.adview;

import android.view.MotionEvent;
import android.view.View;

/**
 * The touch listener of the settings dialogs' EditTexts. Kinds 3 and 4 are ActCallAnnounceSettings,
 * 5 to 8 ActMainSettings, 9 and 10 ActSmsAnnounceSettings. It never consumes the touch, so the EditText handles it as usual.
 */
public final class NoOpTouchListener implements View.OnTouchListener {
    public final int kind;

    public NoOpTouchListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        // Returning false lets the EditText's own touch handling run. kind only tells the call
        // sites apart and changes nothing here.
        return false;
    }
}
