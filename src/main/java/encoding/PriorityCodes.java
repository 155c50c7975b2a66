/*
 * Priority enum whose stored code is the ordinal; fromCode maps 0, 1 or 2 back to a constant and
 * rejects any other code.
 */
package encoding;

/** Event priorities and their stored codes. */
public enum PriorityCodes {
    /**
     * Declaration order defines the codes.
     */
    DEFAULT,
    VERY_LOW,
    HIGHEST;

    public static PriorityCodes fromCode(int code) {
        PriorityCodes[] values = values();
        if (code < 0 || code >= values.length) {
            throw new IllegalArgumentException("Unknown Priority for value " + code);
        }
        return values[code];
    }
}
