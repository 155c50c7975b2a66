/*
 * Setter type: a FunctionEntityAlias that is also a one-argument Function1.
 */
package reflection;

import kotlin.jvm.functions.Function1;

public interface PropertySetterFunction extends FunctionEntityAlias, Function1 {
    
}
