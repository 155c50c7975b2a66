package revenue;

/**
 * Ad revenue (micros) not yet logged as a "paid_ad_impression_value_001" event.
 */
public final class RevenueCounter {
    /**
     * Static, so shared across the process; starts at 0 micros.
     */
    public static float pendingMicros;
}
