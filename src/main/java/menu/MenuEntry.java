package menu;

/** One item of a menu. */
public class MenuEntry {
}
