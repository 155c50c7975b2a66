/*
 * Property as a Function0 that exposes get(), getDelegate() and getGetter().
 */
package reflection;

import kotlin.jvm.functions.Function0;

public interface PropertyAccessor extends PropertyEntity, Function0 {
    Object get();
    Object getDelegate();
    GetterFunction getGetter();
}
