package menus;

/** The binding of a panel's menu. */
public class PanelMenuBinding {
}
