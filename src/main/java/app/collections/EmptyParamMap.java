/*
 * Provides one shared ParamMap instance, created once when the class initializes.
 */
package app.collections;

public final class EmptyParamMap extends ParamMap {
    public static final EmptyParamMap INSTANCE;

    static {
        INSTANCE = new EmptyParamMap();
    }
}
