/*
 * Forwards each key event to its KeyEventHost and returns the host's boolean result unchanged.
 */
package app.state;

import android.view.KeyEvent;

import keys.KeyEventTarget;

public final class KeyEventDispatcher implements KeyEventTarget {
    public final KeyEventHost host;

    public KeyEventDispatcher(KeyEventHost host) {
        this.host = host;
    }

    @Override
    public final boolean superDispatchKeyEvent(KeyEvent keyEvent) {
        return this.host.handleKeyEvent(keyEvent);
    }
}
