package menuview;

import menu.MenuEntry;
import menu.MenuModel;

/** Told when the pointer enters or leaves a menu item. */
public interface MenuHoverListener {
    void scheduleDelayed(MenuModel menu, MenuEntry item);

    /**
     * Called on leave, for what scheduleDelayed set up for this menu and item.
     */
    void cancelPending(MenuModel menu, MenuEntry item);
}
