package menuview;

import menu.ConsentManager;
import menu.MenuModel;

/** A menu view's menu and the callback told about its items. */
public class VideoLifecycleListener {
    public final MenuModel menu;
    /**
     * The constructor leaves this null; it is assigned later.
     */
    public ConsentManager callback;

    public VideoLifecycleListener(MenuModel menu) {
        this.menu = menu;
    }
}
