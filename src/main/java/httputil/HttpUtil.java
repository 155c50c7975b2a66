package httputil;

import java.util.TimeZone;

/** HTTP helpers: dates are in UTC. */
public final class HttpUtil {
    /**
     * GMT and UTC have no offset, so dates format the same under either name.
     */
    public static final TimeZone UTC = TimeZone.getTimeZone("GMT");

    private HttpUtil() {
    }
}
