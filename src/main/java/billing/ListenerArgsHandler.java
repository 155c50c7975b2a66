package billing;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

/** Proxy handler for the billing query listener; keeps the query's arguments for the result. */
public final class ListenerArgsHandler implements InvocationHandler {
    public final ParamsBillingClient client;
    public final Object[] args;

    public ListenerArgsHandler(ParamsBillingClient client, Object[] args) {
        this.client = client;
        this.args = args;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] methodArgs) {
        // This runs the second stored argument only when it is a Runnable. A shorter array or any
        // other type makes the call do nothing.
        if (args.length > 1 && args[1] instanceof Runnable) {
            ((Runnable) args[1]).run();
        }
        return null;
    }
}
