package app.billing;

public abstract class BillingCodes {
    public static final int DEFAULT_CODE;

    static {
        // Assigned in the static block, so this is not a compile-time constant and every read goes
        // through class initialization.
        DEFAULT_CODE = 0;
        // reading the field makes BillingDefaults initialize
        int defaultsValue = BillingDefaults.value;
    }
}
