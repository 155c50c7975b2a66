package app.jalrinia;

/** A custom event field of a section mapping. */
public class AdCallbackWrapper {
}
