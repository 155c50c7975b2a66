package reflection;

/** Visibility of a callable. */
public enum Visibility {
    PUBLIC,
    PROTECTED,
    /**
     * Kotlin module visibility, which has no Java counterpart.
     */
    INTERNAL,
    PRIVATE
}
