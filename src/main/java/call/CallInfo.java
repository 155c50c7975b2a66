package call;

/**
 * The number of the incoming call, written by PhoneScreenService (API 29 and up) and announced by
 * PhoneServices.
 */
public final class CallInfo {
    /**
     * This is null until first written. It is neither volatile nor synchronized, so a read on
     * another thread may see a stale number.
     */
    public static String incomingNumber;
}
