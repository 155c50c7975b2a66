package menu;

/** Told when a menu item changes, and asked whether a submenu is skipped. */
public interface ConsentManager {
    void onItemChanged(MenuModel menu, boolean isSwitch);

    /**
     * Returning true means the given submenu is skipped.
     */
    boolean shouldSkip(MenuModel menu);
}
