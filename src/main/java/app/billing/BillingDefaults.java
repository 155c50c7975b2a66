/*
 * Holds one integer constant set to zero; the private constructor blocks instances.
 */
package app.billing;

/** Default billing values. */
public final class BillingDefaults {
    public static final int value = 0;

    private BillingDefaults() {
    }
}
