package defaults;

/** The shared default result object. */
public final class DefaultResult {
    /**
     * The constructor is private, so this is the only instance and identity comparison is enough.
     */
    public static final DefaultResult INSTANCE = new DefaultResult();

    private DefaultResult() {
    }
}
