package keys;

import android.view.KeyEvent;

/** Receives key events dispatched to a window. */
public interface KeyEventTarget {
    /**
     * The boolean result tells the caller whether the event was handled.
     */
    boolean superDispatchKeyEvent(KeyEvent keyEvent);
}
