/*
 * Returns its argument unchanged when non-null, so the check can wrap an expression inline.
 */
package checks;

/** Argument checks. */
public final class Requirements {
    private Requirements() {
    }

    public static <T> T requireNotNull(T value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }
}
