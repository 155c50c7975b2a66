package app.state;

/** A panel's drawer view. */
public class DrawerView {
}
