/*
 * Holds a billing response code and debug message, and joins both with labels into one string for
 * logging.
 */
package app.billing;

import com.google.android.gms.internal.play_billing.zze;

import text.TextJoiner;

public final class BillingResult {
    public String debugMessage;
    public int responseCode;

    @Override
    public final String toString() {
        return TextJoiner.join("Response Code: ", zze.zzi(this.responseCode), ", Debug Message: ", this.debugMessage);
    }
}
