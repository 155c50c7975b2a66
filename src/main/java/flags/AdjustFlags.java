package flags;

/**
 * Whether ad revenue is also sent to Adjust (the app has no Adjust setup, so it is not).
 */
public final class AdjustFlags {
    /**
     * Never assigned in these files, so it keeps Java's default of false.
     */
    public static boolean trackAdRevenue;
}
