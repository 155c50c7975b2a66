package billing;

import java.lang.reflect.Method;

/** Reflective handles of the Play Billing client used to query the purchase history. */
public final class HistoryBillingClient {
    public Object client;
    public Class<?> clientClass;
    public Class<?> listenerClass;
    /**
     * All fields start null and must be set before queryMethod is invoked.
     */
    public Method queryMethod;
}
