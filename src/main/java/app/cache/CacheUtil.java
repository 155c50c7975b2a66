package app.cache;

import java.nio.charset.Charset;

/** Shared constants of the disk cache: its journal is US-ASCII text. */
public final class CacheUtil {
    /**
     * Every Java platform must support US-ASCII, so this lookup cannot fail.
     */
    public static final Charset charset = Charset.forName("US-ASCII");

    private CacheUtil() {
    }
}
