package menu;

import android.os.Handler;

import java.util.List;

/** Cascading popup state: the handler that posts submenu openings and the open popups. */
public class NativeAdListener {
    public final Handler handler;
    /**
     * Stored as passed, not copied; changes the caller makes to the list show up here.
     */
    public final List<PopupInfo> popupInfos;

    public NativeAdListener(Handler handler, List<PopupInfo> popupInfos) {
        this.handler = handler;
        this.popupInfos = popupInfos;
    }

    /** One open popup and the menu it shows. */
    public static class PopupInfo {
        public final MenuModel menu;

        public PopupInfo(MenuModel menu) {
            this.menu = menu;
        }
    }
}
