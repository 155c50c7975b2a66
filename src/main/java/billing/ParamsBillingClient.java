package billing;

import java.lang.reflect.Method;

/**
 * Reflective handles of the Play Billing client used to query purchases with a params object:
 * the client, its listener interface, the query method and the params builder steps.
 */
public final class ParamsBillingClient {
    public Object client;
    public Class<?> clientClass;
    public Class<?> listenerClass;
    public Method queryMethod;
    public Class<?> paramsClass;
    public Class<?> paramsBuilderClass;
    /**
     * Builder steps: newBuilderMethod, then setProductTypeMethod, then buildMethod. All of them
     * are null until assigned.
     */
    public Method newBuilderMethod;
    public Method setProductTypeMethod;
    public Method buildMethod;
}
