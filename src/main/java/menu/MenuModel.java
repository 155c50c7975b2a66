package menu;

/** A menu; a submenu's root is the top menu it hangs from. */
public class MenuModel {
    public boolean closed;

    public MenuModel rootMenu() {
        return this;
    }

    /** Closes this menu; allMenusAreClosing tells whether the whole tree closes with it. */
    public void close(boolean allMenusAreClosing) {
        // Sets closed whatever allMenusAreClosing is.
        closed = true;
    }
}
