package com.applovin.impl.adview;

import android.view.MotionEvent;
import android.view.View;

/**
 * App code under this name (also called NoOpTouchListener): the touch listener of the settings
 * dialogs' EditTexts. Kinds 3 and 4 are ActCallAnnounceSettings, 5 to 8 ActMainSettings, 9 and 10
 * ActSmsAnnounceSettings. It never consumes the touch, so the EditText handles it as usual.
 */
public final class q_2 implements View.OnTouchListener {
    public final int kind;

    public q_2(int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        return false;
    }
}
