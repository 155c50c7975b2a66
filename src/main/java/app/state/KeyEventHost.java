package app.state;

import android.view.KeyEvent;

/** Handles the key events a KeyEventDispatcher passes on. */
public interface KeyEventHost {
    /**
     * Returns true when the event was consumed, as Android key handlers do.
     */
    boolean handleKeyEvent(KeyEvent keyEvent);
}
