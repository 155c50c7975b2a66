package billing;

import java.lang.reflect.Method;

/** Reflective call helper: invokes the method on the receiver (cast to the class) with the arguments. */
public final class PaidEventsExtractor {
    private PaidEventsExtractor() {
    }

    public static Object createBuilderBillingClient(Class<?> clazz, Method method, Object receiver, Object... args) throws Exception {
        // clazz.cast fails fast with ClassCastException on a receiver of the wrong type. A null
        // receiver is passed through, which suits a static method.
        return method.invoke(receiver == null ? null : clazz.cast(receiver), args);
    }
}
