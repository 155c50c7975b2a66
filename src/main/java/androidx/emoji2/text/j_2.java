package androidx.emoji2.text;

/** Loads emoji metadata and reports to the given callback. */
public interface j_2 {
    /**
     * The l passed in carries both the result callback and the executor.
     */
    void a(l callback);
}
