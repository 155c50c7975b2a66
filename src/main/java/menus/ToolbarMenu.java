package menus;

/** A panel's toolbar menu. */
public class ToolbarMenu {
}
