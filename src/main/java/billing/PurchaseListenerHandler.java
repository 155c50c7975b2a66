package billing;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

/** Proxy handler for the purchase history listener; runs the callback when the result arrives. */
public final class PurchaseListenerHandler implements InvocationHandler {
    public final HistoryBillingClient client;
    public final ProductType productType;
    public final Runnable callback;

    public PurchaseListenerHandler(HistoryBillingClient client, ProductType productType, Runnable callback) {
        this.client = client;
        this.productType = productType;
        this.callback = callback;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) {
        // The callback runs for any method invoked on the proxy, including toString and hashCode.
        // The result arguments are ignored.
        callback.run();
        return null;
    }
}
