/*
 * Runnable posted when a menu item is hovered. When it runs, it closes the menu of the following
 * popup, if there is one, passing false to close.
 */
package tasks;

import ads.AdEventHandler;
import menu.MenuEntry;
import menu.MenuModel;
import menu.NativeAdListener;

/** Posted when a menu item is hovered: closes the popup after the hovered one. */
public final class DeferredTask implements Runnable {
    public final AdEventHandler handler;
    public final NativeAdListener.PopupInfo next;
    public final MenuEntry item;
    public final MenuModel menu;
    public final int kind;

    public DeferredTask(AdEventHandler handler, NativeAdListener.PopupInfo next, MenuEntry item, MenuModel menu, int kind) {
        this.handler = handler;
        this.next = next;
        this.item = item;
        this.menu = menu;
        this.kind = kind;
    }

    @Override
    public void run() {
        // A null next means no popup follows the hovered one, so there is nothing to close.
        if (next != null) {
            next.menu.close(false);
        }
    }
}
