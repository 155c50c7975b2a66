package menu;

/** A submenu: its parent menu and the item that opens it. */
public class SubMenuModel extends MenuModel {
    public final MenuModel parent;
    public final MenuEntry item;

    public SubMenuModel(MenuModel parent, MenuEntry item) {
        this.parent = parent;
        this.item = item;
    }

    @Override
    public MenuModel rootMenu() {
        // Walks up through the parents until a plain menu returns itself; parent must not be null.
        return parent.rootMenu();
    }
}
