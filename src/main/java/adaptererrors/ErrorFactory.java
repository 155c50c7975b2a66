/*
 * Wraps a numeric code and a message in an AdError whose domain is the adapter's package name.
 */
package adaptererrors;

import com.google.android.gms.ads.AdError;

/** Builds the Pangle adapter's errors. */
public final class ErrorFactory {
    private ErrorFactory() {
    }

    public static AdError createError(int code, String message) {
        return new AdError(code, message, "com.google.ads.mediation.pangle");
    }
}
