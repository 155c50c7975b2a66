/*
 * Mutable holder for a panel's views, menus, dialog host, flags, page and scroll position and
 * saved Bundle; it has no logic, so the code that shares it must keep the fields consistent.
 */
package app.state;

import android.os.Bundle;
import android.view.View;

import contexts.DialogHost;
import menus.PanelMenuBinding;
import menus.ToolbarMenu;

public final class PanelState {
    public View header;
    public View footer;
    public DrawerView drawer;
    public ToolbarMenu toolbar;
    public PanelMenuBinding panelBinding;
    public DialogHost dialogHost;
    public boolean enabled;
    public boolean visible;
    public boolean animating;
    public boolean dirty;
    public boolean pressed;
    public int pageCount;
    public int pageIndex;
    public int scrollX;
    public int scrollY;
    public Bundle savedState;
}
